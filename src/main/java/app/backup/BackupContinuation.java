/*
 * Holds values for BackupManager.importJson between its calls. label is the resume marker, and the
 * other fields hold the context, four counters, two saved objects, the manager, a Long, the backup
 * file, the repository and a reference. m() stores the value it receives in result before
 * re-entering importJson.
 */
package app.backup;

import android.content.Context;

import com.brimelix.assistant.data.BackupFile;

import java.io.IOException;

public final class BackupContinuation extends g2.c_2 {

    public final BackupManager manager;

    public Object result;

    public int label;

    public Context context;

    public Object savedFirst;

    public Object savedSecond;

    public int firstCount;

    public int secondCount;

    public int thirdCount;

    public int fourthCount;

    public BackupManager savedManager;

    public Long savedLong;

    public BackupFile backupFile;

    public AppointmentRepository backupData;

    public o2.r_2 ref;

    public BackupContinuation(BackupManager backupManager, g2.c_2 continuation) {
        super(continuation);
        this.manager = backupManager;
    }

    @Override
    public final Object m(Object obj) throws IOException {
        this.result = obj;
        // The sign bit of label marks a resumption, and importJson is re-entered with both
        // leading arguments null.
        this.label |= Integer.MIN_VALUE;
        return this.manager.importJson(null, null, this);
    }
}
