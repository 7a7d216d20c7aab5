/*
 * Serves four unrelated one-argument callbacks chosen by id, each returning either a computed
 * value or a2.A_2.a.
 */
package app.ui;

public final class MixedFunction1 implements n2.c_2 {
    public final int id;

    public MixedFunction1(int i) {
        this.id = i;
    }

    @Override
    public final Object i(Object obj) {
        switch (this.id) {
            case 0:
                h0.d_2 progressScope = (h0.d_2) obj;
                o2.i_2.f(progressScope, "$this$LinearProgressIndicator");
                return a2.A_2.a;
            case 1:
                // Formats a minute count: 15 gives "15 min antes". A non-Integer argument fails
                // the cast.
                return ((Integer) obj).intValue() + " min antes";
            case 2:
                N2.f_2 jsonBuilder = (N2.f_2) obj;
                o2.i_2.f(jsonBuilder, "$this$Json");
                // Sets field c of the builder to true and changes nothing else.
                jsonBuilder.c = true;
                return a2.A_2.a;
            default:
                e2.g_2 element = (e2.g_2) obj;
                // Every other id returns the element only if it is a z2.p_2, otherwise null.
                return element instanceof z2.p_2 ? (z2.p_2) element : null;
        }
    }
}
