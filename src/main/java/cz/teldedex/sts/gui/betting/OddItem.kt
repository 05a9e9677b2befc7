/*
 * Draws a 36dp-high selectable odd button from an OddDisplayDefinition: a one-line label, an
 * optional odd value and a narrow trailing spacer. OddItem works out hasValue once and reads the
 * press state from its own interaction source. It passes the enabled, selected and pressed flags
 * to the private color and border helpers, which pick theme values through fixed when-branches.
 * Clicks go straight to definition.onClick through noRippleSelectable, gated by
 * definition.enabled. The previews cover all eight combinations of selected, enabled and value
 * presence.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.betting

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.core.ext.formatWith2Decimals
import com.selrevan.design.ext.modifier.noRippleSelectable
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.lightPrimary
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral600
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.oddBgDisabledNotSelected
import com.selrevan.design.theme.oddBgDisabledSelected
import com.selrevan.design.theme.orange200
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.orange400
import com.selrevan.design.theme.whiteCreme

/**
 * Button for selecting a single odd. If no odd is passed, it uses the form with value of odd omitted.
 */
@Composable
@Deprecated("Use Design System library")
fun OddItem(
    definition: OddDisplayDefinition,
    selected: Boolean,
    modifier: Modifier = Modifier,
    showOddValue: Boolean = true,
) {
    // hasValue controls the 16dp start padding, the label's 12dp end padding and the trailing
    // spacer, while the value text also needs showOddValue.
    val hasValue = definition.value != null
    // This source is remembered so it survives recomposition, and it is shared with
    // noRippleSelectable so that isPressed follows presses on this row.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Padding comes after background and border, so it insets only the content and leaves the fill
    // and outline at full size.
    Row(
        modifier =
            modifier
                .height(36.dp)
                .clip(RoundedCornerShape(2.dp))
                .noRippleSelectable(
                    enabled = definition.enabled,
                    selected = selected,
                    role = Role.Button,
                    interactionSource = interactionSource,
                    onClick = definition.onClick,
                ).background(
                    getBackgroundColor(definition.enabled, selected, isPressed),
                    RoundedCornerShape(4.dp),
                ).border(
                    getBorderStroke(definition.enabled, selected),
                    RoundedCornerShape(4.dp),
                ).padding(start = if (hasValue) 16.dp else 0.dp)
                .semantics(mergeDescendants = false) {
                    // Exposes the testTag below as a resource id for UI automation, and
                    // mergeDescendants = false keeps the child tags odd_name and
                    // odd_value_to_change as separate nodes.
                    testTagsAsResourceId = true
                }.testTag("cz.teldedex.sts:id/odd_button"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the label take the remaining width and pushes the value and spacer to
        // the end. Text too long for one line is cut with an ellipsis. The label is centered
        // whenever no value is shown, either because value is null or because showOddValue is
        // false.
        Text(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(end = if (hasValue) 12.dp else 0.dp)
                    .testTag("cz.teldedex.sts:id/odd_name"),
            text = definition.text,
            style =
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp,
                ),
            color = getTextColor(definition.enabled, selected),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = if (showOddValue && hasValue) TextAlign.Start else TextAlign.Center,
        )
        // With showOddValue = false and a non-null value, the padding and the 8dp spacer still
        // apply. Only the number is left out, so this layout is not the same as the null-value
        // one.
        if (hasValue && showOddValue) {
            // The let hands the formatted string back unchanged, and orEmpty turns a null result
            // into an empty string.
            val displayedValue =
                definition.value?.formatWith2Decimals()?.let {
                    it
                }.orEmpty()
            Text(
                modifier =
                    Modifier
                        .padding(end = 12.dp)
                        .testTag("cz.teldedex.sts:id/odd_value_to_change"),
                text = displayedValue,
                style =
                    TextStyle(
                        fontFamily = inter,
                        fontWeight = FontWeight.Medium,
                        fontSize = 14.sp,
                    ),
                color = getOddTextColor(definition.enabled, selected),
            )
        }
        // The spacer depends only on hasValue, so it stays even when showOddValue hides the
        // number.
        if (hasValue) {
            ArrowDisplay()
        }
    }
}

/**
 * The disabled branches are checked first, so presses have no effect while disabled. For example,
 * enabled = false, selected = true and pressed = true gives oddBgDisabledSelected. An enabled,
 * unselected button gets neutral800 whether or not it is pressed.
 */
@Composable
private fun getBackgroundColor(
    enabled: Boolean,
    selected: Boolean,
    isPressed: Boolean,
) = when {
    !enabled && selected -> oddBgDisabledSelected
    !enabled -> oddBgDisabledNotSelected
    selected && !isPressed -> orange300
    selected && isPressed -> orange400
    else -> neutral800
}

/**
 * Only an enabled, unselected button gets a visible 1dp neutral600 outline. Selected or disabled
 * buttons get a 0dp transparent stroke and show only their fill.
 */
@Composable
private fun getBorderStroke(
    enabled: Boolean,
    selected: Boolean,
): BorderStroke {
    val borderActive = enabled && !selected
    return BorderStroke(
        width = if (borderActive) 1.dp else 0.dp,
        color = if (borderActive) neutral600 else Color.Transparent,
    )
}

/**
 * The else branch is reached only when the button is both disabled and unselected, which gives
 * neutral500.
 */
@Composable
private fun getTextColor(
    enabled: Boolean,
    selected: Boolean,
) = when {
    enabled && !selected -> whiteCreme
    enabled && selected -> lightPrimary
    !enabled && selected -> neutral800
    else -> neutral500
}

/**
 * Chooses the color of the value text from the same flags as the label. A disabled, unselected
 * value uses oddBgDisabledSelected, the color getBackgroundColor uses as the fill for disabled
 * selected buttons.
 */
@Composable
private fun getOddTextColor(
    enabled: Boolean,
    selected: Boolean,
) = when {
    enabled && !selected -> orange200
    enabled && selected -> neutral900
    !enabled && selected -> neutral800
    else -> oddBgDisabledSelected
}

/**
 * An empty 8dp-wide Box with no content that reserves space after the value.
 */
@Composable
private fun ArrowDisplay() {
    Box(
        modifier =
            Modifier
                .width(8.dp),
    )
}

/**
 * Each preview uses the text "some text" and a no-op onClick, with value set to either 25.4 or
 * null.
 */
@Preview
@Composable
private fun SimpleOddItem() {
    OddItem(
        selected = false,
        definition =
            OddDisplayDefinition(
                enabled = true,
                oddId = 1,
                text = "some text",
                value = 25.4,
                onClick = {},
            ),
    )
}

@Preview
@Composable
private fun SimpleSelectedOddItem() {
    OddItem(
        selected = true,
        definition =
            OddDisplayDefinition(
                enabled = true,
                oddId = 1,
                text = "some text",
                value = 25.4,
                onClick = {},
            ),
    )
}

@Preview
@Composable
private fun SimpleOddItemNoValue() {
    OddItem(
        selected = false,
        definition =
            OddDisplayDefinition(
                enabled = true,
                oddId = 1,
                text = "some text",
                value = null,
                onClick = {},
            ),
    )
}

@Preview
@Composable
private fun SimpleSelectedOddItemNoValue() {
    OddItem(
        selected = true,
        definition =
            OddDisplayDefinition(
                enabled = true,
                oddId = 1,
                text = "some text",
                value = null,
                onClick = {},
            ),
    )
}

@Preview
@Composable
private fun SimpleOddItemDisabled() {
    OddItem(
        selected = false,
        definition =
            OddDisplayDefinition(
                enabled = false,
                oddId = 1,
                text = "some text",
                value = 25.4,
                onClick = {},
            ),
    )
}

@Preview
@Composable
private fun SimpleSelectedOddItemDisabled() {
    OddItem(
        selected = true,
        definition =
            OddDisplayDefinition(
                enabled = false,
                oddId = 1,
                text = "some text",
                value = 25.4,
                onClick = {},
            ),
    )
}

@Preview
@Composable
private fun SimpleOddItemNoValueDisabled() {
    OddItem(
        selected = false,
        definition =
            OddDisplayDefinition(
                enabled = false,
                oddId = 1,
                text = "some text",
                value = null,
                onClick = {},
            ),
    )
}

@Preview
@Composable
private fun SimpleSelectedOddItemNoValueDisabled() {
    OddItem(
        selected = true,
        definition =
            OddDisplayDefinition(
                enabled = false,
                oddId = 1,
                text = "some text",
                value = null,
                onClick = {},
            ),
    )
}
