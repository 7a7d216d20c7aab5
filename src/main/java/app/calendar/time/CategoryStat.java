/*
 * Immutable record of a category id with its total and done counts. equals, hashCode and toString
 * all cover the same three fields, so two stats are equal exactly when all three match.
 */
package app.calendar.time;

import numbers.NumberUtils;

/** Done / total for one category. */
public final class CategoryStat {
    /**
     * May be null: equals and hashCode both accept that, and the hash counts a null id as 0.
     */
    public final Long categoryId;
    public final int total;
    public final int done;

    public CategoryStat(Long categoryId, int total, int done) {
        this.categoryId = categoryId;
        this.total = total;
        this.done = done;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryStat)) {
            return false;
        }
        CategoryStat categoryStat = (CategoryStat) obj;
        if (!o2.i_2.a(this.categoryId, categoryStat.categoryId) || this.total != categoryStat.total || this.done != categoryStat.done) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int idHash;
        Long id = this.categoryId;
        if (id == null) {
            idHash = 0;
        } else {
            idHash = id.hashCode();
        }
        int combine = NumberUtils.combine(this.total, idHash * 31, 31);
        // Integer.hashCode returns done itself, so for example done 3 adds exactly 3 to the value
        // mixed from total and the id hash.
        return Integer.hashCode(this.done) + combine;
    }

    @Override
    public final String toString() {
        return "CategoryStat(categoryId=" + this.categoryId + ", total=" + this.total + ", done=" + this.done + ")";
    }
}
