/*
 * Builds a live preview page for the RadioGroup control. A fixed list of six options drives the
 * group. Below a divider, a checkbox and two text inputs edit the group's text clickability, title
 * and subtitle. All of this editing state is remembered inside the shared content lambda, so each
 * change recomposes the group with the new values.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.controls.GroupOption
import com.selrevan.design.components.controls.RadioGroup
import com.selrevan.gui.components.preview.ComponentsPreview

/**
 * Page entry point. It reuses the Radio tab's title rather than a title of its own, and it passes
 * the caller's modifier on to ContentPage.
 */
@Composable
fun RadioGroupPage(modifier: Modifier = Modifier) {
    ContentPage(ComponentsPreview.TabType.Radio.title, modifier) {
        RadioGroupPreview()
    }
}

/**
 * Delegates to the shared lambda so that this page and any other caller render identical content.
 */
@Composable
private fun ColumnScope.RadioGroupPreview() = radioGroupPageContent()

/**
 * Remembers the checked id, the title text and the subtitle text. The checked id starts as null,
 * so no option is selected until a tap stores that option's id. The title starts as "Text" and the
 * subtitle starts empty. The option list is rebuilt on every recomposition; option 5 is disabled
 * and only option 3 has subtext. The checkbox and inputs write straight into state, so ticking "Is
 * text clickable" recomposes RadioGroup with isTextClickable true. The lambda needs a ColumnScope
 * receiver.
 */
val radioGroupPageContent: @Composable ColumnScope.() -> Unit =
    {
        val selected = remember { mutableStateOf<Long?>(null) }
        val groups =
            listOf(
                GroupOption(id = 1L, text = "Option 1", enabled = true),
                GroupOption(id = 2L, text = "Option 2", enabled = true),
                GroupOption(id = 3L, text = "Option 3", subText = "Subtext", enabled = true),
                GroupOption(id = 4L, text = "Option 4", enabled = true),
                GroupOption(id = 5L, text = "Option 5", enabled = false),
                GroupOption(id = 6L, text = "Option 6", enabled = true),
            )
        val isClickableState = remember { mutableStateOf(false) }
        val textValueState = remember { mutableStateOf("Text") }
        val subTextValueState = remember { mutableStateOf("") }

        RadioGroup(
            options = groups,
            checkedId = selected.value,
            onCheckedChange = { selected.value = it },
            modifier = Modifier.padding(8.dp),
            title = textValueState.value,
            subTitle = subTextValueState.value,
            isTextClickable = isClickableState.value,
        )

        PageOptionsDivider()

        CheckBox(
            checked = isClickableState.value,
            onCheckedChange = { isClickableState.value = it },
            text = "Is text clickable",
            isTextClickable = true,
        )

        TextInput(
            value = textValueState.value,
            label = "Text",
            onValueChange = { textValueState.value = it },
        )
        TextInput(
            value = subTextValueState.value,
            label = "Subtext",
            onValueChange = { subTextValueState.value = it },
        )
    }
