/*
 * Supplies the label content for two button scopes and emits it through i5.b. Kind 0 uses default
 * text arguments inside a TextButton scope, while any other kind adds a 12 sp font size inside a
 * FilledTonalButton scope.
 */
package app.ui;

import J.i5;
import app.agenda.AgendaUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonLabelContent implements Function3 {
    public final int kind;
    public final String label;

    public ButtonLabelContent(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                s.g0_2 TextButton = (s.g0_2) obj;
                M.p_2 composer = (M.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                // When the changed flags masked with 17 equal 16 (for example 16 or 48) and
                // composer.A() returns true, only composer.O() runs and no text is emitted. Flags
                // of 0 or 17 always emit.
                if ((intValue & 17) == 16 && composer.A()) {
                    composer.O();
                } else {
                    i5.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                s.g0_2 FilledTonalButton = (s.g0_2) obj;
                M.p_2 composer2 = (M.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(FilledTonalButton, "$this$FilledTonalButton");
                if ((intValue2 & 17) == 16 && composer2.A()) {
                    composer2.O();
                } else {
                    // Unlike kind 0, this branch passes a font size and different trailing integer
                    // arguments to i5.b. Merging the branches must keep both argument sets.
                    long fontSize = AgendaUi.sp(12);
                    i5.b(this.label, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
