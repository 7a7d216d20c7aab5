/*
 * Each call to a builds a new RestoreBackupCoroutine from the stored context, cache directory and
 * the two state holders, and hands it to z2.v_2.t together with the stored scope; a returns the
 * unit value right after that hand-off.
 */
package app.ui;

import android.content.Context;

import java.io.File;

public final class CacheClearAction implements n2.a_2 {
    public final File cacheDir;
    public final Context context;
    public final M.d0_2 clearedState;
    public final M.d0_2 sizeState;
    public final z2.t_2 scope;

    public CacheClearAction(z2.t_2 coroutineScope, Context context, File file, M.d0_2 sizeState, M.d0_2 clearedState) {
        this.scope = coroutineScope;
        this.context = context;
        this.cacheDir = file;
        this.sizeState = sizeState;
        this.clearedState = clearedState;
    }

    @Override
    public final Object a() {
        RestoreBackupCoroutine coroutine = new RestoreBackupCoroutine(this.context, this.cacheDir, this.sizeState, this.clearedState, null);
        z2.v_2.t(this.scope, null, null, coroutine, 3);
        return a2.A_2.a;
    }
}
