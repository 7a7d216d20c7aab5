/* Shims for shrunk calls into Room and androidx.sqlite whose parameters the shrinker changed (mapping.txt). */
@file:JvmName("Room")

package app.shrunk

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.util.query as dbQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** bindLong called as (value, index). */
fun bindLong(program: SupportSQLiteProgram, value: Long, index: Int) = program.bindLong(index, value)

/** bindString called as (value, index). */
fun bindString(program: SupportSQLiteProgram, value: String, index: Int) = program.bindString(index, value)

/** DBUtil.query with the constant maybeCopy = false and no cancellation signal folded away. */
fun query(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = dbQuery(db, query, false, null)

/** CoroutinesRoom.execute outside a transaction, with a cancellation signal. */
suspend fun <R> execute(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
    CoroutinesRoom.execute(db, false, signal, callable)

/** CoroutinesRoom.execute in a transaction. */
suspend fun <R> executeInTransaction(db: RoomDatabase, callable: Callable<R>): R =
    CoroutinesRoom.execute(db, true, callable)

/** CoroutinesRoom.createFlow outside a transaction. */
fun <R> createFlow(db: RoomDatabase, tables: Array<String>, callable: Callable<R>): Flow<R> =
    CoroutinesRoom.createFlow(db, false, tables, callable)
