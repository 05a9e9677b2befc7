/*
 * Builds a preview page that shows the design system's toast variants and lets the user adjust
 * them live. The heading, message, icon and close values are held in remembered state, and every
 * toast below reads them. The checkboxes and text inputs at the end of the page write to that
 * state. The button launches a coroutine that bumps a counter and passes a new ToastData to a
 * shared ToastState. ToastBox renders that data through InformationToast, and the toast's close
 * action hands the same data back to closeToast.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.buttons.PrimaryButtonSmall
import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.layout.ErrorToast
import com.selrevan.design.components.layout.InformationToast
import com.selrevan.design.components.layout.SuccessToast
import com.selrevan.design.components.layout.ToastBox
import com.selrevan.design.components.layout.ToastData
import com.selrevan.design.components.layout.ToastState
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.layout.WarningToast

import kotlinx.coroutines.launch

@Composable
fun ColumnScope.ToastPageContent() {
    // Toast
    val coroutineScope = rememberCoroutineScope()
    // Counter appended to each shown toast's message so repeated toasts can be told apart; the
    // third click with the default message yields "Toast message 3".
    var state by remember { mutableStateOf(0) }
    // Remembered so ToastBox, the button and the close handler all use the same ToastState
    // instance across recompositions.
    val toastState = remember { ToastState() }
    // These four holders feed every toast on the page, so editing them through the options at the
    // bottom recomposes all of the toasts at once.
    val heading = remember { mutableStateOf("Toast heading") }
    val message = remember { mutableStateOf("Toast message") }
    val showIcon = remember { mutableStateOf(true) }
    val showClose = remember { mutableStateOf(true) }
    // Displays only the message passed to showToast; heading, icon and close flags come from
    // current state on each recomposition.
    ToastBox(
        state = toastState,
        toast = { toastData ->
            InformationToast(
                message = toastData.message,
                modifier = Modifier.padding(16.dp),
                heading = heading.value,
                showIcon = showIcon.value,
                showClose = showClose.value,
                onClose = { coroutineScope.launch { toastState.closeToast(toastData) } })
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        content = {})
    // The click handler only launches a coroutine and returns at once, and showToast runs inside
    // that coroutine.
    PrimaryButtonSmall(
        onClick = {
            coroutineScope.launch {
                // Incremented before the message is built, so the first toast shown carries 1, not
                // 0.
                state++
                toastState.showToast(ToastData(message = AnnotatedString("${message.value} $state")))
            }
        },
        text = "Show toast",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
    // Static InformationToast with an action label and no onClose, showing how the live options
    // look without going through ToastState.
    InformationToast(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        message = AnnotatedString(message.value),
        heading = heading.value,
        showIcon = showIcon.value,
        showClose = showClose.value,
        buttonText = "Button Label")
    WarningToast(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        message = AnnotatedString(message.value),
        heading = heading.value, showIcon = showIcon.value, showClose = showClose.value)
    // Unlike the other samples, this one ignores the page options and uses fixed text to show
    // styled spans inside a message.
    WarningToast(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        message = buildAnnotatedString {
            val fullText = "Toast message. With some highlights."
            append(fullText)
            val subString = "highlights"
            // "highlights" starts at index 25, so the bold span covers 25 to 35 (end exclusive),
            // which is exactly that word.
            addStyle(SpanStyle(fontWeight = FontWeight.Bold), fullText.indexOf(subString), fullText.indexOf(subString) + subString.length)
        },
        heading = "Toast heading", showIcon = true, showClose = true, buttonText = "Action")
    SuccessToast(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        message = AnnotatedString(message.value),
        heading = heading.value, showIcon = showIcon.value, showClose = showClose.value)
    ErrorToast(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        message = AnnotatedString(message.value),
        heading = heading.value, showIcon = showIcon.value, showClose = showClose.value)

    // Controls below this divider edit the shared state read by every toast above.
    PageOptionsDivider()
    CheckBox(
        checked = showIcon.value,
        onCheckedChange = { showIcon.value = it },
        text = "Show icon",
    )
    CheckBox(
        checked = showClose.value,
        onCheckedChange = { showClose.value = it },
        text = "Show close",
    )
    // The message is copied into ToastData when the button is clicked, so editing it here changes
    // only toasts shown later and the static samples.
    TextInput(value = message.value, label = "Message", onValueChange = { message.value = it })
    TextInput(value = heading.value, label = "Heading", onValueChange = { heading.value = it })
    VerticalSpacer(height = 4.dp)
}
