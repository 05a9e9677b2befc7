/*
 * Draws a themed checkbox with optional text and subtext by handing state, callback and styling to
 * NoRippleSelectable, with ControlsTexts as its content. CheckBox first builds a modifier that
 * carries checkbox semantics and a test tag, then a color set and a size spec, and passes all
 * three along with the caller's checked state and onCheckedChange. The private previews render the
 * checked, unchecked, disabled and text variants.
 */
package com.selrevan.design.components.controls

import androidx.compose.foundation.selection.selectable
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.design.theme.blue300
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.pureWhite

@Composable
fun CheckBox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    subText: String? = null,
    isTextClickable: Boolean = false,
    isBoxed: Boolean = true,
) {
    // Reused as clickableSize in the spec, so the touch area is 40.dp while the drawn box is only
    // 16.dp.
    val rippleSize = 40.dp
    // Click handling is done by NoRippleSelectable; this only exposes checkbox semantics
    val selectableModifier = modifier
        .selectable(
            selected = checked,
            enabled = enabled,
            role = Role.Checkbox,
            onClick = { }
        )
        .semantics {
            // Exposes the test tag below as a resource id, so UI Automator tests can find the
            // checkbox by that id.
            testTagsAsResourceId = true
        }
        .testTag("cz.teldedex.sts:id/checkbox")

    // The disabled color is the current state's enabled color passed through disabled(), so a
    // disabled checked box keeps a blue tint and a disabled unchecked one a neutral tint.
    val selectableColor =
        CheckboxDefaults.colors(
            checkedColor = blue300,
            uncheckedColor = neutral400,
            checkmarkColor = pureWhite,
            disabledColor = (if (checked) blue300 else neutral400).disabled()
        )

    val selectableSpec = SelectableSpec(
        size = 16.0.dp,
        clickableSize = rippleSize,
        disabledCheckMarkColor = pureWhite.disabled(),
        borderSize = 1.0.dp,
        cornerRadius = 4.dp,
    )

    NoRippleSelectable(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = selectableModifier,
        enabled = enabled,
        selectableSpec = selectableSpec,
        colors = selectableColor,
        isTextClickable = isTextClickable,
        isBoxed = isBoxed
    ) {
            // text and subText are passed through as given, even when null.
            ControlsTexts(
                enabled = enabled,
                text = text,
                subText = subText
            )
    }
}

@Preview
@Composable
private fun CheckBox_preview() {
    // Each preview passes a no-op callback, so clicking never changes the shown state.
    CheckBox(true, {})
}

@Preview
@Composable
private fun CheckBox_preview_not_checked() {
    CheckBox(false, {})
}


@Preview
@Composable
private fun CheckBox_preview_disabled() {
    CheckBox(true, {}, enabled = false)
}

@Preview
@Composable
private fun CheckBox_preview_not_checked_disabled() {
    CheckBox(false, {}, enabled = false)
}


@Preview
@Composable
private fun CheckBox_preview_text() {
    CheckBox(true, {}, text = "Text test")
}


@Preview
@Composable
private fun CheckBox_preview_text_and_subtext() {
    CheckBox(true, {}, text = "Text test", subText = "Description of text")
}

@Preview
@Composable
private fun CheckBox_preview_text_and_subtext_disabled() {
    CheckBox(
        checked = true,
        onCheckedChange = {},
        text = "Text test",
        subText = "Description of text",
        enabled = false
    )
}
