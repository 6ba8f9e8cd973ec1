/*
 * Stores the IM token in shared preferences under the prefix plus the current user's id, so each
 * user keeps a separate token.
 */
package app.service

import app.session.SessionManager
import app.util.SpUtils

object ImTokenStore {
    const val TOKEN_KEY_PREFIX = "sw_im_token_uid_"

    fun saveToken(token: String) {
        SpUtils.getInstance().putString(getTokenKey(), token)
    }

    fun clearToken() {
        SpUtils.getInstance().putString(getTokenKey(), "")
    }

    fun getTokenKey(): String {
        return TOKEN_KEY_PREFIX + SessionManager.getInstance().getSelfUser().userId
    }

    fun getSavedToken(): String {
        val token = SpUtils.getInstance().getStringOrDefault(getTokenKey(), "")
        return token
    }
}
