/*
 * Shows a CheckboxGroup inside a ContentPage that carries the CheckBox tab's title, the same title
 * CheckBoxPage uses. The group's flags live in a remembered state list that starts empty. The
 * group receives a copy of the list and reports a whole new list, which replaces the stored
 * contents.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.gui.components.preview.ComponentsPreview

@Suppress("UnusedPrivateMember", "UndocumentedPublicFunction")
@Composable
fun CheckBoxGroupPage(modifier: Modifier = Modifier) {
    ContentPage(
        title = ComponentsPreview.TabType.CheckBox.title,
        modifier = modifier,
        content = {
            // State for the checkbox group selections
            val selections = remember { mutableStateListOf<Boolean>() }

            Column(modifier = Modifier.padding(16.dp)) {
                Text("Group Text Example")
                // toList() hands over a plain copy on each composition. Three labels are passed
                // while the list starts empty, and after each callback the list takes exactly the
                // length of whatever newSelections holds.
                CheckboxGroup(
                    modifier = Modifier.padding(8.dp),
                    model = listOf("Radio A", "Radio B", "Radio C"),
                    selections = selections.toList(),
                    onSelectionChange = { newSelections ->
                        // Update the selections state based on user interaction
                        selections.clear()
                        selections.addAll(newSelections)
                    },
                )
            }
        },
    )
}
