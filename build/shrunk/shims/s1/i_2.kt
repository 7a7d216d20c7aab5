/* The shrinker's merge of Room's EntityInsertionAdapter and EntityDeletionOrUpdateAdapter (both
 * SharedSQLiteStatement): d() gives the SQL, g() binds an entity, j() inserts one and returns its
 * row id, h() updates or deletes one and returns the changed row count; a()/e() acquire and
 * release the statement. */
package s1

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

abstract class i_2(database: RoomDatabase) : SharedSQLiteStatement(database) {
    abstract fun d(): String

    abstract fun g(stmt: x1.i_2, entity: Any?)

    override fun createQuery(): String = d()

    fun a(): x1.i_2 = acquire() as x1.i_2

    fun e(stmt: x1.i_2) = release(stmt)

    fun j(entity: Any?): Long {
        val stmt = a()
        try {
            g(stmt, entity)
            return stmt.executeInsert()
        } finally {
            e(stmt)
        }
    }

    fun h(entity: Any?): Int {
        val stmt = a()
        try {
            g(stmt, entity)
            return stmt.executeUpdateDelete()
        } finally {
            e(stmt)
        }
    }
}
