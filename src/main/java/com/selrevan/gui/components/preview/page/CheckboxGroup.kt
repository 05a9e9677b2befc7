package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrevan.design.components.controls.CheckBox

/**
 * One checkbox for each entry of [model]; [selections] holds their checked states by position
 * (missing ones are unchecked) and [onSelectionChange] gets the whole new list after a toggle.
 */
@Composable
internal fun CheckboxGroup(
    model: List<String>,
    selections: List<Boolean>,
    onSelectionChange: (List<Boolean>) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        model.forEachIndexed { index, text ->
            CheckBox(
                checked = selections.getOrElse(index) { false },
                onCheckedChange = { checked ->
                    onSelectionChange(List(model.size) { i -> if (i == index) checked else selections.getOrElse(i) { false } })
                },
                text = text,
            )
        }
    }
}
