/*
 * Draws a switch with an optional text block to its right, and provides previews of the label and
 * badge combinations. The caller owns the switch state: `checked` is passed in and `checkedChange`
 * is forwarded unchanged, so the switch only changes when the caller supplies a new `checked`
 * value. The text column shows an optional primary label, with an optional badge on the same row,
 * and an optional secondary label below. The private previews call the same function with
 * different mixes of flags, labels, badge and outer modifier.
 */
package com.selrevan.feature.betting.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.components.controls.StyleableSwitch
import com.selrevan.design.theme.azure100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100

/**
 * `enabled` and `displayDisabled` reach only `StyleableSwitch`; the label colours are fixed and do
 * not change with them. Any label passed as null is left out of the layout entirely.
 */
@Composable
fun SwitchWithDescription(
    checked: Boolean,
    checkedChange: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    displayDisabled: Boolean = true,
    primaryLabel: String? = null,
    secondaryLabel: String? = null,
    badge: @Composable (() -> Unit)? = null,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        StyleableSwitch(
            checked = checked,
            checkedChange = checkedChange,
            enabled = enabled,
            displayDisabled = displayDisabled
        )
        // `weight(1f)` gives the column all the width left over after the switch, so long labels
        // wrap instead of pushing the switch. The 8dp start padding is the gap between the switch
        // and the text.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp)
        ) {
            // The inner row is emitted only when it has content, so a secondary-only layout gets
            // no empty row above its text.
            if (primaryLabel != null || badge != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (primaryLabel != null) {
                        // The end padding is 8dp only when a badge follows. For example, a label
                        // with no badge gets 0dp, while a label plus badge gets 8dp between them.
                        Text(
                            text = primaryLabel,
                            modifier = Modifier
                                .padding(end = if (badge == null) 0.dp else 8.dp),
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = inter,
                                letterSpacing = 0.2.sp,
                                lineHeight = 14.52.sp,
                            ),
                            color = neutral100
                        )
                    }
                    // When there is no primary label, the badge sits alone at the start of the
                    // row.
                    badge?.invoke()
                }
            }
            // The secondary label stacks under the row at 10sp in `azure100`, below the 12sp
            // `neutral100` primary style.
            if (secondaryLabel != null) {
                Text(
                    text = secondaryLabel,
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = inter,
                        letterSpacing = 0.2.sp,
                        lineHeight = 12.1.sp,
                    ),
                    color = azure100
                )
            }
        }
    }
}

@Composable
@Preview
private fun BasicSwitchWithTexts() {
    com.selrevan.feature.betting.ui.SwitchWithDescription(
        checked = true,
        checkedChange = {},
        enabled = true,
        displayDisabled = true,
        primaryLabel = "Label1",
        secondaryLabel = "Label2"
    )
}

@Composable
@Preview
private fun BasicSwitchWithTexts2() {
    // Shows the switch disabled while `displayDisabled` stays true.
    com.selrevan.feature.betting.ui.SwitchWithDescription(
        checked = true,
        checkedChange = {},
        enabled = false,
        displayDisabled = true,
        primaryLabel = "Label1",
        secondaryLabel = "Label2"
    )
}

@Composable
@Preview
private fun BasicSwitchWithTexts3() {
    // Shows the switch disabled with `displayDisabled` also false.
    com.selrevan.feature.betting.ui.SwitchWithDescription(
        checked = true,
        checkedChange = {},
        enabled = false,
        displayDisabled = false,
        primaryLabel = "Label1",
        secondaryLabel = "Label2"
    )
}

@Composable
@Preview
private fun BasicSwitchWithTextsAndFlag() {
    com.selrevan.feature.betting.ui.SwitchWithDescription(
        checked = true,
        checkedChange = {},
        enabled = true,
        displayDisabled = true,
        primaryLabel = "Label1",
        secondaryLabel = "Label2",
        badge = {
            FeatureFlag(flagText = "flag")
        }
    )
}

@Composable
@Preview
private fun BasicSwitchWithMainText() {
    com.selrevan.feature.betting.ui.SwitchWithDescription(
        checked = true,
        checkedChange = {},
        enabled = true,
        displayDisabled = true,
        primaryLabel = "Label1"
    )
}

@Composable
@Preview
private fun BasicSwitchWithSecondaryText() {
    com.selrevan.feature.betting.ui.SwitchWithDescription(
        checked = true,
        checkedChange = {},
        enabled = true,
        displayDisabled = true,
        secondaryLabel = "Label2"
    )
}

@Composable
@Preview
private fun BasicSwitchWithSecondaryTextAndFlag() {
    // A badge without a primary label takes the inner-row path with no text before it.
    com.selrevan.feature.betting.ui.SwitchWithDescription(
        checked = true,
        checkedChange = {},
        enabled = true,
        displayDisabled = true,
        secondaryLabel = "Label2",
        badge = {
            FeatureFlag(flagText = "flag")
        }
    )
}

@Composable
@Preview
private fun PaddedBasicSwitchWithTextsAndFlag() {
    // The padding applies around the whole row, switch included, because it is passed as the outer
    // `Row` modifier.
    com.selrevan.feature.betting.ui.SwitchWithDescription(
        checked = true,
        checkedChange = {},
        enabled = true,
        displayDisabled = true,
        primaryLabel = "Label1",
        secondaryLabel = "Label2",
        badge = {
            FeatureFlag(flagText = "flag")
        },
        modifier = Modifier.padding(30.dp)
    )
}
