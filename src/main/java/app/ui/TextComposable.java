/*
 * Draws a section from the stored text and modifier. Kind 0 draws through
 * EventEditorSupport.editorSection, kind 1 through UiHelpers.showSection, and any other kind
 * through CommonUi.section.
 */
package app.ui;

import app.calendar.editor.EventEditorSupport;
import app.ui.screens.UiHelpers;

public final class TextComposable implements n2.e_2 {
    public final int kind;
    public final String text;
    public final U.a_2 modifier;
    public final int flags;

    public TextComposable(String text, U.a_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object h(Object o, Object o1) {
        int kind = this.kind;
        M.p_2 composer = (M.p_2) o;
        ((Integer) o1).getClass();
        switch (kind) {
            case 0:
                {
                    // Every branch passes flags with bit 0 set through M.d_2.X; for example, 0
                    // becomes 1 and 6 becomes 7, while 7 stays 7.
                    int updated = M.d_2.X(flags | 1);
                    EventEditorSupport.editorSection(text, this.modifier, composer, updated);
                    return a2.A_2.a;
                }
            case 1:
                {
                    int updated = M.d_2.X(flags | 1);
                    UiHelpers.showSection(text, this.modifier, composer, updated);
                    return a2.A_2.a;
                }
            default:
                {
                    int updated = M.d_2.X(flags | 1);
                    U.a_2 modifier = this.modifier;
                    CommonUi.section(text, modifier, composer, updated);
                    return a2.A_2.a;
                }
        }
    }
}
