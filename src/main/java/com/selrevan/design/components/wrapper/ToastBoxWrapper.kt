package com.selrevan.design.components.wrapper

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.selrevan.design.components.layout.Toast
import com.selrevan.design.components.layout.ToastBox
import com.selrevan.design.components.layout.ToastData
import com.selrevan.design.components.layout.ToastState
import com.selrevan.design.components.layout.ToastType
import kotlinx.coroutines.launch

@Suppress("unused")
class ToastBoxWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * One state per view, so every showToast overload feeds the same ToastBox.
     */
    private val toastState = ToastState()

    /**
     * Looked up on every access rather than stored, so a view that attaches later still finds its
     * owner.
     */
    private val scope: LifecycleCoroutineScope?
        get() = findViewTreeLifecycleOwner()?.lifecycleScope

    @Composable
    override fun Content() {
        ToastBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            state = toastState,
            toast = { Toast(it) },
            content = { }
        )
    }

    /**
     * Method to show a Toast
     * @param header is the header of the Toast, optional
     * @param message is the message shown
     */
    @Suppress("unused")
    fun showToast(
        type: ToastType,
        @StringRes header: Int? = null,
        @StringRes message: Int,
        showIcon: Boolean = true,
    ) {
        // The header resource is resolved only when given; an invalid id makes getString throw
        // Resources.NotFoundException.
        val headerText = header?.let { context.getString(it) }
        val messageText = context.getString(message)

        showToast(
            type = type,
            header = headerText,
            message = messageText,
            showIcon = showIcon,
        )
    }

    /**
     * Method to show a Toast
     * @param header is the header of the Toast, optional
     * @param message is the message shown
     * @param showIcon is a boolean to decide if to show the Icon or not
     */
    @Suppress("unused")
    fun showToast(
        type: ToastType,
        header: String? = null,
        message: String,
        showIcon: Boolean = true,
        showClose: Boolean = false,
        buttonText: String? = null,
        onButton: () -> Unit = {},
    ) {
        // The plain string becomes an AnnotatedString with no spans, so the text has no styling.
        val messageAnnotatedString = AnnotatedString(message)

        showToast(
            type = type,
            header = header,
            message = messageAnnotatedString,
            showIcon = showIcon,
            showClose = showClose,
            buttonText = buttonText,
            onButton = onButton,
        )
    }

    /**
     * Method to show a Toast
     * @param header is the header of the Toast, optional
     * @param message is the message shown
     * @param showIcon is a boolean to decide if to show the Icon or not
     */
    @Suppress("unused")
    fun showToast(
        type: ToastType,
        header: String? = null,
        message: AnnotatedString,
        showIcon: Boolean = true,
        showClose: Boolean = false,
        buttonText: String? = null,
        onButton: () -> Unit = {},
    ) {
        // Nothing is shown when the header is null or blank and the message is blank, even if
        // button text or a callback is given.
        if (header.isNullOrBlank() && message.isBlank()) return

        // The scope is null until the view is attached under a lifecycle owner, so a call made
        // before then is dropped silently; launched work is cancelled when that lifecycle is
        // destroyed.
        scope?.launch {
            toastState.showToast(
                ToastData(
                    type = type,
                    header = header,
                    message = message,
                    buttonText = buttonText,
                    onButtonClick = onButton,
                    showIcon = showIcon,
                    showCloseButton = showClose,
                )
            )
        }
    }

    /**
     * Method to show a permanent Toast
     * @param header is the header of the Toast, optional
     * @param message is the message shown
     * @param showIcon is a boolean to decide if to show the Icon or not
     */
    @Suppress("unused")
    fun showPermanentToast(
        type: ToastType,
        header: String? = null,
        message: AnnotatedString,
        showIcon: Boolean = true,
        buttonText: String? = null,
        onButton: () -> Unit = {},
    ) {
        // Same empty-text check as showToast: a permanent toast with no header and a blank message
        // is never queued.
        if (header.isNullOrBlank() && message.isBlank()) return

        scope?.launch {
            // The close button is always shown here, since this overload takes no showClose
            // parameter.
            toastState.showToast(
                ToastData(
                    type = type,
                    header = header,
                    message = message,
                    buttonText = buttonText,
                    onButtonClick = onButton,
                    showIcon = showIcon,
                    showCloseButton = true,
                    duration = -1L,
                )
            )
        }
    }
}
