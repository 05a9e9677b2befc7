/*
 * Builds a developer preview of the RadioGroup control with live controls for its title, subtitle
 * and text clickability. RadioGroupTabUi holds all state in remembered values and passes it to two
 * stateless sections. RadioSection renders the group and OptionsSection edits the settings. Each
 * section reports changes through lambdas that write the state, so both sections recompose from
 * the same values.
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
import com.selrevan.design.components.controls.GroupOption
import com.selrevan.design.components.controls.RadioGroup
import com.selrevan.gui.components.preview.page.TextInput

@Composable
fun RadioGroupTabUi(modifier: Modifier = Modifier) {

    // Starts at 1L, the id of the first option below, so a selection exists from the first frame.
    var checkedId by remember { mutableStateOf(1L) }
    var isTextClickable by remember { mutableStateOf(false) }
    var text by remember { mutableStateOf("Text") }
    var subtext by remember { mutableStateOf("") }

    // Rebuilt on every recomposition because it is not remembered; it includes one disabled entry
    // (id 5) and one with subtext (id 3).
    val options = listOf(
        GroupOption(id = 1L, text = "Option 1", enabled = true),
        GroupOption(id = 2L, text = "Option 2", enabled = true),
        GroupOption(id = 3L, text = "Option 3", subText = "Subtext", enabled = true),
        GroupOption(id = 4L, text = "Option 4", enabled = true),
        GroupOption(id = 5L, text = "Option 5", enabled = false),
        GroupOption(id = 6L, text = "Option 6", enabled = true)
    )

    Column(modifier = modifier) {
        RadioSection(
            text = text,
            subtext = subtext,
            options = options,
            checkedId = checkedId,
            isTextClickable = isTextClickable,
            onCheckedChange = { checkedId = it }
        )

        SectionDivider()

        // Receives the same text and subtext as RadioSection, so edits here show up as the group's
        // title and subtitle.
        OptionsSection(
            text = text,
            subtext = subtext,
            isTextClickable = isTextClickable,
            onSwitchTextClickable = { isTextClickable = it },
            onTextChanged = { text = it },
            onSubtextChanged = { subtext = it }
        )
    }
}

@Composable
private fun RadioSection(
    text: String,
    subtext: String,
    options: List<GroupOption>,
    checkedId: Long,
    isTextClickable: Boolean,
    onCheckedChange: (Long) -> Unit
) {
    Column {
        SectionTitle("Radio group")

        RadioGroup(
            options = options,
            checkedId = checkedId,
            title = text,
            onCheckedChange = { onCheckedChange(it) },
            modifier = Modifier.padding(8.dp),
            subTitle = subtext,
            isTextClickable = isTextClickable
        )
    }
}

@Composable
private fun OptionsSection(
    text: String,
    subtext: String,
    isTextClickable: Boolean,
    onSwitchTextClickable: (Boolean) -> Unit,
    onTextChanged: (String) -> Unit,
    onSubtextChanged: (String) -> Unit
) {
    Column {
        SectionTitle("Options")

        CheckBox(
            checked = isTextClickable,
            onCheckedChange = { onSwitchTextClickable(it) },
            text = "Is text clickable",
            isTextClickable = true
        )

        // Each edit goes up through onTextChanged, and the field shows only the value that comes
        // back down.
        TextInput(value = text, label = "Text", onValueChange = { onTextChanged(it) })
        TextInput(value = subtext, label = "Subtext", onValueChange = { onSubtextChanged(it) })
    }
}
