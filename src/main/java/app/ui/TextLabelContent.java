/*
 * When h is called, it either calls composer.O() alone or passes the stored text to i5.b with
 * every other argument at zero, null or false. Which of the two happens depends only on the low
 * two bits of the second argument and on composer.A(). kind selects one of seven branches, yet
 * every branch runs the same code.
 */
package app.ui;

import J.i5;

public final class TextLabelContent implements n2.e_2 {
    /**
     * Any int is accepted: 0 to 5 and every other value, negatives included, reach a branch with
     * identical behaviour, so kind has no effect on the output.
     */
    public final int kind;
    public final String text;

    public TextLabelContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // The branches share no code, so an edit meant for every kind has to be made in all seven.
        switch (this.kind) {
            case 0: {
                M.p_2 composer = (M.p_2) obj;
                // Example: obj2 = 2 or 6 leaves 2 after & 3, so if A() is true only O() runs; obj2
                // = 0, 1 or 3 leaves another value and the text is drawn. obj2 must be a Number,
                // else the cast throws ClassCastException.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return a2.A_2.a;
            }
            case 1: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return a2.A_2.a;
            }
            case 2: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return a2.A_2.a;
            }
            case 3: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return a2.A_2.a;
            }
            case 4: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return a2.A_2.a;
            }
            case 5: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return a2.A_2.a;
            }
            default: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return a2.A_2.a;
            }
        }
    }
}
