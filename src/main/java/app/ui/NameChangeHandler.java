/*
 * On h(name, value), starts a SaveClientCoroutine carrying the name, the handler and the value
 * through z2.v_2.t, scoped by androidx.lifecycle.N_2.j(handler); both kind branches are identical.
 */
package app.ui;

public final class NameChangeHandler implements n2.e_2 {
    public final int kind;
    public final DateClickHandler viewModel;

    public NameChangeHandler(DateClickHandler viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object h(Object nameArg, Object valueArg) {
        switch (this.kind) {
            case 0:
                String name = (String) nameArg;
                // valueArg must be an Integer and nameArg a String, or the casts throw
                // ClassCastException before anything is started.
                int value = ((Integer) valueArg).intValue();
                o2.i_2.f(name, "n");
                DateClickHandler handler = this.viewModel;
                z2.v_2.t(androidx.lifecycle.N_2.j(handler), null, null, new SaveClientCoroutine(name, handler, value, null), 3);
                return a2.A_2.a;
            default:
                String otherName = (String) nameArg;
                int otherValue = ((Integer) valueArg).intValue();
                o2.i_2.f(otherName, "n");
                DateClickHandler otherHandler = this.viewModel;
                z2.v_2.t(androidx.lifecycle.N_2.j(otherHandler), null, null, new SaveClientCoroutine(otherName, otherHandler, otherValue, null), 3);
                return a2.A_2.a;
        }
    }
}
