/*
 * Keeps one session string in private SharedPreferences under a fixed file and key; loadSession
 * returns null until something is stored or after clearSession, and edits use apply, so the disk
 * write happens in the background.
 */
package cz.teldedex.lib.tool

import android.content.Context
import android.content.SharedPreferences

class KMPSession(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    fun loadSession(): String? =
        sharedPreferences.getString(SESSION_KEY, null)

    fun storeSession(session: String) {
        sharedPreferences.edit().putString(SESSION_KEY, session).apply()
    }

    fun clearSession() {
        sharedPreferences.edit().remove(SESSION_KEY).apply()
    }

    companion object {
        private const val PREFERENCE_NAME = "lib_prefer"
        private const val SESSION_KEY = "session_id"
    }
}
