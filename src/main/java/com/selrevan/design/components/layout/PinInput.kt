/*
 * Draws a PIN entry as a row of fixed-size cells over a nearly invisible text field that holds the
 * real text and receives the edits. The caller owns the state: edits reach the caller through
 * onValueChange, and the cells only change when the caller passes the new text back as value.
 * Edits longer than maxSize are rejected. onPinEntered fires when an edit fills every cell. Each
 * cell shows its character, a masked indicator or nothing, and its border shows the error, focus
 * or neutral state.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.tooling.Showcase
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.blue200
import com.selrevan.design.theme.LocalStsTypography
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.red300

@Composable
fun PinInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxSize: Int = 4,
    mask: Boolean = false,
    isError: Boolean = false,
    onPinEntered: ((String) -> Unit)? = null,
    pinFocused: Boolean = false,
) {
    // Everything inside, including the hidden field, sees null for LocalTextInputService; the
    // suppression covers that deprecated local.
    @Suppress("DEPRECATION")
    CompositionLocalProvider(LocalTextInputService provides null) {
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Nearly invisible field that receives the input; the cells below render it
            BasicTextField(
                value,
                onValueChange = { text ->
                    if (text.length <= maxSize) {
                        // Longer text is dropped whole, so pasting "12345" with maxSize 4 leaves
                        // value unchanged and fires nothing.
                        onValueChange(text)
                        // This runs after onValueChange on every edit whose result is exactly
                        // maxSize long, so replacing a character in a full PIN fires again.
                        if (text.length == maxSize) {
                            onPinEntered?.invoke(text)
                        }
                    }
                },
                modifier = Modifier.alpha(0.01f),
                textStyle = TextStyle.Default.copy(color = Color.Transparent),
            )
            Row(
                modifier = Modifier.padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                val shape = RoundedCornerShape(8.dp)
                repeat(maxSize) { i ->
                    val focused = pinFocused && i == value.length
                    // Filled cells are transparent, and empty ones take the theme background.
                    val containerColor = if (i < value.length) Color.Transparent else StsTheme.colors.background
                    Box(
                        modifier = Modifier
                            .width(50.dp)
                            .height(56.dp)
                            .background(containerColor, shape)
                            .border(
                                1.dp,
                                color = if (isError) red300 else if (focused) blue200 else neutral400,
                                shape = shape
                            )
                        ,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Only the cells up to value.length show content, and characters past
                        // maxSize are never drawn.
                        if (i < value.length) {
                            val v = value[i]
                            if (mask) {
                                PinIndicator(
                                    modifier = Modifier.align(Alignment.Center)
                                )
                            } else {
                                Text(
                                    modifier = Modifier.align(Alignment.Center),
                                    text = v.toString(),
                                    style = LocalStsTypography.current.title,
                                    color = neutral400,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun EmptyPinInputPreview() {
    // The previews cover empty, one-digit, full, masked and error states with no-op callbacks.
    Showcase { PinInput("", {}) }
}

@Composable
@Preview
fun OneCharPinInputPreview() {
    Showcase { PinInput("1", {}) }
}

@Composable
@Preview
fun PinInputPreview() {
    Showcase { PinInput("1234", {}) }
}

@Composable
@Preview
fun MaskedPinInputPreview() {
    Showcase { PinInput("123", {}, mask = true) }
}

@Composable
@Preview
fun ErrorPinInputPreview() {
    Showcase { PinInput("123", {}, isError = true) }
}
