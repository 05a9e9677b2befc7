/*
 * Shows information, warning, success and error inline notifications, plus two information
 * variants whose button is labelled "Button Label", one with a vertical button and one with a
 * horizontal button. All six read the same remembered heading, message and icon flag. The checkbox
 * and text inputs below the divider edit those values, so each change redraws every notification
 * together. The message goes through toAnnotatedString again on each recomposition.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.selrevan.gui.components.preview.ComponentsPreview

/**
 * remember keeps these states across recompositions, but they start again from these defaults
 * whenever this content newly enters composition.
 */
internal val inlineNotificationPageContent: @Composable ColumnScope.() -> Unit = {
    var heading by remember { mutableStateOf("Heading") }
    var message by remember { mutableStateOf("Inline notification message.") }

    var showIcon by remember { mutableStateOf(true) }

    InformationInlineNotification(
        message.toAnnotatedString(),
        Modifier.padding(16.dp, 8.dp),
        heading,
        showIcon
    )

    InformationInlineNotification(
        message.toAnnotatedString(),
        Modifier.padding(16.dp, 8.dp),
        heading,
        showIcon,
        InlineNotificationButtonType.Vertical,
        "Button Label"
    )

    InformationInlineNotification(
        message.toAnnotatedString(),
        Modifier.padding(16.dp, 8.dp),
        heading,
        showIcon,
        InlineNotificationButtonType.Horizontal,
        "Button Label"
    )

    WarningInlineNotification(
        message.toAnnotatedString(),
        Modifier.padding(16.dp, 8.dp),
        heading,
        showIcon
    )

    SuccessInlineNotification(
        message.toAnnotatedString(),
        Modifier.padding(16.dp, 8.dp),
        heading,
        showIcon
    )

    ErrorInlineNotification(
        message.toAnnotatedString(),
        Modifier.padding(16.dp, 8.dp),
        heading,
        showIcon
    )


    PageOptionsDivider()
    CheckBox(
        showIcon,
        onCheckedChange = { showIcon = it },
        text = "Show icon",
        modifier = Modifier.fillMaxWidth(),
    )
    TextInput(message, "Message", onValueChange = { message = it })
    TextInput(heading, "Heading", onValueChange = { heading = it })
    VerticalSpacer(height = 4.dp)
}

/**
 * Hosts the shared content under the inline notification tab title. The content is a top-level
 * value, so every call passes the same lambda instance.
 */
@Composable
fun InlineNotificationPage() {
    ContentPage(
        title = ComponentsPreview.TabType.InlineNotification.title,
        content = inlineNotificationPageContent,
    )
}
