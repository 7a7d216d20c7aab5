/*
 * Holds values for BackupManager.saveBackupFile between its calls: label, the context, two files
 * and a saved manager. m() stores the value it receives and sets the sign bit of label before
 * re-entering saveBackupFile with both leading arguments null.
 */
package app.backup;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public final class FileContinuation extends g2.c_2 {

    public final BackupManager manager;

    public Object result;

    public int label;

    public Context context;

    public File firstFile;

    public BackupManager savedManager;

    public File secondFile;

    public FileContinuation(BackupManager backupManager, g2.c_2 continuation) {
        super(continuation);
        this.manager = backupManager;
    }

    @Override
    public final Object m(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.saveBackupFile(null, null, this);
    }
}
