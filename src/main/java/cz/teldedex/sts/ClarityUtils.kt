/*
 * Starts Clarity session recording only when the caller allows it, and tags the session with a
 * user id. A missing or empty id is replaced by a fixed placeholder, so sessions of logged-out
 * users still share one label.
 */
package cz.teldedex.sts

import android.app.Activity
import android.util.Log

import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel

private const val USER_NOT_LOGGED_IN = "#user_not_logged_in"

object ClarityUtils {
    @JvmStatic
    fun init(activity: Activity, allowedClarity: Boolean?, userId: String?) {
        // A null flag counts as false, so Clarity starts only on an explicit true.
        val enabled = (allowedClarity ?: false) == true
        Log.i("ClarityUtils", "Clarity enabled = $enabled")
        if (enabled) {
            val clarityConfig = ClarityConfig(
                projectId = activity.getString(R.string.clarity_project_id),
                logLevel = LogLevel.Error
            )
            Clarity.initialize(activity, clarityConfig)
            setCustomUserId(userId)
        }
    }

    @JvmStatic
    fun setCustomUserId(userId: String?): Boolean? {
        // For example, null or "" is sent as the placeholder, while "123" is sent unchanged;
        // Clarity's result is passed back to the caller.
        return Clarity.setCustomUserId(if (userId.isNullOrEmpty()) USER_NOT_LOGGED_IN else userId)
    }
}
