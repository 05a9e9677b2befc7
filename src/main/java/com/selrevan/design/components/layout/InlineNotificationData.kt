/*
 * Holds the content of one inline notification. Only type and message are required. The heading,
 * button type and button text are null by default, and the button callback is an empty lambda by
 * default.
 */
package com.selrevan.design.components.layout

import androidx.compose.ui.text.AnnotatedString

data class InlineNotificationData(
    val type: InlineNotificationType,
    val message: AnnotatedString,
    val heading: String? = null,
    val showIcon: Boolean = false,
    val buttonType: InlineNotificationButtonType? = null,
    val buttonText: String? = null,
    val onButtonClick: () -> Unit = {},
)
