/*
 * Fills a dropdown menu with up to six items: three wired to onSelect, a call to A2_2.f, an
 * optional edit item, then move and delete. Each item's click handler is kept in the composer's
 * remembered slot and rebuilt only when the callback it wraps changes or the slot still holds
 * M.l_2.a. The three onSelect handlers are TaskStatusAction objects with indices 0, 1 and 2. The
 * others are DismissThenAction objects with indices 0, 1 and 2, each wrapping one of onEdit,
 * onMove and onDelete. Every handler also receives selectedState.
 */
package app.ui;

import J.A2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownMenuContent implements Function3 {
    /**
     * Must be an n2.c_2 at run time, since invoke casts it. onEdit, onMove and onDelete must
     * likewise be n2.a_2 instances.
     */
    public final Function1 onSelect;
    public final Function0 onEdit;
    public final Function0 onMove;
    public final Function0 onDelete;
    /**
     * Passed to every handler built in invoke, so all items share this one state object.
     */
    public final M.d0_2 selectedState;

    public DropdownMenuContent(Function1 onSelect, Function0 onEdit, Function0 onMove, Function0 onDelete, M.d0_2 selectedState) {
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onMove = onMove;
        this.onDelete = onDelete;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        s.t_2 DropdownMenu = (s.t_2) obj;
        M.p_2 composer = (M.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(DropdownMenu, "$this$DropdownMenu");
        if ((intValue & 17) == 16 && composer.A()) {
            composer.O();
        } else {
            U.a_2 composableLambda = ComposableSingletons.lambda1;
            composer.T(-1940587736);
            n2.c_2 function1 = (n2.c_2) this.onSelect;
            M.d0_2 mutableState = this.selectedState;
            // composer.f(function1) reports whether onSelect differs from the value last recorded.
            // A new TaskStatusAction is stored with composer.d0 only then, or when the slot is
            // empty. A stable onSelect therefore reuses the same handler across recompositions.
            boolean changed = composer.f(function1);
            Object rememberedValue = composer.J();
            M.X_2 empty = M.l_2.a;
            if (changed || rememberedValue == empty) {
                rememberedValue = new TaskStatusAction(function1, mutableState, 0);
                composer.d0(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.p(false);
            // Each item goes through J.v_2.b with a ComposableSingletons lambda, its handler and a
            // second ComposableSingletons lambda. The values 3078 and 500 are the same for all six
            // items.
            J.v_2.b(composableLambda, function0, null, ComposableSingletons.lambda2, null, false, null, null, null, composer, 3078, 500);
            U.a_2 composableLambda2 = ComposableSingletons.lambda3;
            composer.T(-1940582548);
            // All three onSelect handlers are keyed only on onSelect, not on selectedState, so a
            // different state object alone does not rebuild them.
            boolean changed2 = composer.f(function1);
            Object rememberedValue2 = composer.J();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new TaskStatusAction(function1, mutableState, 1);
                composer.d0(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            composer.p(false);
            J.v_2.b(composableLambda2, function02, null, ComposableSingletons.lambda4, null, false, null, null, null, composer, 3078, 500);
            U.a_2 composableLambda3 = ComposableSingletons.lambda5;
            composer.T(-1940577051);
            boolean changed3 = composer.f(function1);
            Object rememberedValue3 = composer.J();
            if (changed3 || rememberedValue3 == empty) {
                rememberedValue3 = new TaskStatusAction(function1, mutableState, 2);
                composer.d0(rememberedValue3);
            }
            Function0 function03 = (Function0) rememberedValue3;
            composer.p(false);
            J.v_2.b(composableLambda3, function03, null, ComposableSingletons.lambda6, null, false, null, null, null, composer, 3078, 500);
            A2_2.f(null, 0.0f, 0L, composer, 0, 7);
            // This group is opened before the null check and closed by composer.p(false) after it.
            // Each composer.T call thus stays matched by a composer.p call whether or not onEdit
            // is null.
            composer.T(-1940572389);
            n2.a_2 function04 = (n2.a_2) this.onEdit;
            // A null onEdit leaves the edit item out entirely. Move and delete below have no such
            // check, so they are emitted every time.
            if (function04 != null) {
                U.a_2 composableLambda4 = ComposableSingletons.lambda7;
                composer.T(-1940570370);
                boolean changed4 = composer.f(function04);
                Object rememberedValue4 = composer.J();
                if (changed4 || rememberedValue4 == empty) {
                    // Index 0 marks the edit handler. Move and delete use 1 and 2 with their own
                    // callbacks.
                    rememberedValue4 = new DismissThenAction(function04, mutableState, 0);
                    composer.d0(rememberedValue4);
                }
                Function0 function05 = (Function0) rememberedValue4;
                composer.p(false);
                J.v_2.b(composableLambda4, function05, null, ComposableSingletons.lambda8, null, false, null, null, null, composer, 3078, 500);
            }
            composer.p(false);
            U.a_2 composableLambda5 = ComposableSingletons.lambda9;
            composer.T(-1940565767);
            n2.a_2 function06 = (n2.a_2) this.onMove;
            boolean changed5 = composer.f(function06);
            Object rememberedValue5 = composer.J();
            if (changed5 || rememberedValue5 == empty) {
                rememberedValue5 = new DismissThenAction(function06, mutableState, 1);
                composer.d0(rememberedValue5);
            }
            Function0 function07 = (Function0) rememberedValue5;
            composer.p(false);
            J.v_2.b(composableLambda5, function07, null, ComposableSingletons.lambda10, null, false, null, null, null, composer, 3078, 500);
            U.a_2 composableLambda6 = ComposableSingletons.lambda11;
            composer.T(-1940560198);
            n2.a_2 function08 = (n2.a_2) this.onDelete;
            boolean changed6 = composer.f(function08);
            Object rememberedValue6 = composer.J();
            if (changed6 || rememberedValue6 == empty) {
                rememberedValue6 = new DismissThenAction(function08, mutableState, 2);
                composer.d0(rememberedValue6);
            }
            Function0 function09 = (Function0) rememberedValue6;
            composer.p(false);
            J.v_2.b(composableLambda6, function09, null, ComposableSingletons.lambda12, null, false, null, null, null, composer, 3078, 500);
        }
        return Unit.INSTANCE;
    }
}
