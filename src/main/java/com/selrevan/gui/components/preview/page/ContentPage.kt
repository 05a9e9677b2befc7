/*
 * Provides the shared layout pieces for the component preview pages. ContentPage is a full-size
 * column that scrolls vertically, shows a padded title, and then places the caller's content below
 * it. PageOptionsDivider and TextInput can be placed inside that content: one starts an "Options"
 * section, the other is a styled single-line input. Nothing here holds state, so any text shown in
 * TextInput lives with the caller.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.orange300
import com.selrevan.gui.components.preview.ComponentsPreview

/**
 * Draws a full-width 1 dp line in neutral400, then an "Options" title padded 16 dp on start, top
 * and end, the same insets as the page title.
 */
@Composable
internal fun PageOptionsDivider() {
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        color = neutral400
    )

    ComponentsPreview.ComponentsPreviewTitle(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), "Options")
}

@Composable
internal fun ContentPage(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The scroll state is remembered, so the scroll position survives recomposition. Because
    // verticalScroll gives children an unbounded height, anything tall inside can be scrolled to
    // rather than clipped.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // The title has no bottom padding, so the first child of content sits directly under it.
        ComponentsPreview.ComponentsPreviewTitle(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), title)
        // Content runs in ColumnScope, so the caller's children stack vertically below the title
        // in call order.
        content()
    }
}

/**
 * The field shows only value, so the caller must store what onValueChange gives it and pass it back, or
 * typing has no visible effect.
 */
@Composable
internal fun TextInput(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true
) {
    // Padding comes before fillMaxWidth, so the 8 dp insets sit outside the field, and the field
    // fills the width that remains. Every edit is forwarded unchanged to onValueChange.
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        enabled = enabled,
        modifier = modifier
            .padding(start = 8.dp, top = 16.dp, end = 8.dp)
            .fillMaxWidth(),
        label = {
            Text(
                text = label,
                style = StsTheme.typography.caption
            )
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = Color.White,
            cursorColor = orange300,
            focusedBorderColor = orange300,
            unfocusedBorderColor = neutral400,
            focusedLabelColor = Color.White
        ),
        textStyle = StsTheme.typography.body1,
    )
}
