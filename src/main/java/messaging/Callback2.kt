/*
 * A generic callback that passes a type string and a payload of type T.
 */
package messaging

// 回调事件
public interface Callback2<T> {

    /**
     * The type string and the payload are passed together in one call.
     */
    fun onResult(type: String, message: T)
}
