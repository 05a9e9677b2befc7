/*
 * Shows a demo switch with a checkbox that controls whether the switch is enabled; the top-level
 * composable owns both states and passes them down, so the switch and the checkbox only report
 * changes through callbacks.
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
import com.selrevan.design.components.controls.StyleableSwitch

@Composable
fun SwitchTabUi(
    modifier: Modifier = Modifier
) {
    // Both states start true and survive recomposition through remember, but they are lost on
    // configuration changes.
    var isChecked by remember { mutableStateOf(true) }
    var isEnabled by remember { mutableStateOf(true) }

    Column(modifier) {
        // The callback inverts the current value rather than using any value the switch reports.
        SwitchSection(
            isChecked = isChecked,
            isEnabled = isEnabled,
            onCheckedChange = { isChecked = !isChecked }
        )

        SectionDivider()

        OptionsSection(
            isEnabled = isEnabled,
            onSwitchIsEnabled = { isEnabled = it }
        )
    }
}

@Composable
private fun SwitchSection(
    isChecked: Boolean,
    isEnabled: Boolean,
    onCheckedChange: () -> Unit
) {
    StyleableSwitch(
        checked = isChecked,
        checkedChange = { onCheckedChange() },
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 16.dp),
        enabled = isEnabled
    )
}

@Composable
private fun OptionsSection(
    isEnabled: Boolean,
    onSwitchIsEnabled: (Boolean) -> Unit
) {
    Column {
        SectionTitle("Options")

        // Unchecking this sets isEnabled to false, which is then passed to the switch as enabled.
        CheckBox(
            checked = isEnabled,
            onCheckedChange = { onSwitchIsEnabled(it) },
            text = "Is enabled",
            isTextClickable = true
        )
    }
}
