/*
 * Draws a panel that lists the permissions needed for alarms to fire in the background and lets
 * the user fix each one. Four status rows are drawn with UiHelpers.showWarningMessage, each given
 * an allowed flag, a label, a button text and a click handler. The notification row uses a
 * PermissionCallback built from the context and launcher, and the other three use
 * SettingsIntentAction with indices 0, 1 and 2. An app-details button (index 3) and a toggle bound
 * to the alarm-enabled holder follow. Every handler is cached in a composer slot and rebuilt only
 * when its tracked inputs change.
 */
package app.ui;

import J.A2_2;
import J.i5;
import android.content.Context;
import android.net.Uri;
import app.actions.PermissionCallback;
import app.backup.SettingsStore;
import app.ui.screens.UiHelpers;

public final class PermissionsPanel implements n2.f_2 {
    public final boolean $notificationsAllowed;
    public final Context $context;
    public final c.f_2 $launcher;
    public final boolean $exactAlarmAllowed;
    public final Uri $uri;
    public final boolean $batteryAllowed;
    public final boolean $fullScreenAllowed;
    public final SettingsStore $preferences;
    public final M.d0_2 $alarmEnabledState;

    public PermissionsPanel(boolean notificationsAllowed, Context context, c.f_2 launcher, boolean exactAlarmAllowed,
            Uri uri, boolean batteryAllowed, boolean fullScreenAllowed, SettingsStore preferences, M.d0_2 alarmEnabledState) {
        this.$notificationsAllowed = notificationsAllowed;
        this.$context = context;
        this.$launcher = launcher;
        this.$exactAlarmAllowed = exactAlarmAllowed;
        this.$uri = uri;
        this.$batteryAllowed = batteryAllowed;
        this.$fullScreenAllowed = fullScreenAllowed;
        this.$preferences = preferences;
        this.$alarmEnabledState = alarmEnabledState;
    }

    @Override
    public final Object f(Object scope, Object composerArg, Object changedArg) {
        s.t_2 panelScope = (s.t_2) scope;
        M.p_2 composer = (M.p_2) composerArg;
        int i = ((Number) changedArg).intValue();
        o2.i_2.f(panelScope, "$this$Panel");
        // With 16 under mask 17 and composer.A() returning true, only composer.O() runs and the
        // panel body is skipped.
        if ((i & 17) == 16 && composer.A()) {
            composer.O();
        } else {
            // Text size comes from D1.z_2.P(12), and colour comes from field s of the J.q0_2 value
            // read through J.s0_2.a. The later hint text repeats the same lookup.
            long textSize = D1.z_2.P(12);
            M.W0_2 compositionLocal = J.s0_2.a;
            i5.b("Para tocar com o celular bloqueado e o app fechado, o Samsung (One UI) precisa destas permissões:", null, ((J.q0_2) composer.k(compositionLocal)).s, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            composer.T(2110532803);
            Context context = this.$context;
            // The notification handler depends only on the context and the launcher. Only those
            // two are checked before the cached PermissionCallback is reused.
            boolean zChanged = composer.h(context);
            c.f_2 launcher = this.$launcher;
            boolean zChanged2 = zChanged | composer.h(launcher);
            Object rememberedValue = composer.J();
            M.X_2 empty = M.l_2.a;
            if (zChanged2 || rememberedValue == empty) {
                rememberedValue = new PermissionCallback(context, 11, launcher);
                composer.d0(rememberedValue);
            }
            n2.a_2 function02 = (n2.a_2) rememberedValue;
            composer.p(false);
            UiHelpers.showWarningMessage(this.$notificationsAllowed, "Notificações permitidas", "Permitir", function02, composer, 432);
            composer.T(2110543581);
            boolean zChanged3 = composer.h(context);
            Uri uri = this.$uri;
            boolean zChanged4 = zChanged3 | composer.h(uri);
            Object rememberedValue2 = composer.J();
            if (zChanged4 || rememberedValue2 == empty) {
                // Index 0 selects the exact-alarm request screen for $uri. SettingsIntentAction
                // switches on this index alone, so it must stay in step with the row label.
                rememberedValue2 = new SettingsIntentAction(uri, context, 0);
                composer.d0(rememberedValue2);
            }
            n2.a_2 function04 = (n2.a_2) rememberedValue2;
            composer.p(false);
            UiHelpers.showWarningMessage(this.$exactAlarmAllowed, "Alarmes e lembretes exatos", "Permitir", function04, composer, 432);
            composer.T(2110548101);
            boolean zChanged5 = composer.h(context) | composer.h(uri);
            Object rememberedValue3 = composer.J();
            if (zChanged5 || rememberedValue3 == empty) {
                // Index 1 opens the request to ignore battery optimisation for $uri.
                rememberedValue3 = new SettingsIntentAction(uri, context, 1);
                composer.d0(rememberedValue3);
            }
            n2.a_2 function06 = (n2.a_2) rememberedValue3;
            composer.p(false);
            UiHelpers.showWarningMessage(this.$batteryAllowed, "Sem restrição de bateria", "Liberar", function06, composer, 432);
            composer.T(2110553347);
            boolean zChanged6 = composer.h(context) | composer.h(uri);
            Object rememberedValue4 = composer.J();
            if (zChanged6 || rememberedValue4 == empty) {
                // Index 2 opens the full-screen-intent settings only on API 34 and above. On older
                // versions pressing this row's button launches nothing.
                rememberedValue4 = new SettingsIntentAction(uri, context, 2);
                composer.d0(rememberedValue4);
            }
            n2.a_2 function08 = (n2.a_2) rememberedValue4;
            composer.p(false);
            UiHelpers.showWarningMessage(this.$fullScreenAllowed, "Alarme em tela cheia sobre o bloqueio", "Permitir", function08, composer, 432);
            long textSize2 = D1.z_2.P(12);
            long onBackground = ((J.q0_2) composer.k(compositionLocal)).s;
            M.p_2 composer2 = composer;
            // The second hint text is drawn with the same size and colour as the first. It has no
            // click handler.
            i5.b("Samsung: Configurações → Bateria → Limites de uso em segundo plano → desative “Colocar apps não usados em suspensão” e inclua o JARVIS em “Apps que nunca entram em suspensão”.", null, onBackground, textSize2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3078, 0, 131058);
            composer2.T(2110566333);
            boolean zChanged7 = composer2.h(context) | composer2.h(uri);
            Object rememberedValue5 = composer2.J();
            if (zChanged7 || rememberedValue5 == empty) {
                // Index 3 falls to the default branch of SettingsIntentAction, which opens the app
                // details settings screen for $uri.
                rememberedValue5 = new SettingsIntentAction(uri, context, 3);
                composer2.d0(rememberedValue5);
            }
            n2.a_2 function09 = (n2.a_2) rememberedValue5;
            composer2.p(false);
            A2_2.i(function09, null, false, null, null, null, null, null, null, PermissionsComposables.appSettingsButtonContent, composer2, 805306368, 510);
            M.d0_2 mutableState = this.$alarmEnabledState;
            // The toggle shows the current value of the alarm-enabled holder. The same holder is
            // handed to SettingsToggleAction, together with the settings store and the context.
            boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
            composer2.T(2110575060);
            SettingsStore settingsStore = this.$preferences;
            // Only the settings store and the context are tracked, not the holder. The cached
            // toggle handler therefore keeps the holder it was first built with.
            boolean zChanged8 = composer2.h(settingsStore) | composer2.h(context);
            Object rememberedValue6 = composer2.J();
            if (zChanged8 || rememberedValue6 == empty) {
                rememberedValue6 = new SettingsToggleAction(settingsStore, context, mutableState, 1);
                composer2.d0(rememberedValue6);
            }
            n2.c_2 function1 = (n2.c_2) rememberedValue6;
            composer2.p(false);
            UiHelpers.showLabeledText("Máxima confiabilidade", "Agenda como despertador do sistema (ícone de alarme na barra). Desative para usar alarme exato comum.", zBooleanValue, function1, composer2, 54);
        }
        return a2.A_2.a;
    }
}
