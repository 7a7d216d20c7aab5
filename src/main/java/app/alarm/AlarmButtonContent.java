/*
 * Renders one of eight small pieces of button or dialog content, picked by kind, from a single
 * captured object whose type depends on that kind. Each branch casts the composer and the change
 * flags and skips drawing when the flags and the composer allow it. Otherwise it emits text, icons
 * or a nested button built from the captured value. A wrong pairing of kind and captured type
 * fails with a ClassCastException at the cast, not at construction. Every branch returns A_2.a.
 */
package app.alarm;

import C1.K_2;

import D1.z_2;

import J.A2_2;
import J.I1_2;
import J.J1_2;
import J.i5;
import J.n2_2;

import M.i0_2;

import app.backup.Appointment;
import app.backup.AppointmentRepository;
import app.backup.Client;

import app.ui.TopBarContent;

import app.util.DateFormatter;

import a2.A_2;

import java.io.File;
import java.time.LocalDate;

// Contents of the various buttons and dialogs, selected by kind
public final class AlarmButtonContent implements n2.f_2 {
    public final int kind;
    public final Object captured;

    public AlarmButtonContent(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object f(Object scopeObj, Object composerObj, Object changedObj) {
        A_2 unit = A_2.a;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    // The flags are masked with 0x11 and compared with 16, and the branch is
                    // skipped through composer.O() only if composer.A() also agrees. Every branch
                    // repeats this check.
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.O();
                    } else {
                        // The snooze minutes are read from the repository settings each time this
                        // is drawn, so the label follows the current setting rather than a value
                        // fixed at construction.
                        i5.b(C.j_2.i("Adiar ", ((AppointmentRepository) captured).settings.getSnoozeMinutes(), " min"),
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 1:
                {
                    M.p_2 composer = (M.p_2) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.O();
                    } else {
                        U.a_2 label = TopBarContent.ACTION_LABEL;
                        // Here captured must be a no-argument callback, and it becomes the click
                        // action of a button labelled with the shared top bar action label.
                        A2_2.k((n2.a_2) captured, null, false, null, null, null, null, null, null, label, composer,
                                805306368, 510);
                    }
                    return unit;
                }
            case 2:
                {
                    M.p_2 composer = (M.p_2) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.O();
                    } else {
                        // An icon, an 8-unit spacer and the scheduling text are emitted in this
                        // order.
                        n2_2.a(K_2.u(), null, null, 0L, composer, 48, 12);
                        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(8));
                        // Only the client's first name
                        i5.b("Agendar hor\u00e1rio com ".concat(w2.o_2.V(((Client) captured).name, ' ')), null, 0L,
                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                                131070);
                    }
                    return unit;
                }
            case 3:
                {
                    M.p_2 composer = (M.p_2) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.O();
                    } else {
                        // Only the d field of the captured a2.j_2 is shown, and it must hold a
                        // String or the cast fails.
                        i5.b((String) ((a2.j_2) captured).d, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 4:
                {
                    M.p_2 composer = (M.p_2) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.O();
                    } else {
                        // The captured J1_2 is passed on unchanged as the first argument of
                        // I1_2.b.
                        I1_2.b((J1_2) captured, null, null, null, null, false, null, composer, 0);
                    }
                    return unit;
                }
            case 5:
                {
                    M.p_2 composer = (M.p_2) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.O();
                    } else {
                        n2_2.a(a.a_2.L(), null, null, 0L, composer, 48, 12);
                        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(8));
                        // The appointment may be null. The suffix is added only when the
                        // appointment is present and has a non-null remoteEventId, so a null
                        // appointment yields just "Excluir este compromisso".
                        Appointment appointment = (Appointment) captured;
                        i5.b("Excluir este compromisso"
                                .concat((appointment != null ? appointment.remoteEventId : null) != null
                                        ? " (e do Google Agenda)" : ""), null, 0L,
                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                                131070);
                    }
                    return unit;
                }
            case 6:
                {
                    M.p_2 composer = (M.p_2) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.O();
                    } else {
                        i0_2 endDate = (i0_2) captured;
                        String label;
                        // The captured state holds an epoch day, and only values above zero count
                        // as an end date. A value of 0, the epoch day itself, and any negative
                        // value show "Sem data final".
                        if (endDate.g() > 0L) {
                            LocalDate date = LocalDate.ofEpochDay(endDate.g());
                            label = "At\u00e9 ".concat(DateFormatter.formatShort(date));
                        } else {
                            label = "Sem data final";
                        }
                        i5.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    }
                    return unit;
                }
            default:
                {
                    M.p_2 composer = (M.p_2) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.O();
                    } else {
                        // Any kind from 7 upward, or a negative kind, lands here. Captured must be
                        // a File, and only its name, not its path, is shown.
                        String name = ((File) captured).getName();
                        // Shows the file name without the "jarvis-" prefix and ".json" suffix
                        i5.b(w2.o_2.N(w2.o_2.M(name, "jarvis-"), ".json"), null, 0L, z_2.P(12), null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    }
                    return unit;
                }
        }
    }
}
