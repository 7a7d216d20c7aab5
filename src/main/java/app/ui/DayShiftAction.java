/*
 * Wraps one step of the report's date navigation as a no-argument callback: a() hands the stored
 * date, date holder and snapshot index to ReportUtils.shiftDate with an offset of -1 or +1 days.
 */
package app.ui;

import app.report.ReportUtils;
import java.time.LocalDate;

public final class DayShiftAction implements n2.a_2 {
   public final LocalDate date;

   public final M.d0_2 dateHolder;

   /**
    * Read on every a() call; only 0 gives the backward step, so 1, 2 or -5 all move forward.
    */
   public final int kind;

   public final M.i0_2 snapshotIndex;

   public DayShiftAction(LocalDate date, M.d0_2 dateHolder, M.i0_2 snapshotIndex, int kind) {
      this.kind = kind;
      this.date = date;
      this.dateHolder = dateHolder;
      this.snapshotIndex = snapshotIndex;
   }

   @Override
   public final Object a() {
      // Kind 0 steps one day back, any other kind one day forward.
      switch(this.kind) {
         case 0:
            ReportUtils.shiftDate(this.date, this.dateHolder, this.snapshotIndex, -1L);
            return a2.A_2.a;
         default:
            ReportUtils.shiftDate(this.date, this.dateHolder, this.snapshotIndex, 1L);
            return a2.A_2.a;
      }
   }
}
