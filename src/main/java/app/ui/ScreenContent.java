/*
 * Replays an editor composable with arguments captured at construction. Kinds 0 and 1 call
 * EventEditorSheet with uri as a Long id and global as a LocalDate; any other kind calls
 * EventEditScreen with uri as an Appointment and global as a Draft. The field names do not
 * describe their contents: title holds the MainViewModel and choiceJson the callback.
 */
package app.ui;

import app.calendar.editor.EventEditorSupport;
import app.backup.Appointment;
import app.backup.Draft;
import java.time.LocalDate;

public final class ScreenContent implements n2.e_2 {
   public final int $$changed;

   public final n2.a_2 choiceJson;

   public final Object global;

   public final int kind;

   public final MainViewModel title;

   public final Object uri;

   /**
    * The caller must pair kind with matching uri and global types, or h throws ClassCastException
    * on its cast.
    */
   public ScreenContent(MainViewModel title, Object uri, Object global, n2.a_2 choiceJson, int changed, int kind) {
      this.kind = kind;
      this.title = title;
      this.uri = uri;
      this.global = global;
      this.choiceJson = choiceJson;
      this.$$changed = changed;
   }

   @Override
   public final Object h(Object composerArg, Object changedArg) {
      int flags;
      Long id;
      LocalDate date;
      M.p_2 composer;
      int changed;
      switch(this.kind) {
         case 0:
            composer = (M.p_2)composerArg;
            ((Integer)changedArg).intValue();
            changed = this.$$changed;
            // The changedArg given to h is unboxed but not used. The flags come from the stored
            // changed value with its lowest bit set before M.d_2.X, so 6 becomes 7 and 7 stays 7.
            flags = M.d_2.X(changed | 1);
            id = (Long)this.uri;
            date = (LocalDate)this.global;
            EventEditorSupport.EventEditorSheet(this.title, id, date, this.choiceJson, composer, flags);
            return a2.A_2.a;
         case 1:
            composer = (M.p_2)composerArg;
            ((Integer)changedArg).intValue();
            changed = this.$$changed;
            flags = M.d_2.X(changed | 1);
            id = (Long)this.uri;
            date = (LocalDate)this.global;
            EventEditorSupport.EventEditorSheet(this.title, id, date, this.choiceJson, composer, flags);
            return a2.A_2.a;
         default:
            composer = (M.p_2)composerArg;
            ((Integer)changedArg).intValue();
            changed = this.$$changed;
            flags = M.d_2.X(changed | 1);
            MainViewModel viewModel = this.title;
            Appointment appointment = (Appointment)this.uri;
            Draft draft = (Draft)this.global;
            n2.a_2 done = this.choiceJson;
            EventEditorSupport.EventEditScreen(viewModel, appointment, draft, done, composer, flags);
            return a2.A_2.a;
      }
   }
}
