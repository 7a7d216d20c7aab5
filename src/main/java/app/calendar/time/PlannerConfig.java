/*
 * Settings for reminder planning: whether an overdue notice is wanted, and its delay, which is
 * fixed at 5 minutes for every instance.
 */
package app.calendar.time;

public final class PlannerConfig {
    public final int overdueDelayMin;
    public final boolean overdueNotify;

    public PlannerConfig(boolean overdueNotify) {
        this.overdueNotify = overdueNotify;
        // The delay is not a parameter, so two configs differ only by overdueNotify.
        // ReminderPlanner turns it into 5 × 60000 = 300000 ms after the end.
        this.overdueDelayMin = 5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlannerConfig)) {
            return false;
        }
        PlannerConfig plannerConfig = (PlannerConfig) obj;
        if (this.overdueNotify != plannerConfig.overdueNotify || this.overdueDelayMin != plannerConfig.overdueDelayMin) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 or 1237, so for example true yields 1231 × 31 + 5 = 38166.
        return Integer.hashCode(this.overdueDelayMin) + (Boolean.hashCode(this.overdueNotify) * 31);
    }

    @Override
    public final String toString() {
        return "PlannerConfig(overdueNotify=" + this.overdueNotify + ", overdueDelayMin=" + this.overdueDelayMin + ")";
    }
}
