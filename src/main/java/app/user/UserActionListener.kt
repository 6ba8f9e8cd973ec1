/*
 * Exposes a user id and receives a choice type with a user id.
 */
package app.user

interface UserActionListener {
    val userId: String

    fun handleChoice(type: String?, userId: String?)
}
