/*
 * Shows a preview page with a switch that can be toggled, plus a checkbox below a divider that
 * enables or disables that switch.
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
import com.selrevan.design.components.controls.StyleableSwitch
import com.selrevan.gui.components.preview.ComponentsPreview

/**
 * Adds nothing of its own beyond choosing the title and content it hands to ContentPage.
 */
@Composable
fun SwitchPage() {
    // The title is read from the Switch tab entry; the switch and its option are switchPageContent.
    ContentPage(
        title = ComponentsPreview.TabType.Switch.title,
        content = switchPageContent,
    )
}

/**
 * Both states are remembered here and start true. The switch flips its own state by negation and
 * ignores any value the callback passes. It is disabled whenever the checkbox is unchecked, while
 * the checkbox itself always stays enabled.
 */
internal val switchPageContent: @Composable ColumnScope.() -> Unit = { ->
                    val switchState = remember { mutableStateOf(true) }
        val checkState = remember { mutableStateOf(true) }

    StyleableSwitch(
        checked = switchState.value,
        checkedChange = { switchState.value = !switchState.value },
        enabled = checkState.value,
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 16.dp)
    )
    PageOptionsDivider()

    CheckBox(
        checked = checkState.value,
        onCheckedChange = { checkState.value = it },
        text = "Is enabled",
        enabled = true,
    )

}
