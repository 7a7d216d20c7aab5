/* Shim for the shrunk Constraints constructor (mapping.txt, C1.e_2 <init>): Java, as the constructor
 * that takes a NetworkRequestCompat is internal to WorkManager's Kotlin. */
package app.shrunk;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.Set;

public final class WorkConstraints {
    private WorkConstraints() {
    }

    /** Constraints with the network type unboxed to its ordinal + 1 (1 = NOT_REQUIRED, 2 = CONNECTED). */
    public static Constraints constraints(NetworkRequestCompat request, int networkType, boolean requiresCharging,
            boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
            long updateDelayMillis, long maxDelayMillis, Set<Constraints.ContentUriTrigger> triggers) {
        return new Constraints(request, NetworkType.values()[networkType - 1], requiresCharging, requiresDeviceIdle,
                requiresBatteryNotLow, requiresStorageNotLow, updateDelayMillis, maxDelayMillis, triggers);
    }
}
