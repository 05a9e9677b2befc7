/*
 * Shows a preview screen for the ToggleGroup component in three variants, with a checkbox
 * underneath that switches their light flag. ToggleGroupTabUi holds the only state, a selected
 * index and a light flag. It passes both down to the two private sections. The sections report
 * changes back through callbacks, and those writes recompose every group with the new values.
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
import com.selrevan.design.components.layout.ToggleGroup

@Composable
fun ToggleGroupTabUi(modifier: Modifier = Modifier) {
    // A single index is shared by every group, so selecting a label in any group moves the
    // selection in all three. It starts at 0, the first label.
    var selectedTabIndex by remember { mutableStateOf(0) }
    // Starts true. All three groups and the checkbox read it, but only the checkbox callback in
    // OptionsSection writes it.
    var isLightMode by remember { mutableStateOf(true) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The callback only writes the hoisted index. The section keeps no state of its own, so
        // this state is the single source for its groups.
        ToggleGroupSection(
            selectedTabIndex = selectedTabIndex,
            isLightMode = isLightMode,
            onUpdateSelectedIndex = { selectedTabIndex = it },
        )

        SectionDivider()

        OptionsSection(
            isLightMode = isLightMode,
            onSwitchIsLightMode = { isLightMode = it },
        )
    }
}

@Composable
private fun ToggleGroupSection(
    selectedTabIndex: Int,
    isLightMode: Boolean,
    onUpdateSelectedIndex: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle("Toggle group")

        ToggleGroup(
            modifier = Modifier.padding(16.dp),
            toggles = listOf("Label 1", "Label 2", "Label 3"),
            selectedTabIndex = selectedTabIndex,
            light = isLightMode,
            onSelect = {
                onUpdateSelectedIndex(it)
            },
        )

        // It differs from the group above only in its longer third label, and it shares the same
        // index and light flag.
        ToggleGroup(
            modifier = Modifier.padding(16.dp),
            toggles = listOf("Label 1", "Label 2", "Label 3 long text test"),
            selectedTabIndex = selectedTabIndex,
            light = isLightMode,
            onSelect = {
                onUpdateSelectedIndex(it)
            },
        )

        SectionTitle("Toggle group compact")

        // Same items and shared index as the groups above, differing only by compact.
        ToggleGroup(
            modifier = Modifier.padding(16.dp),
            toggles = listOf("Label 1", "Label 2", "Label 3"),
            selectedTabIndex = selectedTabIndex,
            light = isLightMode,
            compact = true,
            onSelect = {
                onUpdateSelectedIndex(it)
            },
        )
    }
}

@Composable
private fun OptionsSection(
    isLightMode: Boolean,
    onSwitchIsLightMode: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle("Options")

        // Each check change is passed up to ToggleGroupUi, so every group recomposes with the new
        // light value.
        CheckBox(
            checked = isLightMode,
            onCheckedChange = {
                onSwitchIsLightMode(it)
            },
            text = "Is light",
            enabled = true,
        )
    }
}
