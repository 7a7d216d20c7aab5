/*
 * Runs a body that calls cleaner.b() once when clearOnStart is true and does nothing otherwise. h
 * first asks k for a fresh copy bound to the second argument, then runs m on that copy, not on the
 * receiver.
 */
package app.ui;

public final class CacheClearJob extends g2.i_2 implements n2.e_2 {
    /**
     * Assigned only by k on the copies it makes, so it is null on an instance built straight from
     * the constructor.
     */
    public Object scope;
    public final boolean clearOnStart;
    public final d0.n_2 cleaner;

    public CacheClearJob(boolean clearOnStart, d0.n_2 cleaner, e2.d_2 continuation) {
        super(2, continuation);
        this.clearOnStart = clearOnStart;
        this.cleaner = cleaner;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        z2.t_2 coroutineScope = (z2.t_2) obj;
        CacheClearJob job = (CacheClearJob) k((e2.d_2) obj2, coroutineScope);
        a2.A_2 unit = a2.A_2.a;
        job.m(unit);
        return unit;
    }

    @Override
    public final e2.d_2 k(e2.d_2 continuation, Object scope) {
        CacheClearJob job = new CacheClearJob(this.clearOnStart, this.cleaner, continuation);
        job.scope = scope;
        return job;
    }

    @Override
    public final Object m(Object result) {
        a2.a_2.e(result);
        z2.t_2 coroutineScope = (z2.t_2) this.scope;
        if (this.clearOnStart) {
            d0.n_2 cleaner = this.cleaner;
            try {
                cleaner.b();
            } catch (Throwable th) {
                // A failure of the call is wrapped and discarded.
                a2.a_2.b(th);
            }
        }
        return a2.A_2.a;
    }
}
