/*
 * Compares two files by lastModified with the arguments swapped, so the second file's time is
 * passed to C1.K_2.m before the first's. Both kind branches make the identical call.
 */
package app.backup;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {

    public final int kind;

    public LastModifiedComparator(int kind) {
        this.kind = kind;
    }

    // Newest file first.
    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return C1.K_2.m(((File) obj2).lastModified(), ((File) obj).lastModified());
            default:
                return C1.K_2.m(((File) obj2).lastModified(), ((File) obj).lastModified());
        }
    }
}
