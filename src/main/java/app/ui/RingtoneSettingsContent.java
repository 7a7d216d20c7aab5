/*
 * Two content lambdas share this class, chosen by constructor argument order. Kind 0 fills an
 * outlined button with a music icon and "Som: " followed by the title of the ringtone whose URI
 * string is in state, falling back to "padrão de alarme". Kind 1 fills a panel with microphone
 * help text, two buttons wired to ContextStateAction kinds 2 and 3, and the state's text when it
 * is not empty.
 */
package app.ui;

import J.A2_2;
import J.i5;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

public final class RingtoneSettingsContent implements n2.f_2 {
    public final int kind;
    public final Context context;
    public final M.d0_2 ringtoneUri;

    /**
     * State first and context second gives kind 0, the variant ReminderSettingsPanel uses for its
     * ringtone button.
     */
    public RingtoneSettingsContent(M.d0_2 ringtoneUri, Context context) {
        this.kind = 0;
        this.ringtoneUri = ringtoneUri;
        this.context = context;
    }

    /**
     * Context first and state second gives kind 1, the panel variant.
     */
    public RingtoneSettingsContent(Context context, M.d0_2 ringtoneUri) {
        this.kind = 1;
        this.context = context;
        this.ringtoneUri = ringtoneUri;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        M.p_2 composer = (M.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        a2.A_2 unit = a2.A_2.a;
        int kind = this.kind;
        M.d0_2 ringtoneUri = this.ringtoneUri;
        Context context = this.context;
        switch (kind) {
            case 0:
                s.g0_2 rowScope = (s.g0_2) obj;
                o2.i_2.f(rowScope, "$this$OutlinedButton");
                // If the row scope bits are unset, 4 or 2 is added depending on
                // composer.f(rowScope); for example, changed 16 with f false becomes 18, and 18 &
                // 19 equals 18, so composer.O() is called if composer.A() is true.
                if ((((changed & 6) == 0 ? changed | (composer.f(rowScope) ? 4 : 2) : changed) & 19) == 18 && composer.A()) {
                    composer.O();
                } else {
                    l0.e_2 icon = o0.c_2.j;
                    // The icon is built once and stored in the static o0.c_2.j, so later
                    // compositions and other instances reuse it.
                    if (icon == null) {
                        l0.d_2 builder = new l0.d_2("Rounded.MusicNote", false);
                        int defaultFillType = l0.A_2.a;
                        f0.V_2 fill = new f0.V_2(f0.v_2.b);
                        H1.l_2 path = new H1.l_2(2);
                        path.h(12.0F, 5.0F);
                        path.l(8.55F);
                        path.c(-0.94F, -0.54F, -2.1F, -0.75F, -3.33F, -0.32F);
                        path.c(-1.34F, 0.48F, -2.37F, 1.67F, -2.61F, 3.07F);
                        path.c(-0.46F, 2.74F, 1.86F, 5.08F, 4.59F, 4.65F);
                        path.c(1.96F, -0.31F, 3.35F, -2.11F, 3.35F, -4.1F);
                        path.k(7.0F);
                        path.e(2.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.j(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.e(-2.0F);
                        path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.a();
                        l0.d_2.a(builder, path.d, fill);
                        icon = o0.c_2.j = builder.b();
                    }
                    J.n2_2.a(icon, null, null, 0L, composer, 48, 12);
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(8));
                    // A null state value skips the lookup and shows the fallback label.
                    String value = (String) ringtoneUri.getValue();
                    String label;
                    if (value != null) {
                        // Fall back to the default label when the ringtone title can't be read
                        Object title;
                        // Any Throwable from Uri.parse, RingtoneManager.getRingtone or getTitle is
                        // caught here, including one caused by a null ringtone being dereferenced.
                        try {
                            title = RingtoneManager.getRingtone(context, Uri.parse(value)).getTitle(context);
                        } catch (Throwable error) {
                            title = a2.a_2.b(error);
                        }
                        // Any a2.l_2 result is treated as no title, and a missing title falls back
                        // to the default label.
                        label = (String) (title instanceof a2.l_2 ? null : title);
                        if (label == null) {
                            label = "padrão de alarme";
                        }
                    } else {
                        label = "padrão de alarme";
                    }
                    // For example, a ringtone titled Chime gives "Som: Chime".
                    i5.b("Som: ".concat(label), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            default:
                s.t_2 panelScope = (s.t_2) obj;
                o2.i_2.f(panelScope, "$this$Panel");
                // Panel content is skipped, with composer.O() called instead, when the change bits
                // masked with 17 equal 16 and composer.A() is true.
                if ((changed & 17) == 16 && composer.A()) {
                    composer.O();
                } else {
                    long fontSize = D1.z_2.P(12);
                    i5.b("O microfone do JARVIS só escuta quando você o aciona (sem escuta contínua = sem gasto de bateria). Offline exige o pacote de idioma pt-BR (Android 13+).", null, ((J.q0_2) composer.k(J.s0_2.a)).s, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    s.d_2 arrangement = s.l_2.a;
                    s.i_2 spacing = new s.i_2(8);
                    Y.n_2 modifier = Y.n_2.a;
                    s.f0_2 rowPolicy = s.e0_2.b(spacing, Y.b_2.m, composer, 6);
                    // Emit the row layout node
                    int compositeKey = composer.P;
                    M.o0_2 localMap = composer.m();
                    Y.q_2 materialized = Y.a_2.d(composer, modifier);
                    w0.k_2.c.getClass();
                    w0.i_2 factory = w0.j_2.b;
                    composer.X();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.g0();
                    }
                    M.d_2.T(composer, rowPolicy, w0.j_2.f);
                    M.d_2.T(composer, localMap, w0.j_2.e);
                    w0.h_2 setKey = w0.j_2.g;
                    if (composer.O || !o2.i_2.a(composer.J(), compositeKey)) {
                        C.j_2.q(compositeKey, composer, compositeKey, setKey);
                    }
                    M.d_2.T(composer, materialized, w0.j_2.d);
                    composer.T(971122074);
                    boolean contextChanged = composer.h(context);
                    Object firstAction = composer.J();
                    M.X_2 empty = M.l_2.a;
                    // Both actions are keyed only on context; the M.l_2.a marker from composer.J()
                    // also forces their creation.
                    if (contextChanged || firstAction == empty) {
                        // ContextStateAction kinds 2 and 3 both receive the context and the same
                        // state whose text this variant then displays.
                        firstAction = new ContextStateAction(context, ringtoneUri, 2);
                        composer.d0(firstAction);
                    }
                    n2.a_2 onFirstClick = (n2.a_2) firstAction;
                    composer.p(false);
                    A2_2.i(onFirstClick, null, false, null, null, null, null, null, null, ButtonContents.microphoneFirstButtonLabel, composer, 805306368, 510);
                    composer.T(971126115);
                    boolean contextChanged2 = composer.h(context);
                    Object secondAction = composer.J();
                    if (contextChanged2 || secondAction == empty) {
                        secondAction = new ContextStateAction(context, ringtoneUri, 3);
                        composer.d0(secondAction);
                    }
                    n2.a_2 onSecondClick = (n2.a_2) secondAction;
                    composer.p(false);
                    A2_2.i(onSecondClick, null, false, null, null, null, null, null, null, ButtonContents.microphoneSecondButtonLabel, composer, 805306368, 510);
                    composer.p(true);
                    // The value's length is read directly, so this variant expects a non-null
                    // String; empty text adds no line.
                    if (((String) ringtoneUri.getValue()).length() > 0) {
                        i5.b((String) ringtoneUri.getValue(), null, 0L, D1.z_2.P(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    }
                }
                return unit;
        }
    }
}
