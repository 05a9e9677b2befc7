/*
 * Builds a scrollable developer tab for trying out the toast components. ToastTabUi holds all the
 * editable state: heading, message, icon and close flags, and a counter. OptionsSection changes
 * that state only through callbacks, and the two toast sections only read it. ToastDemoSection
 * shows toasts at runtime through a shared ToastState when a button is pressed.
 * ToastShowcaseSection draws each toast variant inline, so every option edit shows up on all of
 * them at once.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.buttons.PrimaryButtonSmall
import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.layout.InformationToast
import com.selrevan.design.components.layout.ErrorToast
import com.selrevan.design.components.layout.SuccessToast
import com.selrevan.design.components.layout.WarningToast
import com.selrevan.design.components.layout.ToastBox
import com.selrevan.design.components.layout.ToastData
import com.selrevan.design.components.layout.ToastState
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.gui.components.preview.page.TextInput

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ToastTabUi(modifier: Modifier = Modifier) {

    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // The counter is appended to each demo toast's text, so toasts shown one after another can be
    // told apart.
    var count by remember { mutableStateOf(0) }
    // Remembered so that the same ToastState instance survives recomposition. ToastBox, the show
    // button and each toast's close callback all act on this one object.
    val toastState = remember { ToastState() }

    var heading by remember { mutableStateOf("Toast heading") }
    var message by remember { mutableStateOf("Toast message") }

    var isIconShown by remember { mutableStateOf(true) }
    var isCloseShown by remember { mutableStateOf(true) }

    // The caller's modifier gets vertical scrolling added, so the full tab can be reached on short
    // screens.
    Column(
        modifier = modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        ToastDemoSection(
            scope = scope,
            state = toastState,
            heading = heading,
            message = message,
            count = count,
            isIconShown = isIconShown,
            isCloseShown = isCloseShown,
        ) {
            // This trailing lambda is ToastDemoSection's incrementCount. Writing to count
            // recomposes the tab, so the button's next message uses the new value.
            count++
        }

        ToastShowcaseSection(
            heading = heading,
            message = message,
            isIconShown = isIconShown,
            isCloseShown = isCloseShown,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )

        SectionDivider()

        // Each callback writes back into the remembered state above. The change then recomposes
        // both toast sections with the new values.
        OptionsSection(
            heading = heading,
            message = message,
            isIconShown = isIconShown,
            isCloseShown = isCloseShown,
            onSwitchIconShown = { isIconShown = it },
            onSwitchCloseShown = { isCloseShown = it },
            onHeadingChanged = { heading = it },
            onMessageChanged = { message = it },
        )

        VerticalSpacer(height = 4.dp)

    }

}

/**
 * Pairs a fixed-height ToastBox with a button that pushes new toasts into the shared state.
 */
@Composable
private fun ToastDemoSection(
    scope: CoroutineScope,
    state: ToastState,
    heading: String,
    message: String,
    count: Int,
    isIconShown: Boolean,
    isCloseShown: Boolean,
    incrementCount: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(
            text = "Toast",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        // Only the message comes from toastData, so it is fixed at the moment the toast is shown.
        // The heading and the icon and close flags are read from the current parameters, so a
        // toast already on screen follows later option edits. The box has a fixed 200dp height and
        // empty content, so it reserves space only for toasts.
        ToastBox(
            state = state,
            toast = { toastData ->
                InformationToast(
                    message = toastData.message,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    heading = heading,
                    showIcon = isIconShown,
                    showClose = isCloseShown,
                    onClose = {
                        scope.launch {
                            // Closing goes through the same state object that showed the toast. It
                            // runs inside scope.launch, like showToast, instead of directly in the
                            // click handler.
                            state.closeToast(toastData)
                        }
                    }
                )
            },
            modifier = Modifier.fillMaxWidth().height(200.dp),
            content = {}
        )
        PrimaryButtonSmall(
            text = "Show toast",
            onClick = {
                scope.launch {
                    // count here is the parameter captured when this lambda was composed, not the
                    // incremented value. For example, with message "Toast message" and count 0,
                    // the first press shows "Toast message 0" and then raises count to 1.
                    incrementCount()
                    state.showToast(
                        ToastData(
                            message = AnnotatedString(
                                text = "$message $count",
                            )
                        )
                    )
                }
            },
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}

/**
 * Renders every toast variant directly, without a ToastState, so the current options can be
 * compared across all styles at a glance.
 */
@Composable
private fun ToastShowcaseSection(
    heading: String,
    message: String,
    isIconShown: Boolean,
    isCloseShown: Boolean,
    modifier: Modifier = Modifier.Companion,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only this variant and the highlighted warning below pass buttonText. The rest are drawn
        // without one.
        InformationToast(
            message = AnnotatedString(message),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            heading = heading,
            showIcon = isIconShown,
            showClose = isCloseShown,
            buttonText = "Button Label"
        )
        WarningToast(
            message = AnnotatedString(message),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            heading = heading,
            showIcon = isIconShown,
            showClose = isCloseShown,
        )
        // This warning ignores the user's options and always uses fixed text, heading and flags,
        // to show styled spans inside a message.
        WarningToast(
            message = buildAnnotatedString {
                append("Toast message. With some highlights.")
                // The bold span covers exactly the word "highlights". Its start is that word's
                // index, 25, and its end is 25 + 10 = 35, which stops just before the final
                // period.
                addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    start = "Toast message. With some highlights.".indexOf("highlights"),
                    end = "Toast message. With some highlights.".indexOf("highlights") + "highlights".length
                )
            },
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            heading = "Toast heading",
            showIcon = true,
            showClose = true,
            buttonText = "Action"
        )
        SuccessToast(
            message = AnnotatedString(message),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            heading = heading,
            showIcon = isIconShown,
            showClose = isCloseShown,
        )
        ErrorToast(
            message = AnnotatedString(message),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            heading = heading,
            showIcon = isIconShown,
            showClose = isCloseShown,
        )
    }
}

/**
 * Stateless: it shows the values it is given and reports every change through the matching
 * callback, leaving storage to ToastTabUi.
 */
@Composable
private fun OptionsSection(
    heading: String,
    message: String,
    isIconShown: Boolean,
    isCloseShown: Boolean,
    onSwitchIconShown: (Boolean) -> Unit,
    onSwitchCloseShown: (Boolean) -> Unit,
    onHeadingChanged: (String) -> Unit,
    onMessageChanged: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle("Options")
        // isTextClickable lets the label toggle the box too; each change goes straight to the
        // parent's flag.
        CheckBox(
            checked = isIconShown,
            onCheckedChange = { onSwitchIconShown(it) },
            text = "Show icon",
            isTextClickable = true,
        )
        CheckBox(
            checked = isCloseShown,
            onCheckedChange = { onSwitchCloseShown(it) },
            text = "Show close",
            isTextClickable = true,
        )
        // Edits change the showcase right away and the demo toasts shown afterwards. Toasts
        // already shown keep their old message text.
        TextInput(
            value = message,
            label = "Message",
            onValueChange = { onMessageChanged(it) },
        )
        TextInput(
            value = heading,
            label = "Heading",
            onValueChange = { onHeadingChanged(it) },
        )
    }
}
