/*
 * Immutable tally of an import run as five int counts, with equality and hashing over all five, so
 * two reports match only when every count matches.
 */
package app.backup;

/** What the import did. */
public final class ImportReport {
    public final int added;
    public final int updated;
    public final int skipped;
    public final int categories;
    public final int clients;

    public ImportReport(int added, int updated, int skipped, int categories, int clients) {
        this.added = added;
        this.updated = updated;
        this.skipped = skipped;
        this.categories = categories;
        this.clients = clients;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImportReport)) {
            return false;
        }
        ImportReport other = (ImportReport) o;
        // Counts are compared in field order; a report with added 1 differs from one with updated
        // 1 even though both sum to 1.
        if (added != other.added) {
            return false;
        }
        if (updated != other.updated) {
            return false;
        }
        if (skipped != other.skipped) {
            return false;
        }
        if (categories != other.categories) {
            return false;
        }
        return clients == other.clients;
    }

    @Override
    public final int hashCode() {
        // Starts from added * 31 (Integer.hashCode returns the value itself, so added 3 gives 93),
        // folds updated, skipped and categories through m.j_2.a with 31, and adds clients last
        // without multiplying.
        int result = Integer.hashCode(added) * 31;
        result = m.j_2.a(updated, result, 31);
        result = m.j_2.a(skipped, result, 31);
        result = m.j_2.a(categories, result, 31);
        return Integer.hashCode(clients) + result;
    }

    @Override
    public final String toString() {
        return "ImportReport(added=" + added + ", updated=" + updated + ", skipped=" + skipped + ", categories=" + categories + ", clients=" + clients
                + ")";
    }
}
