/*
 * Holds values for BackupManager.buildBackupJson between its calls: label, a list, a map, a long
 * and two objects. m() stores the value it receives and sets the sign bit of label before
 * re-entering buildBackupJson with a null first argument.
 */
package app.backup;

import java.util.ArrayList;
import java.util.Map;

public final class MapContinuation extends g2.c_2 {

    public final BackupManager manager;

    public Object result;

    public int label;

    public ArrayList savedList;

    public Map savedMap;

    public long savedLong;

    public Object savedItem;

    public Object savedObject;

    public MapContinuation(BackupManager backupManager, g2.c_2 continuation) {
        super(continuation);
        this.manager = backupManager;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.buildBackupJson(null, this);
    }
}
