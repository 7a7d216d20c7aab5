/* The button labels of the onboarding and settings screens that have no ButtonContent of their
 * own: the index picks the label. */
package app.ui;

import J.i5;

public final class SettingsButtonLabels implements n2.f_2 {
    public final int index;

    public SettingsButtonLabels(int index) {
        this.index = index;
    }

    @Override
    public final Object f(Object scopeObj, Object composerObj, Object changedObj) {
        M.p_2 composer = (M.p_2) composerObj;
        if ((((Number) changedObj).intValue() & 17) == 16 && composer.A()) {
            composer.O();
            return a2.A_2.a;
        }
        String label;
        switch (this.index) {
            case 0: label = "Permitir"; break;
            case 1: label = "Começar"; break;
            case 2: label = "Abrir configurações do app"; break;
            case 3: label = "Baixar e instalar"; break;
            default: label = "Adicionar"; break;
        }
        i5.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return a2.A_2.a;
    }
}
