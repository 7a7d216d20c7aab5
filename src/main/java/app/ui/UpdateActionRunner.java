/*
 * Runs one of two no-argument actions, fixed by which constructor built the object. The first
 * constructor sets kind 0, and a() then launches SyncStatusCoroutine through z2.v_2.t on scope
 * with the context, settings and three states. The second sets kind 1, and a() passes the current
 * input text to JarvisUtils.processVoiceInput. scope, context and prefs hold different types per
 * kind, and a() casts them back according to kind.
 */
package app.ui;

import android.content.Context;

import app.backup.SettingsStore;
import app.calendar.JarvisUtils;
import W1.AssistantViewModel;

public final class UpdateActionRunner implements n2.a_2 {
    public final M.d0_2 input;
    public final z2.t_2 scope;
    public final M.d0_2 resultState;
    public final M.d0_2 flagState;
    /**
     * Holds a Context for kind 0 and the AssistantViewModel for kind 1.
     */
    public final Object context;
    /**
     * Holds a SettingsStore for kind 0 and the speak state for kind 1.
     */
    public final Object prefs;
    public final int kind;

    public UpdateActionRunner(z2.t_2 scope, Context context, SettingsStore prefs, M.d0_2 input, M.d0_2 resultState, M.d0_2 flagState) {
        this.kind = 0;
        this.scope = scope;
        this.context = context;
        this.prefs = prefs;
        this.input = input;
        this.resultState = resultState;
        this.flagState = flagState;
    }

    public UpdateActionRunner(M.d0_2 input, E2.c_2 commandScope, AssistantViewModel vm, M.d0_2 onResult, M.d0_2 onParsed, M.d0_2 speak) {
        this.kind = 1;
        this.input = input;
        // E2.c_2 is stored in a z2.t_2 field, so it must be a subtype of it; a() casts it back to
        // E2.c_2 before use.
        this.scope = commandScope;
        this.context = vm;
        this.resultState = onResult;
        this.flagState = onParsed;
        this.prefs = speak;
    }

    @Override
    public final Object a() {
        a2.A_2 unit = a2.A_2.a;
        if (kind != 0) {
            String message = (String) input.getValue();
            E2.c_2 scope = (E2.c_2) this.scope;
            AssistantViewModel vm = (AssistantViewModel) context;
            M.d0_2 speak = (M.d0_2) prefs;
            JarvisUtils.processVoiceInput(scope, vm, resultState, flagState, speak, message);
            return unit;
        }
        z2.v_2.t(scope, null, null, new SyncStatusCoroutine(
                (Context) context,
                (SettingsStore) prefs,
                input,
                resultState,
                flagState,
                null), 3);
        return unit;
    }
}
