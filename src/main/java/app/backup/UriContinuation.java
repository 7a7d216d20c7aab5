package app.backup;

import android.content.Context;
import android.net.Uri;

/**
 * Saved state for resuming exportToUri.
 */
public final class UriContinuation extends g2.c_2 {

    public final BackupManager manager;

    public Object result;

    public int label;

    public Context context;

    public Uri uri;

    public UriContinuation(BackupManager backupManager, g2.c_2 continuation) {
        super(continuation);
        this.manager = backupManager;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, and export is re-entered with both
        // leading arguments null.
        this.label |= Integer.MIN_VALUE;
        return this.manager.export(null, null, this);
    }
}
