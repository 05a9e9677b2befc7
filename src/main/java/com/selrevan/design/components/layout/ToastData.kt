package com.selrevan.design.components.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import java.util.UUID

/**
 * Data class for toast notifications.
 */
data class ToastData(
    /**
     * Unique identifier, a random UUID by default.
     */
    val id: String = UUID.randomUUID().toString(),
    /**
     * Message.
     */
    val message: AnnotatedString,
    /**
     * Toast type.
     */
    val type: ToastType = ToastType.Information,
    /**
     * Modifier instance.
     */
    val modifier: Modifier = Modifier,
    /**
     * Optional heading text.
     */
    val header: String? = null,
    /**
     * If true, shows icon.
     */
    val showIcon: Boolean = true,
    /**
     * Whether the toast is visible.
     */
    val isVisible: Boolean = true,
    /**
     * If true, shows close button.
     */
    val showCloseButton: Boolean = false,
    /**
     * Optional text of an extra action button.
     */
    val buttonText: String? = null,
    /**
     * Button click handler.
     */
    val onButtonClick: () -> Unit = {},
    /**
     * Close toast handler.
     */
    val onClose: () -> Unit = {},
    /**
     * Delay of the toast.
     */
    val duration: Long = 4000,
    /**
     * Second label, drawn before the action button, with its optional icon and click.
     */
    val secondaryButtonText: String? = null,
    val secondaryButtonIcon: Int? = null,
    val onSecondaryButtonClick: () -> Unit = {},
    /**
     * Checkbox under the message: its text and the state it reads and writes.
     */
    val reminderText: String? = null,
    val reminderChecked: MutableState<Boolean>? = null,
)
