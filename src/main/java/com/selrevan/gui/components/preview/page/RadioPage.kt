/*
 * Builds a live preview page for a single Radio control. Below a divider, two checkboxes and two
 * text inputs change the radio's enabled flag, text clickability, header and subheader at runtime
 * through remembered state.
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
import com.selrevan.design.components.controls.Radio
import com.selrevan.gui.components.preview.ComponentsPreview

@Composable
fun RadioPage() {
    // Shares the Radio tab's title with RadioGroupPage and, unlike that page, accepts no modifier.
    ContentPage(ComponentsPreview.TabType.Radio.title) {
        RadioPreview()
    }
}

/**
 * Thin wrapper so that this page and other callers use the same content lambda.
 */
@Composable
private fun ColumnScope.RadioPreview() = radioPageContent()

/**
 * The radio starts checked and enabled, with the header "Text" and an empty subheader. Each
 * control below writes into its own state holder, and the resulting recomposition passes the new
 * value to Radio. The lambda must be invoked inside a ColumnScope.
 */
val radioPageContent: @Composable ColumnScope.() -> Unit =
    {
        val selected = remember { mutableStateOf(true) }
        val isEnabledState = remember { mutableStateOf(true) }
        val isClickableState = remember { mutableStateOf(false) }
        val textValueState = remember { mutableStateOf("Text") }
        val subTextValueState = remember { mutableStateOf("") }

        Radio(
            checked = selected.value,
            onCheckedChange = { selected.value = it },
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            enabled = isEnabledState.value,
            text = textValueState.value,
            subText = subTextValueState.value,
            isTextClickable = isClickableState.value,
        )

        PageOptionsDivider()

        CheckBox(
            checked = isEnabledState.value,
            onCheckedChange = { isEnabledState.value = it },
            text = "Is enabled",
            isTextClickable = true,
        )

        CheckBox(
            checked = isClickableState.value,
            onCheckedChange = { isClickableState.value = it },
            text = "Is text clickable",
            isTextClickable = true,
        )

        TextInput(
            value = textValueState.value,
            label = "Header",
            onValueChange = { textValueState.value = it },
        )
        TextInput(
            value = subTextValueState.value,
            label = "Subheader",
            onValueChange = { subTextValueState.value = it },
        )
    }
