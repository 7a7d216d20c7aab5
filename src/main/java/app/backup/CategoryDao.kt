/* Data access for the categories table: list, find by name, count, insert, delete, and the
 * statement that clears a deleted category from its appointments (suspend, for the repository). */
package app.backup

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.DeleteAdapter
import app.report.InsertReturningId
import app.report.SharedStatementPool
import com.brimelix.assistant.data.JarvisDb_Impl

class CategoryDao(jarvisDb: JarvisDb_Impl) {
    @JvmField val database: Any = jarvisDb
    @JvmField val db: Any = jarvisDb
    @JvmField val insertAdapter: Any = InsertReturningId(jarvisDb)
    @JvmField val deleteAdapter: Any = DeleteAdapter(jarvisDb, 2)
    @JvmField val updateAdapter: Any = DeleteAdapter(jarvisDb, 3)
    @JvmField val idStatement: Any = SharedStatementPool(jarvisDb, 23)

    private suspend fun <T> query(sql: String, kind: Int, vararg args: String): T {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { i, arg -> query.bindString(i + 1, arg) }
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database as JarvisDb_Impl, false, CancellationSignal(), CategoryQueryCallable(this, query as s1.w_2, kind)) as T
    }

    suspend fun getAll(): List<Category> = query("SELECT * FROM categories ORDER BY name COLLATE NOCASE", 0)

    suspend fun findByName(name: String): Category? = query("SELECT * FROM categories WHERE name = ? LIMIT 1", 1, name)

    suspend fun count(): Int = query("SELECT COUNT(*) FROM categories", 2)

    suspend fun insert(category: Category): Long =
        CoroutinesRoom.execute(database as JarvisDb_Impl, true, CategoryWriteCallable(this, category, 0)) as Long

    suspend fun delete(category: Category) {
        CoroutinesRoom.execute(database as JarvisDb_Impl, true, CategoryWriteCallable(this, category, 1))
    }

    suspend fun clearCategory(id: Long) {
        CoroutinesRoom.execute(database as JarvisDb_Impl, true, IdUpdateCallable(this, id))
    }
}
