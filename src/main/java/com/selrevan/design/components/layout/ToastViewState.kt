package com.selrevan.design.components.layout

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * A toast with a left and a right label and an optional reminder checkbox, shown on the
 * [ToastState] that made it (see [ToastState.current]).
 */
class ToastViewState internal constructor(
    private val state: ToastState,
    val text: String,
    val leftLabel: String?,
    val rightLabel: String?,
    val leftIcon: Int?,
    val reminder: Reminder?,
    val onLabelClick: () -> Unit,
) {
    data class Reminder(val text: String, val isChecked: Boolean)

    data class Result(val isRightLabelClicked: Boolean, val reminderChecked: Boolean)

    /**
     * Shows the toast until one of its labels is clicked, closes it and tells which label it was,
     * with the reminder checkbox's final state.
     */
    suspend fun show(): Result {
        val rightLabelClicked = CompletableDeferred<Boolean>()
        val reminderChecked = mutableStateOf(reminder?.isChecked ?: false)
        val data = ToastData(
            message = AnnotatedString(text),
            buttonText = rightLabel,
            onButtonClick = {
                onLabelClick()
                rightLabelClicked.complete(true)
            },
            secondaryButtonText = leftLabel,
            secondaryButtonIcon = leftIcon,
            onSecondaryButtonClick = {
                onLabelClick()
                rightLabelClicked.complete(false)
            },
            reminderText = reminder?.text,
            reminderChecked = reminderChecked,
            duration = ToastState.PERMANENT,
        )
        state.showToast(data)
        try {
            return Result(rightLabelClicked.await(), reminderChecked.value)
        } finally {
            withContext(NonCancellable) { state.closeToast(data) }
        }
    }
}
