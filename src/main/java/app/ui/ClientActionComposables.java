/*
 * Provides thirty predefined callback instances that each emit one small piece of client-screen UI
 * content: an icon with an optional label, a plain text label, or a task-status text. Each
 * instance stores only an index, and its two-argument h method switches on that index, casts the
 * first argument to M.p_2 and passes it to the drawing call. Several icons are built from literal
 * path coordinates on first use and stored in static fields of AgendaUi, ReportUtils,
 * EventEditorSupport and UiHelpers, so those caches are state shared with any other code that
 * reads or writes those fields. Every branch returns the same a2.A_2.a value.
 */
package app.ui;

import J.i5;
import Y.n_2;
import app.agenda.AgendaUi;
import app.agenda.ui.AgendaUiUtils;
import app.backup.TaskStatus;
import app.calendar.JarvisUtils;
import app.calendar.editor.EventEditorSupport;
import app.report.ReportUtils;
import app.ui.screens.UiHelpers;
import n2.e_2;

/**
 * One class serves every entry: behaviour is chosen per instance by the index rather than by
 * subclass, so adding an entry needs both a new constant here and a matching case in h, or the new
 * index falls into the default branch.
 */
public final class ClientActionComposables implements e_2 {

    /**
     * Indexes run 0 to 29 in declaration order, and each constant's index selects its case in h;
     * index 29 has no case of its own and reaches the default branch.
     */
    public static final ClientActionComposables previousButton = new ClientActionComposables(0);
    public static final ClientActionComposables nextButton = new ClientActionComposables(1);
    public static final ClientActionComposables speakCommandButton = new ClientActionComposables(2);
    public static final ClientActionComposables voiceCommandButton = new ClientActionComposables(3);
    public static final ClientActionComposables newAppointmentButton = new ClientActionComposables(4);
    public static final ClientActionComposables cardsButton = new ClientActionComposables(5);
    public static final ClientActionComposables callButton = new ClientActionComposables(6);
    public static final ClientActionComposables notesButton = new ClientActionComposables(7);
    public static final ClientActionComposables spreadsheetButton = new ClientActionComposables(8);
    public static final ClientActionComposables newClientButton = new ClientActionComposables(9);
    public static final ClientActionComposables addClientButton = new ClientActionComposables(10);
    public static final ClientActionComposables searchClientButton = new ClientActionComposables(11);
    public static final ClientActionComposables searchIcon = new ClientActionComposables(12);
    public static final ClientActionComposables nameLabel = new ClientActionComposables(13);
    public static final ClientActionComposables phoneLabel = new ClientActionComposables(14);
    public static final ClientActionComposables moreButton = new ClientActionComposables(15);
    public static final ClientActionComposables editButton = new ClientActionComposables(16);
    public static final ClientActionComposables trailingIcon = new ClientActionComposables(17);
    public static final ClientActionComposables deleteButton = new ClientActionComposables(18);
    public static final ClientActionComposables leadingIcon = new ClientActionComposables(19);
    public static final ClientActionComposables timeLabel = new ClientActionComposables(20);
    public static final ClientActionComposables markPendingButton = new ClientActionComposables(21);
    public static final ClientActionComposables backButton = new ClientActionComposables(22);
    public static final ClientActionComposables pendingStatusAction = new ClientActionComposables(23);
    public static final ClientActionComposables markInProgressLabel = new ClientActionComposables(24);
    public static final ClientActionComposables inProgressStatusAction = new ClientActionComposables(25);
    public static final ClientActionComposables markDoneLabel = new ClientActionComposables(26);
    public static final ClientActionComposables doneStatusAction = new ClientActionComposables(27);
    public static final ClientActionComposables rescheduleLabel = new ClientActionComposables(28);
    /**
     * Index 29 reaches default, which draws the icon built under the name Rounded.EventRepeat and
     * passes null instead of a label.
     */
    public static final ClientActionComposables emptyDefaultIcon = new ClientActionComposables(29);

    /**
     * Fixed at construction and read only by the switch in h.
     */
    public final int index;

    /**
     * Accepts any int without checking; a value outside 0 to 28, negative values included, behaves
     * exactly like emptyDefaultIcon.
     */
    public ClientActionComposables(int index) {
        this.index = index;
    }

    /**
     * Implements the e_2 two-argument method. The first argument must be an M.p_2 and the second a
     * non-null Number, or the casts and intValue call throw. The argument p is passed into each
     * drawing call, so every draw happens through the caller's object.
     */
    @Override
    public final Object h(Object p1, Object p2) {
        // Used only by cases 5 and 8, where it goes with the value 18 into c_2.l to build the
        // third argument of the icon call.
        n_2 m = n_2.a;
        // Single return value shared by every branch, whether content is emitted or only p.O()
        // runs.
        a2.A_2 r0 = a2.A_2.a;
        // Cases 0 to 28 map one to one onto the constants' indexes; index 29 and any unlisted
        // value fall into default.
        switch (index) {
            case 0: {
                    M.p_2 p = (M.p_2) p1;
                    // Every branch uses this same gate: with p2 = 2 or 6 the masked value is 2, so
                    // p.A() decides; with p2 = 0, 1 or 3 the masked value is not 2 and the content
                    // is always emitted.
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        // Icon from AgendaUiUtils labelled Anterior; null, 0, 48, 12 is the
                        // argument form shared by every icon call here that takes no extra value.
                        J.n2_2.a(AgendaUiUtils.getKeyboardArrowLeftIcon(), "Anterior", null, 0, p, 48, 12);
                    } else {
                        // When the gate holds nothing is drawn in this call; only p.O() runs and
                        // the method still returns r0.
                        p.O();
                    }
                    return r0;
                }
            case 1: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        // Same icon-call form as case 0, with the icon from AgendaUi and the label
                        // Próximo.
                        J.n2_2.a(AgendaUi.getArrowRightIcon(), "Próximo", null, 0, p, 48, 12);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            // Cases 2 and 3 draw the same microphone icon from ReportUtils and differ only in
            // their label text.
            case 2: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        J.n2_2.a(ReportUtils.getRoundedMicIcon(), "Falar comando", null, 0, p, 48, 12);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            case 3: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        J.n2_2.a(ReportUtils.getRoundedMicIcon(), "Comando de voz", null, 0, p, 48, 12);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            // Cases 4 and 10 both use AgendaUiUtils.getAddIcon() and differ only in the label.
            case 4: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        J.n2_2.a(AgendaUiUtils.getAddIcon(), "Novo compromisso", null, 0, p, 48, 12);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            // Builds the icon named Rounded.GridView the first time it is needed and caches it in
            // ReportUtils.icon4; later calls reuse it as long as that field stays non-null.
            case 5: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        // The cache is read into a local so the null test and the draw below use
                        // the same value.
                        l0.e_2 icon4 = ReportUtils.icon4;
                        if (icon4 == null) {
                            l0.d_2 b = new l0.d_2("Rounded.GridView", false);
                            int fillType = l0.A_2.a;
                    // solidColor is read once from f0.v_2.b and reused for all four fills, so
                    // every part of this icon gets the same value.
                    long solidColor;
                            f0.V_2 fill = new f0.V_2(solidColor = f0.v_2.b);
                            // The shape is made of four separate parts, each with its own H1.l_2
                            // and its own fill; each part ends with a() and then its d field is
                            // handed to l0.d_2.a together with b, adding to the same builder in
                            // order.
                            H1.l_2 pb = new H1.l_2(2);
                            pb.h(5.0F, 11.0F);
                            pb.e(4.0F);
                            pb.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            pb.k(5.0F);
                            pb.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            pb.d(5.0F);
                            pb.b(3.9F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F);
                            pb.l(4.0F);
                            pb.b(3.0F, 10.1F, 3.9F, 11.0F, 5.0F, 11.0F);
                            pb.a();
                            l0.d_2.a(b, pb.d, fill);
                            // Second part: same pattern as the first with a new builder and fill,
                            // starting from pb2.h(5, 21).
                            f0.V_2 f = new f0.V_2(solidColor);
                            H1.l_2 pb2 = new H1.l_2(2);
                            pb2.h(5.0F, 21.0F);
                            pb2.e(4.0F);
                            pb2.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            pb2.l(-4.0F);
                            pb2.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            pb2.d(5.0F);
                            pb2.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            pb2.l(4.0F);
                            pb2.b(3.0F, 20.1F, 3.9F, 21.0F, 5.0F, 21.0F);
                            pb2.a();
                            l0.d_2.a(b, pb2.d, f);
                            // Third part, starting from pb3.h(13, 5).
                            f0.V_2 f2 = new f0.V_2(solidColor);
                            H1.l_2 pb3 = new H1.l_2(2);
                            pb3.h(13.0F, 5.0F);
                            pb3.l(4.0F);
                            pb3.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            pb3.e(4.0F);
                            pb3.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            pb3.k(5.0F);
                            pb3.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            pb3.e(-4.0F);
                            pb3.b(13.9F, 3.0F, 13.0F, 3.9F, 13.0F, 5.0F);
                            pb3.a();
                            l0.d_2.a(b, pb3.d, f2);
                            // Fourth part, starting from pb4.h(15, 21).
                            f0.V_2 f3 = new f0.V_2(solidColor);
                            H1.l_2 pb4 = new H1.l_2(2);
                            pb4.h(15.0F, 21.0F);
                            pb4.e(4.0F);
                            pb4.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            pb4.l(-4.0F);
                            pb4.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            pb4.e(-4.0F);
                            pb4.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            pb4.l(4.0F);
                            pb4.b(13.0F, 20.1F, 13.9F, 21.0F, 15.0F, 21.0F);
                            pb4.a();
                            l0.d_2.a(b, pb4.d, f3);
                            // b.b() runs only after all four parts are added; its result is
                            // written to the cache and kept in the local in one assignment.
                            icon4 = ReportUtils.icon4 = b.b();
                        }
                        // Unlike the plain icon calls, this passes c_2.l(m, 18) as the third
                        // argument and 432, 8 as the last two, the same combination case 8 uses.
                        J.n2_2.a(icon4, "Cartões", androidx.compose.foundation.layout.c_2.l(m, 18), 0, p, 432, 8);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            // Builds the icon named Rounded.Call and caches it in EventEditorSupport.calendarIcon,
            // so that field holds this icon for any other reader of it.
            case 6: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        l0.e_2 icon = EventEditorSupport.calendarIcon;
                        if (icon == null) {
                            l0.d_2 b = new l0.d_2("Rounded.Call", false);
                            int fillType = l0.A_2.a;
                            f0.V_2 fill = new f0.V_2(f0.v_2.b);
                            // A single path with one fill; all coordinates are literal, so
                            // changing the shape means editing these numbers directly.
                            H1.l_2 pb = new H1.l_2(2);
                            pb.h(19.23F, 15.26F);
                            pb.g(-2.54F, -0.29F);
                            pb.c(-0.61F, -0.07F, -1.21F, 0.14F, -1.64F, 0.57F);
                            pb.g(-1.84F, 1.84F);
                            pb.c(-2.83F, -1.44F, -5.15F, -3.75F, -6.59F, -6.59F);
                            pb.g(1.85F, -1.85F);
                            pb.c(0.43F, -0.43F, 0.64F, -1.03F, 0.57F, -1.64F);
                            pb.g(-0.29F, -2.52F);
                            pb.c(-0.12F, -1.01F, -0.97F, -1.77F, -1.99F, -1.77F);
                            pb.d(5.03F);
                            pb.c(-1.13F, 0.0F, -2.07F, 0.94F, -2.0F, 2.07F);
                            pb.c(0.53F, 8.54F, 7.36F, 15.36F, 15.89F, 15.89F);
                            pb.c(1.13F, 0.07F, 2.07F, -0.87F, 2.07F, -2.0F);
                            pb.l(-1.73F);
                            pb.c(0.01F, -1.01F, -0.75F, -1.86F, -1.76F, -1.98F);
                            pb.a();
                            l0.d_2.a(b, pb.d, fill);
                            icon = b.b();
                            // Until this assignment runs the field stays null and the next call
                            // builds the icon again.
                            EventEditorSupport.calendarIcon = icon;
                        }
                        // Labelled Ligar with the standard null, 0, 48, 12 arguments.
                        J.n2_2.a(icon, "Ligar", null, 0, p, 48, 12);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            // Text entries call i5.b with the label first, many default-looking null, 0 and false
            // values, then p followed by 6, 0 and 131070; case 18 is the only one that varies this
            // form.
            case 7: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        i5.b("Anotações", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p, 6, 0, 131070);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            // Builds the icon named Rounded.TableRows once into UiHelpers.cachedIconH; its three
            // row shapes share one H1.l_2 and one fill, each run closed by a() before the next
            // begins at y 10 and then y 16.
            case 8: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        l0.e_2 icon = UiHelpers.cachedIconH;
                        if (icon == null) {
                            l0.d_2 b = new l0.d_2("Rounded.TableRows", false);
                            int fillType = l0.A_2.a;
                            f0.V_2 fill = new f0.V_2(f0.v_2.b);
                            H1.l_2 pb = new H1.l_2(2);
                            pb.h(19.0F, 8.0F);
                            pb.d(5.0F);
                            pb.b(3.9F, 8.0F, 3.0F, 7.1F, 3.0F, 6.0F);
                            pb.l(0.0F);
                            pb.c(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                            pb.e(14.0F);
                            pb.c(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
                            pb.l(0.0F);
                            pb.b(21.0F, 7.1F, 20.1F, 8.0F, 19.0F, 8.0F);
                            pb.a();
                            pb.h(19.0F, 10.0F);
                            pb.d(5.0F);
                            pb.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            pb.l(0.0F);
                            pb.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            pb.e(14.0F);
                            pb.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            pb.l(0.0F);
                            pb.b(21.0F, 10.9F, 20.1F, 10.0F, 19.0F, 10.0F);
                            pb.a();
                            pb.h(19.0F, 16.0F);
                            pb.d(5.0F);
                            pb.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            pb.l(0.0F);
                            pb.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            pb.e(14.0F);
                            pb.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            pb.l(0.0F);
                            pb.b(21.0F, 16.9F, 20.1F, 16.0F, 19.0F, 16.0F);
                            pb.a();
                            // One l0.d_2.a call is enough here because all three runs are held in
                            // the same pb.d.
                            l0.d_2.a(b, pb.d, fill);
                            icon = b.b();
                            UiHelpers.cachedIconH = icon;
                        }
                        // Same third-argument and trailing values as case 5, labelled Planilha.
                        J.n2_2.a(icon, "Planilha", androidx.compose.foundation.layout.c_2.l(m, 18), 0, p, 432, 8);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            // The label ends with a single ellipsis character rather than three dots, which
            // matters when searching for or comparing this text.
            case 9: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        i5.b("Novo cliente…", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p, 6, 0, 131070);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            case 10: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        J.n2_2.a(AgendaUiUtils.getAddIcon(), "Adicionar cliente", null, 0, p, 48, 12);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            // Placeholder-style text covering client, phone and note, drawn with the standard
            // text-call form.
            case 11: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        i5.b("Buscar cliente, telefone ou nota", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p, 6, 0, 131070);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            // Cases 12, 17, 19 and default pass null instead of a label string to the icon call.
            case 12: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        // Search icon from EventEditorSupport, with no label.
                        J.n2_2.a(EventEditorSupport.getSearchIcon(), null, null, 0, p, 48, 12);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            case 13: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        i5.b("Nome", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p, 6, 0, 131070);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            case 14: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        // Plain text label Telefone, drawn through the same i5.b form as Nome in
                        // case 13.
                        i5.b("Telefone", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p, 6, 0, 131070);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            // Builds the icon named Rounded.MoreVert into UiHelpers.cachedIconF: three closed
            // shapes in one builder, each run beginning with pb.h at x 12 and y of 8, 10 and 16.
            case 15: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        l0.e_2 icon = UiHelpers.cachedIconF;
                        if (icon == null) {
                            l0.d_2 b = new l0.d_2("Rounded.MoreVert", false);
                            int fillType = l0.A_2.a;
                            f0.V_2 fill = new f0.V_2(f0.v_2.b);
                            H1.l_2 pb = new H1.l_2(2);
                            pb.h(12.0F, 8.0F);
                            pb.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            pb.j(-0.9F, -2.0F, -2.0F, -2.0F);
                            pb.j(-2.0F, 0.9F, -2.0F, 2.0F);
                            pb.j(0.9F, 2.0F, 2.0F, 2.0F);
                            pb.a();
                            pb.h(12.0F, 10.0F);
                            pb.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            pb.j(0.9F, 2.0F, 2.0F, 2.0F);
                            pb.j(2.0F, -0.9F, 2.0F, -2.0F);
                            pb.j(-0.9F, -2.0F, -2.0F, -2.0F);
                            pb.a();
                            pb.h(12.0F, 16.0F);
                            pb.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            pb.j(0.9F, 2.0F, 2.0F, 2.0F);
                            pb.j(2.0F, -0.9F, 2.0F, -2.0F);
                            pb.j(-0.9F, -2.0F, -2.0F, -2.0F);
                            pb.a();
                            l0.d_2.a(b, pb.d, fill);
                            icon = b.b();
                            UiHelpers.cachedIconF = icon;
                        }
                        // Passes the s field of the J.q0_2 obtained through p.k(J.s0_2.a) as the
                        // fourth argument and 4 instead of 12 as the last, the same pattern case
                        // 19 uses with the w field.
                        J.n2_2.a(icon, "Mais", null, ((J.q0_2) p.k(J.s0_2.a)).s, p, 48, 4);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            case 16: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        // Plain text label Editar; the matching icon without a label is drawn by
                        // case 17.
                        i5.b("Editar", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p, 6, 0, 131070);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            case 17: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        // Edit icon from EventEditorSupport, drawn without a label.
                        J.n2_2.a(EventEditorSupport.getEditIcon(), null, null, 0, p, 48, 12);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            case 18: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        // Reads the w field from the same p.k(J.s0_2.a) lookup as case 19 and
                        // passes it as the third argument; the last argument is 131066 here rather
                        // than the 131070 used by every other text entry.
                        i5.b("Excluir", null, ((J.q0_2) p.k(J.s0_2.a)).w, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p, 6, 0, 131066);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            case 19: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        // Icon from UiHelpers.deleteIcon() with no label, given the same w value
                        // that case 18 passes with its Excluir text.
                        J.n2_2.a(UiHelpers.deleteIcon(), null, null, ((J.q0_2) p.k(J.s0_2.a)).w, p, 48, 4);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            case 20: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        // Plain text label Horário in the standard text-call form.
                        i5.b("Horário", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p, 6, 0, 131070);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            case 21: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        // Text label for the pending action; the status text itself is drawn
                        // separately by case 23.
                        i5.b("Marcar como pendente", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p, 6, 0, 131070);
                    } else {
                        p.O();
                    }
                    return r0;
                }
            // Builds the icon named AutoMirrored.Rounded.ArrowBack into
            // EventEditorSupport.alarmIcon; it is the only icon built here with true as the second
            // l0.d_2 argument.
            case 22: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        l0.e_2 icon = EventEditorSupport.alarmIcon;
                        if (icon == null) {
                            // The true flag is kept in step with the AutoMirrored prefix of the
                            // name; all other icons here pass false.
                            l0.d_2 b = new l0.d_2("AutoMirrored.Rounded.ArrowBack", true);
                            int fillType = l0.A_2.a;
                            f0.V_2 fill = new f0.V_2(f0.v_2.b);
                            H1.l_2 pb = new H1.l_2(2);
                            pb.h(19.0F, 11.0F);
                            pb.d(7.83F);
                            pb.g(4.88F, -4.88F);
                            pb.c(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.42F);
                            pb.c(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                            pb.g(-6.59F, 6.59F);
                            pb.c(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                            pb.g(6.59F, 6.59F);
                            pb.c(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                            pb.c(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                            pb.f(7.83F, 13.0F);
                            pb.d(19.0F);
                            pb.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            pb.j(-0.45F, -1.0F, -1.0F, -1.0F);
                            pb.a();
                            l0.d_2.a(b, pb.d, fill);
                            icon = b.b();
                            // Stores the icon under EventEditorSupport.alarmIcon, so that field
                            // holds this arrow icon for any other code reading it.
                            EventEditorSupport.alarmIcon = icon;
                        }
                        // Labelled Voltar with the standard null, 0, 48, 12 arguments.
                        J.n2_2.a(icon, "Voltar", null, 0, p, 48, 12);
                    } else {
                        p.O();
                    }
                    return r0;
                }

            // Cases 23, 25 and 27 hand a TaskStatus to JarvisUtils.renderStatusText with the same
            // extra arguments 0, p, 6, 2, so the status value alone decides what they show; cases
            // 21, 24 and 26 are the matching plain text labels.
            case 23: {
                M.p_2 p = (M.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                    // PENDING status drawn through the shared status renderer.
                    JarvisUtils.renderStatusText(TaskStatus.PENDING, 0, p, 6, 2);
                } else {
                    p.O();
                }
                return r0;
            }
            case 24: {
                M.p_2 p = (M.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                    // Text label for the in-progress action; case 25 draws the matching status
                    // text.
                    i5.b("Marcar em andamento", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p, 6, 0, 131070);
                } else {
                    p.O();
                }
                return r0;
            }
            case 25: {
                M.p_2 p = (M.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                    // IN_PROGRESS status, same call form as case 23.
                    JarvisUtils.renderStatusText(TaskStatus.IN_PROGRESS, 0, p, 6, 2);
                } else {
                    p.O();
                }
                return r0;
            }
            case 26: {
                M.p_2 p = (M.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                    // Text label for the done action; case 27 draws the matching status text.
                    i5.b("Marcar como concluído", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p, 6, 0, 131070);
                } else {
                    p.O();
                }
                return r0;
            }
            case 27: {
                M.p_2 p = (M.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                    // DONE status, same call form as cases 23 and 25.
                    JarvisUtils.renderStatusText(TaskStatus.DONE, 0, p, 6, 2);
                } else {
                    p.O();
                }
                return r0;
            }
            case 28: {
                M.p_2 p = (M.p_2) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                    // As in case 9, the label ends with a single ellipsis character.
                    i5.b("Reagendar…", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p, 6, 0, 131070);
                } else {
                    p.O();
                }
                return r0;
            }
            // Reached by index 29 and by any index the switch does not list; builds the icon named
            // Rounded.EventRepeat into AgendaUi.cachedIconE and draws it without a label.
            default: {
                    M.p_2 p = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) != 2 || !p.A()) {
                        l0.e_2 icon = AgendaUi.cachedIconE;
                        if (icon == null) {
                            l0.d_2 b = new l0.d_2("Rounded.EventRepeat", false);
                            int fillType = l0.A_2.a;
                            f0.V_2 fill = new f0.V_2(f0.v_2.b);
                            H1.l_2 pb = new H1.l_2(2);
                            // First closed run, starting at pb.h(21, 12) and ending with a()
                            // before the second run starts.
                            pb.h(21.0F, 12.0F);
                            pb.k(6.0F);
                            pb.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            pb.e(-1.0F);
                            pb.k(3.0F);
                            pb.c(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            pb.j(-1.0F, 0.45F, -1.0F, 1.0F);
                            pb.l(1.0F);
                            pb.d(8.0F);
                            pb.k(3.0F);
                            pb.c(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            pb.i(6.0F, 2.45F, 6.0F, 3.0F);
                            pb.l(1.0F);
                            pb.d(5.0F);
                            pb.b(3.9F, 4.0F, 3.0F, 4.9F, 3.0F, 6.0F);
                            pb.l(14.0F);
                            pb.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            pb.e(7.0F);
                            pb.l(-2.0F);
                            pb.d(5.0F);
                            pb.k(10.0F);
                            pb.e(14.0F);
                            pb.l(2.0F);
                            pb.d(21.0F);
                            pb.a();
                            // Second closed run in the same builder, starting at pb.h(15.13, 20);
                            // both runs share the single fill passed below.
                            pb.h(15.13F, 20.0F);
                            pb.c(-0.55F, 0.0F, -0.91F, 0.56F, -0.68F, 1.06F);
                            pb.b(15.23F, 22.79F, 16.97F, 24.0F, 19.0F, 24.0F);
                            pb.c(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                            pb.j(-2.24F, -5.0F, -5.0F, -5.0F);
                            pb.c(-1.36F, 0.0F, -2.6F, 0.55F, -3.5F, 1.43F);
                            pb.g(0.0F, -0.68F);
                            pb.c(0.0F, -0.41F, -0.34F, -0.75F, -0.75F, -0.75F);
                            pb.e(0.0F);
                            pb.b(14.34F, 14.0F, 14.0F, 14.34F, 14.0F, 14.75F);
                            pb.k(17.0F);
                            pb.c(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            pb.e(2.25F);
                            pb.c(0.41F, 0.0F, 0.75F, -0.34F, 0.75F, -0.75F);
                            pb.l(0.0F);
                            pb.c(0.0F, -0.41F, -0.34F, -0.75F, -0.75F, -0.75F);
                            pb.g(-0.7F, 0.0F);
                            pb.c(0.63F, -0.62F, 1.5F, -1.0F, 2.45F, -1.0F);
                            pb.c(1.93F, 0.0F, 3.5F, 1.57F, 3.5F, 3.5F);
                            pb.j(-1.57F, 3.5F, -3.5F, 3.5F);
                            pb.c(-1.42F, 0.0F, -2.64F, -0.85F, -3.19F, -2.06F);
                            pb.b(15.69F, 20.17F, 15.42F, 20.0F, 15.13F, 20.0F);
                            pb.a();
                            // Adds both runs with one fill in a single call, then b.b() produces
                            // the icon that is cached and drawn.
                            l0.d_2.a(b, pb.d, fill);
                            icon = b.b();
                            AgendaUi.cachedIconE = icon;
                        }
                        // No label, with the standard null, 0, 48, 12 arguments.
                        J.n2_2.a(icon, null, null, 0, p, 48, 12);
                    } else {
                        p.O();
                    }
                    return r0;
                }
        }
    }
}
