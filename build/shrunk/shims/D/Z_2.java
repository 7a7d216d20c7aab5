/* The shrinker's lambda class D.Z_2(manager, isStartHandle): a text field selection handle's offset
 * provider, the handle's current position. */
package D;

public final class Z_2 implements n_2 {
    public final Y_2 manager;
    public final boolean isStartHandle;

    public Z_2(Y_2 manager, boolean isStartHandle) {
        this.manager = manager;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public long a() {
        return this.manager.i(this.isStartHandle);
    }
}
