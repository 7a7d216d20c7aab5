/*
 * Runnable that invokes callback.a() when run; every value of kind, 0 or otherwise, leads to that
 * same single call.
 */
package app.ui.popup;

public final class CallbackRunnable implements Runnable {
    public final n2.a_2 callback;
    public final int kind;

    public CallbackRunnable(n2.a_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.a();
                return;
            default:
                this.callback.a();
                return;
        }
    }
}
