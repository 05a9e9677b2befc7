/*
 * Builds an email compose intent with the mailto: scheme, recipients, subject and body, and shows
 * it in an app chooser on App.screen, or shows an alert there if no activity can take it.
 */
package cz.teldedex.sts.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import kotlin.jvm.JvmStatic

object EmailUtil {

    const val URI_SCHEME = "mailto:"
    private const val BASE_ACTIVITY_TITLE = "Send mail..."

    fun sendEmailIntent(
        extraEmail: Array<String>,
        subject: String = "",
        content: String = "",
        activityTitle: String = BASE_ACTIVITY_TITLE
    ) {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            // A bare mailto: URI with ACTION_SENDTO limits targets to email apps, while the
            // recipients travel in EXTRA_EMAIL.
            data = Uri.parse(URI_SCHEME)

            putExtra(Intent.EXTRA_EMAIL, extraEmail) // receivers
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, content)
        }

        try {
            App.screen.startActivity(
                Intent.createChooser(emailIntent, activityTitle)
            )
        } catch (e: ActivityNotFoundException) {
            App.screen.showAlertWithMessage(
                App.getStringRes(R.string.ups),
                App.getStringRes(R.string.cant_send_email)
            )
        }
    }

    /**
     * Lets Java call it statically; one address becomes a one-element array and the other
     * arguments take their defaults.
     */
    @JvmStatic
    fun sendEmailIntent(email: String) = sendEmailIntent(arrayOf(email))
}
