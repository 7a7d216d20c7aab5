/* Runs a task on a Handler's thread (the executor of the offline speech check below Android 9). */
package N1;

import android.os.Handler;
import java.util.concurrent.Executor;

public final class a_2 implements Executor {
    public final int kind;
    public final Handler handler;

    public a_2(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
