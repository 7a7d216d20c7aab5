package app.calendar.model;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

/** Estado de suspensão de CalendarSync.pushLocalChanges. */
public final class PushContinuation extends ContinuationImpl {

    public CalendarSync sync;
    public SyncSettings settings;
    public SyncResult syncResult;
    public Collection collection;
    public Iterator iterator;
    /**
     * Untyped and long slots that keep pushLocalChanges locals across suspension; their meaning follows
     * label.
     */
    public Object savedObject;
    public long savedLong;
    public Object result;
    public int label;
    public final CalendarSync owner;

    public PushContinuation(CalendarSync calendarSync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = calendarSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // bit alto marca a retomada
        this.label |= Integer.MIN_VALUE;
        // Null arguments: pushLocalChanges resumes from the fields saved on this object.
        return this.owner.pushLocalChanges(null, null, this);
    }
}
