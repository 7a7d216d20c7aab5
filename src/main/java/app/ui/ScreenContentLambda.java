/*
 * Supplies the content of several rows and buttons, chosen by kind and all driven by one shared
 * state holder. Kinds 0 and 3 draw a three-option period selector, kind 1 draws a two-option
 * tiles/sheet selector, and kind 2 draws a top-bar body that nests the kind 1 selector. Kind 4
 * draws a sync button body and the default branch a categories button body. Each branch skips its
 * content through composer.O() when its changed-bit mask matches and composer.A() returns true;
 * otherwise it emits its content and returns the same unit result.
 */
package app.ui;

import J.N3;
import J.d4;
import J.i5;
import J.j4;
import J.y4;

import java.util.Iterator;
import java.util.List;

public final class ScreenContentLambda implements n2.f_2 {
    public final int kind;
    /**
     * The value type depends on kind: a String key for kinds 0 to 3, a Boolean for kind 4 and a
     * List for the default branch; a holder with another type makes the casts below throw.
     */
    public final M.d0_2 selectedState;

    public ScreenContentLambda(M.d0_2 d0Var, int i2) {
        this.kind = i2;
        this.selectedState = d0Var;
    }

    @Override
    public final Object f(Object o, Object o1, Object o3) {
        // M.l_2.a is compared with what composer.J() returns, to tell that no action has been
        // stored yet.
        M.X_2 empty = M.l_2.a;
        a2.A_2 unit = a2.A_2.a;
        M.d0_2 state = selectedState;
        switch (this.kind) {
            case 0:
                {
                    y4 rowScope = (y4) o;
                    M.p_2 composer = (M.p_2) o1;
                    int changed = ((Number) o3).intValue();
                    o2.i_2.f(rowScope, "$this$SingleChoiceSegmentedButtonRow");
                    // The row scope is checked only when bits 2 and 4 are both clear, setting 4 or
                    // 2.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(rowScope) ? 4 : 2;
                    }
                    // Mask 0x13 keeps bits 1, 2 and 16; the content is skipped only for values
                    // such as 18 or 22, where 16 and 2 are set and bit 1 is clear, and only if
                    // composer.A() returns true.
                    if ((changed & 0x13) == 18 && composer.A()) {
                        composer.O();
                    } else {
                        // One segmented button per period option (key, label)
                        Iterator iterator = b2.m_2.n0(new a2.j_2[]{new a2.j_2("day", "Dia"),
                                new a2.j_2("week", "Semana"), new a2.j_2("month", "M\u00eas")}).iterator();
                        // index is the button's position, 0 to 2, passed with the count 3 to d4.c;
                        // with three fixed options the negative check below is never taken.
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                b2.m_2.q0();
                                throw null;
                            }
                            a2.j_2 option = (a2.j_2) next;
                            String key = (String) option.d;
                            String label = (String) option.e;
                            // Example: if the state holds "week", only the second pass, index 1,
                            // gets selected true.
                            boolean selected = o2.i_2.a((String) state.getValue(), key);
                            composer.T(1838489903);
                            // The | operator runs both f calls on every pass. A new
                            // SelectValueAction of kind 0 replaces the stored one when either call
                            // returns true or nothing is stored yet, and d0 stores it for later
                            // passes.
                            boolean invalid = composer.f(state) | composer.f(key);
                            Object remembered = composer.J();
                            if (invalid || remembered == empty) {
                                remembered = new SelectValueAction(key, state, 0);
                                composer.d0(remembered);
                            }
                            n2.a_2 onClick = (n2.a_2) remembered;
                            // Closes the group opened by T before the button is emitted; every T
                            // in this file is paired with one p(false).
                            composer.p(false);
                            d4 segmentedDefaults = d4.a;
                            // Only the row-scope bits, changed & 0xe, are forwarded; the label is
                            // a TextLabelLambda of kind 0 wrapped by U.f_2.b.
                            j4.a(rowScope, selected, onClick, d4.c(index, 3, composer), null, false, null, null, null, null,
                                    U.f_2.b(-2114274422, new TextLabelLambda(label, 0), composer), composer, changed & 0xe, 6);
                            index = nextIndex;
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    y4 rowScope = (y4) o;
                    M.p_2 composer = (M.p_2) o1;
                    int changed = ((Number) o3).intValue();
                    o2.i_2.f(rowScope, "$this$SingleChoiceSegmentedButtonRow");
                    if ((changed & 6) == 0) {
                        changed |= composer.f(rowScope) ? 4 : 2;
                    }
                    if ((changed & 0x13) == 18 && composer.A()) {
                        composer.O();
                    } else {
                        // Two fixed buttons, tiles at position 0 and sheet at position 1 of 2,
                        // each selected when the state string equals its mode name.
                        boolean tilesSelected = o2.i_2.a((String) state.getValue(), "tiles");
                        composer.T(-332185099);
                        boolean tilesInvalid = composer.f(state);
                        Object rememberedTiles = composer.J();
                        // The tiles action is a SetModeAction of kind 4, recreated only when
                        // f(state) returns true or none is stored; the sheet button below repeats
                        // this with kind 5 under its own group key.
                        if (tilesInvalid || rememberedTiles == empty) {
                            rememberedTiles = new SetModeAction(state, 4);
                            composer.d0(rememberedTiles);
                        }
                        n2.a_2 onTilesClick = (n2.a_2) rememberedTiles;
                        composer.p(false);
                        d4 segmentedDefaults = d4.a;
                        f0.S_2 tilesShape = d4.c(0, 2, composer);
                        U.a_2 tilesLabel = ViewModeLabels.tilesLabel;
                        // Both buttons share these forwarded row-scope bits.
                        int scopeChanged = changed & 0xe;
                        j4.a(rowScope, tilesSelected, onTilesClick, tilesShape, null, false, null, null, null, null, tilesLabel, composer, scopeChanged, 6);
                        boolean sheetSelected = o2.i_2.a((String) state.getValue(), "sheet");
                        composer.T(-332179467);
                        boolean sheetInvalid = composer.f(state);
                        Object rememberedSheet = composer.J();
                        if (sheetInvalid || rememberedSheet == empty) {
                            rememberedSheet = new SetModeAction(state, 5);
                            composer.d0(rememberedSheet);
                        }
                        n2.a_2 onSheetClick = (n2.a_2) rememberedSheet;
                        composer.p(false);
                        // The sheet button's label is the fixed ViewModeLabels.sheetLabel, so only
                        // its selection depends on the state.
                        j4.a(rowScope, sheetSelected, onSheetClick, d4.c(1, 2, composer), null, false, null, null, null, null, ViewModeLabels.sheetLabel, composer, scopeChanged, 6);
                    }
                    return unit;
                }
            case 2:
                {
                    s.g0_2 rowScope = (s.g0_2) o;
                    M.p_2 composer = (M.p_2) o1;
                    int changed = ((Number) o3).intValue();
                    o2.i_2.f(rowScope, "$this$HudTopBar");
                    // Unlike the selector kinds, this branch adds no row-scope bits to changed;
                    // mask 0x11 matches 16 with bit 1 clear, e.g. 16 or 18.
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.O();
                    } else {
                        // Nests a new ScreenContentLambda of kind 1 on the same state, so the
                        // tiles/sheet selector sits inside this bar and the state must hold a
                        // String.
                        j4.b(androidx.compose.foundation.layout.c_2.p(150), 0.0F,
                                U.f_2.b(-645937964, new ScreenContentLambda(state, 1), composer), composer, 390);
                        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(8));
                    }
                    return unit;
                }
            case 3:
                {
                    y4 rowScope = (y4) o;
                    M.p_2 composer = (M.p_2) o1;
                    int changed = ((Number) o3).intValue();
                    o2.i_2.f(rowScope, "$this$SingleChoiceSegmentedButtonRow");
                    if ((changed & 6) == 0) {
                        changed |= composer.f(rowScope) ? 4 : 2;
                    }
                    if ((changed & 0x13) == 18 && composer.A()) {
                        composer.O();
                    } else {
                        // One segmented button per period option (key, label)
                        Iterator iterator = b2.m_2.n0(new a2.j_2[]{new a2.j_2("day", "Dia"),
                                new a2.j_2("week", "Semana"), new a2.j_2("month", "M\u00eas")}).iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                b2.m_2.q0();
                                throw null;
                            }
                            a2.j_2 option = (a2.j_2) next;
                            String key = (String) option.d;
                            String label = (String) option.e;
                            boolean selected = o2.i_2.a((String) state.getValue(), key);
                            // Same steps as kind 0 except for this group key, SelectValueAction
                            // kind 2 and TextLabelLambda kind 5.
                            composer.T(-1944837529);
                            boolean invalid = composer.f(state) | composer.f(key);
                            Object remembered = composer.J();
                            if (invalid || remembered == empty) {
                                remembered = new SelectValueAction(key, state, 2);
                                composer.d0(remembered);
                            }
                            n2.a_2 onClick = (n2.a_2) remembered;
                            composer.p(false);
                            d4 segmentedDefaults = d4.a;
                            j4.a(rowScope, selected, onClick, d4.c(index, 3, composer), null, false, null, null, null, null,
                                    U.f_2.b(272268829, new TextLabelLambda(label, 5), composer), composer, changed & 0xe, 6);
                            index = nextIndex;
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    s.g0_2 rowScope = (s.g0_2) o;
                    M.p_2 composer = (M.p_2) o1;
                    int changed = ((Number) o3).intValue();
                    o2.i_2.f(rowScope, "$this$Button");
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.O();
                    } else {
                        // Progress indicator while syncing, sync icon otherwise
                        if ((Boolean) state.getValue()) {
                            composer.T(-1125667525);
                            N3.a(androidx.compose.foundation.layout.c_2.l(Y.n_2.a, 16), 0L, 2, 0L, 0, composer, 390, 26);
                        } else {
                            composer.T(-1125665226);
                            // The vector is built on first use only and cached in the static
                            // L1.f_2.g, so later passes skip the path commands.
                            l0.e_2 syncIcon = L1.f_2.g;
                            if (syncIcon == null) {
                                l0.d_2 builder = new l0.d_2("Rounded.Sync", false);
                                int vectorDefault = l0.A_2.a;
                                f0.V_2 fill = new f0.V_2(f0.v_2.b);
                                H1.l_2 path = new H1.l_2(2);
                                path.h(12.0F, 4.0F);
                                path.f(12.0F, 2.21F);
                                path.c(0.0F, -0.45F, -0.54F, -0.67F, -0.85F, -0.35F);
                                path.g(-2.8F, 2.79F);
                                path.c(-0.2F, 0.2F, -0.2F, 0.51F, 0.0F, 0.71F);
                                path.g(2.79F, 2.79F);
                                path.c(0.32F, 0.31F, 0.86F, 0.09F, 0.86F, -0.36F);
                                path.f(12.0F, 6.0F);
                                path.c(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                                path.c(0.0F, 0.79F, -0.15F, 1.56F, -0.44F, 2.25F);
                                path.c(-0.15F, 0.36F, -0.04F, 0.77F, 0.23F, 1.04F);
                                path.c(0.51F, 0.51F, 1.37F, 0.33F, 1.64F, -0.34F);
                                path.c(0.37F, -0.91F, 0.57F, -1.91F, 0.57F, -2.95F);
                                path.c(0.0F, -4.42F, -3.58F, -8.0F, -8.0F, -8.0F);
                                path.a();
                                path.h(12.0F, 18.0F);
                                path.c(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                                path.c(0.0F, -0.79F, 0.15F, -1.56F, 0.44F, -2.25F);
                                path.c(0.15F, -0.36F, 0.04F, -0.77F, -0.23F, -1.04F);
                                path.c(-0.51F, -0.51F, -1.37F, -0.33F, -1.64F, 0.34F);
                                path.b(4.2F, 9.96F, 4.0F, 10.96F, 4.0F, 12.0F);
                                path.c(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                                path.l(1.79F);
                                path.c(0.0F, 0.45F, 0.54F, 0.67F, 0.85F, 0.35F);
                                path.g(2.79F, -2.79F);
                                path.c(0.2F, -0.2F, 0.2F, -0.51F, 0.0F, -0.71F);
                                path.g(-2.79F, -2.79F);
                                path.c(-0.31F, -0.31F, -0.85F, -0.09F, -0.85F, 0.36F);
                                path.f(12.0F, 18.0F);
                                path.a();
                                l0.d_2.a(builder, path.d, fill);
                                syncIcon = builder.b();
                                L1.f_2.g = syncIcon;
                            }
                            // The icon is drawn the same way whether it was just built or taken
                            // from the cache.
                            J.n2_2.a(syncIcon, null, null, 0L, composer, 48, 12);
                        }
                        composer.p(false);
                        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(8));
                        // The text and the s.e_2.a call before it are emitted in both states, so
                        // only the leading element changes with the state.
                        i5.b("Sincronizar agora", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            default:
                {
                    s.g0_2 rowScope = (s.g0_2) o;
                    M.p_2 composer = (M.p_2) o1;
                    int changed = ((Number) o3).intValue();
                    o2.i_2.f(rowScope, "$this$OutlinedButton");
                    if ((changed & 0x11) == 16 && composer.A()) {
                        composer.O();
                    } else {
                        // Cached in the static C1.K_2.i like the sync icon, and built from its
                        // path only while that field is null.
                        l0.e_2 labelIcon = C1.K_2.i;
                        if (labelIcon == null) {
                            l0.d_2 builder = new l0.d_2("Rounded.Label", false);
                            int vectorDefault = l0.A_2.a;
                            f0.V_2 fill = new f0.V_2(f0.v_2.b);
                            H1.l_2 path = new H1.l_2(2);
                            path.h(17.63F, 5.84F);
                            path.b(17.27F, 5.33F, 16.67F, 5.0F, 16.0F, 5.0F);
                            path.f(5.0F, 5.01F);
                            path.b(3.9F, 5.01F, 3.0F, 5.9F, 3.0F, 7.0F);
                            path.l(10.0F);
                            path.c(0.0F, 1.1F, 0.9F, 1.99F, 2.0F, 1.99F);
                            path.f(16.0F, 19.0F);
                            path.c(0.67F, 0.0F, 1.27F, -0.33F, 1.63F, -0.84F);
                            path.g(3.96F, -5.58F);
                            path.c(0.25F, -0.35F, 0.25F, -0.81F, 0.0F, -1.16F);
                            path.g(-3.96F, -5.58F);
                            path.a();
                            l0.d_2.a(builder, path.d, fill);
                            labelIcon = builder.b();
                            C1.K_2.i = labelIcon;
                        }
                        J.n2_2.a(labelIcon, null, null, 0L, composer, 48, 12);
                        s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(6));
                        // state must hold a List here; its size is passed between the "Categorias
                        // (" and ")" parts, e.g. 3 for a list of three entries.
                        i5.b(C.j_2.i("Categorias (", ((List) state.getValue()).size(), ")"), null, 0L, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
        }
    }
}
