/*
 * Runs body inside a SQLite transaction, exclusive by default, and commits only if body returns
 * normally.
 */
package db

import android.database.sqlite.SQLiteDatabase

inline fun <T> SQLiteDatabase.runInTransaction(
    exclusive: Boolean = true,
    body: SQLiteDatabase.() -> T
): T {
    if (exclusive) beginTransaction() else beginTransactionNonExclusive()
    return try {
        // An exception skips setTransactionSuccessful, so endTransaction in finally rolls the work
        // back and the exception propagates to the caller.
        body().also { setTransactionSuccessful() }
    } finally {
        endTransaction()
    }
}
