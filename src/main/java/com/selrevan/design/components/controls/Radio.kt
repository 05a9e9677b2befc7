/*
 * Builds a radio-style control by passing checkbox colors and a SelectableSpec to
 * NoRippleSelectable with Role.RadioButton. Optional main text and subtext are drawn by
 * ControlsTexts in the control's content slot. Several preview composables follow, covering
 * checked, unchecked, disabled and text combinations.
 */
package com.selrevan.design.components.controls

import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.blue300
import com.selrevan.design.theme.neutral400
import com.selrevan.gui.R

/**
 * Sts radio button with selector icon based on checked state and optional texts bellow (main text and subtext).
 * Texts could be clickable by [isTextClickable] property.
 */
@Composable
public fun Radio(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    subText: String? = null,
    isTextClickable: Boolean = false
) {
    // The disabled color is chosen from the checked state: a checked radio uses
    // blue300.disabled(), an unchecked one uses neutral400.disabled().
    val colors = CheckboxDefaults.colors(
        checkedColor = Color.Transparent,
        uncheckedColor = neutral400,
        checkmarkColor = blue300,
        disabledColor = (if (checked) blue300 else neutral400).disabled()
    )
    // The first two dp values are positional, so their meaning follows SelectableSpec's parameter
    // order. disabledCheckMarkColor repeats the checked-based choice used for disabledColor above,
    // which keeps the two in step.
    val spec = SelectableSpec(
        16.dp,
        40.dp,
        checkedImage = R.drawable.ic_dot_orange,
        disabledCheckMarkColor = (if (checked) blue300 else neutral400).disabled(),
        borderSize = 1.dp,
        cornerRadius = 8.dp,
        useBorderWhenChecked = true
    )

    // The test tag is a fixed string, so every Radio instance carries the same resource id.
    // testTagsAsResourceId exposes that tag as a resource id to UI tests.
    NoRippleSelectable(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/radio"),
        role = Role.RadioButton,
        enabled = enabled,
        selectableSpec = spec,
        colors = colors,
        isTextClickable = isTextClickable
    ) {
        // text and subText are forwarded as given, including null, together with enabled.
        ControlsTexts(enabled, text = text, subText = subText)
    }
}

/**
 * Each preview passes an empty onCheckedChange, so clicking never changes its checked state.
 */
@Composable
public fun Radio_preview() {
    Radio(checked = true, onCheckedChange = {})
}

@Composable
public fun Radio_preview_not_checked() {
    Radio(checked = false, onCheckedChange = {})
}

@Composable
public fun Radio_preview_not_checked_disabled() {
    Radio(checked = false, onCheckedChange = {}, enabled = false)
}

@Composable
public fun Radio_preview_disabled() {
    Radio(checked = true, onCheckedChange = {}, enabled = false)
}

@Composable
public fun Radio_preview_text() {
    Radio(checked = true, onCheckedChange = {}, text = "Text test")
}

@Composable
public fun Radio_preview_text_and_subtext() {
    Radio(checked = true, onCheckedChange = {}, text = "Text test", subText = "Description of text")
}

/**
 * This is the only preview that combines the disabled state with both texts.
 */
@Composable
public fun Radio_preview_text_and_subtext_disabled() {
    Radio(
        checked = true,
        onCheckedChange = {},
        enabled = false,
        text = "Text test",
        subText = "Description of text"
    )
}
