/*
 * Renders a scrollable developer-settings tab that previews inline notifications in several
 * styles, driven by inputs the user can edit. InlineNotificationTabUi holds the heading, message
 * and icon-visibility state. It passes the current values down to NotificationSection, which draws
 * six notification variants, and passes setter lambdas to OptionsSection, whose checkbox and text
 * inputs write new values back into that state. Each edit recomposes the tab, so all six previews
 * update together.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.layout.ErrorInlineNotification
import com.selrevan.design.components.layout.InformationInlineNotification
import com.selrevan.design.components.layout.InlineNotificationButtonType
import com.selrevan.design.components.layout.SuccessInlineNotification
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.layout.WarningInlineNotification
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.gui.components.preview.page.TextInput

@Composable
fun InlineNotificationTabUi(modifier: Modifier = Modifier) {
    // The scroll state is remembered so the scroll position is kept across recompositions.
    val verticalScrollState = rememberScrollState()
    // These values come from remember, not rememberSaveable, so they survive recomposition but
    // reset to these defaults when the composable leaves composition or the configuration changes.
    var heading by remember { mutableStateOf("Heading") }
    var message by remember { mutableStateOf("Inline notification message.") }
    var isIconShown by remember { mutableStateOf(true) }

    Column(
        modifier =
        modifier
            .padding(top = 16.dp)
            .verticalScroll(verticalScrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The arguments are positional and must stay in the order heading, message, isIconShown to
        // match NotificationSection's parameters.
        NotificationSection(
            heading,
            message,
            isIconShown,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        SectionDivider()
        // Each callback assigns to a delegated state variable, and that write is what triggers
        // recomposition of NotificationSection with the new values.
        OptionsSection(
            isIconShown = isIconShown,
            heading = heading,
            message = message,
            onSwitchIconShown = { isIconShown = it },
            onHeadingChanged = { heading = it },
            onMessageChanged = { message = it },
        )
        VerticalSpacer(height = 4.dp)
    }
}

@Composable
private fun NotificationSection(
    heading: String,
    message: String,
    isIconShown: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(text = "Inline Notification")

        // The message is converted with toAnnotatedString on every recomposition, once for each of
        // the six previews below.
        InformationInlineNotification(
            message.toAnnotatedString(),
            heading = heading,
            showIcon = isIconShown,
            modifier = Modifier.padding(vertical = 8.dp)
        )

        // This and the next preview differ from the first only in buttonType, showing the button's
        // vertical and horizontal layouts with the same label.
        InformationInlineNotification(
            message.toAnnotatedString(),
            heading = heading,
            showIcon = isIconShown,
            buttonType = InlineNotificationButtonType.Vertical,
            buttonText = "Button Label",
            modifier = Modifier.padding(vertical = 8.dp)
        )

        InformationInlineNotification(
            message.toAnnotatedString(),
            heading = heading,
            showIcon = isIconShown,
            buttonType = InlineNotificationButtonType.Horizontal,
            buttonText = "Button Label",
            modifier = Modifier.padding(vertical = 8.dp)
        )

        // The warning, success and error previews use no button arguments and differ only in which
        // notification composable draws them.
        WarningInlineNotification(
            message.toAnnotatedString(),
            heading = heading,
            showIcon = isIconShown,
            modifier = Modifier.padding(vertical = 8.dp),
        )

        SuccessInlineNotification(
            message.toAnnotatedString(),
            heading = heading,
            showIcon = isIconShown,
            modifier = Modifier.padding(vertical = 8.dp),
        )

        ErrorInlineNotification(
            message.toAnnotatedString(),
            heading = heading,
            showIcon = isIconShown,
            modifier = Modifier.padding(vertical = 8.dp),
        )
    }
}

@Composable
private fun OptionsSection(
    isIconShown: Boolean,
    heading: String,
    message: String,
    onSwitchIconShown: (Boolean) -> Unit,
    onHeadingChanged: (String) -> Unit,
    onMessageChanged: (String) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(text = "Options")

        // The checkbox only reports the new checked value upward; the state that actually changes
        // lives in InlineNotificationTabUi.
        CheckBox(
            checked = isIconShown,
            onCheckedChange = { onSwitchIconShown(it) },
            text = "Show icon",
            enabled = true
        )

        // Each input shows the current value and sends every change to the matching callback;
        // Message is listed above Heading here.
        TextInput(message, "Message", { onMessageChanged(it) })
        TextInput(heading, "Heading", { onHeadingChanged(it) })
    }
}
