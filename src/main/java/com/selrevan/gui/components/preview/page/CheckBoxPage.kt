/*
 * Shows one Checkbox inside a ContentPage, plus a line of text that reports whether the box is
 * ticked. Both are driven by one remembered boolean that starts false.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.gui.components.preview.ComponentsPreview

@Suppress("UnusedPrivateMember", "UndocumentedPublicFunction")
@Composable
fun CheckBoxPage() {
    ContentPage(
        title = ComponentsPreview.TabType.CheckBox.title,
        content = {
            Column(modifier = Modifier.padding(16.dp)) {
                Text("Checkbox Example")

                var checked by remember { mutableStateOf(false) } // Store the checkbox state

                // The checkbox is controlled: it only shows a new state because onCheckedChange
                // writes it back, and without that write a click would leave it unchanged.
                Checkbox(
                    checked = checked,
                    onCheckedChange = { newChecked ->
                        checked = newChecked
                    },
                )

                // The label reads the same state as the box, so both switch in the same
                // recomposition.
                if (checked) {
                    Text("Checkbox is checked")
                } else {
                    Text("Checkbox is unchecked")
                }
            }
        },
    )
}
