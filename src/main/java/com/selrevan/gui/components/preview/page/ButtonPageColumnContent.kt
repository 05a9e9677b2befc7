/*
 * Lays out SecondaryNeutralButton variants in a column aligned to the top start, all fed from the
 * same caller-owned MutableState holders. A write to the enabled, mode or text state by the caller
 * therefore changes every variant together, which lets one set of controls drive the whole
 * preview. The variants differ only in whether they get text and in width.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.buttons.ButtonColorMode
import com.selrevan.design.components.buttons.SecondaryNeutralButton

/**
 * Each state's value is read here during composition, so Compose recomposes this column whenever
 * the caller writes one of them; icon is passed unchanged to every button.
 */
@Composable
fun ButtonPageColumnContent(
    icon: Int?,
    secondaryNeutralEnabled: MutableState<Boolean>,
    buttonColorMode: MutableState<ButtonColorMode>,
    secondaryNeutralText: MutableState<String>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This variant is given null text instead of the shared text, unlike the three buttons
        // below it.
        SecondaryNeutralButton(
            text = null,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            icon = icon,
            enabled = secondaryNeutralEnabled.value,
            mode = buttonColorMode.value,
        )
        SecondaryNeutralButton(
            text = secondaryNeutralText.value,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            icon = icon,
            enabled = secondaryNeutralEnabled.value,
            mode = buttonColorMode.value,
        )
        SecondaryNeutralButton(
            text = secondaryNeutralText.value,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            icon = icon,
            enabled = secondaryNeutralEnabled.value,
            mode = buttonColorMode.value,
        )
        // fillMaxWidth comes after padding, so the button fills the available width minus 16dp on
        // each side, while the buttons above keep their own width.
        SecondaryNeutralButton(
            text = secondaryNeutralText.value,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
            icon = icon,
            enabled = secondaryNeutralEnabled.value,
            mode = buttonColorMode.value,
        )
    }
}
