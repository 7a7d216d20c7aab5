package app.calendar.model;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

/** Estado de suspensão de CalendarSync.pullFromCalendar. */
public final class ImportContinuation extends ContinuationImpl {

    /**
     * Slots that keep pullFromCalendar locals across suspension points; what each one holds depends
     * on label, so they must stay in step with that method.
     */
    public Object firstObject;
    public Object secondObject;
    public Object thirdObject;
    public Object fourthObject;
    public Object fifthObject;
    public Object sixthObject;
    public Collection collection;
    public Iterator iterator;
    public RemoteEvent event;
    public Object result;
    public int label;
    public final CalendarSync owner;

    public ImportContinuation(CalendarSync calendarSync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = calendarSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // bit alto marca a retomada
        this.label |= Integer.MIN_VALUE;
        // Null arguments: pullFromCalendar resumes from the state stored in these fields.
        return this.owner.pullFromCalendar(null, null, this);
    }
}
