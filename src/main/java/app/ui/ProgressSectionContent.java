/*
 * Renders the day's progress card as a list item. It has a header row holding renderLabeledIcon
 * with a percentage beside a text column with a label, a summary and a bar drawn by N3.b. Below
 * come a row of four count cards and a pending-sync notice. invoke receives the item scope, the
 * composer and the changed flags, and builds nested layout nodes step by step. Each node opened
 * with composer.X() is closed later by composer.p(true), in reverse order of opening. The counts
 * and progress come from the constructor, while the sync count is read from its state holder at
 * render time and the notice also checks the "sync_enabled" preference.
 */
package app.ui;

import J.N3;
import J.Q5;
import J.R5;
import J.i5;
import app.agenda.AgendaUi;
import app.calendar.JarvisUtils;
import app.ui.screens.UiHelpers;
import app.util.Helpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressSectionContent implements Function3 {
    public final AssistantViewModel viewModel;
    /**
     * Read as a fraction: the header label multiplies it by 100, and the bar's supplier returns it
     * as is.
     */
    public final float progress;
    /**
     * Only decides between "Sem tarefas" and the "x de y concluídas" summary. done is also shown
     * on the first count card.
     */
    public final int total;
    public final int done;
    public final int inProgress;
    public final int pending;
    public final int overdue;
    /**
     * Kept as a state holder rather than an int, so its value is read with getValue each time
     * invoke runs.
     */
    public final M.d0_2 syncCount;

    public ProgressSectionContent(AssistantViewModel viewModel, float progress, int total, int done, int inProgress, int pending, int overdue, M.d0_2 syncCount) {
        this.viewModel = viewModel;
        this.progress = progress;
        this.total = total;
        this.done = done;
        this.inProgress = inProgress;
        this.pending = pending;
        this.overdue = overdue;
        this.syncCount = syncCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.a_2 item = (androidx.compose.foundation.lazy.a_2) obj;
        M.p_2 composer = (M.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the flags masked with 17 equal 16 and composer.A() returns true, only composer.O()
        // runs and the whole card is skipped.
        if ((intValue & 17) == 16 && composer.A()) {
            composer.O();
        } else {
            Y.n_2 modifier = Y.n_2.a;
            // The outer modifier is built inside out: c_2.c with 1.0f, then
            // CalendarTheme.gradientBackground, then androidx.compose.foundation.layout.a_2.h with
            // 16. The column itself spaces its children 12 apart.
            Y.q_2 gradientBackground = CalendarTheme.gradientBackground(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0, false, composer, 3);
            float outerSpacing = 16;
            Y.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(gradientBackground, outerSpacing);
            s.d_2 arrangement = s.l_2.a;
            s.i_2 spacedBy = new s.i_2(12);
            Y.g_2 horizontal = Y.b_2.p;
            s.s_2 columnMeasurePolicy = s.r_2.a(spacedBy, horizontal, composer, 6);
            int keyHash = composer.P;
            M.o0_2 compositionLocalMap = composer.m();
            Y.q_2 materializeModifier = Y.a_2.d(composer, paddedModifier);
            w0.k_2.c.getClass();
            w0.i_2 nodeFactory = w0.j_2.b;
            // Node steps: when composer.O is true a node is created from nodeFactory, otherwise
            // composer.g0() is called. Then the measure policy, composition locals, key hash and
            // modifier are set in that order. The key hash is rewritten only when composer.O is
            // true or the remembered value differs from composer.P. The same steps repeat for
            // every nested row and column below.
            composer.X();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            w0.h_2 setMeasurePolicy = w0.j_2.f;
            M.d_2.T(composer, columnMeasurePolicy, setMeasurePolicy);
            w0.h_2 setCompositionLocals = w0.j_2.e;
            M.d_2.T(composer, compositionLocalMap, setCompositionLocals);
            w0.h_2 setCompositeKeyHash = w0.j_2.g;
            if (composer.O || !Intrinsics.areEqual(composer.J(), Integer.valueOf(keyHash))) {
                Helpers.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            w0.h_2 setModifier = w0.j_2.d;
            M.d_2.T(composer, materializeModifier, setModifier);

            // Header row: circular progress and the text column
            Y.h_2 centerVertically = Y.b_2.n;
            // Header row, with 16 between the indicator and the text column and Y.b_2.n as the
            // vertical alignment.
            s.f0_2 rowMeasurePolicy = s.e0_2.b(new s.i_2(outerSpacing), centerVertically, composer, 54);
            int keyHash2 = composer.P;
            M.o0_2 compositionLocalMap2 = composer.m();
            Y.q_2 materializeModifier2 = Y.a_2.d(composer, modifier);
            composer.X();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, rowMeasurePolicy, setMeasurePolicy);
            M.d_2.T(composer, compositionLocalMap2, setCompositionLocals);
            if (composer.O || !Intrinsics.areEqual(composer.J(), Integer.valueOf(keyHash2))) {
                Helpers.updateCompositeKeyHash(keyHash2, composer, keyHash2, setCompositeKeyHash);
            }
            M.d_2.T(composer, materializeModifier2, setModifier);
            s.h0_2 rowScope = s.h0_2.a;
            float progress = this.progress;
            // The cast truncates, so a progress of 0.756 shows "75%" and 0.999 shows "99%". Only
            // exactly 1.0 or more reaches "100%".
            JarvisUtils.renderLabeledIcon(progress, null, 0, (int) (100 * progress) + "%", composer, 0, 6);
            Y.q_2 weight = rowScope.a(modifier, 1.0f, true);
            s.s_2 columnMeasurePolicy2 = s.r_2.a(new s.i_2(6), horizontal, composer, 6);
            int keyHash3 = composer.P;
            M.o0_2 compositionLocalMap3 = composer.m();
            Y.q_2 materializeModifier3 = Y.a_2.d(composer, weight);
            composer.X();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, columnMeasurePolicy2, setMeasurePolicy);
            M.d_2.T(composer, compositionLocalMap3, setCompositionLocals);
            if (composer.O || !Intrinsics.areEqual(composer.J(), Integer.valueOf(keyHash3))) {
                Helpers.updateCompositeKeyHash(keyHash3, composer, keyHash3, setCompositeKeyHash);
            }
            M.d_2.T(composer, materializeModifier3, setModifier);
            JarvisUtils.renderUppercaseLabel("Progresso do dia", null, composer, 6, 2);
            int total = this.total;
            int done = this.done;
            // With total 0 the summary ignores done. With done 3 and total 5 it reads "3 de 5
            // concluídas".
            String str = total == 0 ? "Sem tarefas" : done + " de " + total + " concluídas";
            i5.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Q5) composer.k(R5.a)).g, composer, 0, 0, 65534);
            composer.T(-1994417574);
            // The progress supplier is rebuilt only when composer.c(progress) reports a change.
            // Otherwise the remembered lambda, with the value it captured, is reused.
            boolean changed = composer.c(progress);
            Object rememberedValue = composer.J();
            M.X_2 empty = M.l_2.a;
            if (changed || rememberedValue == empty) {
                rememberedValue = (Function0) () -> Float.valueOf(progress);
                composer.d0(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.p(false);
            Y.q_2 fillMaxWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
            float innerSpacing = 8;
            // The bar modifier fills the width, applies c_2.d with 8, and clips with the shape
            // from y.e_2.a(4).
            Y.q_2 barModifier = UiHelpers.clip(androidx.compose.foundation.layout.c_2.d(fillMaxWidth, innerSpacing), y.e_2.a(4));
            long doneColor = ThemeColorValues.doneColor;
            M.W0_2 colorScheme = J.s0_2.a;
            long trackColor = ((J.q0_2) composer.k(colorScheme)).B;
            composer.T(-1994409963);
            Object rememberedValue2 = composer.J();
            // MixedFunction1(0) is stored once, when the slot is empty, with no key, so later
            // compositions reuse the same instance.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new MixedFunction1(0);
                composer.d0(rememberedValue2);
            }
            Function1 function1 = (Function1) rememberedValue2;
            composer.p(false);
            // doneColor is both the bar colour here and the colour of the "Concluídas" card below,
            // so one value controls both.
            N3.b(function0, barModifier, doneColor, trackColor, 1, 0.0f, function1, composer, 1572864);
            // These two calls close the text column and then the header row, in reverse order of
            // opening.
            composer.p(true);
            composer.p(true);

            // Row of status counters
            s.f0_2 rowMeasurePolicy2 = s.e0_2.b(new s.i_2(innerSpacing), Y.b_2.m, composer, 6);
            int keyHash4 = composer.P;
            M.o0_2 compositionLocalMap4 = composer.m();
            Y.q_2 materializeModifier4 = Y.a_2.d(composer, modifier);
            composer.X();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, rowMeasurePolicy2, setMeasurePolicy);
            M.d_2.T(composer, compositionLocalMap4, setCompositionLocals);
            if (composer.O || !Intrinsics.areEqual(composer.J(), Integer.valueOf(keyHash4))) {
                Helpers.updateCompositeKeyHash(keyHash4, composer, keyHash4, setCompositeKeyHash);
            }
            M.d_2.T(composer, materializeModifier4, setModifier);
            JarvisUtils.renderCountCard("Concluídas", done, doneColor, rowScope.a(modifier, 1.0f, true), composer, 6);
            long inProgressColor = ThemeColorValues.inProgressColor;
            Y.q_2 weight2 = rowScope.a(modifier, 1.0f, true);
            JarvisUtils.renderCountCard("Andamento", this.inProgress, inProgressColor, weight2, composer, 6);
            long pendingColor = ThemeColorValues.pendingColor;
            Y.q_2 weight3 = rowScope.a(modifier, 1.0f, true);
            JarvisUtils.renderCountCard("Pendentes", this.pending, pendingColor, weight3, composer, 6);
            long overdueColor = ThemeColorValues.overdueColor;
            Y.q_2 weight4 = rowScope.a(modifier, 1.0f, true);
            JarvisUtils.renderCountCard("Atrasadas", this.overdue, overdueColor, weight4, composer, 6);
            // Closes the count row. The outer column stays open until the final composer.p(true).
            composer.p(true);
            // The notice sits in its own group, opened with composer.T and closed by
            // composer.p(false) whether or not it is shown.
            composer.T(-1697551406);
            M.V0_2 syncCount = this.syncCount;
            // The notice needs both a positive count and the "sync_enabled" preference, which
            // counts as true when unset. With a count of 3 it reads "↻ 3 alteração(ões) aguardando
            // sincronização com o Google Agenda". A count of 0 or a disabled preference shows
            // nothing.
            if (((Number) syncCount.getValue()).intValue() > 0 && this.viewModel.preferences.prefs.getBoolean("sync_enabled", true)) {
                String syncText = Helpers.concat("↻ ", ((Number) syncCount.getValue()).intValue(), " alteração(ões) aguardando sincronização com o Google Agenda");
                long fontSize = AgendaUi.sp(11);
                long secondary = ((J.q0_2) composer.k(colorScheme)).s;
                i5.b(syncText, null, secondary, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            }
            composer.p(false);
            // Closes the outer column, the last node still open.
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
