/*
 * Wraps two equal-length float arrays and hands them, in one order or the reverse, to D1.a_2.d to
 * map a value between the two scales. Equality, hash and text form all derive from the array
 * contents.
 */
package S0;

import java.util.Arrays;

// Converts between sp and dp by interpolating over two lookup tables of equal length.
public final class c_2 implements a_2 {
    public final float[] a;
    public final float[] b;

    /**
     * Rejects empty tables and tables of different length, so tables of 3 and 4 entries throw
     * IllegalArgumentException. The arrays are stored by reference, so later writes by the caller
     * change both the results and equality.
     */
    public c_2(float[] fromSpValues, float[] toDpValues) {
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            throw new IllegalArgumentException("Array lengths must match and be nonzero");
        }
        this.a = fromSpValues;
        this.b = toDpValues;
    }

    // dp -> sp
    @Override
    public final float a(float value) {
        return D1.a_2.d(value, b, a);
    }

    // sp -> dp
    @Override
    public final float b(float value) {
        return D1.a_2.d(value, a, b);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof c_2)) {
            return false;
        }
        c_2 other = (c_2) o;
        return Arrays.equals(this.a, other.a) && Arrays.equals(b, other.b);
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(a) * 31;
        return Arrays.hashCode(b) + result;
    }

    @Override
    public final String toString() {
        String fromSp = Arrays.toString(a);
        String toDp = Arrays.toString(b);
        return "FontScaleConverter{fromSpValues=" + fromSp + ", toDpValues=" + toDp + "}";
    }
}
