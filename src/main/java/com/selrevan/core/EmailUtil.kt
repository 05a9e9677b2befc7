/*
 * Builds a chooser Intent for mailing one address: an ACTION_SENDTO intent with a mailto: data
 * URI, wrapped in a chooser titled with BASE_ACTIVITY_TITLE.
 */
package com.selrevan.core

import android.content.Intent
import android.net.Uri

object EmailUtil {

    private const val BASE_ACTIVITY_TITLE = "Send mail..."

    const val URI_SCHEME = "mailto:"

    private fun getSendEmailIntent(
        extraEmail: Array<String>,
        subject: String = "",
        content: String = "",
        activityTitle: String = BASE_ACTIVITY_TITLE
    ): Intent {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        with(emailIntent) {
            // ACTION_SENDTO with a bare mailto: URI is only matched by mail apps; the recipients
            // travel separately in EXTRA_EMAIL.
            data = Uri.parse(URI_SCHEME)
            putExtra(Intent.EXTRA_EMAIL, extraEmail)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, content)
        }

        return Intent.createChooser(emailIntent, activityTitle)
    }

    @JvmStatic
    fun getSendEmailIntent(email: String): Intent = getSendEmailIntent(arrayOf(email))
}
