/*
 * Shows a developer preview tab where a checkbox group can be tried out next to controls that
 * change its title, subtitle and whether its text is clickable. All state lives in
 * CheckboxGroupTabUi and is passed down to two stateless sections. Their callbacks write changes
 * back to that state, so edits in the options section show up in the group above on the next
 * recomposition.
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
import com.selrevan.design.components.controls.CheckBoxGroup
import com.selrevan.design.components.controls.GroupOption
import com.selrevan.gui.components.preview.page.TextInput

@Composable
fun CheckboxGroupTabUi(modifier: Modifier = Modifier) {
    // Holds the ids of checked options, not list positions. Toggling keeps each id at most once:
    // with [2], tapping 2 gives [] and tapping 4 gives [2, 4], so the order follows the taps.
    var checkedIndices by remember { mutableStateOf(emptyList<Long>()) }
    // The list is not remembered, so it is rebuilt on each recomposition. Option 5 is disabled to
    // show that state, and option 3 is the only one with subtext.
    val options = listOf(
        GroupOption(1, "Option 1", enabled = true),
        GroupOption(2, "Option 2", enabled = true),
        GroupOption(3, "Option 3", "Subtext", enabled = true),
        GroupOption(4, "Option 4", enabled = true),
        GroupOption(5, "Option 5", enabled = false),
        GroupOption(6, "Option 6", enabled = true),
    )
    var isTextClickable by remember { mutableStateOf(false) }
    var text by remember { mutableStateOf("Text") }
    // An empty subtext is what the group first receives as its subtitle.
    var subtext by remember { mutableStateOf("") }

    Column(modifier = modifier.padding(8.dp)) {
        CheckboxSection(
            text = text,
            subtext = subtext,
            options = options,
            checkedIndices = checkedIndices,
            isTextClickable = isTextClickable,
            onCheckedChange = { id ->
                checkedIndices =
                    if (checkedIndices.contains(id)) {
                        checkedIndices - id
                    } else {
                        checkedIndices + id
                    }
            },
        )

        SectionDivider()

        OptionsSection(
            isTextClickable = isTextClickable,
            text = text,
            subtext = subtext,
            onSwitchTextClickable = { isTextClickable = it },
            onTextChanged = { text = it },
            onSubtextChanged = { subtext = it },
        )
    }
}

/**
 * Only passes the values it is given on to CheckBoxGroup and holds no state of its own.
 */
@Composable
private fun CheckboxSection(
    text: String,
    subtext: String,
    options: List<GroupOption>,
    checkedIndices: List<Long>,
    isTextClickable: Boolean,
    onCheckedChange: (Long) -> Unit,
) {
    Column {
        SectionTitle(text = "Checkbox")
        CheckBoxGroup(
            title = text,
            subTitle = subtext,
            options = options,
            checkedIds = checkedIndices,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(8.dp),
            isTextClickable = isTextClickable,
        )
    }
}

/**
 * The single checkbox here always has clickable text, and toggling it flips text clickability for
 * the group above. Each TextInput writes back to the hoisted title or subtitle.
 */
@Composable
private fun OptionsSection(
    isTextClickable: Boolean,
    text: String,
    subtext: String,
    onSwitchTextClickable: (Boolean) -> Unit,
    onTextChanged: (String) -> Unit,
    onSubtextChanged: (String) -> Unit,
) {
    Column {
        SectionTitle("Options")
        CheckBox(
            checked = isTextClickable,
            onCheckedChange = onSwitchTextClickable,
            text = "Is text clickable",
            isTextClickable = true,
        )
        TextInput(text, "Header", onTextChanged)
        TextInput(subtext, "Sub header", onSubtextChanged)
    }
}
