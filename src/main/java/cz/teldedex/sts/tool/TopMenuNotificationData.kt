/*
 * Carries the styled AnnotatedString text for a top menu notification.
 */
package cz.teldedex.sts.tool

import androidx.compose.ui.text.AnnotatedString

data class TopMenuNotificationData(
    val text: AnnotatedString
)
