/* Runs a client command of the voice sheet (JarvisUtils.processVoiceInput) through the
 * repository's handleClientAction: its message goes to clientResult, the clients it added to
 * statusMessage (the sheet's undo list), and no appointment is left parsed. */
package W1;

import app.backup.ClientResult;
import app.calendar.time.SyncItem;

public final class v2_2 extends g2.i_2 implements n2.e_2 {
    public final AssistantViewModel viewModel;
    public final SyncItem command;
    public final M.d0_2 clientResult;
    public final M.d0_2 statusMessage;
    public final M.d0_2 eventResult;
    public int label;

    public v2_2(AssistantViewModel viewModel, SyncItem command, M.d0_2 clientResult, M.d0_2 statusMessage, M.d0_2 eventResult, e2.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.command = command;
        this.clientResult = clientResult;
        this.statusMessage = statusMessage;
        this.eventResult = eventResult;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        z2.t_2 scope = (z2.t_2) obj;
        return ((v2_2) k((e2.d_2) obj2, scope)).m(a2.A_2.a);
    }

    @Override
    public final e2.d_2 k(e2.d_2 continuation, Object obj) {
        return new v2_2(this.viewModel, this.command, this.clientResult, this.statusMessage, this.eventResult, continuation);
    }

    @Override
    public final Object m(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                a2.a_2.e(result);
                this.label = 1;
                result = this.viewModel.container.handleClientAction(this.command, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                a2.a_2.e(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ClientResult outcome = (ClientResult) result;
        this.clientResult.setValue(outcome.message);
        this.statusMessage.setValue(outcome.created);
        this.eventResult.setValue(null);
        return a2.A_2.a;
    }
}
