/*
 * Shows a developer settings tab that previews the design system's menu buttons with live inputs.
 * MenuButtonTabUi owns three remembered values (badge flag, title and description) and passes
 * plain copies to ButtonSection for display. SwitcherSection and TextFieldSection get callbacks
 * that write back to that state, so each edit recomposes the previews. The sections below hold no
 * state of their own.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.layout.NeutralPrimaryItem
import com.selrevan.design.components.layout.OrangePrimaryItem
import com.selrevan.design.components.layout.PrimaryMenuItem
import com.selrevan.design.components.layout.SecondaryMenuItem
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.gui.components.preview.page.TextInput
import cz.teldedex.sts.R

@Composable
fun MenuButtonTabUi(modifier: Modifier = Modifier) {
    // Plain remember keeps these values across recompositions but not across configuration
    // changes, so a rotation resets them to their defaults.
    val scrollState = rememberScrollState()

    var isNotificationBadgeShown by remember { mutableStateOf(true) }
    var title by remember { mutableStateOf("Title") }
    var description by remember { mutableStateOf("Description") }

    // Padding comes before verticalScroll, so the 16 dp top gap stays outside the scrolling
    // content.
    Column(modifier = modifier
        .padding(top = 16.dp)
        .verticalScroll(scrollState)) {
        ButtonSection(title, description, isNotificationBadgeShown, Modifier.padding(8.dp))
        SectionDivider()
        // Flipping the checkbox changes the one flag that drives both the count and the
        // notification dot in ButtonSection.
        SwitcherSection(isNotificationBadgeShown) { checked -> isNotificationBadgeShown = checked }
        // The inputs write back on each change. An empty string is accepted and shown as the
        // buttons' label.
        TextFieldSection(title, description, { title = it }, { description = it })
        VerticalSpacer(height = 4.dp)
    }
}

@Composable
private fun ButtonSection(title: String, description: String, showNotification: Boolean, modifier: Modifier = Modifier) {
    // A single painter is loaded once and shared by all four previews.
    val painter = painterResource(R.drawable.ic_settings)

    Column(modifier = modifier) {
        Row {
            // Both items use weight(1f), so they split the row's width equally.
            OrangePrimaryItem(
                label = title,
                icon = painter,
                onClick = {}, Modifier.weight(1f)
            )
            // The count is "1" while the flag is true and null otherwise, the same rule
            // PrimaryMenuItem uses below.
            NeutralPrimaryItem(
                label = title,
                icon = painter,
                onClick = {}, Modifier.weight(1f),
                count = if (showNotification) "1" else null
            )
        }
        PrimaryMenuItem(
            title = title,
            icon = painter,
            onClick = { },
            description = description,
            modifier = Modifier.padding(16.dp),
            count = if (showNotification) "1" else null
        )
        // This item takes the flag as a boolean dot instead of a count string.
        SecondaryMenuItem(
            label = title,
            icon = painter,
            onClick = { },
            showNotificationDot = showNotification,
            modifier = Modifier.padding(16.dp)
        )
    }
}

@Composable
private fun SwitcherSection( isNotificationShown: Boolean, onCheckboxChecked: (Boolean) -> Unit) {
    CheckBox(
        checked = isNotificationShown,
        onCheckedChange = { onCheckboxChecked(it) },
        text = "Show notification badge",
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Emits two inputs with no container of its own, so they stack inside the caller's Column.
 */
@Composable
fun TextFieldSection(
    title: String,
    description: String,
    onTitleTextChange: (String) -> Unit,
    onDescriptionTextChange: (String) -> Unit
) {
    TextInput(value = title, label = "Title", onValueChange = { newValue -> onTitleTextChange(newValue) })
    TextInput(value = description, label = "Description", onValueChange = { newValue -> onDescriptionTextChange(newValue) })
}
