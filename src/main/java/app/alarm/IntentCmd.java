/*
 * Carries one command for the main screen: an optional appointment id, three flags and an optional
 * uid. The seq field is taken from System.nanoTime at construction and takes part in equals,
 * hashCode and toString. As a result, two commands built from the same arguments compare unequal
 * unless their nanoTime readings match.
 */
package app.alarm;

public final class IntentCmd {
    public final Long apptId;
    public final boolean newAppt;
    public final boolean voice;
    public final boolean update;
    public final String uid;
    // Creation time, so that two otherwise equal commands still differ
    public final long seq;

    public IntentCmd(Long apptId, boolean newAppt, boolean voice, boolean update, String uid) {
        long nanoTime = System.nanoTime();
        this.apptId = apptId;
        this.newAppt = newAppt;
        this.voice = voice;
        this.update = update;
        this.uid = uid;
        seq = nanoTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntentCmd)) {
            return false;
        }
        IntentCmd other = (IntentCmd) o;
        Long otherApptId = other.apptId;
        if (!o2.i_2.a(this.apptId, otherApptId)) {
            return false;
        }
        if (newAppt != other.newAppt) {
            return false;
        }
        if (voice != other.voice) {
            return false;
        }
        if (update != other.update) {
            return false;
        }
        if (!o2.i_2.a(uid, other.uid)) {
            return false;
        }
        // Only a matching seq makes two separately built commands equal.
        return seq == other.seq;
    }

    @Override
    public final int hashCode() {
        Long apptId = this.apptId;
        // Fields are folded with factor 31 in the order equals compares them, and a null apptId or
        // a null uid each contribute 0.
        int result = C.j_2.e(C.j_2.e(C.j_2.e((apptId == null ? 0 : apptId.hashCode()) * 31, 31, newAppt), 31,
                voice), 31, update);
        String uid = this.uid;
        int withUid = (result + (uid != null ? uid.hashCode() : 0)) * 31;
        return Long.hashCode(seq) + withUid;
    }

    @Override
    public final String toString() {
        return "IntentCmd(apptId=" + apptId + ", newAppt=" + newAppt + ", voice=" + voice + ", update=" + update
                + ", uid=" + uid + ", seq=" + seq + ")";
    }
}
