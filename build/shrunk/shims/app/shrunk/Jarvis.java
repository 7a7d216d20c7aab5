/* Shims for app/calendar/JarvisUtils.java's shrunk library calls (mapping.txt, "The agenda UI:
 * JarvisUtils"): icon getters and icon caches the shrinker parked in merged classes, statics whose
 * parameters it swapped or folded, and the Saver built from two functions (Compose's Saver {}). */
package app.shrunk;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.AlarmKt;
import androidx.compose.material.icons.rounded.PlaceKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.work.Logger;
import androidx.work.impl.utils.NetworkRequest28;
import androidx.work.impl.utils.NetworkRequestCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.Regex;
import kotlinx.coroutines.channels.Channel;

public final class Jarvis {
    private Jarvis() {
    }

    /** The status icons built on first use (Rounded.PlayArrow, Rounded.Check, Rounded.PriorityHigh). */
    public static ImageVector playIcon;
    public static ImageVector checkIcon;
    public static ImageVector priorityHighIcon;

    /** androidx.work.Data's log tag. */
    public static final String DATA_TAG = Logger.tagWithPrefix("Data");

    /** The capacity a Channel(BUFFERED) gets. */
    public static final int CHANNEL_DEFAULT_CAPACITY = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();

    public static ImageVector alarmIcon() {
        return AlarmKt.getAlarm(Icons.Rounded.INSTANCE);
    }

    public static ImageVector placeIcon() {
        return PlaceKt.getPlace(Icons.Rounded.INSTANCE);
    }

    /** A NetworkRequest (API 28+) with these capabilities and transports, wrapped. */
    public static NetworkRequestCompat networkRequest(int[] capabilities, int[] transports) {
        return NetworkRequest28.INSTANCE.createNetworkRequestCompat$work_runtime_release(capabilities, transports);
    }

    /** The shrinker's merged contract class; the voice sheet's kind 3 asks for one permission. */
    public static ActivityResultContracts.RequestPermission permissionContract(int kind) {
        return new ActivityResultContracts.RequestPermission();
    }

    /** TypeIntrinsics.beforeCheckcastToFunctionOfArity with the two parameters swapped. */
    public static Object functionOfArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    /** Regex(pattern) with the folded options mask (0: no options). */
    public static Regex regex(String pattern, int mask) {
        return new Regex(pattern);
    }

    /** A Saver from its save and restore functions. */
    public static class FunctionSaver implements Saver<Object, Object> {
        private final Function2<SaverScope, Object, Object> save;
        private final Function1<Object, Object> restore;

        public FunctionSaver(Function2<SaverScope, Object, Object> save, Function1<Object, Object> restore) {
            this.save = save;
            this.restore = restore;
        }

        @Override
        public Object save(SaverScope scope, Object value) {
            return save.invoke(scope, value);
        }

        @Override
        public Object restore(Object value) {
            return restore.invoke(value);
        }
    }
}
