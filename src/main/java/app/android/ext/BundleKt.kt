/*
 * Builds an Android Bundle from key/value pairs by picking the typed put method that matches each
 * value's runtime type. Pairs are written in order, so a repeated key keeps its last value, and
 * any unsupported type makes the call throw IllegalArgumentException instead of returning.
 */
package app.android.ext

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * Create a new Bundle containing pairs.
 * @param pairs key/value pairs to put into the Bundle.
 * @return A new Bundle.
 */
public fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
  val bundle = Bundle(pairs.size)
  for ((key, value) in pairs) {
    // Branch order matters: a String is both CharSequence and Serializable, and the CharSequence
    // branch catches it first.
    when (value) {
      // A null value is stored as a null String, so the key is still present in the Bundle.
      null -> bundle.putString(key, null)
      is Boolean -> bundle.putBoolean(key, value)
      is Byte -> bundle.putByte(key, value)
      is Char -> bundle.putChar(key, value)
      is Double -> bundle.putDouble(key, value)
      is Float -> bundle.putFloat(key, value)
      is Int -> bundle.putInt(key, value)
      is Long -> bundle.putLong(key, value)
      is Short -> bundle.putShort(key, value)
      is Bundle -> bundle.putBundle(key, value)
      is CharSequence -> bundle.putCharSequence(key, value)
      is Parcelable -> bundle.putParcelable(key, value)
      is BooleanArray -> bundle.putBooleanArray(key, value)
      is ByteArray -> bundle.putByteArray(key, value)
      is CharArray -> bundle.putCharArray(key, value)
      is DoubleArray -> bundle.putDoubleArray(key, value)
      is FloatArray -> bundle.putFloatArray(key, value)
      is IntArray -> bundle.putIntArray(key, value)
      is LongArray -> bundle.putLongArray(key, value)
      is ShortArray -> bundle.putShortArray(key, value)
      is Array<*> -> {
        // Arrays are matched before the Serializable branch because Java arrays are themselves
        // Serializable. The component type comes from the array's class, not its elements, so an
        // Array<Any> holding only Parcelables falls to the else branch.
        val componentType = value.javaClass.componentType!!
        @Suppress("UNCHECKED_CAST") // Checked by reflection.
        when {
          Parcelable::class.java.isAssignableFrom(componentType) -> {
            bundle.putParcelableArray(key, value as Array<Parcelable>)
          }
          // String is tested before CharSequence so that Array<String> is stored as a string
          // array.
          String::class.java.isAssignableFrom(componentType) -> {
            bundle.putStringArray(key, value as Array<String>)
          }
          CharSequence::class.java.isAssignableFrom(componentType) -> {
            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
          }
          // Boxed number arrays such as Array<Int> (component Integer) arrive here and are stored
          // as a single Serializable value.
          Serializable::class.java.isAssignableFrom(componentType) -> {
            bundle.putSerializable(key, value as Serializable)
          }
          else -> {
            val valueType = componentType.canonicalName
            throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
          }
        }
      }
      is Serializable -> bundle.putSerializable(key, value)
      is IBinder -> bundle.putBinder(key, value)
      is Size -> bundle.putSize(key, value)
      is SizeF -> bundle.putSizeF(key, value)
      else -> {
        val valueType = value::class.java.canonicalName
        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
      }
    }
  }
  return bundle
}
