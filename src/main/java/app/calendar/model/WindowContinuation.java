package app.calendar.model;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Estado de suspensão de CalendarSync.syncSeries. */
public final class WindowContinuation extends ContinuationImpl {

    public CalendarSync sync;
    public Object firstObject;
    public Object secondObject;
    public Object thirdObject;
    /**
     * Two long locals of syncSeries are kept here across suspension, next to three untyped slots.
     */
    public long firstLong;
    public long secondLong;
    public Object result;
    public int label;
    public final CalendarSync owner;

    public WindowContinuation(CalendarSync calendarSync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = calendarSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // bit alto marca a retomada
        this.label |= Integer.MIN_VALUE;
        // Null arguments: syncSeries resumes only from fields stored on this object.
        return this.owner.syncSeries(null, null, null, this);
    }
}
