package app.calendar;

import C.HashCombiner;

import C1.B_2;
import C1.C_2;
import C1.D_2;
import C1.K_2;
import C1.L_2;

import D.W_2;
import D.Y_2;
import D.Z_2;
import D.a0_2;

import D1.x_2;

import F0.I_2;
import F0.J_2;

import J.A2_2;
import J.G;
import J.H1_2;
import J.J1_2;
import J.L5;
import J.N0_2;
import J.P0_2;
import J.P5;
import J.Q5;
import J.R5;
import J.T0;
import J.g3;
import J.i5;
import J.q0_2;
import J.s0_2;
import J.u0_2;

import L1.f_2;
import L1.s_2;

import M.W0_2;
import M.X_2;
import M.d0_2;
import M.o0_2;
import M.y_2;

import app.backup.ClientStatus;
import model.Task;
import model.TaskDraft;
import app.backup.TaskStatus;
import model.TaskTag;

import parser.AddClientsCommand;
import parser.ClientCommand;
import parser.ClientCommandParser;
import parser.DateFormats;
import parser.EventParser;
import parser.Frequency;
import parser.ParsedEvent;
import app.calendar.time.RecurrenceRule;
import parser.RecurrenceRules;
import parser.SetClientStatusCommand;

import U1.k_2;

import W1.C0_2;
import W1.AssistantViewModel;
import W1.h1_2;
import W1.i0_2;
import W1.j0_2;
import W1.k0;
import W1.l0_2;
import W1.m0_2;
import W1.n0_2;
import W1.p0_2;
import W1.r2_2;
import W1.s2_2;
import W1.t0;
import W1.t_2;
import W1.u2_2;
import W1.v0_2;
import W1.v2_2;
import W1.w0_2;

import ui.TaskStatusUi;
import ui.ThemeStyles;

import speech.VoiceRecognizer;

import Y.g_2;
import Y.q_2;

import android.content.Context;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b2.E;
import b2.l_2;

import com.brimelix.assistant.sync.CalendarObserverWorker;
import com.brimelix.assistant.sync.CalendarSyncWorker;
import com.brimelix.assistant.sync.MaintenanceWorker;
import com.brimelix.assistant.sync.UpdateCheckWorker;

import e1.S_2;
import e1.r_2;

import f0.V_2;
import f0.h_2;
import f0.v_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import o2.i_2;
import o2.u_2;
import o2.w_2;

import s.e0_2;
import s.f0_2;
import s.h0_2;

import u0.F;
import u0.p_2;

import z.O_2;

public abstract class JarvisUtils {

    public static h_2 dataStore;

    public static f0.c_2 colorScheme;

    public static h0.b_2 typography;

    public static l0.e_2 iconAlarm;

    public static l0.e_2 iconAlarmOff;

    public static l0.e_2 calendarMonthIcon;

    public static l0.e_2 iconLabel;

    public static l0.e_2 iconNotes;

    public static l0.e_2 iconEvent;

    public static l0.e_2 scheduleIcon;

    public static l0.e_2 iconTimer;

    /**
     * Read by hashCode and toString; the constructor sets it to 15, the one value those switches
     * treat specially.
     */
    public final int variant;

    public JarvisUtils() {
        variant = 15;
    }

    /**
     * Returns builder.build() cast back to c2.b_2, so build() must yield that same type or the
     * cast throws ClassCastException; nothing else is done to the builder.
     */
    public static c2.b_2 emptyList(c2.b_2 builder) {
        return (c2.b_2) builder.build();
    }

    /**
     * Reads the layout serializeTriggers writes: an int count, then for each trigger the URI as a
     * modified-UTF string followed by the descendants flag. The LinkedHashSet keeps the order in
     * which entries were read.
     */
    public static final LinkedHashSet deserializeTriggers(byte[] bytes) {
        i_2.f(bytes, "bytes");
        LinkedHashSet triggers = new LinkedHashSet<>();
        // An empty array is the encoding of an empty set, so it returns before constructing
        // ObjectInputStream, which would otherwise throw on input that lacks the stream header.
        if (bytes.length == 0) {
            return triggers;
        }
        ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
        try {
            try {
                ObjectInputStream objectStream = new ObjectInputStream(byteStream);
                try {
                    int count = objectStream.readInt();
                    for (int index = 0; index < count; index++) {
                        // The URI is read before the flag because serializeTriggers writes it
                        // first; the C1.d_2 constructor takes the flag first, so argument order
                        // differs from stream order.
                        Uri uri = Uri.parse(objectStream.readUTF());
                        boolean triggerForDescendants = objectStream.readBoolean();
                        i_2.e(uri, "uri");
                        triggers.add(new C1.d_2(triggerForDescendants, uri));
                    }
                } catch (Throwable error) {
                    S_2.h(objectStream, error);
                    throw error;
                }
                S_2.h(objectStream, null);
            } catch (IOException error) {
                error.printStackTrace();
            }
        } catch (Throwable error) {
            S_2.h(byteStream, error);
            throw error;
        }
        S_2.h(byteStream, null);
        return triggers;
    }

    /**
     * Splits the packed range into its high-half start and low-half end, passes each through r_2.o
     * with bounds 0 and length, and rebuilds the value only when either half changed. Example: (3L
     * << 32) | 7 gives start 3 and end 7; if both come back unchanged the same long is returned
     * without repacking, otherwise packRange builds the new one and rejects a negative half.
     */
    public static final long clampRange(long range, int length) {
        int start = (int) (range >> 32);
        int clampedStart = r_2.o(start, 0, length);
        // The mask keeps only the low 32 bits, so the end is recovered whatever the start holds in
        // the upper bits.
        int end = (int) (0xffffffffL & range);
        int clampedEnd = r_2.o(end, 0, length);
        if (clampedStart == start && clampedEnd == end) {
            return range;
        }
        return packRange(clampedStart, clampedEnd);
    }

    public static final boolean valuesEqual(int first, int second) {
        return first == second;
    }

    public static final boolean typesEqual(int first, int second) {
        return first == second;
    }

    /**
     * Places the separator only from the second element onward, so an empty list gives "" and a
     * single element has no separator. CharSequence elements are appended directly (a null becomes
     * "null" through StringBuilder), Character values as one char, and everything else through
     * String.valueOf. Example: ["a", 'b', 3] with ", " yields "a, b, 3".
     */
    public static String joinToString(List list, String separator) {
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object element = list.get(index);
            if (++count > 1) {
                builder.append(separator);
            }
            if (element == null || element instanceof CharSequence) {
                builder.append((CharSequence) element);
            } else if (element instanceof Character) {
                builder.append(((Character) element).charValue());
            } else {
                builder.append(String.valueOf(element));
            }
        }
        builder.append("");
        return builder.toString();
    }

    public static final void reportMissingSerializer(I2.b_2 descriptor, L2.a_2 baseClass, String serialName) {
        i_2.f(descriptor, "<this>");
        baseClass.b().getClass();
        descriptor.getClass();
        w_2.e(1, null);
        M2.M_2.f(serialName, null);
        throw null;
    }

    /**
     * Decodes one value whose tag byte has already been read, using the tag table writeTypedValue
     * produces: 0 is null, 1 to 7 are a single boolean, byte, int, long, float, double and string,
     * and 8 to 14 are boxed arrays of those types, each prefixed by an int length. Any other tag
     * throws IllegalStateException. writeTypedValue puts the key after the value, so the key must
     * be read after this returns.
     */
    public static final Serializable readTypedValue(DataInputStream stream, byte type) throws IOException {
        Serializable value = null;
        if (type == 0) {
            value = null;
        } else if (type == 1) {
            value = stream.readBoolean();
        } else if (type == 2) {
            value = stream.readByte();
        } else if (type == 3) {
            value = stream.readInt();
        } else if (type == 4) {
            value = stream.readLong();
        } else if (type == 5) {
            value = stream.readFloat();
        } else if (type == 6) {
            value = stream.readDouble();
        } else if (type == 7) {
            value = stream.readUTF();
        } else if (type == 8) {
            // A negative length makes the array allocation throw NegativeArraySizeException; each
            // array branch reads exactly count elements, and a truncated stream surfaces as the
            // declared IOException.
            int count = stream.readInt();
            Boolean[] values = new Boolean[count];
            for (int index = 0; index < count; index++) {
                values[index] = stream.readBoolean();
            }
            value = values;
        } else if (type == 9) {
            int count = stream.readInt();
            Byte[] values = new Byte[count];
            for (int index = 0; index < count; index++) {
                values[index] = stream.readByte();
            }
            value = values;
        } else if (type == 10) {
            int count = stream.readInt();
            Integer[] values = new Integer[count];
            for (int index = 0; index < count; index++) {
                values[index] = stream.readInt();
            }
            value = values;
        } else if (type == 11) {
            int count = stream.readInt();
            Long[] values = new Long[count];
            for (int index = 0; index < count; index++) {
                values[index] = stream.readLong();
            }
            value = values;
        } else if (type == 12) {
            int count = stream.readInt();
            Float[] values = new Float[count];
            for (int index = 0; index < count; index++) {
                values[index] = stream.readFloat();
            }
            value = values;
        } else if (type == 13) {
            int count = stream.readInt();
            Double[] values = new Double[count];
            for (int index = 0; index < count; index++) {
                values[index] = stream.readDouble();
            }
            value = values;
        } else if (type == 14) {
            int count = stream.readInt();
            String[] values = new String[count];
            for (int index = 0; index < count; index++) {
                String text = stream.readUTF();
                // marker written in place of null array entries
                if (i_2.a(text, "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")) {
                    text = null;
                }
                values[index] = text;
            }
            value = values;
        } else {
            throw new IllegalStateException(HashCombiner.h("Unsupported type ", type));
        }
        return value;
    }

    /**
     * Encodes a network requirement as an int count of transport types and those ints, then a
     * count of capabilities and those ints, the order deserializeNetworkRequest reads back. Below
     * API 28, or when the wrapper holds no NetworkRequest, the result is an empty array, which the
     * decoder turns into a wrapper around null. Failures while writing are rethrown unchecked
     * through sneakyThrow after both streams are handed to S_2.h.
     */
    public static final byte[] serializeNetworkRequest(M1.e_2 requestCompat) {
        i_2.f(requestCompat, "requestCompat");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 28) {
            return new byte[0];
        }
        NetworkRequest request = (NetworkRequest) requestCompat.a;
        if (request == null) {
            return new byte[0];
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
            try {
                int[] transportTypes;
                // From API 31 the request lists its own transports and capabilities; older levels
                // lack those getters, so the else branches probe a fixed list with hasTransport
                // and hasCapability.
                if (sdkInt >= 31) {
                    transportTypes = request.getTransportTypes();
                    i_2.e(transportTypes, "request.transportTypes");
                } else {
                    // Only values in this list are probed, so on API 28 to 30 a transport outside
                    // it is not recorded; the probe order sets the order written to the stream.
                    int[] knownTransports = {2, 0, 3, 6, 9, 8, 4, 1, 5};
                    ArrayList present = new ArrayList<>();
                    for (int index = 0; index < 9; index++) {
                        int transport = knownTransports[index];
                        if (request.hasTransport(transport)) {
                            present.add(Integer.valueOf(transport));
                        }
                    }
                    transportTypes = l_2.U0(present);
                }
                int[] capabilities;
                if (Build.VERSION.SDK_INT >= 31) {
                    capabilities = request.getCapabilities();
                    i_2.e(capabilities, "request.capabilities");
                } else {
                    // Same probing for capabilities; the array holds 29 entries to match the loop
                    // bound below, so both must change together.
                    int[] knownCapabilities = {17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 23, 0, 33, 20, 11, 13, 18, 21, 15,
                            35, 34, 8, 1, 25, 14, 16, 6, 9};
                    ArrayList present = new ArrayList<>();
                    for (int index = 0; index < 29; index++) {
                        int capability = knownCapabilities[index];
                        if (request.hasCapability(capability)) {
                            present.add(Integer.valueOf(capability));
                        }
                    }
                    capabilities = l_2.U0(present);
                }
                // Each count precedes its values so the reader can size its arrays before reading
                // them.
                objectStream.writeInt(transportTypes.length);
                for (int index = 0; index < transportTypes.length; index++) {
                    objectStream.writeInt(transportTypes[index]);
                }
                objectStream.writeInt(capabilities.length);
                for (int index = 0; index < capabilities.length; index++) {
                    objectStream.writeInt(capabilities[index]);
                }
            } catch (Throwable error) {
                S_2.h(objectStream, error);
                throw error;
            }
            S_2.h(objectStream, null);
        } catch (Throwable error) {
            S_2.h(byteStream, error);
            throw sneakyThrow(error);
        }
        S_2.h(byteStream, null);
        byte[] bytes = byteStream.toByteArray();
        i_2.e(bytes, "outputStream.toByteArray()");
        return bytes;
    }

    /**
     * Alias for getCalendarMonthIcon, so both return the same cached instance.
     */
    public static final l0.e_2 dateIcon() {
        return getCalendarMonthIcon();
    }

    /**
     * Builds the rounded calendar-month vector once, stores it in calendarMonthIcon and returns
     * that cached instance on later calls, so every caller shares one object. The path calls are
     * fixed drawing data run in order; changing their order or values changes the outline. One
     * fill built from v_2.b is applied to the whole path.
     */
    public static final l0.e_2 getCalendarMonthIcon() {
        l0.e_2 cached = calendarMonthIcon;
        if (cached != null) {
            return cached;
        }
        l0.d_2 builder = new l0.d_2("Rounded.CalendarMonth", false);
        V_2 fill = new V_2(v_2.b);
        H1.l_2 path = new H1.l_2(2);
        path.h(17.0f, 2.0f);
        path.c(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
        path.l(1.0f);
        path.d(8.0f);
        path.k(3.0f);
        path.c(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        path.i(6.0f, 2.45f, 6.0f, 3.0f);
        path.l(1.0f);
        path.d(5.0f);
        path.b(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f);
        path.f(3.0f, 20.0f);
        path.c(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
        path.e(14.0f);
        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.k(6.0f);
        path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.e(-1.0f);
        path.k(3.0f);
        path.b(18.0f, 2.45f, 17.55f, 2.0f, 17.0f, 2.0f);
        path.a();
        path.h(19.0f, 20.0f);
        path.d(5.0f);
        path.k(10.0f);
        path.e(14.0f);
        path.k(20.0f);
        path.a();
        path.h(11.0f, 13.0f);
        path.c(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        path.j(1.0f, 0.45f, 1.0f, 1.0f);
        path.j(-0.45f, 1.0f, -1.0f, 1.0f);
        path.i(11.0f, 13.55f, 11.0f, 13.0f);
        path.a();
        path.h(7.0f, 13.0f);
        path.c(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        path.j(1.0f, 0.45f, 1.0f, 1.0f);
        path.j(-0.45f, 1.0f, -1.0f, 1.0f);
        path.i(7.0f, 13.55f, 7.0f, 13.0f);
        path.a();
        path.h(15.0f, 13.0f);
        path.c(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        path.j(1.0f, 0.45f, 1.0f, 1.0f);
        path.j(-0.45f, 1.0f, -1.0f, 1.0f);
        path.i(15.0f, 13.55f, 15.0f, 13.0f);
        path.a();
        path.h(11.0f, 17.0f);
        path.c(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        path.j(1.0f, 0.45f, 1.0f, 1.0f);
        path.j(-0.45f, 1.0f, -1.0f, 1.0f);
        path.i(11.0f, 17.55f, 11.0f, 17.0f);
        path.a();
        path.h(7.0f, 17.0f);
        path.c(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        path.j(1.0f, 0.45f, 1.0f, 1.0f);
        path.j(-0.45f, 1.0f, -1.0f, 1.0f);
        path.i(7.0f, 17.55f, 7.0f, 17.0f);
        path.a();
        path.h(15.0f, 17.0f);
        path.c(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        path.j(1.0f, 0.45f, 1.0f, 1.0f);
        path.j(-0.45f, 1.0f, -1.0f, 1.0f);
        path.i(15.0f, 17.55f, 15.0f, 17.0f);
        path.a();
        l0.d_2.a(builder, path.d, fill);
        calendarMonthIcon = builder.b();
        return calendarMonthIcon;
    }

    public static final long keyOf(KeyEvent event) {
        return e0.h_2.c(event.getKeyCode());
    }

    /**
     * Same lazy cache as getCalendarMonthIcon, stored in scheduleIcon; the vector is built on
     * first use and then reused, including by renderStatusIcon for status ordinal 0.
     */
    public static final l0.e_2 getScheduleIcon() {
        l0.e_2 cached = scheduleIcon;
        if (cached != null) {
            return cached;
        }
        l0.d_2 builder = new l0.d_2("Rounded.Schedule", false);
        V_2 fill = new V_2(v_2.b);
        H1.l_2 path = new H1.l_2(2);
        path.h(11.99f, 2.0f);
        path.b(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        path.j(4.47f, 10.0f, 9.99f, 10.0f);
        path.b(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
        path.i(17.52f, 2.0f, 11.99f, 2.0f);
        path.a();
        path.h(12.0f, 20.0f);
        path.c(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
        path.j(3.58f, -8.0f, 8.0f, -8.0f);
        path.j(8.0f, 3.58f, 8.0f, 8.0f);
        path.j(-3.58f, 8.0f, -8.0f, 8.0f);
        path.a();
        path.h(11.78f, 7.0f);
        path.e(-0.06f);
        path.c(-0.4f, 0.0f, -0.72f, 0.32f, -0.72f, 0.72f);
        path.l(4.72f);
        path.c(0.0f, 0.35f, 0.18f, 0.68f, 0.49f, 0.86f);
        path.g(4.15f, 2.49f);
        path.c(0.34f, 0.2f, 0.78f, 0.1f, 0.98f, -0.24f);
        path.c(0.21f, -0.34f, 0.1f, -0.79f, -0.25f, -0.99f);
        path.g(-3.87f, -2.3f);
        path.f(12.5f, 7.72f);
        path.c(0.0f, -0.4f, -0.32f, -0.72f, -0.72f, -0.72f);
        path.a();
        l0.d_2.a(builder, path.d, fill);
        scheduleIcon = builder.b();
        return scheduleIcon;
    }

    /**
     * Maps KeyEvent.ACTION_DOWN (0) to 2 and ACTION_UP (1) to 1; any other action, such as
     * ACTION_MULTIPLE, yields 0.
     */
    public static final int keyEventType(KeyEvent event) {
        int action = event.getAction();
        if (action == 0) {
            return 2;
        }
        if (action == 1) {
            return 1;
        }
        return 0;
    }

    /**
     * Converts a stored integer to a 1-based code: 0 becomes 1 and 1 becomes 2. Any other input
     * throws IllegalArgumentException naming the value, so unexpected stored data does not fall
     * back to a default.
     */
    public static final int intToBackoffPolicy(int value) {
        if (value == 0) {
            return 1;
        }
        if (value == 1) {
            return 2;
        }
        throw new IllegalArgumentException(HashCombiner.i("Could not convert ", value, " to BackoffPolicy"));
    }

    /**
     * Stored values 0 through 4 shift up by one to codes 1 through 5. Value 5 maps to 6 only on
     * API 30 and above; on older devices, or for any other value, it throws. Example: 3 returns 4.
     * networkTypeToInt maps in the opposite direction.
     */
    public static final int intToNetworkType(int value) {
        if (value == 0) {
            return 1;
        }
        if (value == 1) {
            return 2;
        }
        if (value == 2) {
            return 3;
        }
        if (value == 3) {
            return 4;
        }
        if (value == 4) {
            return 5;
        }
        // Reached only for values outside 0 to 4; the SDK check comes first so that 5 is rejected
        // on devices below API 30.
        if (Build.VERSION.SDK_INT < 30 || value != 5) {
            throw new IllegalArgumentException(HashCombiner.i("Could not convert ", value, " to NetworkType"));
        }
        return 6;
    }

    /**
     * Same shift as intToBackoffPolicy, 0 to 1 and 1 to 2, with its own error text.
     */
    public static final int intToOutOfQuotaPolicy(int value) {
        if (value == 0) {
            return 1;
        }
        if (value == 1) {
            return 2;
        }
        throw new IllegalArgumentException(HashCombiner.i("Could not convert ", value, " to OutOfQuotaPolicy"));
    }

    /**
     * Shifts 0 through 5 up by one, so a stored 4 becomes 5; stateToInt maps ordinals 0 through 5
     * back to the same plain integers.
     */
    public static final int intToState(int value) {
        if (value == 0) {
            return 1;
        }
        if (value == 1) {
            return 2;
        }
        if (value == 2) {
            return 3;
        }
        if (value == 3) {
            return 4;
        }
        if (value == 4) {
            return 5;
        }
        if (value == 5) {
            return 6;
        }
        throw new IllegalArgumentException(HashCombiner.i("Could not convert ", value, " to State"));
    }

    /**
     * Treats the long as two raw float bit patterns and returns true only when neither half has an
     * all-ones exponent, that is when both halves are finite; a NaN or infinite half makes it
     * false. The XOR leaves a half at zero exactly when its exponent bits are all set. Example:
     * 1.0f and 2.0f (0x3f800000, 0x40000000) both leave nonzero lanes and return true; an infinite
     * half (0x7f800000) leaves a zero lane and returns false.
     */
    public static final boolean isNaN(long packed) {
        long masked = packed & 0x7f8000007f800000L ^ 0x7f8000007f800000L;
        // Subtracting 0x100000001 takes one from each 32-bit lane; a lane ends with bit 31 set
        // only if it was zero, because masked lanes hold just exponent bits and never have bit 31
        // set. Masking with 0x8000000080000000 keeps those bits, so a zero result means no lane
        // was zero.
        return (~masked & masked - 4294967297L & 0x8000000080000000L) == 0L;
    }

    /**
     * Returns true only when the handle position from manager.i lies inside the bounds from f_2.G,
     * edges included, with a_3 and c compared against x and b and d against y. A missing layout
     * state or missing coordinates gives false instead of throwing.
     */
    public static final boolean isPointInBounds(Y_2 manager, boolean isStartHandle) {
        O_2 layoutState = manager.d;
        boolean inside = false;
        if (layoutState != null) {
            p_2 coordinates = layoutState.c();
            if (coordinates != null) {
                e0.d_2 bounds = f_2.G(coordinates);
                long position = manager.i(isStartHandle);
                float pointX = e0.c_2.d(position);
                if (bounds.a_3 <= pointX && pointX <= bounds.c) {
                    float pointY = e0.c_2.e(position);
                    if (bounds.b <= pointY && pointY <= bounds.d) {
                        inside = true;
                    }
                }
            }
        }
        return inside;
    }

    /**
     * Clears each half's sign bit and compares the rest against one fixed packed sentinel;
     * isUnspecified is the exact complement. Because sign bits are dropped, a sentinel with either
     * half negated is treated the same way.
     */
    public static final boolean isSpecified(long packed) {
        return (packed & 0x7fffffff7fffffffL) != 9205357640488583168L;
    }

    public static final boolean isUnspecified(long packed) {
        return (packed & 0x7fffffff7fffffffL) == 9205357640488583168L;
    }

    /**
     * Wraps Collections.singletonList, which accepts a null element and returns an immutable list
     * whose set and add throw UnsupportedOperationException.
     */
    public static List singletonListOf(Object element) {
        List list = Collections.singletonList(element);
        i_2.e(list, "singletonList(...)");
        return list;
    }

    /**
     * Pairs save, wrapped in F0.a_2, with restore into the s_2 that showDatePicker uses as its
     * saver; w_2.d(1, restore) runs on restore before it is stored.
     */
    public static final s_2 createFlowPager(n2.e_2 save, n2.c_2 restore) {
        F0.a_2 saveFunction = new F0.a_2(save);
        w_2.d(1, restore);
        return new s_2(saveFunction, restore);
    }

    /**
     * Takes the ordinal from m.j_2.b and returns it unchanged for 0 through 4. Past that, only a
     * raw networkType of 6 on API 30 or above yields 5; anything else throws with the name
     * produced by HashCombiner.x.
     */
    public static final int networkTypeToInt(int networkType) {
        HashCombiner.u("networkType", networkType);
        int ordinal = m.j_2.b(networkType);
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal == 2) {
            return 2;
        }
        if (ordinal == 3) {
            return 3;
        }
        if (ordinal == 4) {
            return 4;
        }
        // This compares the raw code, not the ordinal, against 6, the code intToNetworkType
        // produces from a stored 5.
        if (Build.VERSION.SDK_INT < 30 || networkType != 6) {
            throw new IllegalArgumentException("Could not convert " + HashCombiner.x(networkType) + " to int");
        }
        return 5;
    }

    /**
     * Produces a Portuguese description of a recurrence rule. When RecurrenceRules.parse succeeds,
     * an interval above 1 gives "a cada N " plus a plural unit, interval 1 gives a fixed singular
     * phrase, weekly rules append their days in parentheses, and an until date appends " até "
     * with its formatted form. Example: interval 3 with frequency ordinal 2 gives "a cada 3
     * meses". Text that fails to parse but is non-null and not accepted by w2.o_2.H gives the
     * generic repeat label, and null gives "Não repete".
     */
    public static final String describeRecurrence(String rrule) {
        RecurrenceRule rule = RecurrenceRules.parse(rrule);
        if (rule != null) {
            String untilText = "";
            int interval = rule.interval;
            String prefix;
            if (interval > 1) {
                prefix = HashCombiner.i("a cada ", interval, " ");
            } else {
                prefix = "";
            }
            int ordinal = rule.freq.ordinal();
            String frequencyText;
            // Ordinals 0 to 3 follow the declaration order of the rule's frequency enum, so adding
            // or reordering constants there changes which phrase is picked; any ordinal past 3
            // throws E2.A_2.
            if (ordinal == 0) {
                frequencyText = interval > 1 ? prefix + "dias" : "Todos os dias";
            } else if (ordinal == 1) {
                String weekly = interval > 1 ? prefix + "semanas" : "Toda semana";
                // The day set goes through l_2.R0 with new k_2(0) and is joined with ", "; an
                // empty set adds nothing, so the plain weekly phrase stays bare.
                Set days = rule.byDay;
                frequencyText = weekly + (!days.isEmpty()
                        ? HashCombiner.j(" (", l_2.I0(l_2.R0(days, new k_2(0)), ", ", null, null, new K2.h_2(14), 30), ")")
                        : "");
            } else if (ordinal == 2) {
                frequencyText = interval > 1 ? prefix + "meses" : "Todo m\u00eas";
            } else if (ordinal == 3) {
                frequencyText = interval > 1 ? prefix + "anos" : "Todo ano";
            } else {
                throw new E2.A_2();
            }
            LocalDate until = rule.until;
            if (until != null) {
                untilText = " at\u00e9 ".concat(DateFormats.formatDate(until));
            }
            return frequencyText + untilText;
        }
        if (rrule != null && !w2.o_2.H(rrule)) {
            return "Repete (definido no Google Agenda)";
        }
        return "N\u00e3o repete";
    }

    /**
     * Enqueues two one-time CalendarSyncWorker requests under the unique names sync_soon and
     * sync_later, built with 3 and 25 seconds passed to f and enqueued with the integer codes 4
     * and 1 respectively.
     */
    public static void scheduleCalendarSync(Context context) {
        i_2.f(context, "ctx");
        K_2 workManager = x_2.N(context);
        i_2.e(workManager, "getInstance(context)");
        L_2 soonBuilder = new C_2(CalendarSyncWorker.class);
        TimeUnit unit = TimeUnit.SECONDS;
        workManager.o("sync_soon", 4, (D_2) ((C_2) soonBuilder.f(3L, unit)).b());
        workManager.o("sync_later", 1, (D_2) ((C_2) new C_2(CalendarSyncWorker.class).f(25L, unit)).b());
    }

    /**
     * Draws one task as a clickable card: a time column, a colored bar, a details column with
     * title, status label, tag chip, recurrence and alarm icons and an optional location row, then
     * a status button and an overflow menu. The status comes from task.statusAt(now), so the same
     * task can render differently as now advances. Each parameter owns a 3-bit slot in changed and
     * dirty starting at bit 1; when the caller leaves a slot empty the composer is asked and the
     * slot becomes 4 for changed or 2 for same.
     */
    public static final void renderTaskCard(app.backup.Appointment task, long now, app.backup.Category tag, boolean showDate, n2.a_2 onClick,
            n2.a_2 onCycle, n2.c_2 onStatus, n2.a_2 onEdit, n2.a_2 onDelete, M.p_2 composer, int changed) {
        i_2.f(task, "a");
        i_2.f(onClick, "onClick");
        i_2.f(onCycle, "onCycle");
        i_2.f(onStatus, "onStatus");
        i_2.f(onDelete, "onDelete");
        composer.V(-930208619);
        int dirty;
        // Slot 0 covers bits 1 to 3, and mask 6 tests whether the caller already filled it; the
        // masks 0x30, 0x180, 0xc00 and onward step three bits per parameter in declaration order,
        // so reordering parameters means moving these masks too.
        if ((changed & 6) == 0) {
            dirty = (composer.f(task) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(now) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(tag) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(showDate) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onCycle) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onStatus) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(onEdit) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onDelete) ? 67108864 : 33554432;
        }
        // 0x2492493 selects bit 0 and the lowest bit of each of the nine slots; a result of
        // 0x2492492 means every slot reads "same" and bit 0 is clear. Only then, and when
        // composer.A() agrees, is composer.O() called and the whole card body skipped.
        if ((dirty & 0x2492493) == 38347922 && composer.A()) {
            composer.O();
        } else {
            TaskStatus status = task.statusAt(now);
            long statusColor = TaskStatusUi.colorOf(status);
            composer.T(-472459645);
            // The menu-open flag is created as false only when this slot still holds the marker
            // M.l_2.a; later runs reuse the stored holder.
            Object menuHolder = composer.J();
            X_2 empty = M.l_2.a;
            if (menuHolder == empty) {
                menuHolder = M.d_2.M(Boolean.FALSE, X_2.i);
                composer.d0(menuHolder);
            }
            d0_2 menuExpanded = (d0_2) menuHolder;
            // Each composer.T(key) in these functions is matched by a later composer.p(false), and
            // each composer.X() block ends with composer.p(true); any edit must keep these pairs
            // balanced on every branch, including both arms of the if statements below.
            composer.p(false);
            Y.n_2 companion = Y.n_2.a;
            q_2 clickableCard = androidx.compose.foundation.a_2.d(ThemeStyles.cardSurface(
                    androidx.compose.foundation.layout.c_2.c(companion, 1.0F), 16, status == TaskStatus.OVERDUE, composer,
                    0), false, null, onClick, 7);
            float spacing = 10;
            q_2 rowModifier = androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.a_2.i(clickableCard, 12, spacing));
            Y.h_2 centerVertically = Y.b_2.n;
            s.d_2 start = s.l_2.a;
            f0_2 rowPolicy = e0_2.b(start, centerVertically, composer, 48);
            // This node pattern repeats for every row, column and box: read composer.P as a hash
            // and composer.m() as locals, materialize the modifier, call X(), then call
            // l(constructor) when composer.O is true or g0() otherwise, and finally apply policy,
            // locals, hash and modifier through the four w0.j_2 setters in that order. The hash
            // setter runs only when composer.O is true or the stored value differs.
            int rowHash = composer.P;
            o0_2 rowLocals = composer.m();
            q_2 rowMaterialized = Y.a_2.d(composer, rowModifier);
            w0.i_2 constructor = w0.j_2.b;
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            w0.h_2 setMeasurePolicy = w0.j_2.f;
            M.d_2.T(composer, rowPolicy, setMeasurePolicy);
            w0.h_2 setLocals = w0.j_2.e;
            M.d_2.T(composer, rowLocals, setLocals);
            w0.h_2 setHash = w0.j_2.g;
            if (composer.O || !i_2.a(composer.J(), rowHash)) {
                HashCombiner.q(rowHash, composer, rowHash, setHash);
            }
            w0.h_2 setModifier = w0.j_2.d;
            M.d_2.T(composer, rowMaterialized, setModifier);
            h0_2 rowScope = h0_2.a;
            // A fixed 52-unit width keeps start and end times aligned from card to card.
            q_2 timeColumnModifier = androidx.compose.foundation.layout.c_2.p(52);
            s.f_2 top = s.l_2.c;
            g_2 centerHorizontally = Y.b_2.p;
            s.s_2 timeColumnPolicy = s.r_2.a(top, centerHorizontally, composer, 0);
            int timeColumnHash = composer.P;
            o0_2 timeColumnLocals = composer.m();
            q_2 timeColumnMaterialized = Y.a_2.d(composer, timeColumnModifier);
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, timeColumnPolicy, setMeasurePolicy);
            M.d_2.T(composer, timeColumnLocals, setLocals);
            if (composer.O || !i_2.a(composer.J(), timeColumnHash)) {
                HashCombiner.q(timeColumnHash, composer, timeColumnHash, setHash);
            }
            M.d_2.T(composer, timeColumnMaterialized, setModifier);
            composer.T(-604362432);
            long startMillis = task.startMillis;
            // The day/month line appears only when showDate is true and is not zero-padded, so day
            // 7 of month 3 prints as "7/3".
            if (showDate) {
                LocalDate date = DateFormats.toLocalDate(startMillis);
                String dateText = String.valueOf(date.getDayOfMonth() + "/" + date.getMonthValue());
                long dateSize = D1.z_2.P(10);
                i5.b(dateText, null, ((q0_2) composer.k(s0_2.a)).s, dateSize, null, null, ThemeStyles.displayFontFamily,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
            }
            composer.p(false);
            boolean allDay = task.allDay;
            String startText = allDay ? "DIA" : DateFormats.INSTANCE.formatTime(startMillis);
            K0.m_2 fontFamily = ThemeStyles.displayFontFamily;
            K0.k_2 bold = K0.k_2.i;
            long startSize = D1.z_2.P(15);
            i5.b(startText, null, A2_2.o(composer).a, startSize, null, bold, fontFamily, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 1772544, 0, 130962);
            String endText = allDay ? "TODO" : DateFormats.INSTANCE.formatTime(task.endMillis);
            long endSize = D1.z_2.P(11);
            i5.b(endText, null, A2_2.o(composer).s, endSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 1575936, 0, 130994);
            composer.p(true);
            // The 3-unit bar is clipped by y.e_2.a(2) and filled with statusColor, the same color
            // used for the status label and the status button.
            s.p_2.a(androidx.compose.foundation.a_2.a(a.a_2.G(androidx.compose.foundation.layout.c_2.p(3)
                    .k(androidx.compose.foundation.layout.c_2.b), y.e_2.a(2)), statusColor, f0.M_2.a), composer, 0);
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(spacing));
            q_2 weighted = rowScope.a(companion, 1.0F, true);
            s.s_2 detailsPolicy = s.r_2.a(top, centerHorizontally, composer, 0);
            int detailsHash = composer.P;
            o0_2 detailsLocals = composer.m();
            q_2 detailsMaterialized = Y.a_2.d(composer, weighted);
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, detailsPolicy, setMeasurePolicy);
            M.d_2.T(composer, detailsLocals, setLocals);
            if (composer.O || !i_2.a(composer.J(), detailsHash)) {
                HashCombiner.q(detailsHash, composer, detailsHash, setHash);
            }
            M.d_2.T(composer, detailsMaterialized, setModifier);
            J_2 bodyStyle = ((Q5) composer.k(R5.a)).h;
            TaskStatus done = TaskStatus.DONE;
            // A DONE task gets the Q0.j_2.d decoration and color s; any other status gets no
            // decoration and color q.
            Q0.j_2 decoration = status == done ? Q0.j_2.d : null;
            long titleColor;
            if (status == done) {
                composer.T(-604331505);
                titleColor = A2_2.o(composer).s;
            } else {
                composer.T(-604329976);
                titleColor = A2_2.o(composer).q;
            }
            composer.p(false);
            i5.b(task.title, null, titleColor, 0L, null, null, null, 0L, decoration, null, 0L, 2, false, 2, 0, null,
                    bodyStyle, composer, 0, 3120, 55034);
            f0_2 metaPolicy = e0_2.b(new s.i_2(6), centerVertically, composer, 54);
            int metaHash = composer.P;
            o0_2 metaLocals = composer.m();
            q_2 metaMaterialized = Y.a_2.d(composer, companion);
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, metaPolicy, setMeasurePolicy);
            M.d_2.T(composer, metaLocals, setLocals);
            if (composer.O || !i_2.a(composer.J(), metaHash)) {
                HashCombiner.q(metaHash, composer, metaHash, setHash);
            }
            M.d_2.T(composer, metaMaterialized, setModifier);
            i5.b(TaskStatusUi.labelOf(status), null, statusColor, D1.z_2.P(11), null, K0.k_2.h, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            // Shifting dirty right by 6 moves the tag slot (bits 7 to 9) into bits 1 to 3, the
            // only slot of renderTagChip, so the chip can skip when the tag did not change.
            renderTagChip(tag, composer, dirty >> 6 & 0xe);
            composer.T(-1940621054);
            // The recurrence icon appears for any task where hasRecurrence is true, and the alarm
            // icon when the task alarms at start or has at least one reminder offset.
            if (task.hasRecurrence()) {
                J.n2_2.a(a.a_2.P(), "recorrente", androidx.compose.foundation.layout.c_2.l(companion, 14),
                        A2_2.o(composer).s, composer, 432, 0);
            }
            composer.p(false);
            composer.T(-1940616259);
            if (task.alarmAtStart || !task.reminderOffsets().isEmpty()) {
                J.n2_2.a(D1.z_2.J(), "alarme", androidx.compose.foundation.layout.c_2.l(companion, 14),
                        A2_2.o(composer).s, composer, 432, 0);
            }
            composer.p(false);
            composer.p(true);
            composer.T(-604309425);
            // The location row is emitted only when w2.o_2.H returns false for the location, and
            // it opens its own node block, closed by p(true) before this group's p(false).
            if (!w2.o_2.H(task.location)) {
                f0_2 locationPolicy = e0_2.b(start, centerVertically, composer, 48);
                int locationHash = composer.P;
                o0_2 locationLocals = composer.m();
                q_2 locationMaterialized = Y.a_2.d(composer, companion);
                composer.X();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.g0();
                }
                M.d_2.T(composer, locationPolicy, setMeasurePolicy);
                M.d_2.T(composer, locationLocals, setLocals);
                if (composer.O || !i_2.a(composer.J(), locationHash)) {
                    HashCombiner.q(locationHash, composer, locationHash, setHash);
                }
                M.d_2.T(composer, locationMaterialized, setModifier);
                J.n2_2.a(K_2.x(), null, androidx.compose.foundation.layout.c_2.l(companion, 13), A2_2.o(composer).s,
                        composer, 432, 0);
                long locationSize = D1.z_2.P(12);
                long locationColor = A2_2.o(composer).s;
                i5.b(task.location, null, locationColor, locationSize, null, null, null, 0L, null, null, 0L, 2, false, 1,
                        0, null, null, composer, 3072, 3120, 120818);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            // dirty >> 12 & 0x70 moves onCycle's slot (bits 16 to 18) into bits 4 to 6, the second
            // slot of renderStatusIcon, which is its onClick parameter.
            renderStatusIcon(status, onCycle, composer, dirty >> 12 & 0x70);
            F boxPolicy = s.p_2.e(Y.b_2.d, false);
            int boxHash = composer.P;
            o0_2 boxLocals = composer.m();
            q_2 boxMaterialized = Y.a_2.d(composer, companion);
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, boxPolicy, setMeasurePolicy);
            M.d_2.T(composer, boxLocals, setLocals);
            if (composer.O || !i_2.a(composer.J(), boxHash)) {
                HashCombiner.q(boxHash, composer, boxHash, setHash);
            }
            M.d_2.T(composer, boxMaterialized, setModifier);
            composer.T(-604295058);
            // Both menu callbacks are remembered W1.r_2 instances over the same menuExpanded
            // holder, told apart by their second argument 6 or 7; one goes to the button and the
            // other is the menu's dismiss action.
            Object openMenu = composer.J();
            if (openMenu == empty) {
                openMenu = new W1.r_2(menuExpanded, 6);
                composer.d0(openMenu);
            }
            n2.a_2 showMenu = (n2.a_2) openMenu;
            composer.p(false);
            A2_2.g(showMenu, androidx.compose.foundation.layout.c_2.l(companion, 36), false, null, null, C0_2.a,
                    composer, 196662, 28);
            boolean isExpanded = (Boolean) menuExpanded.getValue();
            composer.T(-604289873);
            Object closeMenu = composer.J();
            if (closeMenu == empty) {
                closeMenu = new W1.r_2(menuExpanded, 7);
                composer.d0(closeMenu);
            }
            n2.a_2 dismissMenu = (n2.a_2) closeMenu;
            composer.p(false);
            // The menu content t0 receives onStatus, onEdit, onClick, onDelete and the expanded
            // holder, wrapped by U.f_2.b under a fixed key.
            J.v_2.a(isExpanded, dismissMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                    U.f_2.b(227695963, new t0(onStatus, onEdit, onClick, onDelete, menuExpanded), composer), composer,
                    48, 48);
            composer.p(true);
            composer.p(true);
        }
        // The restart lambda replays the call with the caller's original changed value; dirty is
        // recomputed on the next run.
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new k0(task, now, tag, showDate, onClick, onCycle, onStatus, onEdit, onDelete, changed));
        }
    }

    /**
     * Sets array[fromIndex] up to but excluding array[toIndex] to null; an empty or reversed range
     * does nothing, and indices outside the array throw ArrayIndexOutOfBoundsException.
     */
    public static final void fillNulls(Object[] array, int fromIndex, int toIndex) {
        i_2.f(array, "<this>");
        for (int index = fromIndex; index < toIndex; index++) {
            array[index] = null;
        }
    }

    /**
     * The boolean is boxed before it is stored; getBooleanValue unboxes it again.
     */
    public static final void setBooleanState(d0_2 state, boolean value) {
        state.setValue(value);
    }

    /**
     * Draws a tag as a chip with a colored marker and the tag name, or nothing when tag is null.
     * With a single parameter slot, the skip test (dirty & 3) == 2 requires the "same" bit of slot
     * 0 set and bit 0 clear.
     */
    public static final void renderTagChip(app.backup.Category tag, M.p_2 composer, int changed) {
        composer.V(-87255824);
        int dirty = (changed & 6) == 0 ? (composer.f(tag) ? 4 : 2) | changed : changed;
        if ((dirty & 3) == 2 && composer.A()) {
            composer.O();
        } else {
            // A null tag returns early after registering its own restart lambda m0_2 with third
            // argument 0, so the registration at the end is not reached and exactly one lambda is
            // registered on either path.
            if (tag == null) {
                M.t0 earlyScope = composer.t();
                if (earlyScope != null) {
                    earlyScope.d(new m0_2(tag, changed, 0));
                }
                return;
            }
            Y.n_2 companion = Y.n_2.a;
            y.d_2 corner = y.e_2.a;
            q_2 clipped = a.a_2.G(companion, corner);
            int tagColor = tag.color;
            // The background applies v_2.b with 0.18 to the tag color, while the 6-unit marker
            // uses the full color; tagColor is a plain int converted through f0.M_2.c.
            long background = v_2.b(0.18F, f0.M_2.c(tagColor));
            f0.S_2 rectangle = f0.M_2.a;
            q_2 chipModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.a_2.a(clipped, background, rectangle), 8, 2);
            Y.h_2 centerVertically = Y.b_2.n;
            f0_2 rowPolicy = e0_2.b(s.l_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            o0_2 rowLocals = composer.m();
            q_2 rowMaterialized = Y.a_2.d(composer, chipModifier);
            w0.i_2 constructor = w0.j_2.b;
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, rowPolicy, w0.j_2.f);
            M.d_2.T(composer, rowLocals, w0.j_2.e);
            w0.h_2 setHash = w0.j_2.g;
            if (composer.O || !i_2.a(composer.J(), rowHash)) {
                HashCombiner.q(rowHash, composer, rowHash, setHash);
            }
            M.d_2.T(composer, rowMaterialized, w0.j_2.d);
            s.p_2.a(androidx.compose.foundation.a_2.a(a.a_2.G(androidx.compose.foundation.layout.c_2.l(companion, 6),
                    y.e_2.a), f0.M_2.c(tagColor), rectangle), composer, 0);
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(5));
            long fontSize = D1.z_2.P(11);
            long textColor = ((q0_2) composer.k(s0_2.a)).q;
            i5.b(tag.name, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                    composer, 3072, 3072, 122866);
            composer.p(true);
        }
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new m0_2(tag, changed, 1));
        }
    }

    /**
     * Writes the layout deserializeTriggers reads: an int count, then each trigger's URI string
     * and descendants flag, in the set's iteration order. An empty set returns an empty array
     * without any stream header, which the reader treats as an empty set.
     */
    public static final byte[] serializeTriggers(Set triggers) {
        i_2.f(triggers, "triggers");
        if (triggers.isEmpty()) {
            return new byte[0];
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
            try {
                objectStream.writeInt(triggers.size());
                for (C1.d_2 trigger : (Set<C1.d_2>) triggers) {
                    // writeUTF uses modified UTF-8 with a 2-byte length, so a URI string longer
                    // than 65535 encoded bytes throws UTFDataFormatException, which is rethrown
                    // unchecked below.
                    objectStream.writeUTF(trigger.a.toString());
                    objectStream.writeBoolean(trigger.b);
                }
            } catch (Throwable error) {
                S_2.h(objectStream, error);
                throw error;
            }
            S_2.h(objectStream, null);
        } catch (Throwable error) {
            S_2.h(byteStream, error);
            throw sneakyThrow(error);
        }
        S_2.h(byteStream, null);
        byte[] bytes = byteStream.toByteArray();
        i_2.e(bytes, "outputStream.toByteArray()");
        return bytes;
    }

    /**
     * Builds a channel from a capacity and an overflow policy, with the bits of defaults replacing
     * omitted arguments: bit 1 forces capacity 0 and bit 2 forces SUSPEND. Capacities -2, -1, 0
     * and Integer.MAX_VALUE are special; any other value goes straight to the constructor.
     * Example: createChannel(-1, 2, x) ignores x, sees SUSPEND, and returns an r_2 of capacity 1
     * with DROP_OLDEST.
     */
    public static B2.g_2 createChannel(int capacity, int defaults, B2.a_2 onBufferOverflow) {
        if ((defaults & 1) != 0) {
            capacity = 0;
        }
        B2.a_2 suspend = B2.a_2.SUSPEND;
        if ((defaults & 2) != 0) {
            onBufferOverflow = suspend;
        }
        B2.g_2 channel;
        // -2 with SUSPEND uses capacity B2.j_2.b; with any other policy it becomes a one-slot r_2
        // using that policy.
        if (capacity == -2) {
            if (onBufferOverflow == suspend) {
                channel = new B2.g_2(B2.j_2.b, null);
            } else {
                channel = new B2.r_2(1, onBufferOverflow, null);
            }
        } else if (capacity == -1) {
            // -1 accepts only SUSPEND and then always becomes one slot that drops the oldest
            // element; any other policy throws IllegalArgumentException.
            if (onBufferOverflow != suspend) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            }
            channel = new B2.r_2(1, B2.a_2.DROP_OLDEST, null);
        } else if (capacity == 0) {
            // Zero capacity with a non-suspend policy is promoted to a one-slot r_2 with that
            // policy.
            channel = onBufferOverflow == suspend ? new B2.g_2(0, null) : new B2.r_2(1, onBufferOverflow, null);
        } else if (capacity == Integer.MAX_VALUE) {
            // Integer.MAX_VALUE always gets a g_2 and ignores the overflow policy.
            channel = new B2.g_2(Integer.MAX_VALUE, null);
        } else {
            channel = onBufferOverflow == suspend ? new B2.g_2(capacity, null)
                    : new B2.r_2(capacity, onBufferOverflow, null);
        }
        return channel;
    }

    /**
     * Returns the ordinal from m.j_2.b unchanged for 0 through 5 and throws E2.A_2 for anything
     * else.
     */
    public static final int stateToInt(int state) {
        HashCombiner.u("state", state);
        int ordinal = m.j_2.b(state);
        switch (ordinal) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                throw new E2.A_2();
        }
    }

    /**
     * Hands onDismiss and four U.f_2.b-wrapped lambdas to A2_2.a: e0_2 with onConfirm, onDismiss
     * and confirmLabel; v0_2 with the secondary pair and onDismiss; and two W1.i_2 lambdas
     * carrying title and text. Bit 0x20 of defaults marks secondaryAction as omitted, in which
     * case it becomes null before use.
     */
    public static final void showConfirmDialog(String title, String text, String confirmLabel, n2.a_2 onConfirm,
            n2.a_2 onDismiss, a2.j_2 secondaryAction, M.p_2 composer, int changed, int defaults) {
        i_2.f(text, "text");
        i_2.f(onConfirm, "onConfirm");
        i_2.f(onDismiss, "onDismiss");
        composer.V(40621361);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(confirmLabel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onConfirm) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onDismiss) ? 16384 : 8192;
        }
        // When the 0x20 bit is set the slot is filled with 0x30000 directly instead of asking
        // composer.f about an argument the caller did not pass.
        int defaultSecondary = defaults & 0x20;
        a2.j_2 secondary = secondaryAction;
        if (defaultSecondary != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.f(secondaryAction) ? 131072 : 65536;
        }
        // 0x12493 selects bit 0 and the "same" bit of slots 0 to 5; 74898 (0x12492) requires all
        // six set with bit 0 clear.
        if ((0x12493 & dirty) == 74898 && composer.A()) {
            composer.O();
        } else {
            if (defaultSecondary != 0) {
                secondary = null;
            }
            // dirty >> 12 & 0xe moves onDismiss's slot (bits 13 to 15) into slot 0 of A2_2.a,
            // whose first argument is also onDismiss; 0x1b0c30 supplies fixed slot bits for the
            // lambda arguments.
            A2_2.a(onDismiss, U.f_2.b(-1650142231, new W1.e0_2(onConfirm, onDismiss, confirmLabel, 1), composer), null,
                    U.f_2.b(1027384615, new v0_2(secondary, 0, onDismiss), composer), null,
                    U.f_2.b(-590055835, new W1.i_2(title, 1), composer),
                    U.f_2.b(748707588, new W1.i_2(text, 2), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer,
                    dirty >> 12 & 0xe | 0x1b0c30, 0, 16276);
        }
        M.t0 scope = composer.t();
        if (scope != null) {
            // The restart lambda receives secondary, already null when defaulted on the executed
            // path, together with the original defaults so the flag still applies on replay.
            scope.d(new j0_2(title, text, confirmLabel, onConfirm, onDismiss, secondary, changed, defaults));
        }
    }

    /**
     * Clears one slot when index is below the array length; an index at or past the end is
     * ignored, while a negative index still throws ArrayIndexOutOfBoundsException. The index comes
     * before the array in the argument list.
     */
    public static void setNullAt(int index, Object[] array) {
        i_2.f(array, "array");
        if (index < array.length) {
            array[index] = null;
        }
    }

    /**
     * Draws a small card with a count and a label, tinted by color: the clipped background applies
     * v_2.b with 0.12 to color, the 1-unit border from r_2.h uses 0.45, and the count text uses
     * color itself. Four parameter slots are checked, so the skip test compares dirty & 0x493 with
     * 1170.
     */
    public static final void renderCountCard(String label, int count, long color, q_2 modifier, M.p_2 composer,
            int changed) {
        composer.V(-2035808001);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(count) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(color) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.A()) {
            composer.O();
        } else {
            float corner = 12;
            q_2 cardModifier = androidx.compose.foundation.layout.a_2.i(r_2.h(androidx.compose.foundation.a_2.a(
                    a.a_2.G(modifier, y.e_2.a(corner)), v_2.b(0.12F, color), f0.M_2.a), 1, v_2.b(0.45F, color),
                    y.e_2.a(corner)), 6, 8);
            g_2 centerHorizontally = Y.b_2.q;
            s.s_2 columnPolicy = s.r_2.a(s.l_2.c, centerHorizontally, composer, 48);
            int columnHash = composer.P;
            o0_2 columnLocals = composer.m();
            q_2 columnMaterialized = Y.a_2.d(composer, cardModifier);
            w0.i_2 constructor = w0.j_2.b;
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, columnPolicy, w0.j_2.f);
            M.d_2.T(composer, columnLocals, w0.j_2.e);
            w0.h_2 setHash = w0.j_2.g;
            if (composer.O || !i_2.a(composer.J(), columnHash)) {
                HashCombiner.q(columnHash, composer, columnHash, setHash);
            }
            M.d_2.T(composer, columnMaterialized, w0.j_2.d);
            String countText = String.valueOf(count);
            K0.m_2 fontFamily = ThemeStyles.displayFontFamily;
            K0.k_2 bold = K0.k_2.i;
            // dirty & 0x380 forwards color's slot (bits 7 to 9) unchanged because color is also
            // the third argument of i5.b; 0x1b0c00 supplies fixed slots for the constant
            // arguments.
            i5.b(countText, null, color, D1.z_2.P(20), null, bold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty & 0x380 | 0x1b0c00, 0, 130962);
            long labelSize = D1.z_2.P(10);
            // dirty & 0xe forwards label's slot as the first argument slot of this i5.b call.
            i5.b(label, null, ((q0_2) composer.k(s0_2.a)).s, labelSize, null, null, null, 0L, null, null, 0L, 0, false,
                    1, 0, null, null, composer, dirty & 0xe | 0xc00, 3072, 122866);
            composer.p(true);
        }
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new W1.h0_2(label, count, color, modifier, changed));
        }
    }

    /**
     * Always throws IllegalArgumentException with the given message and never returns normally.
     */
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Builds date-picker state from date and hands it, with onDismiss and three U.f_2.b-wrapped
     * lambdas, to T0.a. The state comes from q2.a_2.h0 with the saver from createFlowPager, and
     * its initial factory H1_2 is remembered and rebuilt when the millis, year range, display mode
     * or locale changes. The restart lambda t_2 uses variant 2.
     */
    public static final void showDatePicker(LocalDate date, n2.c_2 onPick, n2.a_2 onDismiss, M.p_2 composer,
            int changed) {
        i_2.f(onPick, "onPick");
        i_2.f(onDismiss, "onDismiss");
        composer.V(-1421551836);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(date) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onPick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onDismiss) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.A()) {
            composer.O();
        } else {
            // atStartOfDay(ZoneOffset.UTC) fixes the instant at 00:00 UTC of that calendar date,
            // independent of the device time zone; date must not be null.
            Long selectedMillis = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            t2.d_2 yearRange = P0_2.b;
            N0_2 displayMode = P0_2.d;
            Locale locale = A2_2.n(composer);
            Object[] inputs = new Object[0];
            s_2 saver = createFlowPager(u0_2.t, new D.x_2(displayMode, 4, locale));
            // selectedMillis is checked twice because H1_2 receives it as both its first and
            // second argument, and composer.d(0) covers the constant 0 argument; | evaluates every
            // check on each run.
            boolean invalid = composer.f(selectedMillis) | composer.f(selectedMillis) | composer.h(yearRange)
                    | composer.d(0) | composer.f(displayMode) | composer.h(locale);
            Object initial = composer.J();
            if (invalid || initial == M.l_2.a) {
                initial = new H1_2(selectedMillis, selectedMillis, yearRange, 0, displayMode, locale);
                composer.d0(initial);
            }
            J1_2 state = (J1_2) q2.a_2.h0(inputs, saver, null, (n2.a_2) initial, composer, 0, 4);
            // state.c is reassigned P0_2.d on every run of this branch, whatever value the saver
            // restored.
            state.c.setValue(displayMode);
            // dirty >> 6 & 0xe forwards onDismiss's slot (bits 7 to 9) as slot 0 of T0.a, whose
            // first argument is onDismiss; the confirm lambda e0_2 receives state, onPick and
            // onDismiss.
            T0.a(onDismiss, U.f_2.b(-1536523210, new W1.e0_2(state, onPick, onDismiss, 2), composer), null,
                    U.f_2.b(-1971028808, new w0_2(onDismiss, 0), composer), null, 0.0F, null, null,
                    U.f_2.b(-1231852147, new Q1.e_2(4, state), composer), composer, dirty >> 6 & 0xe | 0x6000c30);
        }
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new t_2(date, onPick, onDismiss, changed, 2));
        }
    }

    /**
     * Serializes the map as a fixed header short, a version short of 1, an int entry count, and
     * one writeTypedValue record per entry (tag, value, then key). Example: a map holding only "n"
     * to 5 yields 2+2+4 header bytes, 1 tag byte, 4 int bytes and 3 bytes for the key, 16 in
     * total. An IOException is logged through B_2.d() and gives an empty array.
     */
    public static byte[] dataToByteArray(C1.k_2 data) {
        i_2.f(data, "data");
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            DataOutputStream dataStream = new DataOutputStream(byteStream);
            byte[] bytes;
            try {
                dataStream.writeShort(-21521);
                dataStream.writeShort(1);
                Map values = data.a;
                dataStream.writeInt(values.size());
                for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                    writeTypedValue(dataStream, (String) entry.getKey(), entry.getValue());
                }
                dataStream.flush();
                // The limit is checked after flush and includes the header, so the entries get
                // slightly less than 10240 bytes; the IllegalStateException thrown here is not an
                // IOException, so it is not caught below and reaches the caller.
                if (dataStream.size() > 10240) {
                    throw new IllegalStateException("Data cannot occupy more than 10240 bytes when serialized");
                }
                bytes = byteStream.toByteArray();
            } catch (Throwable error) {
                S_2.h(dataStream, error);
                throw error;
            }
            S_2.h(dataStream, null);
            i_2.e(bytes, "{\n                ByteAr\u2026          }\n            }");
            return bytes;
        } catch (IOException error) {
            B_2.d().c(C1.l_2.a, "Error in Data#toByteArray: ", error);
            return new byte[0];
        }
    }

    /**
     * Shows a column holding an icon from K_2.u(), the title in body style h and the message at
     * size 13 in color s. Only the title and message slots are computed; 0x180 is always ORed in
     * for the modifier slot, so the skip test 0x93 == 146 depends on title and message alone. On
     * the executed path the restart lambda receives Y.n_2.a in place of the passed modifier.
     */
    public static final void renderInfoRow(String title, String message, q_2 modifier, M.p_2 composer, int changed) {
        composer.V(62054223);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        dirty = ((changed & 0x30) == 0 ? dirty | (composer.f(message) ? 32 : 16) : dirty) | 0x180;
        q_2 usedModifier;
        if ((dirty & 0x93) == 146 && composer.A()) {
            composer.O();
            usedModifier = modifier;
        } else {
            Y.n_2 companion = Y.n_2.a;
            q_2 columnModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.layout.c_2.c(companion, 1.0F), 32);
            g_2 centerHorizontally = Y.b_2.q;
            s.s_2 columnPolicy = s.r_2.a(s.l_2.c, centerHorizontally, composer, 48);
            int columnHash = composer.P;
            o0_2 columnLocals = composer.m();
            q_2 columnMaterialized = Y.a_2.d(composer, columnModifier);
            w0.i_2 constructor = w0.j_2.b;
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, columnPolicy, w0.j_2.f);
            M.d_2.T(composer, columnLocals, w0.j_2.e);
            w0.h_2 setHash = w0.j_2.g;
            if (composer.O || !i_2.a(composer.J(), columnHash)) {
                HashCombiner.q(columnHash, composer, columnHash, setHash);
            }
            M.d_2.T(composer, columnMaterialized, w0.j_2.d);
            l0.e_2 icon = K_2.u();
            q_2 iconModifier = androidx.compose.foundation.layout.c_2.l(companion, 48);
            W0_2 colors = s0_2.a;
            J.n2_2.a(icon, null, iconModifier, v_2.b(0.7F, ((q0_2) composer.k(colors)).a), composer, 432, 0);
            s.e_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, 8));
            i5.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Q5) composer.k(R5.a)).h, composer, dirty & 0xe, 0, 65534);
            // dirty >> 3 & 0xe moves message's slot (bits 4 to 6) into slot 0 of this i5.b call.
            i5.b(message, null, ((q0_2) composer.k(colors)).s, D1.z_2.P(13), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, dirty >> 3 & 0xe | 0xc00, 0, 131058);
            composer.p(true);
            usedModifier = companion;
        }
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new t_2(title, message, usedModifier, changed, 3));
        }
    }

    /**
     * Writes one typed record: a tag byte, the value, then the key through writeUTF. Tags 0 to 7
     * are null and a single boolean, byte, int, long, float, double or string; 8 to 14 are boxed
     * arrays of those types with an int length. Only the exact classes Boolean[] through String[]
     * are accepted, so a primitive int[] or an Object[] holding strings throws
     * IllegalArgumentException. readTypedValue decodes the same tags.
     */
    public static final void writeTypedValue(DataOutputStream stream, String key, Object value) throws IOException {
        if (value == null) {
            stream.writeByte(0);
        } else if (value instanceof Boolean) {
            stream.writeByte(1);
            stream.writeBoolean((Boolean) value);
        } else if (value instanceof Byte) {
            stream.writeByte(2);
            stream.writeByte(((Number) value).byteValue());
        } else if (value instanceof Integer) {
            stream.writeByte(3);
            stream.writeInt(((Number) value).intValue());
        } else if (value instanceof Long) {
            stream.writeByte(4);
            stream.writeLong(((Number) value).longValue());
        } else if (value instanceof Float) {
            stream.writeByte(5);
            stream.writeFloat(((Number) value).floatValue());
        } else if (value instanceof Double) {
            stream.writeByte(6);
            stream.writeDouble(((Number) value).doubleValue());
        } else if (value instanceof String) {
            stream.writeByte(7);
            stream.writeUTF((String) value);
        } else {
            if (!(value instanceof Object[])) {
                throw new IllegalArgumentException("Unsupported value type " + u_2.a(value.getClass()).c());
            }
            Object[] array = (Object[]) value;
            o2.d_2 arrayClass = u_2.a(array.getClass());
            int typeCode;
            if (arrayClass.equals(u_2.a(Boolean[].class))) {
                typeCode = 8;
            } else if (arrayClass.equals(u_2.a(Byte[].class))) {
                typeCode = 9;
            } else if (arrayClass.equals(u_2.a(Integer[].class))) {
                typeCode = 10;
            } else if (arrayClass.equals(u_2.a(Long[].class))) {
                typeCode = 11;
            } else if (arrayClass.equals(u_2.a(Float[].class))) {
                typeCode = 12;
            } else if (arrayClass.equals(u_2.a(Double[].class))) {
                typeCode = 13;
            } else {
                if (!arrayClass.equals(u_2.a(String[].class))) {
                    throw new IllegalArgumentException("Unsupported value type " + u_2.a(array.getClass()).b());
                }
                typeCode = 14;
            }
            stream.writeByte(typeCode);
            stream.writeInt(array.length);
            // Null elements of numeric and boolean arrays are written as 0 or false, so they come
            // back non-null. Example: Integer[] {1, null} writes tag 10, length 2, then 1 and 0,
            // and reads back as {1, 0}.
            for (Object element : array) {
                if (typeCode == 8) {
                    Boolean bool = element instanceof Boolean ? (Boolean) element : null;
                    stream.writeBoolean(bool != null ? bool.booleanValue() : false);
                } else if (typeCode == 9) {
                    Byte number = element instanceof Byte ? (Byte) element : null;
                    stream.writeByte(number != null ? (int) number.byteValue() : 0);
                } else if (typeCode == 10) {
                    Integer number = element instanceof Integer ? (Integer) element : null;
                    stream.writeInt(number != null ? number.intValue() : 0);
                } else if (typeCode == 11) {
                    Long number = element instanceof Long ? (Long) element : null;
                    stream.writeLong(number != null ? number.longValue() : 0L);
                } else if (typeCode == 12) {
                    Float number = element instanceof Float ? (Float) element : null;
                    stream.writeFloat(number != null ? number.floatValue() : 0.0F);
                } else if (typeCode == 13) {
                    Double number = element instanceof Double ? (Double) element : null;
                    stream.writeDouble(number != null ? number.doubleValue() : 0.0);
                } else if (typeCode == 14) {
                    String text = element instanceof String ? (String) element : null;
                    // null entries are written as a marker string
                    if (text == null) {
                        text = "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d";
                    }
                    stream.writeUTF(text);
                }
            }
        }
        // The key follows the value, so a reader has to decode the whole value before it can read
        // the key.
        stream.writeUTF(key);
    }

    /**
     * Draws a full-width row holding A2_2.g with back or a 12-unit spacer, the uppercased title,
     * and trailing content from actions. Bit 2 of defaults leaves onBack null and bit 4 replaces
     * actions with C0_2.t; a defaulted parameter's slot is filled directly instead of asking the
     * composer.
     */
    public static final void renderActionButton(String title, n2.a_2 onBack, n2.f_2 actions, M.p_2 composer,
            int changed, int defaults) {
        composer.V(1363720672);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultBack = defaults & 2;
        n2.a_2 back = onBack;
        if (defaultBack != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.h(onBack) ? 32 : 16;
        }
        int defaultActions = defaults & 4;
        n2.f_2 trailing = actions;
        if (defaultActions != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.h(actions) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.A()) {
            composer.O();
        } else {
            if (defaultBack != 0) {
                back = null;
            }
            trailing = defaultActions != 0 ? C0_2.t : trailing;
            Y.n_2 companion = Y.n_2.a;
            q_2 rowModifier = androidx.compose.foundation.layout.a_2.i(Y.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(companion, 1.0F), new s.J_2(3, 5)), 8, 6);
            Y.h_2 centerVertically = Y.b_2.n;
            f0_2 rowPolicy = e0_2.b(s.l_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            o0_2 rowLocals = composer.m();
            q_2 rowMaterialized = Y.a_2.d(composer, rowModifier);
            w0.i_2 constructor = w0.j_2.b;
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, rowPolicy, w0.j_2.f);
            M.d_2.T(composer, rowLocals, w0.j_2.e);
            w0.h_2 setHash = w0.j_2.g;
            if (composer.O || !i_2.a(composer.J(), rowHash)) {
                HashCombiner.q(rowHash, composer, rowHash, setHash);
            }
            M.d_2.T(composer, rowMaterialized, w0.j_2.d);
            h0_2 rowScope = h0_2.a;
            if (back != null) {
                composer.T(-935448847);
                // dirty >> 3 & 0xe forwards onBack's slot (bits 4 to 6) as the first slot of
                // A2_2.g, whose first argument is back.
                A2_2.g(back, null, false, null, null, C0_2.u, composer, dirty >> 3 & 0xe | 0x30000, 30);
                composer.p(false);
            } else {
                composer.T(-935446045);
                s.e_2.a(composer, androidx.compose.foundation.layout.c_2.p(12));
                composer.p(false);
            }
            // Locale.ROOT keeps the uppercase form the same on every device locale; under a
            // Turkish default locale, for example, "i" would map to a dotted capital.
            String upperCase = title.toUpperCase(Locale.ROOT);
            i_2.e(upperCase, "toUpperCase(...)");
            i5.b(upperCase, rowScope.a(companion, 1.0F, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, J_2.a(ThemeStyles.displayTextStyle(composer), 0L, D1.z_2.P(14), null, null, 0L, 0, 0L,
                            null, null, 16777213), composer, 0, 0, 65532);
            // trailing.f receives rowScope and composer; 6 fills the scope's slot, and dirty >> 3
            // & 0x70 moves actions' slot (bits 7 to 9) into bits 4 to 6.
            trailing.f(rowScope, composer, 6 | dirty >> 3 & 0x70);
            composer.p(true);
        }
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new W1.o0_2(title, back, trailing, changed, defaults));
        }
    }

    /**
     * Turns a parsed voice result into a draft: a missing duration becomes 60 minutes, a null
     * location becomes "", and the event's own reminders are used unless that list is empty, in
     * which case defaultAlarms is used. Title, start and rrule pass through unchanged.
     */
    public static final app.backup.Draft toTaskItem(app.calendar.time.ParsedVoice event, ArrayList defaultAlarms) {
        Integer duration = event.durationMin;
        int minutes = duration != null ? duration.intValue() : 60;
        String description = event.location;
        String descriptionText = description == null ? "" : description;
        List alarms = event.reminders;
        List chosenAlarms = !alarms.isEmpty() ? alarms : defaultAlarms;
        return new app.backup.Draft(event.title, descriptionText, event.start, minutes, chosenAlarms, event.rrule, 2757);
    }

    /**
     * Stores the raw bits of first in the high 32 bits and second in the low 32; masking second
     * with 0xffffffffL stops its sign from filling the high half. Example: 1.0f and 2.0f give
     * 0x3f80000040000000. Raw bits keep NaN payloads intact for isNaN and isSpecified to read.
     */
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    /**
     * Reverses serializeNetworkRequest: an int count and transport ints, then a count and
     * capability ints, passed to f_2.n with capabilities first. Below API 28, or for an empty
     * array, it returns a wrapper around null, matching what the encoder writes in those cases.
     * Read failures are rethrown unchecked after the streams are handed to S_2.h.
     */
    public static final M1.e_2 deserializeNetworkRequest(byte[] bytes) {
        i_2.f(bytes, "bytes");
        if (Build.VERSION.SDK_INT >= 28 && bytes.length != 0) {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
            M1.e_2 request;
            try {
                ObjectInputStream objectStream = new ObjectInputStream(byteStream);
                try {
                    int transportCount = objectStream.readInt();
                    int[] transports = new int[transportCount];
                    for (int index = 0; index < transportCount; index++) {
                        transports[index] = objectStream.readInt();
                    }
                    int capabilityCount = objectStream.readInt();
                    int[] capabilities = new int[capabilityCount];
                    for (int index = 0; index < capabilityCount; index++) {
                        capabilities[index] = objectStream.readInt();
                    }
                    request = f_2.n(capabilities, transports);
                } catch (Throwable error) {
                    S_2.h(objectStream, error);
                    throw error;
                }
                S_2.h(objectStream, null);
            } catch (Throwable error) {
                S_2.h(byteStream, error);
                throw sneakyThrow(error);
            }
            S_2.h(byteStream, null);
            return request;
        }
        return new M1.e_2(null);
    }

    /**
     * Draws a square box of size units (84 when bit 4 of defaults is set), containing S_2.a with
     * the p0_2 draw lambda and the label in the display font. The draw lambda is remembered and
     * rebuilt when the track, secondary or primary color changes or when progress's slot reads 4.
     * The modifier slot is always set to 0x30 without asking the composer, and on the executed
     * path the restart lambda gets Y.n_2.a in place of the passed modifier.
     */
    public static final void renderLabeledIcon(float progress, q_2 modifier, int size, String label, M.p_2 composer,
            int changed, int defaults) {
        i_2.f(label, "label");
        composer.V(1922785432);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.c(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int fullDirty = dirty | 0x30;
        int defaultSize = defaults & 4;
        if (defaultSize != 0) {
            fullDirty = dirty | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            fullDirty |= composer.d(size) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            fullDirty |= composer.f(label) ? 2048 : 1024;
        }
        q_2 usedModifier;
        if ((fullDirty & 0x493) == 1170 && composer.A()) {
            composer.O();
            usedModifier = modifier;
        } else {
            Y.n_2 companion = Y.n_2.a;
            size = defaultSize != 0 ? 84 : size;
            W0_2 colors = s0_2.a;
            long trackColor = ((q0_2) composer.k(colors)).B;
            long secondaryColor = ((q0_2) composer.k(colors)).f;
            long primaryColor = ((q0_2) composer.k(colors)).a;
            q_2 boxModifier = androidx.compose.foundation.layout.c_2.l(companion, size);
            F boxPolicy = s.p_2.e(Y.b_2.h, false);
            int boxHash = composer.P;
            o0_2 boxLocals = composer.m();
            q_2 boxMaterialized = Y.a_2.d(composer, boxModifier);
            w0.i_2 constructor = w0.j_2.b;
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, boxPolicy, w0.j_2.f);
            M.d_2.T(composer, boxLocals, w0.j_2.e);
            w0.h_2 setHash = w0.j_2.g;
            if (composer.O || !i_2.a(composer.J(), boxHash)) {
                HashCombiner.q(boxHash, composer, boxHash, setHash);
            }
            M.d_2.T(composer, boxMaterialized, w0.j_2.d);
            q_2 fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            composer.T(553794425);
            // Using | rather than || evaluates all four checks on every run, so no comparison is
            // skipped when an earlier one is already true.
            boolean invalid = composer.e(trackColor) | composer.e(secondaryColor) | composer.e(primaryColor)
                    | (fullDirty & 0xe) == 4;
            Object drawHolder = composer.J();
            if (invalid || drawHolder == M.l_2.a) {
                drawHolder = new p0_2(trackColor, secondaryColor, primaryColor, progress);
                composer.d0(drawHolder);
            }
            n2.c_2 onDraw = (n2.c_2) drawHolder;
            composer.p(false);
            S_2.a(fillMaxSize, onDraw, composer, 6);
            J_2 labelStyle = ((Q5) composer.k(R5.a)).h;
            K0.m_2 fontFamily = ThemeStyles.displayFontFamily;
            // fullDirty >> 9 & 0xe moves label's slot (bits 10 to 12) into slot 0 of i5.b, where
            // label is the first argument.
            i5.b(label, null, ((q0_2) composer.k(colors)).q, 0L, null, null, fontFamily, 0L, null, null, 0L, 0, false,
                    0, 0, null, labelStyle, composer, fullDirty >> 9 & 0xe | 0x180000, 0, 65466);
            composer.p(true);
            usedModifier = companion;
        }
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new W1.q0_2(progress, usedModifier, size, label, changed, defaults));
        }
    }

    /**
     * Draws text uppercased with Locale.ROOT in the display text style. Bit 2 of defaults means
     * modifier was omitted, so its slot is set to 0x30 and Y.n_2.a is used. dirty & 0x70 forwards
     * the modifier slot unchanged, since modifier is also the second argument of i5.b.
     */
    public static final void renderUppercaseLabel(String text, q_2 modifier, M.p_2 composer, int changed, int defaults) {
        i_2.f(text, "text");
        composer.V(-285683891);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        q_2 usedModifier = modifier;
        if (defaultModifier != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.A()) {
            composer.O();
        } else {
            if (defaultModifier != 0) {
                usedModifier = Y.n_2.a;
            }
            String upperCase = text.toUpperCase(Locale.ROOT);
            i_2.e(upperCase, "toUpperCase(...)");
            i5.b(upperCase, usedModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ThemeStyles.displayTextStyle(composer), composer, dirty & 0x70, 0, 65532);
        }
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new n0_2(text, usedModifier, changed, defaults));
        }
    }

    /**
     * Draws a 44-unit box with onClick attached, a background tinted at 0.14 with the status
     * color, a 1.5-unit border and an icon chosen by status ordinal. Ordinal 0 uses
     * getScheduleIcon; 1 to 3 build play, check and priority vectors on first use and cache them
     * in D1.z_2.g, D1.z_2.d and f_2.f. Those caches are static fields of other classes, so any
     * code reading them sees the same instances.
     */
    public static final void renderStatusIcon(TaskStatus status, n2.a_2 onClick, M.p_2 composer, int changed) {
        i_2.f(onClick, "onClick");
        composer.V(1153997260);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.A()) {
            composer.O();
        } else {
            long color = TaskStatusUi.colorOf(status);
            q_2 sized = androidx.compose.foundation.layout.c_2.l(Y.n_2.a, 44);
            y.d_2 circle = y.e_2.a;
            q_2 buttonModifier = androidx.compose.foundation.a_2.d(r_2.h(androidx.compose.foundation.a_2.a(
                    a.a_2.G(sized, circle), v_2.b(0.14F, color), f0.M_2.a), (float) 1.5, color, circle), false, null,
                    onClick, 7);
            F boxPolicy = s.p_2.e(Y.b_2.h, false);
            int boxHash = composer.P;
            o0_2 boxLocals = composer.m();
            q_2 boxMaterialized = Y.a_2.d(composer, buttonModifier);
            w0.i_2 constructor = w0.j_2.b;
            composer.X();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }
            M.d_2.T(composer, boxPolicy, w0.j_2.f);
            M.d_2.T(composer, boxLocals, w0.j_2.e);
            w0.h_2 setHash = w0.j_2.g;
            if (composer.O || !i_2.a(composer.J(), boxHash)) {
                HashCombiner.q(boxHash, composer, boxHash, setHash);
            }
            M.d_2.T(composer, boxMaterialized, w0.j_2.d);
            // The branches follow TaskStatus declaration order; ordinal 3 carries the overdue
            // label, and any constant added later reaches the last branch, which closes its group
            // and then throws E2.A_2.
            int ordinal = status.ordinal();
            if (ordinal == 0) {
                composer.T(-1645842077);
                J.n2_2.a(getScheduleIcon(), "Pendente", null, color, composer, 48, 4);
                composer.p(false);
            } else if (ordinal == 1) {
                composer.T(-1645847992);
                l0.e_2 playIcon = D1.z_2.g;
                if (playIcon == null) {
                    l0.d_2 builder = new l0.d_2("Rounded.PlayArrow", false);
                    V_2 fill = new V_2(v_2.b);
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new l0.l_2(8.0f, 6.82f));
                    nodes.add(new l0.t_2(10.36f));
                    nodes.add(new l0.o_2(0.0f, 0.79f, 0.87f, 1.27f, 1.54f, 0.84f));
                    nodes.add(new l0.q_2(8.14f, -5.18f));
                    nodes.add(new l0.o_2(0.62f, -0.39f, 0.62f, -1.29f, 0.0f, -1.69f));
                    nodes.add(new l0.k_2(9.54f, 5.98f));
                    nodes.add(new l0.i_2(8.87f, 5.55f, 8.0f, 6.03f, 8.0f, 6.82f));
                    nodes.add(l0.h_2.b);
                    l0.d_2.a(builder, nodes, fill);
                    playIcon = builder.b();
                    D1.z_2.g = playIcon;
                }
                J.n2_2.a(playIcon, "Em andamento", null, color, composer, 48, 4);
                composer.p(false);
            } else if (ordinal == 2) {
                composer.T(-1645850879);
                l0.e_2 checkIcon = D1.z_2.d;
                if (checkIcon == null) {
                    l0.d_2 builder = new l0.d_2("Rounded.Check", false);
                    V_2 fill = new V_2(v_2.b);
                    H1.l_2 path = new H1.l_2(2);
                    path.h(9.0f, 16.17f);
                    path.f(5.53f, 12.7f);
                    path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                    path.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                    path.g(4.18f, 4.18f);
                    path.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                    path.f(20.29f, 7.71f);
                    path.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                    path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                    path.f(9.0f, 16.17f);
                    path.a();
                    l0.d_2.a(builder, path.d, fill);
                    checkIcon = builder.b();
                    D1.z_2.d = checkIcon;
                }
                J.n2_2.a(checkIcon, "Conclu\u00eddo", null, color, composer, 48, 4);
                composer.p(false);
            } else if (ordinal == 3) {
                composer.T(-1645845017);
                l0.e_2 priorityIcon = f_2.f;
                if (priorityIcon == null) {
                    l0.d_2 builder = new l0.d_2("Rounded.PriorityHigh", false);
                    long fillColor = v_2.b;
                    V_2 dotFill = new V_2(fillColor);
                    ArrayList dotNodes = new ArrayList<>(32);
                    dotNodes.add(new l0.l_2(12.0f, 19.0f));
                    dotNodes.add(new l0.r_2(-2.0f, 0.0f));
                    dotNodes.add(new l0.n_2(2.0f, 2.0f, 0.0f, true, true, 4.0f, 0.0f));
                    dotNodes.add(new l0.n_2(2.0f, 2.0f, 0.0f, true, true, -4.0f, 0.0f));
                    l0.d_2.a(builder, dotNodes, dotFill);
                    V_2 barFill = new V_2(fillColor);
                    ArrayList barNodes = new ArrayList<>(32);
                    barNodes.add(new l0.l_2(12.0f, 3.0f));
                    barNodes.add(new l0.o_2(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f));
                    barNodes.add(new l0.t_2(8.0f));
                    barNodes.add(new l0.o_2(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f));
                    barNodes.add(new l0.s_2(2.0f, -0.9f, 2.0f, -2.0f));
                    barNodes.add(new l0.u_2(5.0f));
                    barNodes.add(new l0.o_2(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f));
                    barNodes.add(l0.h_2.b);
                    l0.d_2.a(builder, barNodes, barFill);
                    priorityIcon = builder.b();
                    f_2.f = priorityIcon;
                }
                J.n2_2.a(priorityIcon, "Atrasado", null, color, composer, 48, 4);
                composer.p(false);
            } else {
                composer.T(-1645852142);
                composer.p(false);
                throw new E2.A_2();
            }
            composer.p(true);
        }
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new l0_2(changed, 0, status, onClick));
        }
    }

    /**
     * Emits one box of size units (10 when bit 2 of defaults is set), clipped by y.e_2.a and
     * filled with the color from TaskStatusUi.colorOf, and no text. i_2.f rejects a null status.
     */
    public static final void renderStatusText(TaskStatus status, int size, M.p_2 composer, int changed, int defaults) {
        i_2.f(status, "s");
        composer.V(465267386);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultSize = defaults & 2;
        if (defaultSize != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.d(size) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.A()) {
            composer.O();
        } else {
            if (defaultSize != 0) {
                size = 10;
            }
            s.p_2.a(androidx.compose.foundation.a_2.a(a.a_2.G(androidx.compose.foundation.layout.c_2.l(Y.n_2.a, size),
                    y.e_2.a), TaskStatusUi.colorOf(status), f0.M_2.a), composer, 0);
        }
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new i0_2(status, size, changed, defaults));
        }
    }

    /**
     * Composes a.a_2.o for the start or end position of manager from three remembered objects: a
     * W_2 drag observer, a Z_2 position provider, and an a0_2 gesture lambda built on the
     * observer. Reversal is recomputed from I_2.f on manager.j().b on every run. dirty << 3 &
     * 0x3f0 shifts the isStartHandle and direction slots up by one slot, since a.a_2.o takes them
     * as its second and third arguments after offsetProvider.
     */
    public static final void renderToggleRow(boolean isStartHandle, Q0.h_2 direction, Y_2 manager, M.p_2 composer,
            int changed) {
        composer.V(-1344558920);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(isStartHandle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(direction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(manager) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.A()) {
            composer.O();
        } else {
            int startBits = dirty & 0xe;
            // startBits == 4 means isStartHandle changed; that or a changed manager rebuilds the
            // observer, and the same two conditions rebuild the position provider below.
            boolean invalidObserver = startBits == 4 | composer.f(manager);
            Object observerHolder = composer.J();
            X_2 empty = M.l_2.a;
            if (invalidObserver || observerHolder == empty) {
                observerHolder = new W_2(manager, isStartHandle);
                composer.d0(observerHolder);
            }
            z.X_2 dragObserver = (z.X_2) observerHolder;
            boolean invalidPosition = composer.h(manager) | startBits == 4;
            Object positionHolder = composer.J();
            if (invalidPosition || positionHolder == empty) {
                positionHolder = new Z_2(manager, isStartHandle);
                composer.d0(positionHolder);
            }
            D.n_2 offsetProvider = (D.n_2) positionHolder;
            boolean reversed = I_2.f(manager.j().b);
            Y.n_2 companion = Y.n_2.a;
            boolean invalidGesture = composer.h(dragObserver);
            Object gestureHolder = composer.J();
            if (invalidGesture || gestureHolder == empty) {
                gestureHolder = new a0_2(dragObserver, null);
                composer.d0(gestureHolder);
            }
            a.a_2.o(offsetProvider, isStartHandle, direction, reversed, 0L,
                    q0.u_2.a(companion, dragObserver, (n2.e_2) gestureHolder), composer, dirty << 3 & 0x3f0);
        }
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new D.g_2(isStartHandle, direction, manager, changed));
        }
    }

    /**
     * Packs two non-negative ints with start in the high 32 bits and end in the low 32. Example:
     * start 3 and end 7 give (3L << 32) | 7 = 12884901895. Either value below zero throws
     * IllegalArgumentException naming both.
     */
    public static final long packRange(int start, int end) {
        if (start < 0) {
            throw new IllegalArgumentException("start cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        if (end < 0) {
            throw new IllegalArgumentException("end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        return end & 0xffffffffL | (long) start << 32;
    }

    /**
     * Builds the L5 initial value from time's hour and minute, dropping seconds and nanoseconds,
     * and passes the resulting state with onPick and onDismiss to A2_2.a. The initial factory is
     * remembered and rebuilt when hour or minute changes; the state itself comes from q2.a_2.h0
     * with an s_2 saver made from u0_2.B and G.F. dirty >> 6 & 0xe forwards onDismiss's slot as
     * slot 0 of A2_2.a.
     */
    public static final void showTimePicker(LocalTime time, n2.c_2 onPick, n2.a_2 onDismiss, M.p_2 composer,
            int changed) {
        i_2.f(onPick, "onPick");
        i_2.f(onDismiss, "onDismiss");
        composer.V(-2010274748);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(time) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onPick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onDismiss) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.A()) {
            composer.O();
        } else {
            int hour = time.getHour();
            int minute = time.getMinute();
            Object[] inputs = new Object[0];
            s_2 saver = new s_2(u0_2.B, G.F);
            boolean invalid = composer.d(hour) | composer.d(minute);
            Object initial = composer.J();
            if (invalid || initial == M.l_2.a) {
                initial = new L5(hour, minute, true);
                composer.d0(initial);
            }
            P5 state = (P5) q2.a_2.h0(inputs, saver, null, (n2.a_2) initial, composer, 0, 4);
            A2_2.a(onDismiss, U.f_2.b(933558012, new W1.e0_2(onPick, state, onDismiss, 3), composer), null,
                    U.f_2.b(-1116850886, new w0_2(onDismiss, 1), composer), null, C0_2.r,
                    U.f_2.b(-2044980585, new W1.D_2(2, state), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer,
                    dirty >> 6 & 0xe | 0x1b0c30, 0, 16276);
        }
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new t_2(time, onPick, onDismiss, changed, 4));
        }
    }

    /**
     * Sets up voice capture and passes it to g3.a. It remembers six holders (transcript "",
     * listening false, clientResult, statusMessage and eventResult null, alternatives b2.u_2.d), a
     * coroutine scope, and a VoiceRecognizer whose callback M.t_2 captures the holders, the scope
     * and assistantViewModel. The recognizer is created only when its slot is empty, so it keeps
     * the context and view model seen on first composition. changed comes first and autoStart last
     * in the signature, but the slots run assistantViewModel, autoStart, onReview, onDismiss.
     */
    public static final void renderReviewDialog(int changed, M.p_2 composer, AssistantViewModel assistantViewModel,
            n2.a_2 onDismiss, n2.c_2 onReview, boolean autoStart) {
        i_2.f(onReview, "onReview");
        i_2.f(onDismiss, "onDismiss");
        composer.V(-194477922);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(assistantViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(autoStart) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onReview) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onDismiss) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.A()) {
            composer.O();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.T(-1386808390);
            Object transcriptHolder = composer.J();
            X_2 empty = M.l_2.a;
            X_2 policy = X_2.i;
            if (transcriptHolder == empty) {
                transcriptHolder = M.d_2.M("", policy);
                composer.d0(transcriptHolder);
            }
            d0_2 transcript = (d0_2) transcriptHolder;
            Object listeningHolder = HashCombiner.g(composer, false, -1386806691);
            if (listeningHolder == empty) {
                listeningHolder = M.d_2.M(Boolean.FALSE, policy);
                composer.d0(listeningHolder);
            }
            d0_2 listening = (d0_2) listeningHolder;
            Object clientHolder = HashCombiner.g(composer, false, -1386805019);
            if (clientHolder == empty) {
                clientHolder = M.d_2.M(null, policy);
                composer.d0(clientHolder);
            }
            d0_2 clientResult = (d0_2) clientHolder;
            Object messageHolder = HashCombiner.g(composer, false, -1386803062);
            if (messageHolder == empty) {
                messageHolder = M.d_2.M(null, policy);
                composer.d0(messageHolder);
            }
            d0_2 statusMessage = (d0_2) messageHolder;
            Object eventHolder = HashCombiner.g(composer, false, -1386800859);
            if (eventHolder == empty) {
                eventHolder = M.d_2.M(null, policy);
                composer.d0(eventHolder);
            }
            d0_2 eventResult = (d0_2) eventHolder;
            Object alternativesHolder = HashCombiner.g(composer, false, -1386798645);
            if (alternativesHolder == empty) {
                alternativesHolder = M.d_2.M(b2.u_2.d, policy);
                composer.d0(alternativesHolder);
            }
            d0_2 alternatives = (d0_2) alternativesHolder;
            composer.p(false);
            Object scopeHolder = composer.J();
            if (scopeHolder == empty) {
                // The scope comes from M.d_2.z(composer) and is stored inside a y_2 holder, so the
                // same scope is reused on later runs.
                E2.c_2 createdScope = M.d_2.z(composer);
                y_2 holder = new y_2(createdScope);
                composer.d0(holder);
                scopeHolder = holder;
            }
            E2.c_2 coroutineScope = ((y_2) scopeHolder).d;
            composer.T(-1386780657);
            Object recognizerHolder = composer.J();
            if (recognizerHolder == empty) {
                recognizerHolder = new VoiceRecognizer(context, new M.t_2(listening, transcript, clientResult,
                        coroutineScope, assistantViewModel, eventResult, alternatives, statusMessage));
                composer.d0(recognizerHolder);
            }
            VoiceRecognizer recognizer = (VoiceRecognizer) recognizerHolder;
            composer.p(false);
            a2.A_2 unitKey = a2.A_2.a;
            composer.T(-1386767203);
            boolean invalidDispose = composer.h(recognizer);
            Object disposeHolder = composer.J();
            if (invalidDispose || disposeHolder == empty) {
                disposeHolder = new K2.f_2(10, recognizer);
                composer.d0(disposeHolder);
            }
            n2.c_2 disposeEffect = (n2.c_2) disposeHolder;
            composer.p(false);
            // The K2.f_2 effect is registered with the constant key a2.A_2.a, so that key never
            // changes; only a different recognizer instance rebuilds the lambda itself.
            M.d_2.d(unitKey, disposeEffect, composer);
            f.a_2 permissionContract = new f.a_2(3);
            composer.T(-1386760062);
            boolean invalidResult = composer.h(recognizer);
            Object resultHolder = composer.J();
            if (invalidResult || resultHolder == empty) {
                resultHolder = new r2_2(recognizer, clientResult, statusMessage, eventResult, transcript);
                composer.d0(resultHolder);
            }
            n2.c_2 onPermissionResult = (n2.c_2) resultHolder;
            composer.p(false);
            // The launcher from D1.z_2.d0 is built from the contract f.a_2(3) and the r2_2
            // handler, which captures the recognizer and the clientResult, statusMessage,
            // eventResult and transcript holders; toggleVoiceListening calls g0 on it with the
            // audio permission when that permission is missing.
            c.f_2 permissionLauncher = D1.z_2.d0(permissionContract, onPermissionResult, composer, 0);
            Boolean autoStartKey = autoStart;
            composer.T(-1386748650);
            // (dirty & 0x70) == 32 means autoStart's slot reads changed; the launch lambda s2_2 is
            // also rebuilt for a new recognizer, context or launcher, and M.d_2.e receives it
            // keyed on autoStart.
            boolean invalidLaunch = (dirty & 0x70) == 32 | composer.h(recognizer) | composer.h(context)
                    | composer.h(permissionLauncher);
            Object launchHolder = composer.J();
            if (invalidLaunch || launchHolder == empty) {
                launchHolder = new s2_2(autoStart, recognizer, context, permissionLauncher, listening, clientResult,
                        statusMessage, eventResult, transcript, null);
                composer.d0(launchHolder);
            }
            n2.e_2 launchEffect = (n2.e_2) launchHolder;
            composer.p(false);
            M.d_2.e(composer, autoStartKey, launchEffect);
            // dirty >> 9 & 0xe forwards onDismiss's slot (bits 10 to 12) into slot 0 of g3.a; the
            // content lambda u2_2 receives every holder plus onDismiss and onReview.
            g3.a(onDismiss, null, null, 0.0F, null, ((q0_2) composer.k(s0_2.a)).F, 0L, 0.0F, 0L, null, null, null,
                    U.f_2.b(-1614259935, new u2_2(recognizer, context, permissionLauncher, coroutineScope,
                            assistantViewModel, listening, clientResult, statusMessage, eventResult, transcript,
                            onDismiss, alternatives, onReview), composer), composer, dirty >> 9 & 0xe, 384);
        }
        M.t0 scope = composer.t();
        if (scope != null) {
            scope.d(new h1_2(assistantViewModel, autoStart, onReview, onDismiss, changed));
        }
    }

    /**
     * Unboxes the holder's value; a holder containing null would throw NullPointerException here,
     * so listening holders must be created with a Boolean.
     */
    public static final boolean getBooleanValue(d0_2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Parses recognized speech into either a client command or an event. The client path runs
     * first on a cleaned copy of input; if it yields a SetClientStatusCommand or
     * AddClientsCommand, that command goes to assistantViewModel in a coroutine and the method
     * returns. Otherwise clientResult is cleared, and the event path extracts reminders,
     * recurrence, duration, date and time from the input through cursor and writes the built event
     * to eventResult.
     */
    public static final void processVoiceInput(E2.c_2 coroutineScope, AssistantViewModel assistantViewModel,
            d0_2 clientResult, d0_2 statusMessage, d0_2 eventResult, String input) {
        i_2.f(input, "input");
        String cleaned = w2.o_2.Z(w2.o_2.Y(input).toString(), '.', ',', '!');
        app.calendar.time.SyncItem command;
        parse: {
            if (cleaned.length() != 0) {
                // Group ranges are found in normalized but cut out of cleaned, so normalize must
                // keep every character at the same index; the extracted names then keep the user's
                // own spelling and case.
                String normalized = ClientCommandParser.normalize(cleaned);
                // Flag 66 is Pattern.CASE_INSENSITIVE (2) plus UNICODE_CASE (64). The pattern
                // strips an optional wake phrase, an optional addressed name and an optional "por
                // favor", in that order.
                Pattern prefixPattern = Pattern.compile(
                        "^(?:ok\\s+google[,\\s]*)?(?:jarvis[,\\s]+)?(?:por\\s+favor[,\\s]*)?", 66);
                i_2.e(prefixPattern, "compile(...)");
                Matcher prefixMatcher = prefixPattern.matcher(normalized);
                i_2.e(prefixMatcher, "matcher(...)");
                w2.i_2 prefixMatch = e1.K_2.i(prefixMatcher, 0, normalized);
                int offset;
                if (prefixMatch != null) {
                    offset = prefixMatch.b().e + 1;
                } else {
                    offset = 0;
                }
                String normalizedCommand = normalized.substring(offset);
                i_2.e(normalizedCommand, "substring(...)");
                String originalCommand = cleaned.substring(offset);
                i_2.e(originalCommand, "substring(...)");
                // Shape: a verb stem such as marque or mude, an optional article and "cliente",
                // the name (group 1, lazy), a linking word such as como or para, and the status
                // text (group 2). Example: "marque o cliente X como <status>" gives name X and the
                // status text.
                Pattern statusPattern = Pattern.compile("^(?:marqu\\w*|marc\\w*|mud\\w*|coloqu\\w*|pass\\w*|atualiz\\w*|defin\\w*)\\s+(?:o\\s+|a\\s+)?(?:cliente\\s+)?(.+?)\\s+(?:como|para|pra|em|de)\\s+(.+)$",
                        66);
                i_2.e(statusPattern, "compile(...)");
                Matcher statusMatcher = statusPattern.matcher(normalizedCommand);
                i_2.e(statusMatcher, "matcher(...)");
                w2.i_2 statusMatch = e1.K_2.i(statusMatcher, 0, normalizedCommand);
                if (statusMatch != null) {
                    String statusText = (String) ((b2.B_2) statusMatch.a()).get(2);
                    // Entries are tried in list order; the first whose text matches at the start
                    // of the status text, followed by a word boundary, decides the status,
                    // provided the cleaned name is not empty.
                    for (a2.j_2 entry : (List<a2.j_2>) ClientCommandParser.statusPatterns) {
                        ClientStatus clientStatus = (ClientStatus) entry.d;
                        // entry.e is inserted into the regex as it stands, so it may hold
                        // alternations, and any regex metacharacter in it takes effect.
                        String patternText = "^(?:o\\s+)?(?:status\\s+)?(?:" + (String) entry.e + ")\\b";
                        i_2.f(patternText, "pattern");
                        Pattern pattern = Pattern.compile(patternText);
                        i_2.e(pattern, "compile(...)");
                        i_2.f(statusText, "input");
                        if (pattern.matcher(statusText).find()) {
                            R.l_2 groups = (R.l_2) statusMatch.getGroups();
                            w2.h_2 nameGroup = groups.b(1);
                            i_2.c(nameGroup);
                            t2.b_2 nameRange = nameGroup.b;
                            w2.h_2 sameGroup = groups.b(1);
                            i_2.c(sameGroup);
                            int endIndex = sameGroup.b.e + 1;
                            String nameText = originalCommand.substring(nameRange.d, endIndex);
                            i_2.e(nameText, "substring(...)");
                            String clientName = ClientCommandParser.cleanName(nameText);
                            if (clientName.length() > 0) {
                                command = new SetClientStatusCommand(clientName, clientStatus);
                                break parse;
                            }
                        }
                    }
                }
                // Three add forms are tried in order: a verb plus "cliente(s)", a leading "novo(s)
                // cliente(s)", and a bare verb followed by a list phrase such as "na lista". The
                // first to match and leave at least one accepted name wins; otherwise the next
                // form is tried.
                for (w2.l_2 addPattern : (List<w2.l_2>) b2.m_2.n0(new w2.l_2[]{new w2.l_2("^(?:adicion\\w*|cadastr\\w*|inclu\\w*|coloqu\\w*|anot\\w*|registr\\w*|insir\\w*|cri\\w*|bota\\w*)\\s+(?:o\\s+|a\\s+|os\\s+|as\\s+|um\\s+|uma\\s+)?(?:novo\\s+|nova\\s+|novos\\s+|novas\\s+)?clientes?\\s+(?:chamad[oa]s?\\s+)?(.+?)(?:(?:\\s+(?:na|a|em|no|para\\s+a|para\\s+o|pra)\\s+(?:minha\\s+)?(?:lista|planilha|tabela)(?:\\s+de\\s+clientes?)?))?$",
                        0),
                        new w2.l_2("^novos?\\s+clientes?\\s+(?:chamad[oa]s?\\s+)?(.+?)(?:(?:\\s+(?:na|a|em|no|para\\s+a|para\\s+o|pra)\\s+(?:minha\\s+)?(?:lista|planilha|tabela)(?:\\s+de\\s+clientes?)?))?$",
                        0),
                        new w2.l_2("^(?:adicion\\w*|cadastr\\w*|inclu\\w*|coloqu\\w*|anot\\w*|registr\\w*|insir\\w*|cri\\w*|bota\\w*)\\s+(.+?)(?:\\s+(?:na|a|em|no|para\\s+a|para\\s+o|pra)\\s+(?:minha\\s+)?(?:lista|planilha|tabela)(?:\\s+de\\s+clientes?)?)$",
                        0)})) {
                    w2.i_2 addMatch = addPattern.a(normalizedCommand, 0);
                    if (addMatch == null) {
                        continue;
                    }
                    w2.h_2 namesGroup = ((R.l_2) addMatch.getGroups()).b(1);
                    i_2.c(namesGroup);
                    t2.b_2 namesRange = namesGroup.b;
                    int endIndex = namesRange.e + 1;
                    String namesText = originalCommand.substring(namesRange.d, endIndex);
                    i_2.e(namesText, "substring(...)");
                    // Names are split on commas or on " e " followed by a letter, so "X, Y e Z"
                    // gives three parts, while " e " before a digit stays inside a name.
                    Pattern separator = Pattern.compile("\\s*,\\s*|\\s+e\\s+(?=\\p{L})", 66);
                    i_2.e(separator, "compile(...)");
                    w2.o_2.O(0);
                    Matcher separatorMatcher = separator.matcher(namesText);
                    Iterable parts;
                    if (!separatorMatcher.find()) {
                        parts = singletonListOf(namesText.toString());
                    } else {
                        ArrayList pieces = new ArrayList<>(10);
                        int last = 0;
                        do {
                            pieces.add(namesText.subSequence(last, separatorMatcher.start()).toString());
                            last = separatorMatcher.end();
                        } while (separatorMatcher.find());
                        pieces.add(namesText.subSequence(last, namesText.length()).toString());
                        parts = pieces;
                    }
                    ArrayList names = new ArrayList<>(b2.n_2.r0(parts, 10));
                    for (String part : (Iterable<String>) parts) {
                        names.add(ClientCommandParser.cleanName(part));
                    }
                    ArrayList accepted = new ArrayList<>();
                    for (Object candidate : names) {
                        String name = (String) candidate;
                        if (name.length() > 0) {
                            String lowerCase = name.toLowerCase(Locale.ROOT);
                            i_2.e(lowerCase, "toLowerCase(...)");
                            // Names are lowercased with Locale.ROOT before the stop-word lookup,
                            // so stopWords must hold lowercase entries; empty names are dropped
                            // before that.
                            if (!ClientCommandParser.stopWords.contains(lowerCase)) {
                                accepted.add(candidate);
                            }
                        }
                    }
                    // The accepted names pass through l_2.z0 and then l_2.S0 with 20 before the
                    // command is built.
                    List limited = l_2.S0(20, l_2.z0(accepted));
                    if (!limited.isEmpty()) {
                        command = new AddClientsCommand(limited);
                        break parse;
                    }
                }
            }
            command = null;
        }
        if (command != null) {
            // v2_2 also receives clientResult, statusMessage and eventResult; no event parsing
            // happens on this path.
            z2.v_2.t(coroutineScope, null, null,
                    new v2_2(assistantViewModel, command, clientResult, statusMessage, eventResult, null), 3);
            return;
        }
        clientResult.setValue(null);
        LocalDateTime now = LocalDateTime.now();
        i_2.e(now, "now(...)");
        // The event path works on input passed through w2.o_2.Y, not on the punctuation-stripped
        // copy; every pattern below is written without accents.
        L1.l_2 cursor = new L1.l_2(w2.o_2.Y(input).toString());
        LocalDate today = now.toLocalDate();
        ArrayList alarms = new ArrayList<>();
        // Both reminder forms are applied repeatedly until cursor.i returns null, so several
        // reminders can be collected. "meia hora" counts 30; otherwise the amount from
        // EventParser.parseNumber is scaled by its unit: hours by 60, days by 1440, weeks by
        // 10080. Example: "2 horas antes" gives 120 if parseNumber returns 2. Amounts that fail to
        // parse or come out as zero are skipped.
        for (w2.l_2 alarmPattern : (List<w2.l_2>) b2.m_2.n0(new w2.l_2[]{EventParser.regex("\\b(?:e\\s+)?(?:me\\s+)?(?:avis[ae]r?|lembr[ae]r?|notifiqu?e|alert[ae]r?)(?:\\s+me)?(?:\\s+com|\\s+de)?\\s+(?:meia\\s+hora|(\\d{1,4}|(?:vinte|trinta|quarenta|cinquenta)(?:\\s+e\\s+(?:um|dois|tres|quatro|cinco|seis|sete|oito|nove))?|dezenove|dezoito|dezessete|dezesseis|quinze|catorze|quatorze|treze|doze|onze|dez|nove|oito|sete|seis|cinco|quatro|tres|duas|dois|uma|um)\\s*(minutos?|mins?|horas?|hs?|dias?|semanas?))\\s+(?:antes|de\\s+antecedencia)"),
                EventParser.regex("\\b(?:com\\s+)?(?:meia\\s+hora|(\\d{1,4}|(?:vinte|trinta|quarenta|cinquenta)(?:\\s+e\\s+(?:um|dois|tres|quatro|cinco|seis|sete|oito|nove))?|dezenove|dezoito|dezessete|dezesseis|quinze|catorze|quatorze|treze|doze|onze|dez|nove|oito|sete|seis|cinco|quatro|tres|duas|dois|uma|um)\\s*(minutos?|mins?|horas?|hs?|dias?|semanas?))\\s+(?:antes|de\\s+antecedencia)")})) {
            while (true) {
                w2.i_2 alarmMatch = cursor.i(alarmPattern);
                if (alarmMatch == null) {
                    break;
                }
                int minutes;
                if (w2.o_2.z(alarmMatch.c(), "meia hora", false)) {
                    minutes = 30;
                } else {
                    Integer amount = EventParser.parseNumber((String) ((b2.B_2) alarmMatch.a()).get(1));
                    minutes = amount != null ? amount : 0;
                    String unitText = (String) ((b2.B_2) alarmMatch.a()).get(2);
                    if (!w2.v_2.w(unitText, "min")) {
                        if (unitText.startsWith("hora") || unitText.equals("h") || unitText.equals("hs")) {
                            minutes *= 60;
                        } else if (unitText.startsWith("dia")) {
                            minutes *= 1440;
                        } else if (unitText.startsWith("semana")) {
                            minutes *= 10080;
                        }
                    }
                }
                if (minutes > 0) {
                    alarms.add(Integer.valueOf(minutes));
                }
            }
        }
        w2.i_2 weekdaysMatch = cursor.i(EventParser.regex("\\b(?:toda|todas|todo|todos)\\s+(?:as\\s+|os\\s+)?((?:segunda|terca|quarta|quinta|sexta|sabado|domingo)(?:-?\\s*feiras?)?(?:\\s*(?:,|e)\\s*(?:segunda|terca|quarta|quinta|sexta|sabado|domingo)(?:-?\\s*feiras?)?)*)"));
        app.calendar.time.Recurrence weekly = Frequency.WEEKLY;
        String recurrence;
        if (weekdaysMatch != null) {
            b2.s_2 days = v2.f_2.t(w2.l_2.b(new w2.l_2("segunda|terca|quarta|quinta|sexta|sabado|domingo"),
                    (CharSequence) ((b2.B_2) weekdaysMatch.a()).get(1)), new K2.h_2(17));
            v2.c_2 dayIterator = new v2.c_2(days);
            Set daySet;
            if (!dayIterator.hasNext()) {
                daySet = b2.w_2.d;
            } else {
                Object first = dayIterator.next();
                if (!dayIterator.hasNext()) {
                    daySet = K_2.G(first);
                } else {
                    LinkedHashSet collected = new LinkedHashSet<>();
                    collected.add(first);
                    while (dayIterator.hasNext()) {
                        collected.add(dayIterator.next());
                    }
                    daySet = collected;
                }
            }
            recurrence = RecurrenceRules.format(new RecurrenceRule(weekly, 1, daySet, null, 24));
        } else {
            recurrence = null;
        }
        // These forms are tried only when no explicit weekday list matched, weekdays-only first;
        // the raw strings FREQ=DAILY and the rest carry no interval or days.
        if (recurrence == null) {
            if (cursor.i(EventParser.regex("\\bde\\s+segunda\\s+a\\s+sexta(?:-?\\s*feira)?|\\bdias\\s+uteis")) != null) {
                recurrence = RecurrenceRules.format(new RecurrenceRule(weekly, 1,
                        E.O(new DayOfWeek[]{DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY,
                                DayOfWeek.THURSDAY, DayOfWeek.FRIDAY}), null, 24));
            } else if (cursor.i(EventParser.regex("\\b(?:todo\\s+dia|todos\\s+os\\s+dias|diariamente)\\b")) != null) {
                recurrence = "FREQ=DAILY";
            } else if (cursor.i(EventParser.regex("\\b(?:toda\\s+semana|todas\\s+as\\s+semanas|semanalmente)\\b")) != null) {
                recurrence = "FREQ=WEEKLY";
            } else if (cursor.i(EventParser.regex("\\b(?:todo\\s+mes|todos\\s+os\\s+meses|mensalmente)\\b")) != null) {
                recurrence = "FREQ=MONTHLY";
            } else if (cursor.i(EventParser.regex("\\b(?:todo\\s+ano|todos\\s+os\\s+anos|anualmente)\\b")) != null) {
                recurrence = "FREQ=YEARLY";
            }
        }
        w2.i_2 durationMatch = cursor.i(EventParser.regex("\\b(?:por|durante|com\\s+duracao\\s+de|duracao\\s+de)\\s+(?:meia\\s+hora|(?:(\\d{1,4}|(?:vinte|trinta|quarenta|cinquenta)(?:\\s+e\\s+(?:um|dois|tres|quatro|cinco|seis|sete|oito|nove))?|dezenove|dezoito|dezessete|dezesseis|quinze|catorze|quatorze|treze|doze|onze|dez|nove|oito|sete|seis|cinco|quatro|tres|duas|dois|uma|um))\\s*(?:horas?|h)(?:\\s*e\\s*(?:meia|\\d{1,2}))?|(?:(\\d{1,4}|(?:vinte|trinta|quarenta|cinquenta)(?:\\s+e\\s+(?:um|dois|tres|quatro|cinco|seis|sete|oito|nove))?|dezenove|dezoito|dezessete|dezesseis|quinze|catorze|quatorze|treze|doze|onze|dez|nove|oito|sete|seis|cinco|quatro|tres|duas|dois|uma|um))\\s*(?:minutos?|mins?))\\b"));
        Integer duration;
        // An explicit duration wins over a time range later, since the range-derived value is used
        // only when this stays null. "meia hora" is 30; hours add an optional "e meia" (30) or "e
        // NN"; a bare minutes form is read as is. Example: "por 2 horas e 15" gives 120 + 15 = 135
        // if parseNumber returns 2.
        if (durationMatch != null) {
            String durationText = durationMatch.c();
            if (w2.o_2.z(durationText, "meia hora", false)) {
                duration = 30;
            } else {
                Pattern hoursPattern = Pattern.compile("(\\d{1,4}|(?:vinte|trinta|quarenta|cinquenta)(?:\\s+e\\s+(?:um|dois|tres|quatro|cinco|seis|sete|oito|nove))?|dezenove|dezoito|dezessete|dezesseis|quinze|catorze|quatorze|treze|doze|onze|dez|nove|oito|sete|seis|cinco|quatro|tres|duas|dois|uma|um)\\s*(horas?|h)(?:\\s*e\\s*(meia|\\d{1,2}))?");
                i_2.e(hoursPattern, "compile(...)");
                Matcher hoursMatcher = hoursPattern.matcher(durationText);
                i_2.e(hoursMatcher, "matcher(...)");
                w2.i_2 hoursMatch = e1.K_2.i(hoursMatcher, 0, durationText);
                if (hoursMatch != null) {
                    Integer hours = EventParser.parseNumber((String) ((b2.B_2) hoursMatch.a()).get(1));
                    if (hours != null) {
                        String minutesText = (String) ((b2.B_2) hoursMatch.a()).get(3);
                        int hourMinutes = hours * 60;
                        int extraMinutes;
                        if (i_2.a(minutesText, "meia")) {
                            extraMinutes = 30;
                        } else {
                            Integer parsedMinutes = w2.v_2.x(minutesText);
                            extraMinutes = parsedMinutes != null ? parsedMinutes.intValue() : 0;
                        }
                        duration = hourMinutes + extraMinutes;
                    } else {
                        duration = null;
                    }
                } else {
                    Pattern minutesPattern = Pattern.compile("(\\d{1,4}|(?:vinte|trinta|quarenta|cinquenta)(?:\\s+e\\s+(?:um|dois|tres|quatro|cinco|seis|sete|oito|nove))?|dezenove|dezoito|dezessete|dezesseis|quinze|catorze|quatorze|treze|doze|onze|dez|nove|oito|sete|seis|cinco|quatro|tres|duas|dois|uma|um)\\s*(?:minutos?|mins?)");
                    i_2.e(minutesPattern, "compile(...)");
                    Matcher minutesMatcher = minutesPattern.matcher(durationText);
                    i_2.e(minutesMatcher, "matcher(...)");
                    w2.i_2 minutesMatch = e1.K_2.i(minutesMatcher, 0, durationText);
                    if (minutesMatch != null) {
                        duration = EventParser.parseNumber((String) ((b2.B_2) minutesMatch.a()).get(1));
                    } else {
                        duration = null;
                    }
                }
            }
        } else {
            duration = null;
        }
        w2.i_2 relativeMatch = cursor.i(EventParser.regex("\\b(?:daqui\\s+a|dentro\\s+de|em)\\s+(\\d{1,4}|(?:vinte|trinta|quarenta|cinquenta)(?:\\s+e\\s+(?:um|dois|tres|quatro|cinco|seis|sete|oito|nove))?|dezenove|dezoito|dezessete|dezesseis|quinze|catorze|quatorze|treze|doze|onze|dez|nove|oito|sete|seis|cinco|quatro|tres|duas|dois|uma|um)\\s*(minutos?|mins?|horas?|hs?|dias?|semanas?)\\b"));
        LocalDateTime exactTime;
        LocalDate date;
        // Minutes and hours set an exact timestamp from now, while days and weeks set only a date
        // from today; a number that fails to parse counts as 0. Example: "em 3 dias" gives today
        // plus 3 days, with the time still to be found.
        if (relativeMatch != null) {
            Integer amountValue = EventParser.parseNumber((String) ((b2.B_2) relativeMatch.a()).get(1));
            int amount = amountValue != null ? amountValue : 0;
            String unitText = (String) ((b2.B_2) relativeMatch.a()).get(2);
            if (w2.v_2.w(unitText, "min")) {
                exactTime = now.plusMinutes(amount);
                date = null;
            } else if (unitText.startsWith("hora") || unitText.equals("h") || unitText.equals("hs")) {
                exactTime = now.plusHours(amount);
                date = null;
            } else if (unitText.startsWith("dia")) {
                date = today.plusDays(amount);
                exactTime = null;
            } else if (unitText.startsWith("semana")) {
                date = today.plusWeeks(amount);
                exactTime = null;
            } else {
                exactTime = null;
                date = null;
            }
        } else {
            exactTime = null;
            date = null;
        }
        // Each date block runs only while both date and exactTime are null, so the first kind that
        // yields a value wins. "depois de amanha" is checked before "amanha" because the shorter
        // pattern also matches inside the longer phrase.
        if (date == null && exactTime == null) {
            if (cursor.i(EventParser.regex("\\bdepois\\s+de\\s+amanha\\b")) != null) {
                date = today.plusDays(2L);
            } else if (cursor.i(EventParser.regex("\\bamanha\\b")) != null) {
                date = today.plusDays(1L);
            } else if (cursor.i(EventParser.regex("\\bhoje\\b")) != null) {
                date = today;
            }
        }
        if (date == null && exactTime == null) {
            w2.i_2 numericMatch = cursor.i(EventParser.regex("\\b(\\d{1,2})\\s*/\\s*(\\d{1,2})(?:\\s*/\\s*(\\d{2,4}))?\\b"));
            if (numericMatch != null) {
                int day = Integer.parseInt((String) ((b2.B_2) numericMatch.a()).get(1));
                int month = Integer.parseInt((String) ((b2.B_2) numericMatch.a()).get(2));
                String yearText = (String) ((b2.B_2) numericMatch.a()).get(3);
                if (yearText.length() <= 0) {
                    yearText = null;
                }
                Integer year;
                if (yearText != null) {
                    int parsedYear = Integer.parseInt(yearText);
                    // A year below 100 gets 2000 added, so 25 becomes 2025;
                    // EventParser.resolveDate then combines day, month, optional year and today.
                    year = parsedYear < 100 ? parsedYear + 2000 : parsedYear;
                } else {
                    year = null;
                }
                i_2.c(today);
                date = EventParser.resolveDate(day, month, year, today);
            }
        }
        if (date == null && exactTime == null) {
            w2.i_2 monthNameMatch = cursor.i(EventParser.regex("\\b(?:dia\\s+)?(\\d{1,2})\\s+de\\s+(janeiro|fevereiro|marco|abril|maio|junho|julho|agosto|setembro|outubro|novembro|dezembro)(?:\\s+de\\s+(\\d{4}))?\\b"));
            if (monthNameMatch != null) {
                // The month is its position in the fixed name list plus one, so "marco" becomes 3.
                int month = w2.o_2.Q("janeiro|fevereiro|marco|abril|maio|junho|julho|agosto|setembro|outubro|novembro|dezembro",
                        new char[]{'|'}).indexOf(((b2.B_2) monthNameMatch.a()).get(2)) + 1;
                int day = Integer.parseInt((String) ((b2.B_2) monthNameMatch.a()).get(1));
                String yearText = (String) ((b2.B_2) monthNameMatch.a()).get(3);
                if (yearText.length() <= 0) {
                    yearText = null;
                }
                Integer year = yearText != null ? Integer.valueOf(Integer.parseInt(yearText)) : null;
                i_2.c(today);
                date = EventParser.resolveDate(day, month, year, today);
            }
        }
        if (date == null && exactTime == null) {
            w2.i_2 dayMatch = cursor.i(EventParser.regex("\\bdia\\s+(\\d{1,2})\\b"));
            if (dayMatch != null) {
                int day = Integer.parseInt((String) ((b2.B_2) dayMatch.a()).get(1));
                // Day numbers outside 1 to 31 are ignored. Example: on the 20th of a 30-day month,
                // "dia 31" fails the current month, which is too short, and picks the 31st of the
                // next month that has one. The first of the current month remains only if none of
                // the 14 months checked qualifies.
                if (1 <= day && day < 32) {
                    date = today.withDayOfMonth(1);
                    // first month, starting with the current one, where that day exists and is not past
                    for (int monthOffset = 0; monthOffset < 14; monthOffset++) {
                        LocalDate monthStart = today.withDayOfMonth(1).plusMonths(monthOffset);
                        if (day <= monthStart.lengthOfMonth() && !monthStart.withDayOfMonth(day).isBefore(today)) {
                            date = monthStart.withDayOfMonth(day);
                            break;
                        }
                    }
                }
            }
        }
        if (date == null && exactTime == null) {
            w2.i_2 weekdayMatch = cursor.i(EventParser.regex("\\b(?:(?:na|no|nesta|neste|essa|esse|nessa|nesse)\\s+)?(proxima\\s+|proximo\\s+)?(segunda|terca|quarta|quinta|sexta|sabado|domingo)(?:-?\\s*feira)?(\\s+que\\s+vem|\\s+da\\s+semana\\s+que\\s+vem|\\s+proxima)?\\b"));
            if (weekdayMatch != null) {
                // explicitNext is false only when w2.o_2.H holds for both the proxima/proximo
                // group and the trailing group, and it matters only when the requested weekday is
                // today. Example: on a Wednesday, quarta stays today unless explicitNext is true,
                // which moves it a week ahead; for sexta the loop reaches Friday and explicitNext
                // has no effect.
                boolean explicitNext = !(w2.o_2.H((CharSequence) ((b2.B_2) weekdayMatch.a()).get(1))
                        && w2.o_2.H((CharSequence) ((b2.B_2) weekdayMatch.a()).get(3)));
                DayOfWeek weekday = (DayOfWeek) b2.A_2.q0(((b2.B_2) weekdayMatch.a()).get(2), (Map) EventParser.weekdays);
                // Steps one day at a time from today, at most six steps, until the requested
                // weekday.
                for (date = today; date.getDayOfWeek() != weekday; date = date.plusDays(1L)) {
                }
                if (date.equals(today) && explicitNext) {
                    date = date.plusWeeks(1L);
                }
            }
        }
        if (date == null && exactTime == null) {
            if (cursor.i(EventParser.regex("\\b(?:semana\\s+que\\s+vem|proxima\\s+semana)\\b")) != null) {
                date = today.plusWeeks(1L);
            } else if (cursor.i(EventParser.regex("\\b(?:mes\\s+que\\s+vem|proximo\\s+mes)\\b")) != null) {
                date = today.plusMonths(1L);
            }
        }
        LocalTime endTime;
        LocalTime startTime;
        boolean dateMissing = true;
        // Times are parsed only when no exact timestamp exists; a relative minutes or hours phrase
        // leaves both times null.
        if (exactTime == null) {
            char[] buffer = (char[]) cursor.b;
            // A range such as "das 14 as 16" gives start and end, and one shared period word
            // adjusts both hours through EventParser.adjustHour. It is accepted only if both
            // adjusted hours lie in 0 to 23 and both minutes are below 60, and only then is
            // rangeMatch.b() passed to cursor.f.
            w2.i_2 rangeMatch = EventParser.regex("\\b(?:das?|de)\\s+(\\d{1,2})(?:\\s*(?::|h)\\s*(\\d{2})?)?\\s*(?:horas?)?\\s+(?:as|a|ate)\\s+(?:as\\s+)?(\\d{1,2})(?:\\s*(?::|h)\\s*(\\d{2})?)?\\s*(?:horas?)?(?:\\s+(?:da|de|do|na)\\s+(manha|tarde|noite|madrugada))?")
                    .a(new String(buffer), 0);
            w2.l_2 periodPattern = EventParser.regex("\\b(?:da|de|do|na|no|a)\\s+(manha|tarde|noite|madrugada)\\b");
            if (rangeMatch != null) {
                int startHour = Integer.parseInt((String) ((b2.B_2) rangeMatch.a()).get(1));
                Integer startMinuteValue = w2.v_2.x((String) ((b2.B_2) rangeMatch.a()).get(2));
                int startMinute = startMinuteValue != null ? startMinuteValue : 0;
                int endHour = Integer.parseInt((String) ((b2.B_2) rangeMatch.a()).get(3));
                Integer endMinuteValue = w2.v_2.x((String) ((b2.B_2) rangeMatch.a()).get(4));
                int endMinute = endMinuteValue != null ? endMinuteValue : 0;
                String period = (String) ((b2.B_2) rangeMatch.a()).get(5);
                if (period.length() <= 0) {
                    period = null;
                }
                int adjustedStart = EventParser.adjustHour(period, startHour);
                int adjustedEnd = EventParser.adjustHour(period, endHour);
                if (adjustedStart >= 0 && adjustedStart < 24 && adjustedEnd >= 0 && adjustedEnd < 24 && startMinute < 60
                        && endMinute < 60) {
                    cursor.f(rangeMatch.b());
                    startTime = LocalTime.of(adjustedStart, startMinute);
                    endTime = LocalTime.of(adjustedEnd, endMinute);
                } else {
                    endTime = null;
                    startTime = null;
                }
            } else {
                endTime = null;
                startTime = null;
            }
            if (startTime == null) {
                if (cursor.i(EventParser.regex("\\bmeio[\\s-]?dia\\b")) != null) {
                    startTime = LocalTime.NOON;
                }
                if (startTime == null && cursor.i(EventParser.regex("\\bmeia[\\s-]?noite\\b")) != null) {
                    startTime = LocalTime.MIDNIGHT;
                }
            }
            if (startTime == null) {
                // Candidates are taken in the order the S.c_2 iterator yields them, and the first
                // valid one wins. Minutes come from ":MM" (group 2), else "hMM" (group 3), then
                // spoken words from group 4 or group 5, where meia, quinze and quarenta e cinco
                // mean 30, 15 and 45. Example: "14h30" has the h marker and group 3 "30", giving
                // 14:30 if adjustHour leaves 14 unchanged.
                v2.i_2 candidates = w2.l_2.b(EventParser.regex("(?<![\\d/:])(?:\\b(?:as|a|ao|para\\s+as)\\s+)?(\\d{1,2})(?:\\s*(?::\\s*(\\d{2})|h(?![a-z])\\s*(\\d{2})?|horas?(?![a-z])(?:\\s+e\\s+(\\d{2}|meia|quinze|quarenta e cinco))?)|\\s+e\\s+(meia|quinze|quarenta e cinco))?(?:\\s+(?:da|de|do|na|no)\\s+(manha|tarde|noite|madrugada))?(?![\\d/:])"),
                        new String(buffer));
                S.c_2 candidateIterator = new S.c_2(candidates);
                while (candidateIterator.hasNext()) {
                    w2.i_2 candidate = (w2.i_2) candidateIterator.next();
                    String candidateText = candidate.c();
                    Pattern prepositionPattern = Pattern.compile("^(?:as|a|ao|para\\s+as)\\s");
                    i_2.e(prepositionPattern, "compile(...)");
                    boolean hasPreposition = prepositionPattern.matcher(candidateText).find();
                    boolean hasTimeMarker;
                    if (((CharSequence) ((b2.B_2) candidate.a()).get(2)).length() <= 0) {
                        Pattern markerPattern = Pattern.compile("\\d\\s*(?::|h(?![a-z])|horas?(?![a-z]))");
                        i_2.e(markerPattern, "compile(...)");
                        hasTimeMarker = markerPattern.matcher(candidateText).find()
                                || ((CharSequence) ((b2.B_2) candidate.a()).get(5)).length() > 0;
                    } else {
                        hasTimeMarker = true;
                    }
                    String period = (String) ((b2.B_2) candidate.a()).get(6);
                    if (period.length() <= 0) {
                        period = null;
                    }
                    // a bare number is only taken as a time when something marks it as one
                    if (!hasPreposition && !hasTimeMarker && period == null) {
                        continue;
                    }
                    int hour = EventParser.adjustHour(period, Integer.parseInt((String) ((b2.B_2) candidate.a()).get(1)));
                    Integer colonMinutes = w2.v_2.x((String) ((b2.B_2) candidate.a()).get(2));
                    int minute;
                    if (colonMinutes != null) {
                        minute = colonMinutes;
                    } else {
                        Integer hMinutes = w2.v_2.x((String) ((b2.B_2) candidate.a()).get(3));
                        minute = hMinutes != null ? hMinutes : 0;
                    }
                    CharSequence spoken = (CharSequence) ((b2.B_2) candidate.a()).get(4);
                    if (spoken.length() == 0) {
                        spoken = (String) ((b2.B_2) candidate.a()).get(5);
                    }
                    String spokenMinutes = (String) spoken;
                    if (spokenMinutes.length() > 0) {
                        if (spokenMinutes.equals("quarenta e cinco")) {
                            minute = 45;
                        } else if (spokenMinutes.equals("meia")) {
                            minute = 30;
                        } else if (spokenMinutes.equals("quinze")) {
                            minute = 15;
                        } else {
                            Integer parsedMinutes = w2.v_2.x(spokenMinutes);
                            minute = parsedMinutes != null ? parsedMinutes : 0;
                        }
                    }
                    if (hour >= 0 && hour < 24 && minute >= 0 && minute < 60) {
                        cursor.f(candidate.b());
                        startTime = LocalTime.of(hour, minute);
                        break;
                    }
                }
            }
            w2.i_2 periodMatch;
            // With no clock time, a bare period gives a default hour: manha 9:00, tarde 15:00,
            // noite 20:00, and the remaining option, madrugada, 5:00.
            if (startTime == null && (periodMatch = cursor.i(periodPattern)) != null) {
                String periodText = (String) ((b2.B_2) periodMatch.a()).get(1);
                if (periodText.equals("manha")) {
                    startTime = LocalTime.of(9, 0);
                } else if (periodText.equals("noite")) {
                    startTime = LocalTime.of(20, 0);
                } else if (periodText.equals("tarde")) {
                    startTime = LocalTime.of(15, 0);
                } else {
                    startTime = LocalTime.of(5, 0);
                }
            }
        } else {
            endTime = null;
            startTime = null;
        }
        app.calendar.time.ParsedVoice event;
        build: {
            LocalDateTime start;
            boolean timeDefaulted;
            // An exact timestamp drops seconds and nanoseconds and counts as both date and time
            // given.
            if (exactTime != null) {
                start = exactTime.withSecond(0).withNano(0);
                timeDefaulted = false;
                dateMissing = false;
            } else {
                LocalTime time;
                // Without a time the start defaults to 9:00, and timeDefaulted is true only when a
                // date was given, because the case with neither is handled separately below.
                if (startTime == null) {
                    time = LocalTime.of(9, 0);
                    timeDefaulted = date != null;
                } else {
                    time = startTime;
                    timeDefaulted = false;
                }
                if (date == null) {
                    // A time alone picks today, or tomorrow if that time today is not after now;
                    // for example at 18:00, "as 10" lands on tomorrow. dateMissing stays true here
                    // because the date was inferred.
                    if (startTime != null && !LocalDateTime.of(today, time).isAfter(now)) {
                        date = today.plusDays(1L);
                    } else {
                        date = today;
                    }
                    if (startTime == null) {
                        // neither date nor time given: start at the next full hour
                        LocalDateTime nextHour = LocalDateTime.of(today,
                                now.toLocalTime().withMinute(0).withSecond(0).withNano(0)).plusHours(1L);
                        i_2.e(nextHour, "plusHours(...)");
                        // Example: at 14:37 the start is 15:00 today; at 23:10 plusHours rolls
                        // into 00:00 of the next day. Both timeDefaulted and dateMissing are
                        // passed as true.
                        event = EventParser.buildEvent(cursor, input, nextHour, duration, alarms, recurrence, true, true);
                        break build;
                    }
                } else {
                    dateMissing = false;
                }
                start = LocalDateTime.of(date, time);
                if (endTime != null && duration == null) {
                    // A range whose end is not after its start wraps past midnight: "das 22 as 2"
                    // gives -1200 minutes plus 1440, that is 240. Equal start and end give a full
                    // 1440.
                    int minutes = (int) Duration.between(time, endTime).toMinutes();
                    duration = minutes <= 0 ? minutes + 1440 : minutes;
                }
            }
            event = EventParser.buildEvent(cursor, input, start, duration, alarms, recurrence, timeDefaulted, dateMissing);
        }
        eventResult.setValue(event);
    }

    /**
     * While listening, only stops the underlying SpeechRecognizer, if one exists. Otherwise, when
     * q2.a_2.S returns 0 (PackageManager.PERMISSION_GRANTED) for RECORD_AUDIO, it clears the
     * previous client, message and event results and the transcript and calls start(true); without
     * the permission it only calls g0 on the launcher and returns.
     */
    public static final void toggleVoiceListening(VoiceRecognizer recognizer, Context context,
            c.f_2 permissionLauncher, d0_2 listening, d0_2 clientResult, d0_2 statusMessage, d0_2 eventResult,
            d0_2 transcript) {
        if (getBooleanValue(listening)) {
            SpeechRecognizer speechRecognizer = recognizer.recognizer;
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
            }
            return;
        }
        if (q2.a_2.S(context, "android.permission.RECORD_AUDIO") == 0) {
            clientResult.setValue(null);
            statusMessage.setValue(null);
            eventResult.setValue(null);
            transcript.setValue("");
            recognizer.start(true);
            return;
        }
        permissionLauncher.g0("android.permission.RECORD_AUDIO");
    }

    /**
     * Valid indices run from 0 to size minus one; the message reports both the index and the size.
     */
    public static final void checkElementIndex(int index, List list) {
        int size = list.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + size + " elements.");
        }
    }

    /**
     * A reversed range throws IllegalArgumentException before any bounds check, so fromIndex 3 and
     * toIndex 1 fail that way even on an empty list. fromIndex equal to toIndex equal to size is
     * an accepted empty range.
     */
    public static final void checkRangeBounds(List list, int fromIndex, int toIndex) {
        int size = list.size();
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("Indices are out of order. fromIndex (" + fromIndex
                    + ") is greater than toIndex (" + toIndex + ").");
        } else if (fromIndex < 0) {
            throw new IndexOutOfBoundsException(HashCombiner.i("fromIndex (", fromIndex, ") is less than 0."));
        } else if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ')');
        }
    }

    /**
     * Tests a point against the node's rectangle, edges included. A detached node, or a
     * coordinator whose M.p_3 is false, gives false. The top-left comes from coordinator.M(0L),
     * and the size splits into width (high 32 bits) and height (low 32 bits). Example: top-left
     * (10, 20) with size 100 by 50 accepts x from 10 to 110 and y from 20 to 70.
     */
    public static final boolean isPointInside(b0.e_2 node, long point) {
        boolean attached = ((Y.p_2) node).d.p_3;
        boolean inside = false;
        if (attached) {
            w0.t_2 coordinator = (w0.t_2) w0.f_2.v(node).y.c;
            if (coordinator.M.p_3) {
                long size = coordinator.f;
                long topLeft = coordinator.M(0L);
                float left = e0.c_2.d(topLeft);
                float top = e0.c_2.e(topLeft);
                float bottom = (int) (size & 0xffffffffL) + top;
                float pointX = e0.c_2.d(point);
                if (left <= pointX && pointX <= (int) (size >> 32) + left) {
                    float pointY = e0.c_2.e(point);
                    if (top <= pointY && pointY <= bottom) {
                        inside = true;
                    }
                }
            }
        }
        return inside;
    }

    /**
     * Compares length elements of array starting at offset with other, element by element through
     * i_2.a; a length different from the list size returns false at once, and a zero length
     * against an empty list returns true.
     */
    public static final boolean regionMatches(Object[] array, int offset, int length, List other) {
        int size = other.size();
        if (length != size) {
            return false;
        }
        for (int index = 0; index < length; index++) {
            if (!i_2.a(array[offset + index], other.get(index))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Formats the slice like "[a, b]", writing "(this Collection)" for an element that is owner
     * itself so a collection containing itself does not recurse. The builder starts with room for
     * length times 3 plus 2 characters.
     */
    public static final String joinArrayToString(Object[] array, int offset, int length, b2.f_2 owner) {
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                builder.append(", ");
            }
            Object element = array[offset + index];
            if (element == owner) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        builder.append("]");
        String text = builder.toString();
        i_2.e(text, "toString(...)");
        return text;
    }

    /**
     * With variant 15 the hash is that of toString(), the class name, so every instance of the
     * same class hashes equally.
     */
    @Override
    public int hashCode() {
        switch (variant) {
            case 15:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Variant 15 returns the class name from u_2.a(getClass()).c(); i_2.c rejects a null name.
     */
    @Override
    public String toString() {
        switch (variant) {
            case 15: {
                String name = u_2.a(getClass()).c();
                i_2.c(name);
                return name;
            }
            default:
                return super.toString();
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(e) so the compiler sees a throw statement; the cast to T
        // is erased at runtime, so the original throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
