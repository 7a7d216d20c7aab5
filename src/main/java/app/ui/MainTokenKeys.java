/*
 * Builds a fixed table of twenty U.a_2 keys once, when the class is first initialized. Each key is
 * made from an int and one constant taken from ThemeSlots, ButtonContent or DialogActions, always
 * with false as the third argument. The fields are static final and are set only in the static
 * block, so every reader sees the same instances once initialization is done.
 */
package app.ui;

/**
 * Abstract and without instance members, so it is used only through its static fields.
 */
public abstract class MainTokenKeys {
    public static final U.a_2 accentKey;
    public static final U.a_2 badgeKey;
    public static final U.a_2 bodyKey;
    public static final U.a_2 buttonKey;
    public static final U.a_2 captionKey;
    public static final U.a_2 chipKey;
    public static final U.a_2 dividerKey;
    public static final U.a_2 errorKey;
    public static final U.a_2 footerKey;
    public static final U.a_2 hintKey;
    public static final U.a_2 iconKey;
    public static final U.a_2 labelKey;
    public static final U.a_2 linkKey;
    public static final U.a_2 mainKey;
    public static final U.a_2 outlineKey;
    public static final U.a_2 subKey;
    public static final U.a_2 successKey;
    public static final U.a_2 tabKey;
    public static final U.a_2 titleKey;
    public static final U.a_2 warningKey;

    static {
        // Each local only names the constant handed to the next constructor. The pairing of field
        // to constant is set here alone and does not follow the field names: errorKey wraps
        // exportButton, for example, and hintKey wraps versionJsonAddress.
        ThemeSlots root = ThemeSlots.ROOT;
        // Reading any field first runs this block, which in turn reads ThemeSlots, ButtonContent
        // and DialogActions constants, so those classes are initialized while it runs.
        mainKey = new U.a_2(399750972, root, false);
        ButtonContent testAlarm = ButtonContent.testAlarmButton;
        subKey = new U.a_2(692237977, testAlarm, false);
        ButtonContent verify = ButtonContent.verifyButton;
        outlineKey = new U.a_2(-834194115, verify, false);
        ButtonContent downloadPack = ButtonContent.downloadPackButton;
        accentKey = new U.a_2(1794557940, downloadPack, false);
        ButtonContent export = ButtonContent.exportButton;
        errorKey = new U.a_2(-1598134246, export, false);
        ButtonContent importContent = ButtonContent.importButton;
        warningKey = new U.a_2(-1268157796, importContent, false);
        ButtonContent restore = ButtonContent.restoreButton;
        successKey = new U.a_2(-1336103752, restore, false);
        DialogActions versionJson = DialogActions.versionJsonAddress;
        hintKey = new U.a_2(1737084607, versionJson, false);
        ButtonContent checkUpdate = ButtonContent.checkUpdateButton;
        labelKey = new U.a_2(-1043616747, checkUpdate, false);
        ThemeSlots shape = ThemeSlots.SHAPE;
        titleKey = new U.a_2(-1090843946, shape, false);
        ThemeSlots spacing = ThemeSlots.SPACING;
        bodyKey = new U.a_2(718263144, spacing, false);
        DialogActions internalBackups = DialogActions.internalBackups;
        captionKey = new U.a_2(253218799, internalBackups, false);
        ThemeSlots elevation = ThemeSlots.ELEVATION;
        iconKey = new U.a_2(823044997, elevation, false);
        DialogActions categories = DialogActions.categories;
        buttonKey = new U.a_2(-893471074, categories, false);
        DialogActions rename = DialogActions.renameButton;
        linkKey = new U.a_2(-1519707285, rename, false);
        DialogActions delete = DialogActions.deleteAction;
        chipKey = new U.a_2(-1627827486, delete, false);
        ThemeSlots typography = ThemeSlots.TYPOGRAPHY;
        badgeKey = new U.a_2(1272544042, typography, false);
        ThemeSlots motion = ThemeSlots.MOTION;
        tabKey = new U.a_2(1424438046, motion, false);
        ButtonContent cancel = ButtonContent.cancelButton;
        dividerKey = new U.a_2(608390816, cancel, false);
        DialogActions renameLabel = DialogActions.renameLabel;
        footerKey = new U.a_2(152362981, renameLabel, false);
    }
}
