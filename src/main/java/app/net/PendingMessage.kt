/*
 * Mutable uid and time pair; ImClient posts both in a MessageReadEvent.
 */
package app.net

class PendingMessage constructor(uid: String, time: Long) {
    var uid: String? = uid

    var time: Long = time

}
