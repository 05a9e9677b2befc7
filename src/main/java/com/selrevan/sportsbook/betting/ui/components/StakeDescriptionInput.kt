/*
 * Builds the betslip's stake and copy-count input fields on a shared scaffold that turns a
 * bordered column into a tappable, focusable field. Tapping toggles focus. When focus arrives, the
 * scaffold reports the selection, passes the current value and the upper bound to the handler from
 * LocalInputHandler, and registers a callback that forwards each new value. When focus leaves, it
 * commits the shown value as finished. While focused, the shown text comes from inputValue rather
 * than the plain value. Border and content colours follow focus and validity, and focus reports
 * are ignored until the first LaunchedEffect has run.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.blue200
import com.selrevan.design.theme.blue50
import com.selrevan.design.theme.light200
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral300
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.red300
import com.selrevan.design.theme.red400
import com.selrevan.design.theme.transparent
import com.selrevan.sportsbook.betting.LocalInputHandler
import com.selrevan.sportsbook.betting.domain.entity.BetslipInputValue

import cz.teldedex.sts.R

/**
 * Created on first read and then reused by every field in this file, so the style is not rebuilt
 * on each recomposition.
 */
private val titleTextStyle: TextStyle by lazy {
    createTitleTextStyle()
}

private val inputTextStyle: TextStyle by lazy {
    createInputTextStyle()
}

/**
 * Holds the focus, highlight and load state shared by all three public inputs. The content lambda
 * receives the text to show and whether that text should be drawn as fully selected.
 */
@Composable
private fun BetslipInputScaffold(
    value: String,
    inputValue: BetslipInputValue?,
    onTextChange: (String, Boolean) -> Unit,
    onSelect: (String, Boolean) -> Unit,
    isValid: Boolean,
    isEditable: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.(
        value: String,
        selectAllText: Boolean,
    ) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val inputHandler = LocalInputHandler.current
    val focusRequester = remember { FocusRequester() }
    var isFocused by remember { mutableStateOf(false) }
    // True from the moment focus arrives until the first value comes back from the input handler;
    // the content uses it to paint a highlight behind the whole value.
    var textIsSelected by remember { mutableStateOf(false) }
    // Stays false through the first composition, so focus reports that arrive before the effect
    // below has run never reach onFocusChange.
    var isLoaded by remember { mutableStateOf(false) }

    val borderColor = getInputBorderColor(isFocused, isValid)
    val contentColor = getInputContentColor(isFocused)
    // For example, with value "10" and inputValue.value "25", the field shows "25" while focused
    // and "10" after focus is lost.
    val displayValue = if (isFocused && inputValue != null) {
        inputValue.value
    } else {
        value
    }
    // Keyed on Unit, so this runs once per entry into composition; the resulting recomposition
    // rebuilds the focus modifier with isLoaded set to true.
    LaunchedEffect(Unit) {
        isLoaded = true
    }

    Column(
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .border(1.dp, borderColor, RoundedCornerShape(6.dp))
            .padding(8.dp)
            .noRippleClickable(
                onClick = {
                    if (isEditable) {
                        // Taps have no effect when isEditable is false; otherwise a second tap on
                        // a focused field clears focus, which runs the false branch below.
                        if (isFocused) {
                            focusManager.clearFocus()
                        } else {
                            focusRequester.requestFocus()
                        }
                    }
                },
            )
            .focusRequester(focusRequester)
            .onInputFocusChange(isLoaded) { hasFocus ->
                isFocused = hasFocus
                textIsSelected = hasFocus
                // Passes the value from before editing, not displayValue, together with the new
                // focus state.
                onSelect(value, hasFocus)
                when (hasFocus) {
                    true -> {
                        // A null inputValue or null bounds gives an empty string. A max of 500
                        // gives "500".
                        val maxValue = inputValue?.bounds?.max?.toString().orEmpty()
                        inputHandler.updateValue(value, maxValue)
                        // Each new value from the handler removes the full-selection highlight
                        // before it is forwarded, so typing replaces the highlighted look with the
                        // plain text.
                        inputHandler.onSelect(
                            { newValue, isDone ->
                                textIsSelected = false
                                onTextChange(newValue, isDone)
                            },
                            true,
                        )
                    }

                    false -> {
                        // Commits the text shown when this lambda was last built and always marks
                        // it done, so losing focus counts as finishing the edit.
                        onTextChange(displayValue, true)
                    }

                }
            }
            .focusable(),
    ) {
        // Text in the content that reads LocalContentColor picks up the focus colour without being
        // told the focus state.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content(this, displayValue, textIsSelected)
        }
    }
}

/**
 * The isLoaded passed in is captured at build time, so the filter only opens after a recomposition
 * hands in true.
 */
private fun Modifier.onInputFocusChange(
    isLoaded: Boolean,
    onFocusChange: (hasFocus: Boolean) -> Unit,
): Modifier = composed {
    onFocusChanged { focusChangeState ->
        // Focus events are ignored until the input has been initialized
        if (isLoaded) {
            onFocusChange(focusChangeState.isFocused)
        }
    }
}

/**
 * Focused and valid gives blue200, focused and invalid gives red400, unfocused and invalid gives
 * red300, and unfocused and valid falls through to neutral400.
 */
private fun getInputBorderColor(
    isFocused: Boolean,
    isValid: Boolean,
): Color {
    return when {
        isFocused && isValid -> blue200
        isFocused && isValid.not() -> red400
        isFocused.not() && isValid.not() -> red300
        else -> neutral400
    }
}

private fun getInputContentColor(
    isFocused: Boolean,
): Color = if (isFocused) blue50 else neutral300

/**
 * Always editable and shows only the value row, with no label and no currency suffix.
 */
@Composable
fun StakeInput(
    stake: String,
    onStakeChange: (String, Boolean) -> Unit,
    inputValue: BetslipInputValue?,
    onSelect: (String, Boolean) -> Unit,
    isValid: Boolean,
    modifier: Modifier = Modifier,
) {
    BetslipInputScaffold(
        value = stake,
        inputValue = inputValue,
        onTextChange = onStakeChange,
        onSelect = onSelect,
        isValid = isValid,
        isEditable = true,
        modifier = modifier,
        content = { value, selectAllText ->
            ValueRow(
                value = value,
                selectAllText = selectAllText,
            )
        },
    )
}

/**
 * Puts a label above the value and a currency suffix after it. enabled only decides whether taps
 * toggle focus.
 */
@Composable
fun StakeDescriptionInput(
    stake: String,
    inputValue: BetslipInputValue?,
    onStakeChange: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    description: String = sharedString(SharedRes.strings.betslip_desc_stake),
    isValid: Boolean = true,
    enabled: Boolean = true,
    onSelect: (String, Boolean) -> Unit,
) {
    BetslipInputScaffold(
        value = stake,
        inputValue = inputValue,
        onTextChange = onStakeChange,
        onSelect = onSelect,
        isValid = isValid,
        isEditable = enabled,
        modifier = modifier,
        content = { value, selectAllText ->
            Text(
                text = description,
                color = LocalContentColor.current,
                style = titleTextStyle,
            )
            VerticalSpacer(height = 4.dp)
            ValueRow(
                value = value,
                trailingText = sharedString(SharedRes.strings.betslip_currency_zloty),
                selectAllText = selectAllText,
            )
        },
    )
}

/**
 * Flanks the label and value with minus and plus buttons. The buttons call onCopyCountChange
 * directly with isDone true and do not go through the input handler.
 */
@Composable
fun CopiesInput(
    copyCount: String,
    inputValue: BetslipInputValue?,
    onCopyCountChange: (String, Boolean) -> Unit,
    onSelect: (String, Boolean) -> Unit,
    min: Int,
    max: Int,
    modifier: Modifier = Modifier,
    isValid: Boolean = true,
    enabled: Boolean = true,
) {
    BetslipInputScaffold(
        value = copyCount,
        inputValue = inputValue,
        onTextChange = onCopyCountChange,
        isValid = isValid,
        isEditable = enabled,
        onSelect = onSelect,
        modifier = modifier,
        content = { value, selectAllText ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A value that does not parse counts as 1. With min 1 and value "3", a tap sends
                // "2"; at "1" the button is disabled.
                CopiesButton(
                    painter = painterResource(R.drawable.ic_minus),
                    onClick = { onCopyCountChange(((value.toIntOrNull() ?: 1) - 1).toString(), true) },
                    enabled = enabled && (value.toIntOrNull() ?: 1) > min,
                )
                // Takes the width left over between the two fixed-size buttons, so the label and
                // number stay centred between them.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = sharedString(SharedRes.strings.betslip_desc_copy_count)
                            .uppercase(),
                        color = LocalContentColor.current,
                        maxLines = 1,
                        style = titleTextStyle,
                    )
                    // Draws the count with the same full-selection highlight that ValueRow uses
                    // for stake values.
                    Text(
                        text = value,
                        style = inputTextStyle.copy(
                            background = when (selectAllText) {
                                true -> light200
                                false -> transparent
                            },
                        ),
                    )
                }
                // With max 100 and value "99", the button is enabled and sends "100"; at "100" it
                // is disabled. A value that does not parse counts as 1, so "x" sends "2".
                CopiesButton(
                    painter = painterResource(R.drawable.ic_add_deposit),
                    onClick = { onCopyCountChange(((value.toIntOrNull() ?: 1) + 1).toString(), true) },
                    enabled = enabled && (value.toIntOrNull() ?: 1) < max,
                )
            }
        },
    )
}

/**
 * Shows the value on one line and can add an optional suffix after it, such as a currency.
 */
@Composable
private fun ValueRow(
    value: String,
    trailingText: String? = null,
    selectAllText: Boolean = false,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The value takes the remaining width and scrolls sideways, so a long number cannot push
        // the suffix out of the row.
        val textScrollableState = rememberScrollState()
        Text(
            text = value,
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(textScrollableState),
            maxLines = 1,
            style = inputTextStyle.copy(
                background = when (selectAllText) {
                    true -> light200
                    false -> transparent
                },
            ),
        )
        // The suffix is drawn at half opacity and medium weight so it reads as secondary to the
        // number.
        if (trailingText != null) {
            Text(
                text = trailingText,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .alpha(0.5f),
                color = neutral200,
                style = inputTextStyle.copy(fontWeight = FontWeight.W500),
            )
        }
    }
}

/**
 * Padding is applied after clickable, so the touch area is the 18dp icon plus 4dp on each side.
 */
@Composable
private fun CopiesButton(
    painter: Painter,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .wrapContentSize()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(4.dp)
            .size(18.dp),
        tint = when (enabled) {
            true -> blue100
            // A disabled button keeps its colour at 60% alpha and does not respond to clicks.
            false -> blue100.copy(alpha = 0.6f)
        },
    )
}

/**
 * inputValue is null here, so the field always shows the stake value, even while focused.
 */
@Preview
@Composable
private fun StakeDescriptionInputPreview() {
    StakeDescriptionInput(
        stake = "100",
        inputValue = null,
        onStakeChange = { _, _ -> },
        onSelect = { _, _ -> },
        isValid = true,
        modifier = Modifier.width(140.dp),
    )
}

@Preview
@Composable
private fun StakeInputPreview() {
    // Shows the bare field without a label, at the same fixed width as the labelled preview.
    StakeInput(
        stake = "100",
        onStakeChange = { _, _ -> },
        inputValue = null,
        onSelect = { _, _ -> },
        isValid = true,
        modifier = Modifier.width(140.dp),
    )
}

@Preview
@Composable
private fun CopiesInputPreview() {
    // Starts at the minimum, so the preview shows the minus button disabled and the plus button
    // enabled.
    CopiesInput(
        copyCount = "1",
        inputValue = null,
        onCopyCountChange = { _, _ -> },
        onSelect = { _, _ -> },
        min = 1,
        max = 100,
    )
}
