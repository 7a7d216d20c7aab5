/*
 * Collects fifteen shared composable wrappers. Eight are built in the static block from
 * ComposableRefs and DialogActions singletons with fixed keys. Five are aliases of MainTokenKeys
 * fields, and two are new wrappers around SettingsButtonLabels 3 and 4.
 */
package app.ui;

public abstract class SettingsComposables {
    public static final U.a_2 settingsLambda1;
    public static final U.a_2 settingsLambda2;
    public static final U.a_2 settingsLambda3;
    public static final U.a_2 settingsLambda4;
    public static final U.a_2 settingsLambda5;
    public static final U.a_2 settingsLambda6;
    public static final U.a_2 settingsLambda7;
    public static final U.a_2 settingsLambda8;
    // The backup and update panels read the settings button and field labels under these names.
    public static final U.a_2 firstLauncherLabel = MainTokenKeys.errorKey;
    public static final U.a_2 secondLauncherLabel = MainTokenKeys.warningKey;
    public static final U.a_2 backupDirtyLabel = MainTokenKeys.successKey;
    public static final U.a_2 textFieldLabel = MainTokenKeys.hintKey;
    public static final U.a_2 checkUpdateLabel = MainTokenKeys.labelKey;
    /**
     * Unlike the five aliases, installLabel and addLabel are new wrappers created here. Like every
     * wrapper built in this class, they are passed the flag false.
     */
    public static final U.a_2 installLabel = new U.a_2(-1330470453, new SettingsButtonLabels(3), false);
    public static final U.a_2 addLabel = new U.a_2(618394224, new SettingsButtonLabels(4), false);

    static {
        ComposableRefs composableRefs = ComposableRefs.settingsFirstItem;
        settingsLambda1 = new U.a_2(-851752932, composableRefs, false);
        DialogActions dialogActions = DialogActions.searchButton;
        settingsLambda2 = new U.a_2(-433251315, dialogActions, false);
        settingsLambda3 = new U.a_2(2041853622, DialogActions.calendarButton, false);
        ComposableRefs composableRefs2 = ComposableRefs.settingsFourthItem;
        settingsLambda4 = new U.a_2(-410951275, composableRefs2, false);
        ComposableRefs composableRefs3 = ComposableRefs.settingsFifthItem;
        settingsLambda5 = new U.a_2(1299383260, composableRefs3, false);
        settingsLambda6 = new U.a_2(1153820070, DialogActions.previousWeek, false);
        settingsLambda7 = new U.a_2(-407491185, DialogActions.nextWeek, false);
        ComposableRefs composableRefs4 = ComposableRefs.settingsLastItem;
        settingsLambda8 = new U.a_2(-1411338129, composableRefs4, false);
    }
}
