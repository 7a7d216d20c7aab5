/*
 * Immutable category value with id, name and colour. Equality and the hash use all three fields,
 * and the two-argument constructor gives the id 0.
 */
package app.backup;

import C.HashCombiner;

public final class Category {

    public final long id;

    public final String name;

    public final int color;

    /**
     * The argument order is color, id, name, and CategoryQueryCallable follows it when it builds
     * categories from a cursor.
     */
    public Category(int color, long id, String name) {
        o2.i_2.f(name, "name");
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public Category(String name, int color) {
        this(color, 0L, name);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        if (this.id != category.id) {
            return false;
        }
        if (!o2.i_2.a(this.name, category.name)) {
            return false;
        }
        return this.color == category.color;
    }

    public final int hashCode() {
        // The hash combines id, then name, then adds color. Equal categories feed the same three
        // values in, so they hash alike.
        return Integer.hashCode(this.color) + HashCombiner.combine(Long.hashCode(this.id) * 31, 31, this.name);
    }

    public final String toString() {
        return "Category(id=" + this.id + ", name=" + this.name + ", color=" + this.color + ")";
    }
}
