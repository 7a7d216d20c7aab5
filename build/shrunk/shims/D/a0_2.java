/* The shrinker's lambda class D.a0_2(observer, completion): a selection handle's pointer input block,
 * down and drag gestures reported to the drag observer. */
package D;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class a0_2 extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final TextDragObserver observer;

    public a0_2(TextDragObserver observer, Continuation completion) {
        super(2);
        this.observer = observer;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return LongPressTextDragObserverKt.detectDownAndDragGesturesWithObserver((PointerInputScope) scope, this.observer, (Continuation) continuation);
    }
}
