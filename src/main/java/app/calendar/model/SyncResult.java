/*
 * Tallies what one sync round did and renders it as a one-line summary in Portuguese. All counters
 * start at zero and callers increment them. A non-null error replaces the whole summary. equals,
 * hashCode and toString read every field, so two results compare equal only when all counters, the
 * flag and the error match.
 */
package app.calendar.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Resultado da rodada. [skippedMassDelete]: exclusão em massa ignorada por segurança.
 */
public final class SyncResult {

    public int imported;      // ↓ novos
    public int updated;       // ↻ atualizados
    public int pushed;        // ↑ enviados
    public int removedLocal;  // ✕ removidos localmente
    public int removedRemote; // ✕ removidos no calendário remoto
    public int conflicts;     // pares em conflito resolvidos
    /**
     * summary() never reads this counter; only equals, hashCode and toString use it.
     */
    public int linkedDuplicates; // duplicatas vinculadas
    public boolean skippedMassDelete; // exclusão em massa ignorada por segurança
    @Nullable public String error; // mensagem de falha, se houver

    /** Bit 0x100 de [mask] = error ausente (fica nulo); contadores começam em zero. */
    public SyncResult(@Nullable String error, int mask) {
        // Only bit 0x100 of mask is tested: new SyncResult("x", 0x100) leaves error null, while
        // mask 0 keeps "x"; no other bit has an effect.
        String s1 = (mask & 0x100) != 0 ? null : error;
        this.imported = 0;
        this.updated = 0;
        this.pushed = 0;
        this.removedLocal = 0;
        this.removedRemote = 0;
        this.conflicts = 0;
        this.linkedDuplicates = 0;
        this.skippedMassDelete = false;
        this.error = s1;
    }

    /** Resumo em PT-BR; conflitos só aparecem quando houver. */
    @NotNull
    public final String summary() {
        String e = this.error;
        if (e != null) {
            String text = "Falha: " + e;
            // A string concatenation is never null, so any non-null error returns "Falha: " plus
            // the message here and the counters are not shown.
            if (text != null) return text;
        }
        int i = this.imported;
        int u = this.updated;
        int p = this.pushed;
        // Local and remote removals merge into one number: 2 local plus 3 remote shows as 5
        // removed.
        int r = this.removedLocal + this.removedRemote;
        int c = this.conflicts;
        StringBuilder sb = new StringBuilder();
        // The char codes are the same arrows shown beside the fields. With imported 3, updated 1,
        // pushed 0 and 5 removals, the text is "↓3 novos, ↻1 atualizados, ↑0 enviados, ✕5
        // removidos".
        sb.append((char) 8595).append(i).append(" novos, ").append((char) 8635).append(u).append(" atualizados");
        sb.append(", ").append((char) 8593).append(p).append(" enviados, ").append((char) 10005).append(r).append(" removidos");
        String sb2 = sb.toString();
        // With 2 conflicts, ", 2 conflito(s) resolvido(s)…" is appended; with 0 the clause is left
        // out.
        String sb3 = c > 0 ? ", " + c + " conflito(s) resolvido(s) a favor do JARVIS" : "";
        // The mass-delete note always comes last, after any conflict clause.
        String sb4 = this.skippedMassDelete ? " \u00b7 exclus\u00e3o em massa ignorada por seguran\u00e7a" : "";
        return sb2 + sb3 + sb4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SyncResult)) return false;
        SyncResult o = (SyncResult) other;
        if (this.imported != o.imported) return false;
        if (this.updated != o.updated) return false;
        if (this.pushed != o.pushed) return false;
        if (this.removedLocal != o.removedLocal) return false;
        if (this.removedRemote != o.removedRemote) return false;
        if (this.conflicts != o.conflicts) return false;
        if (this.linkedDuplicates != o.linkedDuplicates) return false;
        if (this.skippedMassDelete != o.skippedMassDelete) return false;
        return Intrinsics.areEqual(this.error, o.error);
    }

    @Override
    public final int hashCode() {
        // Folds the same fields that equals compares, multiplying by 31 each step, and a null
        // error adds 0, so equal results give equal hashes.
        int h = Integer.hashCode(imported);
        h = 31 * h + Integer.hashCode(updated);
        h = 31 * h + Integer.hashCode(pushed);
        h = 31 * h + Integer.hashCode(removedLocal);
        h = 31 * h + Integer.hashCode(removedRemote);
        h = 31 * h + Integer.hashCode(conflicts);
        h = 31 * h + Integer.hashCode(linkedDuplicates);
        h = 31 * h + Boolean.hashCode(skippedMassDelete);
        return 31 * h + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "SyncResult(imported=" + imported + ", updated=" + updated + ", pushed=" + pushed + ", removedLocal=" + removedLocal + ", removedRemote=" + removedRemote + ", conflicts=" + conflicts + ", linkedDuplicates=" + linkedDuplicates + ", skippedMassDelete=" + skippedMassDelete + ", error=" + error + ")";
    }
}
