/*
 * Adds null-aware column getters to Android's Cursor: each checks isNull at the given index and
 * returns null for a SQL NULL, otherwise the plain getter's value for that column.
 */
package app.database

import android.database.Cursor

fun Cursor.getStringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)
fun Cursor.getLongOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)
fun Cursor.getBlobOrNull(index: Int): ByteArray? = if (isNull(index)) null else getBlob(index)
fun Cursor.getDoubleOrNull(index: Int): Double? = if (isNull(index)) null else getDouble(index)
fun Cursor.getFloatOrNull(index: Int): Float? = if (isNull(index)) null else getFloat(index)
fun Cursor.getShortOrNull(index: Int): Short? = if (isNull(index)) null else getShort(index)
fun Cursor.getIntOrNull(index: Int): Int? = if (isNull(index)) null else getInt(index)
