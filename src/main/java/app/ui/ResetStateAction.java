/*
 * Writes one fixed value into a single state holder chosen by id, as a prebuilt no-argument action
 * that always returns a2.A_2.a. Most ids write Boolean.TRUE or Boolean.FALSE. Ids 1, 4, 5, 16, 17
 * and 24 write "all", "tiles", "sheet", "THIS", "SERIES" and an empty string. Ids 0, 6 and 7 hand
 * false, true and false to AgendaUi.setFlag or JarvisUtils.setBooleanState instead of calling
 * setValue.
 */
package app.ui;

import app.agenda.AgendaUi;
import app.calendar.JarvisUtils;

public final class ResetStateAction implements n2.a_2 {
    public final int id;
    public final M.d0_2 state;

    public ResetStateAction(M.d0_2 s, int i) {
        this.id = i;
        this
                .state = s;
    }

    @Override
    public final Object a() {
        a2.A_2 unit = a2.A_2.a;
        M.d0_2 state = this.state;
        // Several ids share one effect: 9 through 14, 21 and 25 through 27 all write
        // Boolean.FALSE, while 8, 15, 18 through 20, 22, 23 and 28 write Boolean.TRUE.
        switch (this.id) {
        case 0:
            AgendaUi.setFlag(state, false);
            break;
        case 1:
            state.setValue("all");
            break;
        case 2:
            state.setValue(Boolean.FALSE);
            break;
        case 3:
            state.setValue(Boolean.TRUE);
            break;
        case 4:
            state.setValue("tiles");
            break;
        case 5:
            state.setValue("sheet");
            break;
        case 6:
            JarvisUtils.setBooleanState(state, true);
            break;
        case 7:
            JarvisUtils.setBooleanState(state, false);
            break;
        case 8:
            state.setValue(Boolean.TRUE);
            break;
        case 9:
            state.setValue(Boolean.FALSE);
            break;
        case 10:
            state.setValue(Boolean.FALSE);
            break;
        case 11:
            state.setValue(Boolean.FALSE);
            break;
        case 12:
            state.setValue(Boolean.FALSE);
            break;
        case 13:
            state.setValue(Boolean.FALSE);
            break;
        case 14:
            state.setValue(Boolean.FALSE);
            break;
        case 15:
            state.setValue(Boolean.TRUE);
            break;
        case 16:
            state.setValue("THIS");
            break;
        case 17:
            state.setValue("SERIES");
            break;
        case 18:
            state.setValue(Boolean.TRUE);
            break;
        case 19:
            state.setValue(Boolean.TRUE);
            break;
        case 20:
            state.setValue(Boolean.TRUE);
            break;
        case 21:
            state.setValue(Boolean.FALSE);
            break;
        case 22:
            state.setValue(Boolean.TRUE);
            break;
        case 23:
            state.setValue(Boolean.TRUE);
            break;
        case 24:
            state.setValue("");
            break;
        case 25:
            state.setValue(Boolean.FALSE);
            break;
        case 26:
            state.setValue(Boolean.FALSE);
            break;
        case 27:
            state.setValue(Boolean.FALSE);
            break;
        case 28:
            state.setValue(Boolean.TRUE);
            break;
        // Ids above 28 and negative ids land here and write Boolean.TRUE, the same as id 28.
        default:
            state.setValue(Boolean.TRUE);
            break;
        }
        return unit;
    }
}
