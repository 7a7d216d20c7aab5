/*
 * One class plays three roles depending on the constructor, and reuses the same five fields to
 * hold different data in each. Built from a Layout, it splits the text into paragraphs and
 * computes caret x positions at line boundaries of bidirectional text. In that role getCursorX
 * calls findLineIndex, getLineStartOffset, trimTrailingSpaces and the cached getBidi. Built from a
 * class and three providers, getValue creates a ViewModel on the first call and caches it. Built
 * from the database, it wires the insert, delete and update adapters used by the write tasks and
 * runs the client list query. A method works only on an instance built for its role, because each
 * one casts the fields to that role's types.
 */
package app.backup;

import android.os.CancellationSignal;
import android.text.Layout;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import app.agenda.Converters;
import app.alarm.MainActivityProvider;
import app.report.AppointmentDeleteAdapter;
import com.brimelix.assistant.data.JarvisDb_Impl;

import java.text.Bidi;
import java.util.ArrayList;

/**
 * DAO para operações de banco de dados relacionadas a {@link Client}.
 * Conforme o construtor usado, a mesma classe também calcula posições horizontais
 * em texto bidirecional de um {@link Layout} ou resolve um ViewModel sob demanda.
 */
public final class ClientDao implements a2.g_2 {
    /**
     * In layout mode this is the reusable char buffer for getBidi, in ViewModel mode the cached
     * ViewModel, and in database mode the update adapter. It is not final because getBidi and
     * getValue replace it.
     */
    public Object updateAdapter;
    /**
     * Holds the Layout, the ViewModel class or the database, depending on the constructor.
     */
    public final Object database;
    /**
     * Holds the list of paragraph end offsets, the store provider or the insert adapter.
     */
    public final Object insertAdapter;
    /**
     * Holds the per-paragraph processed flags, the extras provider or the delete adapter.
     */
    public final Object deleteAdapter;
    /**
     * Holds the per-paragraph Bidi cache, the factory provider or a Converters instance.
     */
    public final Object converter;

    /**
     * Guarda o layout, os fins de parágrafo, o cache de Bidi por parágrafo
     * e as marcas de parágrafos já analisados.
     */
    public ClientDao(Layout layout) {
        this.database = layout;
        ArrayList paragraphEnds = new ArrayList<>();
        int index = 0;
        int paragraphEnd = 0;
        // Ends are exclusive and include the newline. A negative search result ends the last
        // paragraph at the text length. Otherwise the stored end is one past the result: a result
        // of 2 stores 3, and the next paragraph starts at 3. The body runs at least once, so even
        // empty text yields one paragraph.
        do {
            paragraphEnd = w2.o_2.E(((Layout) this.database).getText(), '\n', paragraphEnd, false, 4);
            if (paragraphEnd < 0) {
                paragraphEnd = ((Layout) this.database).getText().length();
            } else {
                paragraphEnd++;
            }
            paragraphEnds.add(Integer.valueOf(paragraphEnd));
        } while (paragraphEnd < ((Layout) this.database).getText().length());
        insertAdapter = paragraphEnds;
        int size = ((ArrayList) insertAdapter).size();
        // The cache and the flags array are sized to the paragraph count, so index i in each
        // matches paragraph i in the ends list.
        ArrayList paragraphBidis = new ArrayList<>(size);
        for (; index < size; index++) {
            paragraphBidis.add(null);
        }
        converter = paragraphBidis;
        deleteAdapter = new boolean[((ArrayList) insertAdapter).size()];
        ((ArrayList) insertAdapter).size();
    }

    /** Guarda a classe do ViewModel e os provedores de store, factory e extras. */
    public ClientDao(o2.d_2 modelClass, MainActivityProvider storeProvider,
                     MainActivityProvider factoryProvider, MainActivityProvider extrasProvider) {
        this.database = modelClass;
        this.insertAdapter = storeProvider;
        this.converter = factoryProvider;
        this.deleteAdapter = extrasProvider;
    }

    /**
     * In database mode the insert and update adapters receive this dao and the database, and
     * updateAdapter holds an adapter rather than a buffer.
     */
    public ClientDao(JarvisDb_Impl database) {
        super();
        converter = new Converters(9);
        this.database = database;
        this.insertAdapter = new AppointmentInsertAdapter(this, database, 1);
        this.deleteAdapter = new AppointmentDeleteAdapter(database, 4);
        this.updateAdapter = new AppointmentUpdateAdapter(this, database, 1);
    }

    /** Analisa (e guarda em cache) o Bidi de um parágrafo; null quando não há texto misto. */
    public Bidi getBidi(int paragraphIndex) {
        boolean[] processed = (boolean[]) this.deleteAdapter;
        // A true flag means the cached entry is final even when it is null, so paragraphs without
        // mixed direction are never analysed twice.
        if (processed[paragraphIndex]) return (Bidi) ((ArrayList) this.converter).get(paragraphIndex);
        ArrayList paragraphEnds = (ArrayList) this.insertAdapter;
        int paragraphStart = paragraphIndex == 0 ? 0 : ((Number) paragraphEnds.get(paragraphIndex - 1)).intValue();
        int paragraphEnd = ((Number) paragraphEnds.get(paragraphIndex)).intValue();
        int length = paragraphEnd - paragraphStart;
        char[] tmpBuffer = (char[]) this.updateAdapter;
        // Reuses the scratch buffer when it is long enough; otherwise allocates exactly length
        // chars.
        char[] buffer = tmpBuffer == null || tmpBuffer.length < length ? new char[length] : tmpBuffer;
        Layout layout = (Layout) this.database;
        TextUtils.getChars(layout.getText(), paragraphStart, paragraphEnd, buffer, 0);
        Bidi bidi;
        if (Bidi.requiresBidi(buffer, 0, length)) {
            // flags is 1 (right-to-left base) when the layout reports direction -1 for the
            // paragraph's first line, and 0 (left-to-right) otherwise.
            int flags = layout.getParagraphDirection(layout.getLineForOffset(getLineStartOffset(paragraphIndex))) == -1 ? 1 : 0;
            bidi = new Bidi(buffer, 0, (byte[]) null, 0, length, flags);
            // A single-run result is replaced by null, so callers read null as one direction
            // throughout and fall back to the line edges.
            if (bidi.getRunCount() == 1) {
                bidi = null;
            }
        } else {
            bidi = null;
        }
        ((ArrayList) this.converter).set(paragraphIndex, bidi);
        processed[paragraphIndex] = true;
        // The array handed to a returned Bidi is never kept as scratch. If that array was the
        // scratch buffer, the scratch is cleared; if it was newly allocated, the old scratch
        // stays. When no Bidi is made, the used array becomes the scratch.
        if (bidi != null) {
            char[] currentBuffer = (char[]) this.updateAdapter;
            buffer = buffer == currentBuffer ? null : currentBuffer;
        }
        this.updateAdapter = buffer;
        return bidi;
    }

    public float getOffsetHorizontal(int offset, boolean usePrimaryDirection) {
        Layout layout = (Layout) this.database;
        // Clamps an offset past the end of its line to that line end before asking the Layout for
        // the primary or secondary horizontal.
        if (offset > layout.getLineEnd(layout.getLineForOffset(offset))) offset = layout.getLineEnd(layout.getLineForOffset(offset));
        return usePrimaryDirection ? layout.getPrimaryHorizontal(offset) : layout.getSecondaryHorizontal(offset);
    }

    public float getCursorX(int offset, boolean usePrimaryDirection, boolean upstream) {
        // Only an upstream offset sitting exactly at a line start or end, away from both ends of
        // the text, needs the work below. Every other case returns getOffsetHorizontal.
        if (!upstream) return getOffsetHorizontal(offset, usePrimaryDirection);
        Layout layout = (Layout) this.database;
        int lineIndex = G0.v_2.c(layout, offset, upstream);
        int lineStart = layout.getLineStart(lineIndex);
        int lineEnd = layout.getLineEnd(lineIndex);
        if (offset != lineStart && offset != lineEnd) return getOffsetHorizontal(offset, usePrimaryDirection);
        if (offset == 0 || offset == layout.getText().length()) return getOffsetHorizontal(offset, usePrimaryDirection);
        int paragraphIndex = findLineIndex(offset, upstream);
        // Layout direction -1 means right-to-left. This flag is then flipped according to
        // usePrimaryDirection and the run direction to choose a side.
        boolean paragraphDirection = layout.getParagraphDirection(layout.getLineForOffset(getLineStartOffset(paragraphIndex))) == -1;
        // The line Bidi stops at the last character that is not trailing space, so trailing spaces
        // do not form a run of their own.
        int visibleEnd = trimTrailingSpaces(lineEnd, lineStart);
        int lineStartOffset = getLineStartOffset(paragraphIndex);
        Bidi bidi = getBidi(paragraphIndex);
        // createLineBidi takes offsets relative to the paragraph start, because the paragraph Bidi
        // was built from that paragraph's characters only.
        Bidi lineBidi = bidi != null ? bidi.createLineBidi(lineStart - lineStartOffset, visibleEnd - lineStartOffset) : null;
        // Single direction example: in a left-to-right paragraph with usePrimaryDirection true,
        // the flag flips to true. An offset at the line start then returns getLineLeft, and an
        // offset at the line end returns getLineRight.
        if (lineBidi == null || lineBidi.getRunCount() == 1) {
            boolean startRtl = layout.isRtlCharAt(lineStart);
            if (usePrimaryDirection || paragraphDirection == startRtl) paragraphDirection = !paragraphDirection;
            return (offset == lineStart ? paragraphDirection : !paragraphDirection) ? layout.getLineLeft(lineIndex) : layout.getLineRight(lineIndex);
        }
        int runCount = lineBidi.getRunCount();
        G0.m_2[] runs = new G0.m_2[runCount];
        for (int index = 0; index < runCount; index++) {
            // Line Bidi indices start at the line, so lineStart is added to get text offsets. Odd
            // levels mark right-to-left runs.
            runs[index] = new G0.m_2(lineBidi.getRunStart(index) + lineStart, lineBidi.getRunLimit(index) + lineStart, lineBidi.getRunLevel(index) % 2 == 1);
        }
        byte[] levels = new byte[lineBidi.getRunCount()];
        for (int index = 0; index < levels.length; index++) levels[index] = (byte) lineBidi.getRunLevel(index);
        // Reorders the runs into visual order using their levels, so neighbouring entries are
        // visually adjacent runs.
        Bidi.reorderVisually(levels, 0, runs, 0, runCount);
        // At a line start, the code finds the run beginning at the offset. The flag then picks the
        // primary x of the start of the visually previous or next run, using the line's left or
        // right edge for the first or last run.
        if (offset == lineStart) {
            int runIndex = 0;
            while (true) {
                if (runIndex >= runCount) { runIndex = -1; break; }
                if (runs[runIndex].a == offset) break;
                runIndex++;
            }
            G0.m_2 run = runs[runIndex];
            if (usePrimaryDirection || paragraphDirection == run.c) paragraphDirection = !paragraphDirection;
            if (runIndex == 0 && paragraphDirection) return layout.getLineLeft(lineIndex);
            if (runIndex == runCount - 1 && !paragraphDirection) return layout.getLineRight(lineIndex);
            if (paragraphDirection) return layout.getPrimaryHorizontal(runs[runIndex - 1].a);
            return layout.getPrimaryHorizontal(runs[runIndex + 1].a);
        }
        // At a line end, the trimmed offset is matched against run limits, since trailing spaces
        // were left out of the line Bidi. The flip condition here differs from the line-start
        // branch.
        int visibleOffset = trimTrailingSpaces(offset, lineStart);
        int runIndex = 0;
        while (true) {
            if (runIndex >= runCount) { runIndex = -1; break; }
            if (runs[runIndex].b == visibleOffset) break;
            runIndex++;
        }
        G0.m_2 run = runs[runIndex];
        if (!usePrimaryDirection && paragraphDirection != run.c) paragraphDirection = !paragraphDirection;
        if (runIndex == 0 && paragraphDirection) return layout.getLineLeft(lineIndex);
        if (runIndex == runCount - 1 && !paragraphDirection) return layout.getLineRight(lineIndex);
        if (paragraphDirection) return layout.getPrimaryHorizontal(runs[runIndex - 1].b);
        return layout.getPrimaryHorizontal(runs[runIndex + 1].b);
    }

    /** Busca binária do parágrafo que contém o deslocamento. */
    public int findLineIndex(int offset, boolean upstream) {
        ArrayList paragraphEnds = (ArrayList) this.insertAdapter;
        Integer key = offset;
        int high = paragraphEnds.size();
        o2.i_2.f(paragraphEnds, "<this>");
        int listSize = paragraphEnds.size();
        int low = 0;
        if (high < 0) {
            throw new IllegalArgumentException("fromIndex (0) is greater than toIndex (" + high + ").");
        }
        if (high > listSize) {
            throw new IndexOutOfBoundsException("toIndex (" + high + ") is greater than size (" + listSize + ").");
        }
        // high becomes the last valid index of the ends list.
        high--;
        int found;
        while (true) {
            // A negative comparison moves low up, a positive one moves high down, and zero stops
            // at found. On a miss, low is encoded as -(low + 1).
            if (low > high) {
                low++;
                found = -low;
                break;
            }
            found = (low + high) >>> 1;
            int comparison = C1.K_2.m((Comparable) paragraphEnds.get(found), key);
            if (comparison < 0) {
                low = found + 1;
                continue;
            }
            if (comparison <= 0) {
                break;
            }
            high = found - 1;
        }
        int paragraphIndex;
        // An exact hit means the offset equals the exclusive end of paragraph found, so it belongs
        // to paragraph found + 1. Example with ends [3, 5]: if offset 3 matches index 0 the result
        // is 1. A miss that leaves low at 1 gives found -2, then -1, then paragraph 1.
        if (found < 0) {
            found++;
            paragraphIndex = -found;
        } else {
            paragraphIndex = found + 1;
        }
        // For upstream lookups, an offset equal to the previous paragraph's end stays in the
        // paragraph it closes.
        if (upstream && paragraphIndex > 0) {
            int previous = paragraphIndex - 1;
            if (offset == ((Number) paragraphEnds.get(previous)).intValue()) {
                return previous;
            }
        }
        return paragraphIndex;
    }

    /**
     * Returns the start offset of the given paragraph, which is the previous paragraph's exclusive
     * end, or 0 for the first paragraph.
     */
    public int getLineStartOffset(int paragraphIndex) {
        if (paragraphIndex == 0) return 0;
        return ((Number) ((ArrayList) this.insertAdapter).get(paragraphIndex - 1)).intValue();
    }

    /** Recua o fim sobre os espaços em branco finais, sem passar do início. */
    public int trimTrailingSpaces(int end, int start) {
        // Walks left while the preceding character matches one of the tested cases, and never goes
        // below start. For text "ab  " with start 0 and end 4 it returns 2.
        while (end > start) {
            char charAt = ((Layout) this.database).getText().charAt(end - 1);
            if (charAt != ' ' && charAt != '\n' && charAt != 5760
                    && (o2.i_2.g(charAt, 8192) < 0 || o2.i_2.g(charAt, 8202) > 0 || charAt == 8199)
                    && charAt != 8287 && charAt != 12288) {
                break;
            }
            end--;
        }
        return end;
    }

    /** Lista todos os clientes, ordenados pelo nome sem diferenciar maiúsculas. */
    public Object getAllClients(kotlin.coroutines.Continuation<? super java.util.List<Client>> continuation) {
        // The query takes no arguments, and the NOCASE collation makes the database sort names
        // without regard to case.
        s1.w_2 acquire = s1.w_2.a("SELECT * FROM clients ORDER BY name COLLATE NOCASE", 0);

        // Runs ClientQueryTask with kind 1 and a fresh cancellation signal, so the rows come back
        // as a list and c is called on the query once the cursor is closed.
        return e0.h_2.m((JarvisDb_Impl) this.database, new CancellationSignal(), new ClientQueryTask(this, acquire, 1), continuation);
    }

    @Override
    public Object getValue() {
        // The ViewModel is created on the first call only, and later calls return the cached
        // instance.
        ViewModel viewModel = (ViewModel) this.updateAdapter;
        if (viewModel == null) {
            // The store, factory and extras each come from the activity of their own provider.
            ViewModelStore viewModelStore = ((MainActivityProvider) this.insertAdapter).activity.getViewModelStore();
            ViewModelProvider.Factory factory = ((MainActivityProvider) this.converter).activity.getDefaultViewModelProviderFactory();
            androidx.lifecycle.viewmodel.CreationExtras extras = ((MainActivityProvider) this.deleteAdapter).activity.getDefaultViewModelCreationExtras();
            o2.i_2.f(factory, "factory");
            L1.m_2 viewModelProvider = new L1.m_2(viewModelStore, factory, extras);
            o2.d_2 viewModelClass = (o2.d_2) this.database;
            String qualifiedName = viewModelClass.b();
            // A null name from b is rejected before any ViewModel lookup.
            if (qualifiedName == null) throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            // The key is the fixed prefix followed by the qualified name: a class named x.Y uses
            // the prefix plus "x.Y".
            viewModel = viewModelProvider.n("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), viewModelClass);
            this.updateAdapter = viewModel;
        }
        return viewModel;
    }

    @Override
    public boolean isInitialized() {
        // Becomes true only after getValue has stored a ViewModel.
        return this.updateAdapter != null;
    }
}
