/*
 * Supplies one of the activity's ViewModel pieces, chosen by kind: 0 gives the default factory, 1
 * the ViewModel store, and any other kind the default creation extras.
 */
package app.alarm;

import com.brimelix.assistant.MainActivity;

public final class MainActivityProvider extends o2.j_2 implements n2.a_2 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityProvider(MainActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
