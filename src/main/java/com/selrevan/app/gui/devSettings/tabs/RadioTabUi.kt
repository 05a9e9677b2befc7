/*
 * Shows one Radio control above a panel of controls that change how it is drawn. RadioTabUi holds
 * all state as remembered values and passes it down. RadioSection only reads that state and
 * reports check changes, while OptionsSection edits the other values through callbacks. Each
 * callback writes back into RadioTabUi's state, so the next recomposition redraws the Radio with
 * the new values.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.controls.Radio
import com.selrevan.gui.components.preview.page.TextInput

@Composable
fun RadioTabUi(modifier: Modifier = Modifier) {
    // The Radio starts checked and enabled, with the header "Text", an empty subheader and
    // non-clickable text; remember keeps these values across recompositions.
    var isChecked by remember { mutableStateOf(true) }
    var isEnabled by remember { mutableStateOf(true) }
    var isTextClickable by remember { mutableStateOf(false) }
    var text by remember { mutableStateOf("Text") }
    var subtext by remember { mutableStateOf("") }

    Column(modifier = modifier) {
        // isChecked changes only through this callback, so the Radio shows a new checked value
        // only after the callback writes it back here.
        RadioSection(
            text = text,
            subtext = subtext,
            isChecked = isChecked,
            isEnabled = isEnabled,
            isTextClickable = isTextClickable,
            onCheckedChanged = { isChecked = it }
        )

        SectionDivider()

        // The options panel never receives isChecked; it edits only the other four values.
        OptionsSection(
            text = text,
            subtext = subtext,
            isEnabled = isEnabled,
            isTextClickable = isTextClickable,
            onSwitchIsEnabled = { isEnabled = it },
            onSwitchIsTextClickable = { isTextClickable = it },
            onHeaderChanged = { text = it },
            onSubHeaderChanged = { subtext = it }
        )
    }
}

@Composable
private fun RadioSection(
    text: String,
    subtext: String,
    isChecked: Boolean,
    isEnabled: Boolean,
    isTextClickable: Boolean,
    onCheckedChanged: (Boolean) -> Unit
) {
    Column {
        SectionTitle("Radio")
        Radio(
            checked = isChecked,
            onCheckedChange = { onCheckedChanged(it) },
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            enabled = isEnabled,
            text = text,
            subText = subtext,
            isTextClickable = isTextClickable
        )
    }
}

@Composable
private fun OptionsSection(
    text: String,
    subtext: String,
    isEnabled: Boolean,
    isTextClickable: Boolean,
    onSwitchIsEnabled: (Boolean) -> Unit,
    onSwitchIsTextClickable: (Boolean) -> Unit,
    onHeaderChanged: (String) -> Unit,
    onSubHeaderChanged: (String) -> Unit
) {
    Column {
        SectionTitle("Options")
        // Unchecking this box passes enabled = false to the Radio above.
        CheckBox(
            checked = isEnabled,
            onCheckedChange = { onSwitchIsEnabled(it) },
            text = "Is enabled",
            isTextClickable = true
        )
        CheckBox(
            checked = isTextClickable,
            onCheckedChange = { onSwitchIsTextClickable(it) },
            text = "Is text clickable",
            isTextClickable = true
        )
        // Each field writes every edit straight into the state, so the Radio's header and
        // subheader follow the typing; an empty subheader is passed to the Radio unchanged.
        TextInput(text, "Header", { onHeaderChanged(it) })
        TextInput(subtext, "SubHeader", { onSubHeaderChanged(it) })
    }
}
