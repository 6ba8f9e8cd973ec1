/*
 * Converts in both directions between MessageStatus and the type T.
 */
package app.mapping

import app.net.MessageStatus

interface OriginConverter<T> {
    fun fromOrigin(origin: MessageStatus):T

    fun convert(origin : T ): MessageStatus
}
