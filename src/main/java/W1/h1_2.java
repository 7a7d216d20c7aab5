/* Restarts the voice command sheet (JarvisUtils.renderReviewDialog) with the same arguments. */
package W1;

import app.calendar.JarvisUtils;

public final class h1_2 implements n2.e_2 {
    public final AssistantViewModel viewModel;
    public final boolean autoStart;
    public final n2.c_2 onReview;
    public final n2.a_2 onDismiss;
    public final int changed;

    public h1_2(AssistantViewModel viewModel, boolean autoStart, n2.c_2 onReview, n2.a_2 onDismiss, int changed) {
        this.viewModel = viewModel;
        this.autoStart = autoStart;
        this.onReview = onReview;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        int flags = M.d_2.X(this.changed | 1);
        JarvisUtils.renderReviewDialog(flags, composer, this.viewModel, this.onDismiss, this.onReview, this.autoStart);
        return a2.A_2.a;
    }
}
