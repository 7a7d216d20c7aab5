/* The confirm labels of the date and time picker dialogs (OptionRowContent kinds 2 and 3). */
package app.ui;

public abstract class DialogComposables {
    public static final U.a_2 dateConfirmLabel = new U.a_2(-1592940001, new TextContent("OK", 0), false);
    public static final U.a_2 timeConfirmLabel = new U.a_2(-741300001, new TextContent("OK", 0), false);
}
