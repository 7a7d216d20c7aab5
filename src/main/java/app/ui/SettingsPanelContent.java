/*
 * Builds the body of a settings panel in one of two forms, fixed by which constructor is used: the
 * first gives backup controls (kind 0) and the second gives version and update controls (kind 1).
 * Both forms share the same seven fields but read them as different types, so a field's meaning
 * depends on kind. Most callback objects are rebuilt only when a checked input is reported
 * changed. In kind 1, the check action receives backupDirty and versionText, whose values then
 * decide which status text, notes, install hint and install button appear.
 */
package app.ui;

import J.A2_2;
import J.E3;
import J.i5;

import android.content.Context;

import app.backup.SettingsStore;
import app.settings.UpdateButtonAction;
import app.ui.screens.UiHelpers;
import app.update.UpdateManager;

import com.brimelix.assistant.update.VersionInfo;

public final class SettingsPanelContent implements n2.f_2 {
    /**
     * Set to 0 by the first constructor and 1 by the second. f treats any value other than 0 like
     * 1.
     */
    public final int kind;

    /**
     * Kind 0 reads a Boolean from it for the switch, and kind 1 reads a String for the text field;
     * SettingsUpdater receives it in both.
     */
    public final M.d0_2 backupEnabled;

    public final SettingsStore settingsStore;

    /**
     * Holds a c.f_2 launcher in kind 0 and an UpdateManager in kind 1, so it is typed Object and
     * cast in each branch.
     */
    public final Object onChangeFirst;

    /**
     * Holds the second c.f_2 launcher in kind 0 and the Android Context in kind 1.
     */
    public final Object onChangeSecond;

    /**
     * Kind 0 passes it to BooleanStateSetter kind 6. Kind 1 reads a String from it as the update
     * status and passes it to UpdateButtonAction.
     */
    public final M.d0_2 backupDirty;

    /**
     * Kind 0 passes it to BooleanStateSetter kind 7. Kind 1 reads a VersionInfo or null from it,
     * and null hides the notes, the hint and the install button.
     */
    public final M.d0_2 versionText;

    /**
     * In kind 1 the install action writes its status text here.
     */
    public final M.d0_2 updateInfo;

    /**
     * The parameter order differs from the field order: settingsStore comes first, then
     * backupEnabled, the two launchers and the remaining three states.
     */
    public SettingsPanelContent(SettingsStore settingsStore, M.d0_2 backupEnabled, c.f_2 onChangeFirst, c.f_2 onChangeSecond,
            M.d0_2 backupDirty, M.d0_2 versionText, M.d0_2 updateInfo) {
        kind = 0;
        this.settingsStore = settingsStore;
        this.backupEnabled = backupEnabled;
        this.onChangeFirst = onChangeFirst;
        this.onChangeSecond = onChangeSecond;
        this.backupDirty = backupDirty;
        this.versionText = versionText;
        this.updateInfo = updateInfo;
    }

    /**
     * Here the UpdateManager and Context come before backupEnabled, so calling the other
     * constructor's argument order here would misplace every argument.
     */
    public SettingsPanelContent(SettingsStore settingsStore, UpdateManager onChangeFirst, Context onChangeSecond, M.d0_2 backupEnabled,
            M.d0_2 backupDirty, M.d0_2 versionText, M.d0_2 updateInfo) {
        kind = 1;
        this.settingsStore = settingsStore;
        this.onChangeFirst = onChangeFirst;
        this.onChangeSecond = onChangeSecond;
        this.backupEnabled = backupEnabled;
        this.backupDirty = backupDirty;
        this.versionText = versionText;
        this.updateInfo = updateInfo;
    }

    @Override
    public final Object f(Object obj, Object p1, Object obj2) {
        a2.A_2 unit = a2.A_2.a;
        M.d0_2 updateInfo = this.updateInfo;
        Object onChangeSecond = this.onChangeSecond;
        Object onChangeFirst = this.onChangeFirst;
        M.X_2 empty = M.l_2.a;
        SettingsStore settingsStore = this.settingsStore;
        Y.n_2 modifier = Y.n_2.a;
        M.d0_2 backupEnabled = this.backupEnabled;
        switch (this.kind) {
            case 0:
                {
                    s.t_2 panel = (s.t_2) obj;
                    M.p_2 p = (M.p_2) p1;
                    int i = ((Number) obj2).intValue();
                    o2.i_2.f(panel, "$this$Panel");
                    // Same bit test as elsewhere: i = 16 with p.A() true skips drawing, while i =
                    // 17 always draws.
                    if ((i & 0x11) == 16 && p.A()) {
                        p.O();
                    } else {
                        long fontSize = D1.z_2.P(12);
                        i5.b("Tudo é salvo automaticamente neste aparelho (Room/SQLite). Atualizações do app não apagam seus dados.",
                                null, ((J.q0_2) p.k(J.s0_2.a)).s, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, p, 3078, 0, 131058);
                        // Unboxing throws if the state holds null, so in kind 0 backupEnabled must
                        // already hold a Boolean.
                        boolean zBooleanValue = (Boolean) backupEnabled.getValue();
                        p.T(2110822532);
                        boolean z_1 = p.h(settingsStore);
                        Object objJ = p.J();
                        // Only settingsStore is checked before rebuilding; backupEnabled is
                        // captured but not compared, so replacing that state object alone keeps
                        // the old toggle action.
                        if (z_1 || objJ == empty) {
                            objJ = new SettingsUpdater(settingsStore, backupEnabled, 2);
                            p.d0(objJ);
                        }
                        n2.c_2 onToggle = (n2.c_2) objJ;
                        p.p(false);
                        UiHelpers.SwitchRow("Backup automático diário", "Mantém os últimos 10 backups internos",
                                zBooleanValue, onToggle, p, 54);
                        s.d_2 arrangement = s.l_2.a;
                        s.f0_2 rowPolicy = s.e0_2.b(new s.i_2(8), Y.b_2.m, p, 6);
                        // p.P is read before the node setup. The later check compares it with
                        // p.J() and calls C.j_2.q only when p.O is set or the two values differ.
                        int i2 = p.P;
                        M.o0_2 localMap = p.m();
                        Y.q_2 materializedModifier = Y.a_2.d(p, modifier);
                        w0.k_2.c.getClass();
                        w0.i_2 nodeFactory = w0.j_2.b;
                        p.X();
                        // p.O chooses between making a node from nodeFactory and the p.g0() path.
                        // Both paths then apply the row policy, local map and modifier through
                        // M.d_2.T in this order.
                        if (p.O) {
                            p.l(nodeFactory);
                        } else {
                            p.g0();
                        }
                        M.d_2.T(p, rowPolicy, w0.j_2.f);
                        M.d_2.T(p, localMap, w0.j_2.e);
                        w0.h_2 functionT = w0.j_2.g;
                        if (p.O || !o2.i_2.a(p.J(), i2)) {
                            C.j_2.q(i2, p, i2, functionT);
                        }
                        M.d_2.T(p, materializedModifier, w0.j_2.d);
                        p.T(971150783);
                        c.f_2 firstLauncher = (c.f_2) onChangeFirst;
                        boolean z_2 = p.h(firstLauncher);
                        Object objJ2 = p.J();
                        // Each launcher action is rebuilt when its launcher is reported changed;
                        // LauncherAction kinds 3 and 4 tell the two buttons apart.
                        if (z_2 || objJ2 == empty) {
                            objJ2 = new LauncherAction(firstLauncher, 3);
                            p.d0(objJ2);
                        }
                        n2.a_2 onFirst = (n2.a_2) objJ2;
                        p.p(false);
                        A2_2.b(onFirst, null, false, null, null, null, null, null, null, SettingsComposables.firstLauncherLabel, p, 805306368, 510);
                        p.T(971157916);
                        c.f_2 secondLauncher = (c.f_2) onChangeSecond;
                        boolean z_3 = p.h(secondLauncher);
                        Object objJ3 = p.J();
                        if (z_3 || objJ3 == empty) {
                            objJ3 = new LauncherAction(secondLauncher, 4);
                            p.d0(objJ3);
                        }
                        n2.a_2 onSecond = (n2.a_2) objJ3;
                        p.p(false);
                        A2_2.i(onSecond, null, false, null, null, null, null, null, null, SettingsComposables.secondLauncherLabel, p, 805306368, 510);
                        // C.j_2.g returns the stored object compared below. The dirty setter, like
                        // the version setter after it, checks no input, so it is created once and
                        // then kept.
                        Object objJ4 = C.j_2.g(p, true, 2110840848);
                        if (objJ4 == empty) {
                            objJ4 = new BooleanStateSetter(this.backupDirty, 6);
                            p.d0(objJ4);
                        }
                        n2.a_2 onDirty = (n2.a_2) objJ4;
                        p.p(false);
                        A2_2.i(onDirty, null, false, null, null, null, null, null, null, SettingsComposables.backupDirtyLabel, p, 805306374, 510);
                        p.T(2110843789);
                        Object objJ5 = p.J();
                        if (objJ5 == empty) {
                            objJ5 = new BooleanStateSetter(versionText, 7);
                            p.d0(objJ5);
                        }
                        n2.a_2 onVersion = (n2.a_2) objJ5;
                        p.p(false);
                        // This button's label is built from updateInfo through ScreenContentLambda
                        // kind 5 rather than from a fixed label.
                        A2_2.i(onVersion, null, false, null, null, null, null, null, null,
                                U.f_2.b(1382733743, new ScreenContentLambda(updateInfo, 5), p), p, 805306374, 510);
                    }
                    return unit;
                }
            default:
                {
                    s.t_2 panel = (s.t_2) obj;
                    M.p_2 p = (M.p_2) p1;
                    int i = ((Number) obj2).intValue();
                    o2.i_2.f(panel, "$this$Panel");
                    if ((i & 0x11) == 16 && p.A()) {
                        p.O();
                    } else {
                        i5.b("Versão instalada: 1.1.2 (código 4)", null, 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, p, 0, 0, 131070);
                        // The cast throws if the state holds anything other than a String, so in
                        // kind 1 backupEnabled must hold text.
                        String str = (String) backupEnabled.getValue();
                        Y.q_2 fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
                        F0.J_2 textStyle = new F0.J_2(0L, D1.z_2.P(12), null, null, 0L, 0, 0L, 16777213);
                        p.T(2110854210);
                        boolean z_1 = p.h(settingsStore);
                        Object objJ = p.J();
                        if (z_1 || objJ == empty) {
                            // SettingsUpdater kind 3 is handed to E3.b as its change callback; as
                            // in kind 0, only settingsStore is checked before rebuilding.
                            objJ = new SettingsUpdater(settingsStore, backupEnabled, 3);
                            p.d0(objJ);
                        }
                        n2.c_2 onValueChange = (n2.c_2) objJ;
                        p.p(false);
                        E3.b(str, onValueChange, fillWidth, false, false, textStyle, SettingsComposables.textFieldLabel, null, null, null, null, null, null, false, null,
                                null, null, true, 0, 0, null, null, null, p, 1769856, 12582912, 0, 8257432);
                        p.T(2110861542);
                        UpdateManager updateManager = (UpdateManager) onChangeFirst;
                        boolean z_2 = p.h(updateManager);
                        Context context = (Context) onChangeSecond;
                        boolean z = z_2 | p.h(context);
                        Object objJ2 = p.J();
                        M.V0_2 versionState = versionText;
                        M.V0_2 statusState = this.backupDirty;
                        // The action is rebuilt when either the update manager or the context is
                        // reported changed; statusState and versionState are captured but not
                        // compared.
                        if (z || objJ2 == empty) {
                            objJ2 = new UpdateButtonAction(updateManager, statusState, versionState, context, 3);
                            p.d0(objJ2);
                        }
                        n2.a_2 onCheck = (n2.a_2) objJ2;
                        p.p(false);
                        A2_2.b(onCheck, null, false, null, null, null, null, null, null, SettingsComposables.checkUpdateLabel, p, 805306368, 510);
                        p.T(2110872567);
                        // An empty status string skips this text entirely, so setting statusState
                        // to an empty string hides it.
                        if (((String) statusState.getValue()).length() > 0) {
                            i5.b((String) statusState.getValue(), null, 0L, D1.z_2.P(13), null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, p, 3072, 0, 131062);
                        }
                        p.p(false);
                        VersionInfo versionInfo = (VersionInfo) versionState.getValue();
                        // While versionState holds null, only the version line, the text field,
                        // the check button and any status text are drawn.
                        if (versionInfo != null) {
                            p.T(2110876275);
                            // The notes are drawn only when w2.o_2.H(versionInfo.notes) returns
                            // false.
                            if (!w2.o_2.H(versionInfo.notes)) {
                                long fontSize = D1.z_2.P(12);
                                i5.b(versionInfo.notes, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                        null, p, 3072, 0, 131062);
                            }
                            p.p(false);
                            p.T(2110878895);
                            X1.d_2 instance = X1.d_2.a_3;
                            // The hint is drawn only while the app is not allowed to request
                            // package installs; the install button below is drawn either way.
                            if (!context.getPackageManager().canRequestPackageInstalls()) {
                                long fontSize = D1.z_2.P(12);
                                i5.b("Para instalar, permita “instalar apps desconhecidos” para o JARVIS na tela que abrirá.",
                                        null, AppColors.hintColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                        null, p, 3078, 0, 131058);
                            }
                            p.p(false);
                            p.T(971209166);
                            boolean z_4 = p.h(context);
                            Object objJ3 = p.J();
                            // The install action is rebuilt only when context is reported changed;
                            // updateInfo is captured but not compared.
                            if (z_4 || objJ3 == empty) {
                                objJ3 = new ContextAction(context, updateInfo, 4);
                                p.d0(objJ3);
                            }
                            n2.a_2 onInstall = (n2.a_2) objJ3;
                            p.p(false);
                            A2_2.b(onInstall, null, false, null, null, null, null, null, null, SettingsComposables.installLabel, p, 805306368, 510);
                        }
                    }
                    return unit;
                }
        }
    }
}
