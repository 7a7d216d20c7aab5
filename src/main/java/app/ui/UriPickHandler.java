/*
 * Receives a URI and, when it is not null, hands a job to z2.v_2.t with the stored scope. Kind 0
 * builds a UriImportJob and any other kind a UriExportJob, each given the context, the URI and
 * uriState.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

public final class UriPickHandler implements n2.c_2 {
    public final int kind;
    public final z2.t_2 scope;
    public final Context context;
    public final M.d0_2 uriState;

    public UriPickHandler(z2.t_2 scope, Context context, M.d0_2 uriState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.context = context;
        this.uriState = uriState;
    }

    @Override
    public final Object i(Object o) {
        int kind = this.kind;
        Uri uri = (Uri) o;
        switch (kind) {
            case 0:
                // A null URI is ignored, and no job is built or started.
                if (uri != null) {
                    UriImportJob job = new UriImportJob(context, uri, uriState, null);
                    z2.v_2.t(scope, null, null, job, 3);
                }
                return a2.A_2.a;
            default:
                if (uri != null) {
                    UriExportJob job = new UriExportJob(context, uri, uriState, null);
                    z2.v_2.t(scope, null, null, job, 3);
                }
                return a2.A_2.a;
        }
    }
}
