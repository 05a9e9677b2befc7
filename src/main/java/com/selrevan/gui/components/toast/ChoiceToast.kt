package com.selrevan.gui.components.toast

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.selrevan.design.components.layout.Toast

/** Toast with a [title] above its [message], drawn as the design toast of [type]. */
@Composable
fun ChoiceToast(
    type: ToastIcon,
    title: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    Toast(
        message = AnnotatedString(message),
        type = type.toastType,
        modifier = modifier,
        heading = title,
    )
}
