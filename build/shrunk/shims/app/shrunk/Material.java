/* Shims for shrunk material3 1.3.1 calls with no 1:1 real member (mapping.txt, "The agenda UI:
 * material3"): composables whose $default mask the shrinker folded into the call (the mask it had
 * at every call site), getters it reads as static fields, constructors it inlined, and the
 * rememberDatePickerState / rememberTimePickerState lambdas, whose library classes are not public.
 * Real members with mangled names are called through their shrunk names (the mapping lists them). */
package app.shrunk;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.*;
import androidx.compose.material3.tokens.ColorDarkTokens;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.FilledIconButtonTokens;
import androidx.compose.material3.tokens.TypographyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class Material {
    private Material() {
    }

    /** The theme's composition locals (staticCompositionLocalOf), read as fields. */
    public static final StaticProvidableCompositionLocal LOCAL_COLOR_SCHEME = (StaticProvidableCompositionLocal) ColorSchemeKt.getLocalColorScheme();
    public static final StaticProvidableCompositionLocal LOCAL_TYPOGRAPHY = (StaticProvidableCompositionLocal) TypographyKt.getLocalTypography();
    public static final StaticProvidableCompositionLocal LOCAL_SHAPES = (StaticProvidableCompositionLocal) ShapesKt.getLocalShapes();

    /** ButtonDefaults.ContentPadding, a PaddingValues(24.dp, 8.dp). */
    public static final androidx.compose.foundation.layout.PaddingValuesImpl BUTTON_CONTENT_PADDING =
            (androidx.compose.foundation.layout.PaddingValuesImpl) ButtonDefaults.INSTANCE.getContentPadding();

    /** DatePickerDefaults.YearRange and AllDates. */
    public static final IntRange YEAR_RANGE = DatePickerDefaults.INSTANCE.getYearRange();
    public static final SelectableDates ALL_DATES = DatePickerDefaults.INSTANCE.getAllDates();

    /** The type scale's tokens (Typography's defaults). */
    public static final TextStyle TYPE_BodyLarge = TypographyTokens.INSTANCE.getBodyLarge();
    public static final TextStyle TYPE_BodyMedium = TypographyTokens.INSTANCE.getBodyMedium();
    public static final TextStyle TYPE_BodySmall = TypographyTokens.INSTANCE.getBodySmall();
    public static final TextStyle TYPE_DisplayLarge = TypographyTokens.INSTANCE.getDisplayLarge();
    public static final TextStyle TYPE_DisplayMedium = TypographyTokens.INSTANCE.getDisplayMedium();
    public static final TextStyle TYPE_DisplaySmall = TypographyTokens.INSTANCE.getDisplaySmall();
    public static final TextStyle TYPE_HeadlineLarge = TypographyTokens.INSTANCE.getHeadlineLarge();
    public static final TextStyle TYPE_HeadlineMedium = TypographyTokens.INSTANCE.getHeadlineMedium();
    public static final TextStyle TYPE_HeadlineSmall = TypographyTokens.INSTANCE.getHeadlineSmall();
    public static final TextStyle TYPE_LabelLarge = TypographyTokens.INSTANCE.getLabelLarge();
    public static final TextStyle TYPE_LabelMedium = TypographyTokens.INSTANCE.getLabelMedium();
    public static final TextStyle TYPE_LabelSmall = TypographyTokens.INSTANCE.getLabelSmall();
    public static final TextStyle TYPE_TitleLarge = TypographyTokens.INSTANCE.getTitleLarge();
    public static final TextStyle TYPE_TitleMedium = TypographyTokens.INSTANCE.getTitleMedium();
    public static final TextStyle TYPE_TitleSmall = TypographyTokens.INSTANCE.getTitleSmall();

    /** The dark scheme's token colours that darkColorScheme takes by default. */
    public static final long DARK_ErrorContainer = L.c_2.INSTANCE.errorContainer();
    public static final long DARK_InverseOnSurface = L.c_2.INSTANCE.inverseOnSurface();
    public static final long DARK_InversePrimary = L.c_2.INSTANCE.inversePrimary();
    public static final long DARK_InverseSurface = L.c_2.INSTANCE.inverseSurface();
    public static final long DARK_OnError = L.c_2.INSTANCE.onError();
    public static final long DARK_OnErrorContainer = L.c_2.INSTANCE.onErrorContainer();
    public static final long DARK_OnTertiary = L.c_2.INSTANCE.onTertiary();
    public static final long DARK_OnTertiaryContainer = L.c_2.INSTANCE.onTertiaryContainer();
    public static final long DARK_Scrim = L.c_2.INSTANCE.scrim();
    public static final long DARK_SurfaceBright = L.c_2.INSTANCE.surfaceBright();
    public static final long DARK_SurfaceContainerLowest = L.c_2.INSTANCE.surfaceContainerLowest();
    public static final long DARK_SurfaceDim = L.c_2.INSTANCE.surfaceDim();
    public static final long DARK_TertiaryContainer = L.c_2.INSTANCE.tertiaryContainer();

    /** FilledIconButtonTokens.ContainerHeight: the shrinker's read that initialises the token object. */
    public static final float FILLED_ICON_BUTTON_CONTAINER_HEIGHT = L.n_2.INSTANCE.containerHeight();

    /** Locale and colour scheme of the composition (changed folded to 0). */
    public static Locale defaultLocale(Composer composer) {
        return CalendarLocale_androidKt.defaultLocale(composer, 0);
    }

    public static ColorScheme colorScheme(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, 0);
    }

    public static long contentColorFor(long backgroundColor, Composer composer) {
        return J.s0_2.b(backgroundColor, composer, 0);
    }

    /** ColorSchemeKeyTokens unboxed to its ordinal + 1. */
    public static long fromToken(ColorScheme scheme, int token) {
        return ColorSchemeKt.fromToken(scheme, ColorSchemeKeyTokens.values()[token - 1]);
    }

    /** The ColorScheme constructor with all 36 roles (darkColorScheme inlined). */
    public static ColorScheme colorScheme(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35) {
        return new J.q0_2(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    /** lightColorScheme$default with the defaulted roles dropped: the 22 given roles, then the two masks. */
    public static ColorScheme lightColorScheme(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, int mask0, int mask1) {
        return J.s0_2.e(c0, c1, c2, c3, 0L, c4, c5, c6, c7, c8, 0L, 0L, 0L, c9, c10, c11, c12, c13, c14, 0L, 0L, 0L, c15, 0L, 0L, 0L, c16, c17, 0L, 0L, c18, c19, c20, c21, 0L, 0L, mask0, mask1, null);
    }

    public static IconButtonColors iconButtonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        return new J.i2_2(containerColor, contentColor, disabledContainerColor, disabledContentColor, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    /** ButtonDefaults.outlinedButtonColors(contentColor = ...). */
    public static ButtonColors outlinedButtonColors(long contentColor, Composer composer) {
        return J.B_2.INSTANCE.c(0L, contentColor, 0L, 0L, composer, 0, 13);
    }

    /** Shapes.extraLarge as the RoundedCornerShape it is. */
    public static androidx.compose.foundation.shape.RoundedCornerShape extraLarge(Shapes shapes) {
        return (androidx.compose.foundation.shape.RoundedCornerShape) shapes.getExtraLarge();
    }

    /** SnackbarHost: a null snackbar takes its default. */
    public static void snackbarHost(SnackbarHostState hostState, Modifier modifier, Function3 snackbar, Composer composer, int changed) {
        SnackbarHostKt.SnackbarHost(hostState, modifier, snackbar, composer, changed, snackbar == null ? 4 : 0);
    }

    /** SmallFloatingActionButton with shape and elevation defaulted (and interactionSource when null). */
    public static void smallFloatingActionButton(Function0 onClick, Modifier modifier, Shape shape, long containerColor, long contentColor,
            FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed) {
        int mask = (modifier == null ? 2 : 0) | (shape == null ? 4 : 0) | (containerColor == 0L ? 8 : 0) | (contentColor == 0L ? 16 : 0)
                | (elevation == null ? 32 : 0) | (interactionSource == null ? 64 : 0);
        J.h2_2.b(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content, composer, changed, mask);
    }

    /** MaterialTheme with shapes defaulted. */
    public static void materialTheme(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content, Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, shapes == null ? 2 : 0);
    }

    /** Scaffold: modifier, topBar, fabPosition and contentColor take their defaults. */
    public static void scaffold(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost, Function2 floatingActionButton,
            int floatingActionButtonPosition, long containerColor, long contentColor, WindowInsets contentWindowInsets, Function3 content,
            Composer composer, int changed) {
        J.X3.a(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor,
                contentWindowInsets, content, composer, changed, 0xa3);
    }

    /** SegmentedButton (single choice): colors, border, interactionSource and icon take their defaults. */
    public static void segmentedButton(SingleChoiceSegmentedButtonRowScope scope, boolean selected, Function0 onClick, Shape shape, Modifier modifier,
            boolean enabled, SegmentedButtonColors colors, BorderStroke border, MutableInteractionSource interactionSource, Function2 icon,
            Function2 label, Composer composer, int changed, int changed1) {
        int mask = (modifier == null ? 8 : 0) | 16 | (colors == null ? 32 : 0) | (border == null ? 64 : 0)
                | (interactionSource == null ? 128 : 0) | (icon == null ? 256 : 0);
        SegmentedButtonKt.SegmentedButton(scope, selected, onClick, shape, modifier, enabled, colors, border, interactionSource, icon, label,
                composer, changed, changed1, mask);
    }

    /** SingleChoiceSegmentedButtonRow with the space defaulted. */
    public static void singleChoiceSegmentedButtonRow(Modifier modifier, float space, Function3 content, Composer composer, int changed) {
        J.j4.b(modifier, space, content, composer, changed, 2);
    }

    /** SegmentedButtonDefaults.itemShape(index, count) with its base shape defaulted. */
    public static Shape itemShape(int index, int count, Composer composer) {
        return SegmentedButtonDefaults.INSTANCE.itemShape(index, count, null, composer, 0, 4);
    }

    /** Checkbox(checked, onCheckedChange): modifier, enabled, colors and interactionSource defaulted. */
    public static void checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, CheckboxColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed) {
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, interactionSource, composer, changed, 60);
    }

    /** RadioButton(selected, onClick): modifier, enabled, colors and interactionSource defaulted. */
    public static void radioButton(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, RadioButtonColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed) {
        RadioButtonKt.RadioButton(selected, onClick, modifier, enabled, colors, interactionSource, composer, changed, 60);
    }

    /** LinearProgressIndicator(progress, ...) with the gap size defaulted. */
    public static void linearProgressIndicator(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Function1 drawStopIndicator, Composer composer, int changed) {
        J.N3.b(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed, 32);
    }

    /** DatePickerDialog: modifier, shape, tonalElevation, colors and properties defaulted. */
    public static void datePickerDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton, Shape shape,
            float tonalElevation, DatePickerColors colors, androidx.compose.ui.window.DialogProperties properties, Function3 content,
            Composer composer, int changed) {
        J.T0.a(onDismissRequest, confirmButton, modifier, dismissButton, shape, tonalElevation, colors, properties, content, composer, changed, 244);
    }

    /** ModalBottomSheet(onDismissRequest, containerColor, content): the others defaulted. */
    public static void modalBottomSheet(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float sheetMaxWidth, Shape shape,
            long containerColor, long contentColor, float tonalElevation, long scrimColor, Function2 dragHandle, WindowInsets contentWindowInsets,
            ModalBottomSheetProperties properties, Function3 content, Composer composer, int changed, int changed1) {
        J.g3.a(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle,
                contentWindowInsets, properties, content, composer, changed, changed1, 4062);
    }

    /** TimePicker(state): modifier, colors and layoutType defaulted. */
    public static void timePicker(Object state, Modifier modifier, TimePickerColors colors, int layoutType, Composer composer, int changed) {
        J.M5.g((TimePickerState) state, modifier, colors, layoutType, composer, changed, 14);
    }

    /** DatePicker(state, showModeToggle = false): modifier, dateFormatter, title, headline and colors defaulted. */
    public static void datePicker(BaseDatePickerStateImpl state, Modifier modifier, DatePickerFormatter dateFormatter, Function2 title, Function2 headline,
            boolean showModeToggle, DatePickerColors colors, Composer composer, int changed) {
        DatePickerKt.DatePicker((DatePickerState) state, modifier, dateFormatter, title, headline, showModeToggle, colors, composer, changed, 94);
    }

    /** rememberDatePickerState's init lambda: a new DatePickerState (the year range as the shrunk code keeps it). */
    public static Function0 datePickerStateInit(Long selectedDateMillis, Long displayedMonthMillis, kotlin.ranges.IntProgression yearRange, int displayMode,
            SelectableDates selectableDates, Locale locale) {
        return () -> J.I1_2.c(locale, selectedDateMillis, displayedMonthMillis, (IntRange) yearRange, displayMode, selectableDates);
    }

    /** rememberTimePickerState's init lambda: a new TimePickerState. */
    public static Function0 timePickerStateInit(int hour, int minute, boolean is24Hour) {
        return () -> TimePickerKt.TimePickerState(hour, minute, is24Hour);
    }

    /** The date picker state's saved form: selected and displayed millis, year range, display mode. */
    public static final Function2 DATE_PICKER_SAVE = (scope, value) -> {
        DatePickerState state = (DatePickerState) value;
        return Arrays.asList(state.getSelectedDateMillis(), state.getDisplayedMonthMillis(), state.getYearRange().getFirst(),
                state.getYearRange().getLast(), displayMode(state));
    };

    /** The time picker state's saved form: hour, minute, 24-hour clock; and its restore. */
    public static final Function2 TIME_PICKER_SAVE = (scope, value) -> {
        TimePickerState state = (TimePickerState) value;
        return Arrays.asList(state.getHour(), state.getMinute(), state.is24hour());
    };

    public static final Function1 TIME_PICKER_RESTORE = value -> {
        List saved = (List) value;
        return TimePickerKt.TimePickerState((Integer) saved.get(0), (Integer) saved.get(1), (Boolean) saved.get(2));
    };

    /** TimePickerStateImpl's minute state, read by the shrunk code: the state's minute as a MutableIntState. */
    public static androidx.compose.runtime.MutableIntState minuteState(Object picker) {
        TimePickerState state = (TimePickerState) picker;
        return new androidx.compose.runtime.MutableIntState() {
            public int getIntValue() {
                return state.getMinute();
            }

            public void setIntValue(int value) {
                state.setMinute(value);
            }

            public void setValue(Integer value) {
                state.setMinute(value);
            }

            public Integer component1() {
                return state.getMinute();
            }

            public Function1<Integer, kotlin.Unit> component2() {
                return value -> {
                    state.setMinute(value);
                    return kotlin.Unit.INSTANCE;
                };
            }
        };
    }

    /** BaseDatePickerStateImpl's selectableDates state, set by the shrunk code after rememberSaveable. */
    public static androidx.compose.runtime.MutableState selectableDatesState(BaseDatePickerStateImpl state) {
        return new androidx.compose.runtime.MutableState<SelectableDates>() {
            public SelectableDates getValue() {
                return state.getSelectableDates();
            }

            public void setValue(SelectableDates value) {
                state.setSelectableDates(value);
            }

            public SelectableDates component1() {
                return getValue();
            }

            public Function1<SelectableDates, kotlin.Unit> component2() {
                return value -> {
                    setValue(value);
                    return kotlin.Unit.INSTANCE;
                };
            }
        };
    }

    /** The time picker state's hour. */
    public static int hour(Object state) {
        return ((TimePickerState) state).getHour();
    }

    /** The date picker state's selected date (DatePickerState, which BaseDatePickerStateImpl's one subclass is). */
    public static Long selectedDateMillis(BaseDatePickerStateImpl state) {
        return ((DatePickerState) state).getSelectedDateMillis();
    }

    /** DatePickerState.displayMode as its int value (a mangled Kotlin name, which Java cannot spell). */
    private static int displayMode(DatePickerState state) {
        try {
            return (int) java.lang.invoke.MethodHandles.publicLookup().findVirtual(DatePickerState.class, "getDisplayMode-jFl-4v0",
                    java.lang.invoke.MethodType.methodType(int.class)).invoke(state);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
