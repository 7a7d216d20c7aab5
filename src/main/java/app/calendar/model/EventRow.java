/*
 * Immutable holder of eight values (four longs, three Strings and a boolean). It provides value
 * equality over every field, a hash built from the same fields and a "Row(...)" text form.
 */
package app.calendar.model;

public final class EventRow {
    public final long id;
    public final long b;
    public final long e;
    public final String t;
    public final String d;
    public final String l;
    public final boolean ad;
    public final long cal;

    public EventRow(long id, long b, long e, String t, String d, String l, boolean ad, long cal) {
        this.id = id;
        this.b = b;
        this.e = e;
        this.t = t;
        this.d = d;
        this.l = l;
        this.ad = ad;
        this.cal = cal;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventRow)) {
            return false;
        }
        EventRow other = (EventRow) o;
        // The comparison stops at the first differing field. Strings are compared through o2.i_2.a
        // and primitives with ==.
        if (id != other.id) {
            return false;
        }
        if (b != other.b) {
            return false;
        }
        if (e != other.e) {
            return false;
        }
        if (!o2.i_2.a(t, other.t)) {
            return false;
        }
        if (!o2.i_2.a(d, other.d)) {
            return false;
        }
        if (!o2.i_2.a(l, other.l)) {
            return false;
        }
        if (ad != other.ad) {
            return false;
        }
        return cal == other.cal;
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(id) times 31 and folds in each following field through C.j_2
        // helpers with multiplier 31. The hash of cal is added last without a further multiply.
        int result = C.j_2.e(C.j_2.d(C.j_2.d(C.j_2.d(C.j_2.c(C.j_2.c(Long.hashCode(id) * 31, 31, b), 31, e), 31, t),
                31, d), 31, l), 31, ad);
        return Long.hashCode(cal) + result;
    }

    @Override
    public final String toString() {
        return "Row(id=" + id + ", b=" + b + ", e=" + e + ", t=" + t + ", d=" + d + ", l=" + l + ", ad=" + ad
                + ", cal=" + cal + ")";
    }
}
