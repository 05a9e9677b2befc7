/*
 * Lays out a preview page of three toggle groups and a checkbox. All the groups read and write one
 * remembered selected index, so a pick in any group moves the selection in every group. The
 * checkbox flips a remembered flag that is passed to each group as its light argument.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.layout.ToggleGroup
import com.selrevan.gui.components.preview.ComponentsPreview

/**
 * Because remember runs inside the lambda, the selected index and the light flag keep their values
 * across recompositions. They go back to index 0 and light true when this content leaves
 * composition and returns. Only the third group, under the compact title, passes an extra true.
 */
internal object ToggleGroupPageContent {
    // Content of the toggle group preview page: regular, long-label and compact groups plus a light switch.
    internal var content: @Composable ColumnScope.() -> Unit = {
        var selectedIndex by remember { mutableStateOf(0) }
        var isLight by remember { mutableStateOf(true) }

        ToggleGroup(
            listOf("Label 1", "Label 2", "Label 3"),
            selectedIndex,
            Modifier.padding(16.dp),
            isLight
        ) { index -> selectedIndex = index }

        ToggleGroup(
            listOf("Label 1", "Label 2", "Label 3 long text test"),
            selectedIndex,
            Modifier.padding(16.dp),
            isLight
        ) { index -> selectedIndex = index }

        ComponentsPreview.ComponentsPreviewTitle(
            Modifier.padding(start = 16.dp),
            "Toggle group compact"
        )

        ToggleGroup(
            listOf("Label 1", "Label 2", "Label 3"),
            selectedIndex,
            Modifier.padding(16.dp),
            isLight,
            true
        ) { index -> selectedIndex = index }

        PageOptionsDivider()
        CheckBox(
            isLight,
            { checked -> isLight = checked },
            text = "Is light")
    }
}
