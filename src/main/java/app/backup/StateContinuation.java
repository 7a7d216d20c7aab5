/*
 * Holds values for BackupManager.runAutoBackup between its calls: label, the context, a settings
 * store and one saved object. m() stores the value it receives, sets the sign bit of label and
 * re-enters runAutoBackup with a null first argument.
 */
package app.backup;

import android.content.Context;

import java.io.IOException;

public final class StateContinuation extends g2.c_2 {

    public final BackupManager manager;

    public Object result;

    public int label;

    public Context context;

    public SettingsStore settings;

    public Object savedObject;

    public StateContinuation(BackupManager backupManager, g2.c_2 continuation) {
        super(continuation);
        this.manager = backupManager;
    }

    @Override
    public final Object m(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.runAutoBackup(null, this);
    }
}
