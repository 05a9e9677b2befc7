/*
 * Shows a text input preview with controls that change its label, text and enabled flag. All three
 * values are held as state in TextInputTabUi and passed down to OptionSection along with update
 * callbacks. The preview and the "Text" field both write the same text state, so typing in either
 * one updates the other.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selrevan.design.components.controls.CheckBox
import com.selrevan.gui.components.preview.page.TextInput

@Composable
fun TextInputTabUi(modifier: Modifier = Modifier) {
    // Initial state is the label "Label", empty text and an enabled input; remember keeps these
    // values across recompositions.
    var label by remember { mutableStateOf("Label") }
    var text by remember { mutableStateOf("") }
    var isEnabled by remember { mutableStateOf(true) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        // The preview input reads all three states but can only change the text.
        TextInput(
            label = label,
            value = text,
            onValueChange = { newText -> text = newText },
            enabled = isEnabled,
        )

        SectionDivider()

        OptionSection(
            label = label,
            text = text,
            isEnabled = isEnabled,
            onSwitchIsEnabled = { checked -> isEnabled = checked },
            onChangeText = { newText -> text = newText },
            onChangeLabel = { newLabel -> label = newLabel },
        )
    }
}

/**
 * Holds no state of its own; it reads the values it is given and reports edits through the
 * callbacks.
 */
@Composable
private fun OptionSection(
    label: String,
    text: String,
    isEnabled: Boolean,
    onSwitchIsEnabled: (Boolean) -> Unit,
    onChangeText: (String) -> Unit,
    onChangeLabel: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        SectionTitle(text = "Options")

        // This checkbox stays enabled, so the input can be switched back on after it is disabled.
        CheckBox(
            text = "Enable input",
            checked = isEnabled,
            onCheckedChange = onSwitchIsEnabled,
            enabled = true,
        )

        // Edits here replace the preview's label on the next recomposition.
        TextInput(
            value = label,
            label = "Label",
            onValueChange = onChangeLabel,
        )

        TextInput(
            value = text,
            label = "Text",
            onValueChange = onChangeText,
        )
    }
}
