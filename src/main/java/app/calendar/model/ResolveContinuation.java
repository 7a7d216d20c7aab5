package app.calendar.model;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Estado de suspensão de CalendarSync.syncOne. */
public final class ResolveContinuation extends ContinuationImpl {

    public CalendarSync sync;
    public RemoteEvent event;
    public SyncSettings settings;
    public SyncResult syncResult;
    public Object result;
    public int label;
    public final CalendarSync owner;

    public ResolveContinuation(CalendarSync calendarSync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = calendarSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // bit alto marca a retomada
        this.label |= Integer.MIN_VALUE;
        // All four arguments are null; syncOne restores event, settings and result from this
        // object once label carries the resume bit.
        return this.owner.syncOne(null, null, null, null, this);
    }
}
