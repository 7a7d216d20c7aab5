/* Shims for the agenda UI's shrunk calls into the Compose runtime, Kotlin's stdlib and
 * navigation-compose whose parameters the shrinker reordered or folded (mapping.txt, "The agenda
 * UI: runtime, stdlib, coroutines, navigation"). */
package app.shrunk;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.navigation.compose.NavHostKt;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class UiLibraries {
    private UiLibraries() {
    }

    /** LaunchedEffect(key, block) with the composer moved first and changed (always 0) folded away. */
    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** DisposableEffect(key, effect) with changed (always 0) folded away. */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** rememberCoroutineScope's scope: createCompositionCoroutineScope with the default EmptyCoroutineContext folded away. */
    public static E2.c_2 compositionScope(Composer composer) {
        // (As the second shrunk name of CoroutineScope, E2.c_2, that the shrunk code keeps it as.)
        return (E2.c_2) EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** rememberCoroutineScope's holder's scope, as the second shrunk name of CoroutineScope (E2.c_2) the shrunk code keeps. */
    public static E2.c_2 scopeOf(androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller holder) {
        return (E2.c_2) holder.getCoroutineScope();
    }

    /** Regex.findAll(input) called statically with the regex first (JarvisUtils' weekday and time lists). */
    public static kotlin.sequences.Sequence findAllOf(Object regex, CharSequence input) {
        return ((kotlin.text.Regex) regex).findAll(input, 0);
    }

    /** The weekday list's map over a regex's matches, as the sequence type the shrunk code keeps (b2.s_2). */
    public static b2.s_2 mapMatches(kotlin.sequences.Sequence matches, Function1 transform) {
        return new b2.s_2(kotlin.sequences.SequencesKt.map(matches, transform));
    }

    /** take(list, n) with its parameters swapped by the shrinker. */
    public static List take(int n, Iterable items) {
        return CollectionsKt.take(items, n);
    }

    /** getValue(map, key) with its parameters swapped by the shrinker. */
    public static Object getValue(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    /** substringBefore(text, delimiter) with the default missingDelimiterValue (the text itself). */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** startsWith(text, prefix) with the constant ignoreCase = false folded away. */
    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** composable$default(route, arguments, content): no deep links, the transitions and sizeTransform at their defaults (null), the arguments (mask bit 2, as the routes without arguments give 254 and the edit route 252) empty where the mask says so. */
    public static void composable(NavGraphBuilder builder, String route, List arguments, Function4 content, int mask) {
        NavGraphBuilderKt.composable(builder, route, (mask & 2) != 0 ? kotlin.collections.CollectionsKt.emptyList() : arguments,
                kotlin.collections.CollectionsKt.emptyList(), null, null, null, null, null, content);
    }

    /**
     * NavHost with the constant start destination "home" folded away; the nulls the shrunk call passes
     * for contentAlignment, route, the four transitions and sizeTransform take their defaults.
     */
    public static void navHost(NavHostController navController, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment contentAlignment,
                               String route, Function1 enter, Function1 exit, Function1 popEnter, Function1 popExit, Function1 sizeTransform,
                               Function1 builder, Composer composer, int changed, int changed1) {
        int defaults = (contentAlignment == null ? 8 : 0) | (route == null ? 16 : 0) | (enter == null ? 32 : 0) | (exit == null ? 64 : 0)
                | (popEnter == null ? 128 : 0) | (popExit == null ? 256 : 0) | (sizeTransform == null ? 512 : 0);
        NavHostKt.NavHost(navController, "home", modifier, contentAlignment, route, enter, exit, popEnter, popExit, sizeTransform, builder,
                composer, changed, changed1, defaults);
    }

    /** Regex.findAll(input) with the default startIndex 0 folded away. */
    public static kotlin.sequences.Sequence findAll(kotlin.text.Regex regex, CharSequence input) {
        return regex.findAll(input, 0);
    }

    /** getOrCreateKotlinClass(type) as the ClassReference it makes (the shrunk code keeps it as such). */
    public static kotlin.jvm.internal.ClassReference kotlinClass(Class type) {
        return (kotlin.jvm.internal.ClassReference) kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
