/*
 * Renders a switch with optional text to its right. An outer row places StyleableSwitch beside a
 * column of labels. The column's first line appears only when a primary label or a badge is given,
 * and the badge follows the label there. A smaller secondary label sits beneath that line. The
 * private functions below call the component with fixed sample arguments covering label, badge,
 * enabled and padding combinations.
 */
package com.selrevan.design.components.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.components.flags.FlagColorScheme
import com.selrevan.design.components.flags.FlagShape
import com.selrevan.design.theme.azure100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100

/**
 * Holds no state of its own, so the caller must feed the new value from onCheckedChange back into
 * checked or the switch will not change. The modifier applies only to the outer row, and every
 * child is spaced 8.dp apart and centred vertically. The enabled and displayDisabled values pass
 * unchanged to StyleableSwitch.
 */
@Composable
fun DescriptionSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    displayDisabled: Boolean = true,
    primaryLabel: String? = null,
    secondaryLabel: String? = null,
    badge: @Composable (() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The lambda forwards the negation of the current checked value rather than anything the
        // switch reports. With checked = true, the caller therefore receives false.
        StyleableSwitch(
            checked = checked,
            checkedChange = { onCheckedChange(!checked) },
            enabled = enabled,
            displayDisabled = displayDisabled,
        )
        Column() {
            // The whole first row is skipped when both the label and the badge are null. In that
            // case the secondary label is the column's only line.
            if (primaryLabel != null || badge != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    primaryLabel?.let { label ->
                        Text(
                            text = label,
                            Modifier.padding(
                                end = if (badge != null) {
                                    // The trailing gap exists only to separate the label from a
                                    // following badge. A label without a badge ends flush.
                                    8.dp
                                } else {
                                    0.dp
                                }
                            ),
                            style = TextStyle(
                                fontFamily = inter,
                                fontWeight = FontWeight.Normal,
                                fontSize = 12.sp,
                                lineHeight = 14.52.sp,
                                letterSpacing = 0.2.sp,

                                ),
                            color = neutral100

                        )
                    }
                    // Drawn after the label in the same centred row. With no primary label, the
                    // badge sits alone at the row's start.
                    badge?.invoke()
                }
            }
            // This text sits below the first row at 10.sp in azure100, a smaller style than the
            // 12.sp neutral100 primary text.
            secondaryLabel?.let { label ->
                Text(
                    text = label,
                    style = TextStyle(
                        fontFamily = inter,
                        fontWeight = FontWeight.Normal,
                        fontSize = 10.sp,
                        lineHeight = 12.1.sp,
                        letterSpacing = 0.2.sp,
                    ),
                    color = azure100
                )
            }
        }
    }
}

@Composable
private fun BasicSwitchWithTexts() {
    DescriptionSwitch(
        checked = true,
        onCheckedChange = {},
        enabled = true,
        displayDisabled = true,
        primaryLabel = "Label1",
        secondaryLabel = "Label2"
    )
}

/**
 * Same inputs as the previous sample except enabled = false, with displayDisabled left true.
 */
@Composable
private fun BasicSwitchWithTexts2() {
    DescriptionSwitch(
        checked = true,
        enabled = false,
        displayDisabled = true,
        onCheckedChange = {},
        primaryLabel = "Label1",
        secondaryLabel = "Label2"
    )
}

/**
 * Differs from the previous sample only by displayDisabled = false, so the two show that flag's
 * effect on a disabled switch.
 */
@Composable
private fun BasicSwitchWithTexts3() {
    DescriptionSwitch(
        checked = true,
        enabled = false,
        displayDisabled = false,
        onCheckedChange = {},
        primaryLabel = "Label1",
        secondaryLabel = "Label2"
    )
}

@Composable
private fun BasicSwitchWithTextsAndFlag() {
    DescriptionSwitch(
        checked = true,
        onCheckedChange = {},
        primaryLabel = "Label1",
        secondaryLabel = "Label2",
        badge = {
            com.selrevan.design.components.flags.Flag(
                label = "FLAG",
                colorScheme = FlagColorScheme.Green,
                shape = FlagShape.Rectangle
            )
        }
    )
}

@Composable
private fun BasicSwitchWithMainText() {
    DescriptionSwitch(
        checked = true,
        onCheckedChange = {},
        primaryLabel = "Label1",
    )
}

@Composable
private fun BasicSwitchWithSecondaryText() {
    DescriptionSwitch(
        checked = true,
        onCheckedChange = {},
        secondaryLabel = "Label2",
    )
}

/**
 * No primary label is given, so the first row holds only the badge, with the secondary label
 * beneath it.
 */
@Composable
private fun BasicSwitchWithSecondaryTextAndFlag() {
    DescriptionSwitch(
        checked = true,
        onCheckedChange = {},
        badge = {
            com.selrevan.design.components.flags.Flag(
                label = "FLAG",
                colorScheme = FlagColorScheme.Green,
                shape = FlagShape.Rectangle
            )
        },
        secondaryLabel = "Label2"
    )
}

@Composable
private fun PaddedBasicSwitchWithTextsAndFlag() {
    // The 30.dp padding wraps the entire row, switch and labels alike, because the modifier goes
    // to the outer Row.
    DescriptionSwitch(
        checked = true,
        onCheckedChange = {},
        primaryLabel = "Label1",
        secondaryLabel = "Label2",
        modifier = Modifier.padding(30.dp),
        badge = {
            com.selrevan.design.components.flags.Flag(
                label = "FLAG",
                colorScheme = FlagColorScheme.Green,
                shape = FlagShape.Rectangle
            )
        }
    )
}
