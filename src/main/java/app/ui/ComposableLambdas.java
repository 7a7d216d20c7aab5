/*
 * Builds one shared U.a_2 for each of a set of labels, icons and client-sheet controls, each from
 * a fixed integer, a content object and false, all assigned once in the static block below.
 * Thirteen wrap DialogActions singletons and four wrap MoreDialogActions singletons. The last six
 * wrap ClientActionComposables, ButtonContent or a ButtonLabelContent made here. Because every
 * field is static and final, every reader of a field gets the same instance.
 */
package app.ui;

public abstract class ComposableLambdas {

    public static final U.a_2 addressOption;
    public static final U.a_2 bottomOption;
    public static final U.a_2 deleteOption;
    public static final U.a_2 infoOption;
    public static final U.a_2 leftOption;

    public static final U.a_2 mapOption;
    public static final U.a_2 nameOption;
    public static final U.a_2 newCategoryOption;
    public static final U.a_2 newOption;
    public static final U.a_2 noneOption;
    public static final U.a_2 notesOption;
    public static final U.a_2 onlyOccurrenceOption;
    public static final U.a_2 rightOption;
    public static final U.a_2 searchIconOption;
    public static final U.a_2 titleOption;
    public static final U.a_2 topOption;

    public static final U.a_2 wholeSeriesOption;

    /**
     * situationLabel, notesLabel and scheduledLabel are set from
     * ClientActionComposables.nameLabel, phoneLabel and notesButton in that order, so the
     * assignments, not these names, show which control each one carries.
     */
    public static final U.a_2 situationLabel;
    public static final U.a_2 notesLabel;
    public static final U.a_2 scheduledLabel;
    public static final U.a_2 confirmButtonContent;
    public static final U.a_2 cancelButtonContent;
    public static final U.a_2 phoneActionIcon;

    static {
        // Fields are assigned in a different order from their declarations, and each final field
        // is set exactly once. Reading a DialogActions field here first runs that class's static
        // setup, which creates all of its instances.
        deleteOption = new U.a_2(744038471, DialogActions.deleteButton, false);
        bottomOption = new U.a_2(549616463, MoreDialogActions.bottomContent, false);
        onlyOccurrenceOption = new U.a_2(-300408695, DialogActions.onlyThisOccurrence, false);
        wholeSeriesOption = new U.a_2(681582450, DialogActions.wholeSeries, false);
        titleOption = new U.a_2(1089306095, DialogActions.titleLabel, false);
        topOption = new U.a_2(1986281554, MoreDialogActions.topContent, false);

        noneOption = new U.a_2(1927454122, DialogActions.noneLabel, false);
        newOption = new U.a_2(-1432079558, DialogActions.newLabel, false);
        searchIconOption = new U.a_2(-1464675945, DialogActions.searchIcon, false);
        addressOption = new U.a_2(-439320808, DialogActions.addressLabel, false);
        infoOption = new U.a_2(-838827238, DialogActions.infoIcon, false);
        mapOption = new U.a_2(314357523, DialogActions.openMap, false);
        notesOption = new U.a_2(1679730167, DialogActions.notesLabel, false);
        leftOption = new U.a_2(1648957104, MoreDialogActions.leftContent, false);
        rightOption = new U.a_2(-644123922, MoreDialogActions.rightContent, false);
        newCategoryOption = new U.a_2(1467907337, DialogActions.newCategory, false);
        nameOption = new U.a_2(979859096, DialogActions.nameLabel, false);
        // The client sheet (ModalBottomSheetContent): its name, phone and notes fields, save and
        // delete, and the phone field's call icon (ContextStateContent).
        situationLabel = new U.a_2(-1021504417, ClientActionComposables.nameLabel, false);
        notesLabel = new U.a_2(1288717054, ClientActionComposables.phoneLabel, false);
        scheduledLabel = new U.a_2(-520036547, ClientActionComposables.notesButton, false);
        confirmButtonContent = new U.a_2(846214764, ButtonContent.saveButton, false);
        // The save button reuses ButtonContent.saveButton, but the delete button's content is a
        // new ButtonLabelContent with the text "Excluir" and 0, created once when this class
        // initializes.
        cancelButtonContent = new U.a_2(-1876245231, new ButtonLabelContent("Excluir", 0), false);
        phoneActionIcon = new U.a_2(402913618, ClientActionComposables.callButton, false);
    }
}
