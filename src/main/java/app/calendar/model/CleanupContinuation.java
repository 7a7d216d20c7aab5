/*
 * Holds the state of CalendarSync.sync while it is suspended. On resume, invokeSuspend stores the
 * incoming value in result, flags label, and calls sync again with a null first argument and this
 * object, so that sync rebuilds its locals from these fields.
 */
package app.calendar.model;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Estado de suspensão de CalendarSync.sync. */
public final class CleanupContinuation extends ContinuationImpl {

    public Object savedObject;
    public SyncSettings settings;
    public SyncResult syncResult;
    public Object result;
    public int label;
    public final CalendarSync owner;

    public CleanupContinuation(CalendarSync calendarSync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = calendarSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // bit alto marca a retomada
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(null, this);
    }
}
