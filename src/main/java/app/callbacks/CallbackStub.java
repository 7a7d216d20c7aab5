/* A callback with nothing left to do (R8 merged lambda, kind kept): the voice sheet's save passes it
 * as syncAppointment's done, since the sheet closes by itself. */
package app.callbacks;

public final class CallbackStub implements n2.a_2 {
    public final int kind;

    public CallbackStub(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return a2.A_2.a;
    }
}
