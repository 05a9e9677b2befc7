/*
 * Builds a PIN entry keypad: the digit keys are split into rows of three, each drawn by PinKey
 * with padding chosen from its row and column, and a bottom row of biometric, zero and backspace
 * keys follows. Digit keys send their character straight to onKeyClick. Bottom-row keys pass their
 * character to one remembered handler, which maps it back to a SpecialKeys entry and calls the
 * matching callback. The previews show the default, no-biometry and custom-key layouts.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.tooling.Showcase

@Composable
fun PinKeyboard(
    onKeyClick: (Char) -> Unit,
    onBackspaceClick: () -> Unit,
    modifier: Modifier = Modifier,
    onBiometryClick: () -> Unit = {},
    biometryEnabled: Boolean = true,
    customDigitKeys: List<Char> = (1..9).map { it.digitToChar() },
    verticalKeyPadding: Dp = 12.dp,
    horizontalKeyPadding: Dp = 24.dp,
    keySize: Dp = 56.dp
) {
    Column(
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // Nine keys give three full rows. A list whose size is not a multiple of three leaves a
        // shorter last row. Only rowIndex 0 and 2 get zero outer padding, so any extra rows keep
        // full padding on both sides.
        customDigitKeys
            .chunked(3)
            .forEachIndexed { rowIndex, rowKeyList ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    rowKeyList.forEachIndexed { columnIndex, key ->
                        PinKey(
                            key = key,
                            modifier = Modifier.padding(
                                start = when (columnIndex) {
                                    // The first column has no start padding and the third column
                                    // no end padding, so adjacent keys are two
                                    // horizontalKeyPadding apart: with the 24.dp default that is
                                    // 48.dp between keys and nothing at the row edges.
                                    0 -> 0.dp
                                    else -> horizontalKeyPadding
                                },
                                top = when (rowIndex) {
                                    // Rows are separated the same way: row 0 has no top padding
                                    // and row 2 no bottom padding, so with 12.dp the gap between
                                    // rows is 24.dp.
                                    0 -> 0.dp
                                    else -> verticalKeyPadding
                                },
                                end = when (columnIndex) {
                                    2 -> 0.dp
                                    else -> horizontalKeyPadding
                                },
                                bottom = when (rowIndex) {
                                    2 -> 0.dp
                                    else -> verticalKeyPadding
                                },
                            ),
                            onClick = onKeyClick,
                            keySize = keySize
                        )
                    }
                }
        }
        // PinKeyboard's padding values are passed on, so SpecialKeyRow's own larger defaults apply
        // only when it is called directly.
        SpecialKeyRow(
            onKeyClick = onKeyClick,
            onBackspaceClick = onBackspaceClick,
            onBiometryClick = onBiometryClick,
            biometryEnabled = biometryEnabled,
            verticalKeyPadding = verticalKeyPadding,
            horizontalKeyPadding = horizontalKeyPadding,
            keySize = keySize
        )
    }
}

@Composable
fun SpecialKeyRow(
    onKeyClick: (Char) -> Unit,
    onBackspaceClick: () -> Unit,
    onBiometryClick: () -> Unit,
    modifier: Modifier = Modifier,
    biometryEnabled: Boolean = true,
    verticalKeyPadding: Dp = 24.dp,
    horizontalKeyPadding: Dp = 48.dp,
    keySize: Dp = 56.dp
) {
    val specialKeys = listOf(SpecialKeys.BIOMETRIC, SpecialKeys.ZERO, SpecialKeys.BACKSPACE)

    // The handler is rebuilt only when one of the three callbacks changes, which keeps the same
    // lambda instance across recompositions.
    val handleClick: (Char) -> Unit = remember(onBiometryClick, onKeyClick, onBackspaceClick) {
        { key ->
            when (SpecialKeys.fromCharValue(key)) {
                SpecialKeys.BIOMETRIC -> onBiometryClick()
                // Zero forwards the literal '0' to onKeyClick, so it reaches the caller the same
                // way as a digit key.
                SpecialKeys.ZERO -> onKeyClick('0')
                SpecialKeys.BACKSPACE -> onBackspaceClick()
                else -> { /* NOOP */ }
            }
        }
    }

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth()
    ) {
        specialKeys.forEachIndexed { index, key ->
            if (biometryEnabled) {
                // Top padding is verticalKeyPadding*2 because the third digit row has no bottom
                // padding: with 12.dp this gives 24.dp, the same as the gap between digit rows.
                PinKey(
                    key = key.specialKey,
                    modifier = Modifier.padding(
                        start = when (index) {
                            0 -> 0.dp
                            else -> horizontalKeyPadding
                        },
                        top = verticalKeyPadding*2,
                        end = when (index) {
                            2 -> 0.dp
                            else -> horizontalKeyPadding
                        },
                        bottom = 0.dp
                    ),
                    onClick = handleClick,
                    keySize = keySize
                )
            } else {
                when (key) {
                    // The biometric key is not drawn, so only zero and backspace remain.
                    SpecialKeys.BIOMETRIC -> Unit
                    else -> PinKey(
                        key = key.specialKey,
                        modifier = Modifier.padding(
                            start = when (index) {
                                // Zero's start padding makes up for the missing first key and its
                                // gaps. With the defaults, 24*2 + 56 = 104.dp, which is the same
                                // offset as 0 + 56 + 24 + 24 in the enabled layout. Both rows are
                                // therefore 264.dp wide and stay aligned under the centered grid.
                                1 -> horizontalKeyPadding*2 + keySize
                                else -> horizontalKeyPadding
                            },
                            top = verticalKeyPadding*2,
                            end = when (index) {
                                // Backspace keeps the zero end padding used in the enabled layout,
                                // so the right edge matches.
                                2 -> 0.dp
                                else -> horizontalKeyPadding
                            },
                            bottom = 0.dp
                        ),
                        onClick = handleClick,
                        keySize = keySize
                    )
                }
            }
        }

    }
}

/**
 * Default layout with the biometric key shown.
 */
@Preview
@Composable
fun PinKeyboardPreview() {
    Showcase {
        PinKeyboard(
            onKeyClick = { /* NOOP */ },
            onBackspaceClick = { /* NOOP */ },
            onBiometryClick = { /* NOOP */ }
        )
    }
}

/**
 * Shows the bottom row with zero and backspace only.
 */
@Preview
@Composable
fun NoBiometricPinKeyboardPreview() {
    Showcase {
        PinKeyboard(
            onKeyClick = { /* NOOP */ },
            onBackspaceClick = { /* NOOP */ },
            onBiometryClick = { /* NOOP */ },
            biometryEnabled = false
        )
    }
}

@Preview
@Composable
fun CustomKeyKeyPinKeyboardPreview() {
    // Nine identical characters fill the grid to show that digit labels can be replaced.
    Showcase {
        PinKeyboard(
            onKeyClick = { /* NOOP */ },
            onBackspaceClick = { /* NOOP */ },
            onBiometryClick = { /* NOOP */ },
            customDigitKeys = listOf(
                '#', '#', '#',
                '#', '#', '#',
                '#', '#', '#',
            )
        )
    }
}
