/*
 * Renders the inner content of thirteen fixed buttons, one static instance per label, with f
 * switching on index. Most cases draw a single Portuguese text label through i5.b. The test alarm
 * case puts an icon and an 8 dp spacer before its text, and the export and import cases draw a
 * vector icon and a 6 dp spacer first. Those two vector icons are built on first use and kept in
 * static fields, so later draws reuse the same object. Every case skips drawing and calls O() when
 * the skip test holds.
 */
package app.ui;

import J.i5;

public final class ButtonContent implements n2.f_2 {
    /**
     * Chooses the case in f. Values 0 to 11 each have their own case, and every other value,
     * including 12, falls to the default Salvar label.
     */
    public final int index;
    /**
     * Each index from 0 to 12 is used by exactly one shared instance below.
     */
    public static final ButtonContent cancelButton = new ButtonContent(0);
    public static final ButtonContent testAlarmButton = new ButtonContent(1);
    public static final ButtonContent verifyButton = new ButtonContent(2);
    public static final ButtonContent downloadPackButton = new ButtonContent(3);
    public static final ButtonContent exportButton = new ButtonContent(4);
    public static final ButtonContent importButton = new ButtonContent(5);
    public static final ButtonContent restoreButton = new ButtonContent(6);
    public static final ButtonContent checkUpdateButton = new ButtonContent(7);
    public static final ButtonContent undoButton = new ButtonContent(8);
    public static final ButtonContent confirmButton = new ButtonContent(9);
    public static final ButtonContent interpretButton = new ButtonContent(10);
    public static final ButtonContent reviewButton = new ButtonContent(11);
    public static final ButtonContent saveButton = new ButtonContent(12);

    public ButtonContent(int index) {
        this.index = index;
    }

    @Override
    public final Object f(Object scopeObj, Object composerObj, Object changedObj) {
        s.g0_2 scope = (s.g0_2) scopeObj;
        M.p_2 composer = (M.p_2) composerObj;
        int intValue = ((Number) changedObj).intValue();
        a2.A_2 unit = a2.A_2.a;
        switch (this.index) {
            case 0:
                o2.i_2.f(scope, "$this$TextButton");
                // The skip test is (changed & 17) == 16 with A() true. For example, 16 & 17 = 16
                // leaves the decision to A(), while 17 & 17 = 17 always draws.
                if ((intValue & 17) != 16 || !composer.A()) {
                    // The trailing arguments composer, 6, 0 and 131070 are passed the same way in
                    // every text call here, so a new label can copy this call with only the string
                    // changed.
                    i5.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return unit;
            // This is the only case whose icon comes from a call, q2.a_2.Y(), rather than from a
            // path built here.
            case 1:
                o2.i_2.f(scope, "$this$Button");
                if ((intValue & 17) != 16 || !composer.A()) {
                    J.n2_2.a(q2.a_2.Y(), null, null, 0L, composer, 48, 12);
                    // This 8 dp spacer sits between the icon and the text; the export and import
                    // cases use 6 instead.
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(8));
                    i5.b("Testar alarme agora", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return unit;
            // Cases 2, 3, 5, 6, 8 and 11 pass the OutlinedButton name. Cases 1, 4, 7, 9, 10 and
            // the default pass Button, and only case 0 passes TextButton.
            case 2:
                o2.i_2.f(scope, "$this$OutlinedButton");
                if ((intValue & 17) != 16 || !composer.A()) {
                    i5.b("Verificar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return unit;
            // The label text is all this case produces; no download is started here.
            case 3:
                o2.i_2.f(scope, "$this$OutlinedButton");
                if ((intValue & 17) != 16 || !composer.A()) {
                    i5.b("Baixar pacote pt-BR", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return unit;
            case 4:
                o2.i_2.f(scope, "$this$Button");
                if ((intValue & 17) != 16 || !composer.A()) {
                    // Build the upload icon once and cache it
                    l0.e_2 uploadIcon = q2.a_2.h;
                    // The null check on q2.a_2.h makes the path work run only while that static
                    // field is empty. Once the icon is stored, every later draw goes straight to
                    // the icon call.
                    if (uploadIcon == null) {
                        l0.d_2 iconBuilder = new l0.d_2("Rounded.Upload", false);
                        int defaultValue = l0.A_2.a;
                        f0.V_2 fill = new f0.V_2(f0.v_2.b);
                        // The path is built in two runs, each ended by a(). Its command list is
                        // read from path.d when it is added to the builder.
                        H1.l_2 path = new H1.l_2(2);
                        path.h(10.0f, 16.0f);
                        path.e(4.0f);
                        path.c(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.l(-5.0f);
                        path.e(1.59f);
                        path.c(0.89f, 0.0f, 1.34f, -1.08f, 0.71f, -1.71f);
                        path.f(12.71f, 3.7f);
                        path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        path.f(6.71f, 8.29f);
                        path.c(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f);
                        path.f(9.0f, 10.0f);
                        path.l(5.0f);
                        path.c(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.a();
                        path.h(6.0f, 18.0f);
                        path.e(12.0f);
                        path.c(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        path.j(-0.45f, 1.0f, -1.0f, 1.0f);
                        path.f(6.0f, 20.0f);
                        path.c(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        path.j(0.45f, -1.0f, 1.0f, -1.0f);
                        path.a();
                        // The path data and fill are added to the builder before b() produces the
                        // finished icon.
                        l0.d_2.a(iconBuilder, path.d, fill);
                        uploadIcon = iconBuilder.b();
                        // Storing the icon into the static field is what makes the cache work.
                        // Without this line the path would be rebuilt on every draw.
                        q2.a_2.h = uploadIcon;
                    }
                    // The flags 48 and 12 are the same in all three icon calls in this class.
                    J.n2_2.a(uploadIcon, null, null, 0L, composer, 48, 12);
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(6));
                    i5.b("Exportar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return unit;
            case 5:
                o2.i_2.f(scope, "$this$OutlinedButton");
                if ((intValue & 17) != 16 || !composer.A()) {
                    // Build the download icon once and cache it
                    l0.e_2 downloadIcon = o0.c_2.h;
                    // Follows the same caching scheme as export, but uses o0.c_2.h, a different
                    // static field, so the two icons never overwrite each other.
                    if (downloadIcon == null) {
                        l0.d_2 iconBuilder = new l0.d_2("Rounded.Download", false);
                        int defaultValue = l0.A_2.a;
                        f0.V_2 fill = new f0.V_2(f0.v_2.b);
                        // The download path also has two runs ended by a(), with its own
                        // coordinates.
                        H1.l_2 path = new H1.l_2(2);
                        path.h(16.59f, 9.0f);
                        path.d(15.0f);
                        path.k(4.0f);
                        path.c(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.e(-4.0f);
                        path.c(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.l(5.0f);
                        path.d(7.41f);
                        path.c(-0.89f, 0.0f, -1.34f, 1.08f, -0.71f, 1.71f);
                        path.g(4.59f, 4.59f);
                        path.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        path.g(4.59f, -4.59f);
                        path.c(0.63f, -0.63f, 0.19f, -1.71f, -0.7f, -1.71f);
                        path.a();
                        path.h(5.0f, 19.0f);
                        path.c(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.e(12.0f);
                        path.c(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.j(-0.45f, -1.0f, -1.0f, -1.0f);
                        path.d(6.0f);
                        path.c(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.a();
                        l0.d_2.a(iconBuilder, path.d, fill);
                        downloadIcon = iconBuilder.b();
                        o0.c_2.h = downloadIcon;
                    }
                    J.n2_2.a(downloadIcon, null, null, 0L, composer, 48, 12);
                    s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(6));
                    i5.b("Importar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return unit;
            case 6:
                o2.i_2.f(scope, "$this$OutlinedButton");
                if ((intValue & 17) != 16 || !composer.A()) {
                    i5.b("Restaurar backup interno", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return unit;
            case 7:
                o2.i_2.f(scope, "$this$Button");
                if ((intValue & 17) != 16 || !composer.A()) {
                    i5.b("Verificar atualiza\u00e7\u00e3o", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return unit;
            case 8:
                o2.i_2.f(scope, "$this$OutlinedButton");
                if ((intValue & 17) != 16 || !composer.A()) {
                    i5.b("Desfazer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return unit;
            case 9:
                o2.i_2.f(scope, "$this$Button");
                if ((intValue & 17) != 16 || !composer.A()) {
                    i5.b("Pronto", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return unit;
            case 10:
                o2.i_2.f(scope, "$this$Button");
                if ((intValue & 17) != 16 || !composer.A()) {
                    i5.b("Interpretar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return unit;
            case 11:
                o2.i_2.f(scope, "$this$OutlinedButton");
                if ((intValue & 17) != 16 || !composer.A()) {
                    i5.b("Revisar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return unit;
            // Reached by index 12 and by any index outside 0 to 11, such as new ButtonContent(13)
            // or a negative value.
            default:
                o2.i_2.f(scope, "$this$Button");
                if ((intValue & 17) != 16 || !composer.A()) {
                    i5.b("Salvar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.O();
                }
                return unit;
        }
    }
}
