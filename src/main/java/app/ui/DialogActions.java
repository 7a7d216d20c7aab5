/*
 * Supplies fixed text labels and icons as reusable content objects, such as delete, rename,
 * search, week navigation and category labels. Each shared instance carries a kind, and h switches
 * on it to emit either a text through i5.b or an icon with a Portuguese description through
 * J.n2_2.a. Most icons come from helper classes, but the clear and map icons are built here once
 * and cached in static fields of ReportUtils and AgendaUi. Every branch first checks the changed
 * flags and the composer, and calls composer.O() instead of emitting anything when that check
 * passes.
 */
package app.ui;

import J.i5;
import app.agenda.AgendaUi;
import app.agenda.ui.AgendaUiUtils;
import app.calendar.CalendarUtils;
import app.calendar.editor.EventEditorSupport;
import app.report.ReportUtils;
import app.ui.screens.UiHelpers;

/**
 * The 29 shared instances below use kinds 0 through 28, one per field. They hold no other state,
 * so one instance can be reused wherever its content is needed.
 */
public final class DialogActions implements n2.e_2 {
    public static final DialogActions deleteButton = new DialogActions(0);
    public static final DialogActions addressLabel = new DialogActions(1);
    public static final DialogActions infoIcon = new DialogActions(2);
    public static final DialogActions openMap = new DialogActions(3);
    public static final DialogActions notesLabel = new DialogActions(4);
    public static final DialogActions newCategory = new DialogActions(5);
    public static final DialogActions nameLabel = new DialogActions(6);
    public static final DialogActions onlyThisOccurrence = new DialogActions(7);
    public static final DialogActions wholeSeries = new DialogActions(8);
    public static final DialogActions titleLabel = new DialogActions(9);
    public static final DialogActions noneLabel = new DialogActions(10);
    public static final DialogActions newLabel = new DialogActions(11);
    public static final DialogActions searchIcon = new DialogActions(12);
    /**
     * Kind 13 emits the text "Pesquisar por nome, nota ou local". Kind 14 shows the search icon
     * with a null description, while kind 16 gives the same icon the description "Buscar".
     */
    public static final DialogActions searchHint = new DialogActions(13);
    public static final DialogActions searchAction = new DialogActions(14);
    public static final DialogActions clearButton = new DialogActions(15);
    public static final DialogActions searchButton = new DialogActions(16);
    public static final DialogActions calendarButton = new DialogActions(17);
    /**
     * Kinds 18 to 21 reuse two arrow icons. Kinds 18 and 20 both use the left arrow, and 19 and 21
     * both use the right arrow; each pair differs only in the description passed with the icon.
     */
    public static final DialogActions previousWeek = new DialogActions(18);
    public static final DialogActions nextWeek = new DialogActions(19);
    public static final DialogActions previousButton = new DialogActions(20);
    public static final DialogActions nextButton = new DialogActions(21);
    public static final DialogActions internalBackups = new DialogActions(22);
    public static final DialogActions categories = new DialogActions(23);
    public static final DialogActions renameButton = new DialogActions(24);
    public static final DialogActions deleteAction = new DialogActions(25);
    public static final DialogActions renameLabel = new DialogActions(26);
    /**
     * Kind 27 emits "Endereço do version.json". Kind 28 has no case of its own and is served by
     * the default branch, which emits "Comando".
     */
    public static final DialogActions versionJsonAddress = new DialogActions(27);
    public static final DialogActions commandLabel = new DialogActions(28);
    /**
     * Set once in the constructor and read only by the switch in h, where it decides which single
     * label or icon each call emits.
     */
    public final int kind;

    /**
     * Accepts any int without checks. Any value above 27 or below 0 reaches the default branch and
     * emits the "Comando" text, just like kind 28.
     */
    public DialogActions(int n) {
        this.kind = n;
    }

    @Override
    public final Object h(Object composerArg, Object changed) {
        a2.A_2 unit = a2.A_2.a;
        // The branches run from the highest kind to the lowest, with default first. This order has
        // no effect on matching: Java takes the case equal to kind and uses default only when no
        // case matches.
        switch (this.kind) {
            default: {
                M.p_2 composer = (M.p_2) composerArg;
                // Emission is skipped only when the two low bits of changed equal 2 and
                // composer.A() returns true. For example, changed = 6 gives 6 & 3 = 2, so the
                // composer is asked; changed = 4 gives 0, so the branch always emits. Because &&
                // short-circuits, A() is never called when the bits are not 2. Every branch
                // repeats this same check.
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // Every text branch calls i5.b with identical trailing arguments and varies
                    // only the string. A new label therefore needs only a copy of one of these
                    // calls with new text.
                    i5.b("Comando", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 27: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b("Endere\u00e7o do version.json", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 26: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b("Renomear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 25: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // Icon branches pass the icon, a description, null, 0L, the composer and the
                    // fixed pair 48, 12. Only kinds 0 and 12 pass anything different.
                    J.n2_2.a(UiHelpers.deleteIcon(), "Excluir", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 24: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // The rename icon comes from EventEditorSupport, the same helper that supplies
                    // the search icon for kinds 14 and 16.
                    J.n2_2.a(EventEditorSupport.getEditIcon(), "Renomear", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 23: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b("Categorias", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 22: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b("Backups internos", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 21: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // Kinds 21 and 19 both use AgendaUi's right-arrow icon and differ only in the
                    // description, "Próximo" versus "Próxima semana".
                    J.n2_2.a(AgendaUi.getArrowRightIcon(), "Pr\u00f3ximo", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 20: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // Kinds 20 and 18 both use AgendaUiUtils' left-arrow icon, described as
                    // "Anterior" here and "Semana anterior" for kind 18.
                    J.n2_2.a(AgendaUiUtils.getKeyboardArrowLeftIcon(), "Anterior", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 19: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    J.n2_2.a(AgendaUi.getArrowRightIcon(), "Pr\u00f3xima semana", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 18: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    J.n2_2.a(AgendaUiUtils.getKeyboardArrowLeftIcon(), "Semana anterior", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 17: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // The calendar icon is fetched from CalendarUtils on every call. Only the
                    // clear and map icons are built and cached inside this class.
                    J.n2_2.a(CalendarUtils.getCalendarMonthIcon(), "Calend\u00e1rio", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 16: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    J.n2_2.a(EventEditorSupport.getSearchIcon(), "Buscar", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 15: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // Lazily builds and caches the rounded "clear" vector icon
                    l0.e_2 icon = ReportUtils.clearIcon;
                    // The cache is the static field ReportUtils.clearIcon, which any other code
                    // reading that field shares. The path is built only while that field is null;
                    // after the assignment below, later calls reuse the stored icon.
                    if (icon == null) {
                        l0.d_2 builder = new l0.d_2("Rounded.Clear", false);
                        int defaultFillType = l0.A_2.a;
                        f0.V_2 fill = new f0.V_2(f0.v_2.b);
                        H1.l_2 path = new H1.l_2(2);
                        path.h(18.3f, 5.71f);
                        path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        path.f(12.0f, 10.59f);
                        path.f(7.11f, 5.7f);
                        path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        path.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        path.f(10.59f, 12.0f);
                        path.f(5.7f, 16.89f);
                        path.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        path.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        path.f(12.0f, 13.41f);
                        path.g(4.89f, 4.89f);
                        path.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        path.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        path.f(13.41f, 12.0f);
                        path.g(4.89f, -4.89f);
                        path.c(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f);
                        path.a();
                        // The finished path, read from path.d, is added to the builder together
                        // with the fill created above. Only after that does builder.b() produce
                        // the icon that is cached and then shown with the description "Limpar".
                        l0.d_2.a(builder, path.d, fill);
                        icon = ReportUtils.clearIcon = builder.b();
                    }
                    J.n2_2.a(icon, "Limpar", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 14: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // Uses the same search icon as kind 16, but passes null where kind 16 passes
                    // "Buscar".
                    J.n2_2.a(EventEditorSupport.getSearchIcon(), null, null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 13: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b("Pesquisar por nome, nota ou local", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 12: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // This is the only branch that passes a third argument, a value from
                    // androidx.compose.foundation.layout.c_2.l(Y.n_2.a, 16). It also uses 432 and
                    // 8 as the last two arguments instead of 48 and 12, and its description is
                    // null.
                    J.n2_2.a(AgendaUiUtils.getAddIcon(), null, androidx.compose.foundation.layout.c_2.l(Y.n_2.a, 16), 0L, composer, 432, 8);
                }
                return unit;
            }
            case 11: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b("Nova", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 10: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b("Nenhuma", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 9: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b("T\u00edtulo", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 8: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b("Toda a s\u00e9rie", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 7: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // Kinds 7 and 8 emit "Só esta ocorrência" and "Toda a série".
                    // ComposableLambdas wraps them as onlyOccurrenceOption and wholeSeriesOption.
                    i5.b("S\u00f3 esta ocorr\u00eancia", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 6: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b("Nome", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 5: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b("Nova categoria", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 4: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b("Observa\u00e7\u00f5es", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 3: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // Lazily builds and caches the rounded "map" vector icon
                    l0.e_2 icon = AgendaUi.mapIcon;
                    // Follows the same caching scheme as kind 15, but stores the icon in
                    // AgendaUi.mapIcon. Its path is built in two runs of calls, each ending in
                    // path.a(), before it is added to the builder and shown as "Abrir no mapa".
                    if (icon == null) {
                        l0.d_2 builder = new l0.d_2("Rounded.Map", false);
                        int defaultFillType = l0.A_2.a;
                        f0.V_2 fill = new f0.V_2(f0.v_2.b);
                        H1.l_2 path = new H1.l_2(2);
                        path.h(14.65f, 4.98f);
                        path.g(-5.0f, -1.75f);
                        path.c(-0.42f, -0.15f, -0.88f, -0.15f, -1.3f, -0.01f);
                        path.f(4.36f, 4.56f);
                        path.b(3.55f, 4.84f, 3.0f, 5.6f, 3.0f, 6.46f);
                        path.l(11.85f);
                        path.c(0.0f, 1.41f, 1.41f, 2.37f, 2.72f, 1.86f);
                        path.g(2.93f, -1.14f);
                        path.c(0.22f, -0.09f, 0.47f, -0.09f, 0.69f, -0.01f);
                        path.g(5.0f, 1.75f);
                        path.c(0.42f, 0.15f, 0.88f, 0.15f, 1.3f, 0.01f);
                        path.g(3.99f, -1.34f);
                        path.c(0.81f, -0.27f, 1.36f, -1.04f, 1.36f, -1.9f);
                        path.k(5.69f);
                        path.c(0.0f, -1.41f, -1.41f, -2.37f, -2.72f, -1.86f);
                        path.g(-2.93f, 1.14f);
                        path.c(-0.22f, 0.08f, -0.46f, 0.09f, -0.69f, 0.01f);
                        path.a();
                        path.h(15.0f, 18.89f);
                        path.g(-6.0f, -2.11f);
                        path.k(5.11f);
                        path.g(6.0f, 2.11f);
                        path.l(11.67f);
                        path.a();
                        l0.d_2.a(builder, path.d, fill);
                        icon = AgendaUi.mapIcon = builder.b();
                    }
                    J.n2_2.a(icon, "Abrir no mapa", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 2: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // Kind 2 shows the place icon from AgendaUiUtils with a null description,
                    // while kind 1 emits the text "Endereço / local".
                    J.n2_2.a(AgendaUiUtils.getPlaceIcon(), null, null, 0L, composer, 48, 12);
                }
                return unit;
            }
            case 1: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    i5.b("Endere\u00e7o / local", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 0: {
                M.p_2 composer = (M.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.A()) {
                    composer.O();
                } else {
                    // Kind 0 shows the same delete icon and "Excluir" text as kind 25. It differs
                    // in two arguments: it passes ((J.q0_2) composer.k(J.s0_2.a)).w where kind 25
                    // passes 0L, and 4 instead of 12 as the last argument. Its output therefore
                    // also depends on what the composer returns for J.s0_2.a.
                    J.n2_2.a(UiHelpers.deleteIcon(), "Excluir", null, ((J.q0_2) composer.k(J.s0_2.a)).w, composer, 48, 4);
                }
                return unit;
            }
        }
    }
}
