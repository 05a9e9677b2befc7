/*
 * Builds a developer settings tab that previews a checkbox and lets the user change its properties
 * live. CheckboxTabUi owns all the state and passes plain values down to CheckboxSection, which
 * shows the checkbox, and to OptionsSection, whose controls report edits back through callbacks.
 * Each edit writes the state, so Compose recomposes both sections with the new values.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.controls.CheckBox
import com.selrevan.gui.components.preview.page.TextInput

@Composable
fun CheckboxTabUi(modifier: Modifier = Modifier) {
    // The state is held with remember, so it survives recomposition but resets when this tab
    // leaves the composition; isChecked starts true, so the preview opens ticked.
    var isChecked by remember { mutableStateOf(true) }
    var isEnabled by remember { mutableStateOf(true) }
    var isTextClickable by remember { mutableStateOf(false) }
    var text by remember { mutableStateOf("Text") }
    var subText by remember { mutableStateOf("") }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the checked value flows back from the preview; enabled, text clickability and both
        // texts change only through the options below.
        CheckboxSection(
            isChecked = isChecked,
            isEnabled = isEnabled,
            isTextClickable = isTextClickable,
            text = text,
            subtext = subText,
            onCheckedChange = { isChecked = it },
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp)
        )

        SectionDivider()

        // Called inside this Column's content, so the controls OptionsSection emits are stacked by
        // this Column.
        OptionsSection(
            text = text,
            subtext = subText,
            isEnabled = isEnabled,
            isTextClickable = isTextClickable,
            onSwitchIsEnabledSetting = { isEnabled = it },
            onSwitchIsTextClickable = { isTextClickable = it },
            onTextChange = { text = it },
            onSubtextChange = { subText = it },
        )
    }
}

/**
 * Renders the preview checkbox from the values it is given and keeps no state; a tick is reported
 * through onCheckedChange, and the box changes only once the caller updates isChecked.
 */
@Composable
private fun CheckboxSection(
    isChecked: Boolean,
    isEnabled: Boolean,
    isTextClickable: Boolean,
    text: String,
    subtext: String,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle("Checkbbox")

        CheckBox(
            checked = isChecked,
            onCheckedChange = { onCheckedChange(it) },
            enabled = isEnabled,
            text = text,
            subText = subtext,
            isTextClickable = isTextClickable,
        )
    }
}

/**
 * Emits its controls with no layout of its own, so their arrangement depends on the caller's
 * container.
 */
@Composable
private fun OptionsSection(
    text: String,
    subtext: String,
    isEnabled: Boolean,
    isTextClickable: Boolean,
    onSwitchIsEnabledSetting: (Boolean) -> Unit,
    onSwitchIsTextClickable: (Boolean) -> Unit,
    onTextChange: (String) -> Unit,
    onSubtextChange: (String) -> Unit,
) {
    // These controls take fixed arguments instead of the preview's settings, so switching the
    // options changes only the checkbox in CheckboxSection.
    CheckBox(
        checked = isEnabled,
        onCheckedChange = { onSwitchIsEnabledSetting(it) },
        text = "Is enabled",
        isTextClickable = true,
    )

    CheckBox(
        checked = isTextClickable,
        onCheckedChange = { onSwitchIsTextClickable(it) },
        text = "Is text clickable",
        isTextClickable = true,
    )

    // The text fields are controlled: each keystroke goes up through onTextChange or
    // onSubtextChange, and a field shows the new value only after the parent's state updates and
    // recomposes.
    TextInput(
        value = text,
        label = "Text",
        onValueChange = { onTextChange(it) },
    )

    TextInput(
        value = subtext,
        label = "Subtext",
        onValueChange = { onSubtextChange(it) },
    )
}
