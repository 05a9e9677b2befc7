/*
 * Renders a live preview of every button variant from the design library, with controls underneath
 * that change the previews. All options are held in `remember`ed `mutableStateOf` holders. The
 * preview `Column` reads them on every recomposition, and the checkboxes and text inputs below
 * write them, so any edit immediately redraws the affected buttons. The dark-mode checkbox is the
 * only control that writes two states at once: the button color mode and the preview background.
 * This keeps the buttons and their background in the same light or dark scheme.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.buttons.ButtonColorMode
import com.selrevan.design.components.buttons.IconButton
import com.selrevan.design.components.buttons.IconButtonBackground
import com.selrevan.design.components.buttons.IconButtonLarge
import com.selrevan.design.components.buttons.IconButtonSmall
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.buttons.PrimaryButtonLarge
import com.selrevan.design.components.buttons.PrimaryButtonSmall
import com.selrevan.design.components.buttons.SecondaryButton
import com.selrevan.design.components.buttons.SecondaryButtonLarge
import com.selrevan.design.components.buttons.SecondaryButtonSmall
import com.selrevan.design.components.buttons.SecondaryNeutralButton
import com.selrevan.design.components.buttons.SecondaryNeutralButtonLarge
import com.selrevan.design.components.buttons.SecondaryNeutralButtonSmall
import com.selrevan.design.components.buttons.TertiaryButton
import com.selrevan.design.components.buttons.TertiaryButtonLarge
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.theme.bigStone
import com.selrevan.design.theme.blue500
import com.selrevan.design.theme.snowSnake
import com.selrevan.gui.components.preview.ComponentsPreview
import cz.teldedex.sts.R

/**
 * Silences the long-method warning for this one composable, which keeps every preview and every
 * control in a single scope so they can share the same local states.
 */
@Suppress("LongMethod")
@Composable
fun ButtonPage() {
    // Declared outside the `ContentPage` content lambda, unlike the other states. Its start value,
    // `bigStone`, matches the initial `ButtonColorMode.Dark` below. Only the dark-mode checkbox
    // changes it, and always together with the mode: Dark goes with `bigStone` and Light with
    // `snowSnake`.
    val backgroundColor = remember { mutableStateOf(bigStone) }

    // The content lambda emits the preview column first, then a divider and the option controls,
    // in that order.
    ContentPage(
        title = ComponentsPreview.TabType.Button.title,
        modifier = Modifier
    ) {
        // Every toggle starts as true, so the page opens with all buttons enabled and icons shown.
        // Because these states are remembered inside the content lambda, they survive
        // recomposition but are lost if that lambda leaves composition.
        val showIcon = remember { mutableStateOf(true) }
        val primaryEnabled = remember { mutableStateOf(true) }
        val secondaryEnabled = remember { mutableStateOf(true) }
        val secondaryNeutralEnabled = remember { mutableStateOf(true) }
        val tertiaryEnabled = remember { mutableStateOf(true) }
        val iconEnabled = remember { mutableStateOf(true) }
        // The explicit type argument is needed so the holder can later take
        // `ButtonColorMode.Light`. Without it, the type would be inferred from
        // `ButtonColorMode.Dark` alone, and the Light assignment in the dark-mode checkbox would
        // not compile.
        val buttonColorMode = remember { mutableStateOf<ButtonColorMode>(ButtonColorMode.Dark) }
        // Initial label texts. The text inputs below overwrite them on each edit. An emptied field
        // passes an empty string to the buttons, not null, so those calls still supply text.
        val primaryLabel = remember { mutableStateOf("Primary") }
        val secondaryLabel = remember { mutableStateOf("Secondary") }
        val secondaryNeutralLabel = remember { mutableStateOf("Secondary neutral") }
        val tertiaryLabel = remember { mutableStateOf("Tertiary") }
        // Recomputed on every recomposition from `showIcon`. For example, unchecking "Show icon"
        // makes this null. The labelled buttons that take `icon` then render without one. The
        // icon-only buttons pass `R.drawable.ic_placeholder` directly and keep their icon, and the
        // size rows pass no icon at all.
        val icon = if (showIcon.value) R.drawable.ic_placeholder else null

        // Only this column gets `backgroundColor`, so the light/dark background covers the
        // previews but not the option controls placed after it.
        Column(
            modifier = Modifier.background(backgroundColor.value),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Icon-only variant. It passes `text = null` with a fixed icon, so the "Show icon"
            // toggle and the primary label input never change it. Only `primaryEnabled` and the
            // color mode do.
            PrimaryButton(
                text = null,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                icon = R.drawable.ic_placeholder,
                enabled = primaryEnabled.value,
                mode = buttonColorMode.value
            )
            // Label plus optional icon. Both `primaryLabel` and the `icon` derived from `showIcon`
            // are read here, so this button reacts to the label input and the "Show icon" toggle.
            PrimaryButton(
                text = primaryLabel.value,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                icon = icon,
                enabled = primaryEnabled.value,
                mode = buttonColorMode.value
            )
            PrimaryButton(
                text = primaryLabel.value,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                icon = icon,
                enabled = primaryEnabled.value,
                mode = buttonColorMode.value
            )
            // The padding comes before `fillMaxWidth`, so the width constraint is already reduced
            // by 16dp on each side. The button spans the column width minus 32dp, rather than the
            // full width with padding inside it.
            PrimaryButton(
                text = primaryLabel.value,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                icon = icon,
                enabled = primaryEnabled.value,
                mode = buttonColorMode.value
            )

            // Each group title is padded only at the start and top. The vertical gap below it
            // comes from the 8dp vertical padding of the first button that follows.
            ComponentsPreview.ComponentsPreviewTitle(Modifier.padding(start = 16.dp, top = 16.dp), "Secondary button")
            SecondaryButton(
                text = null,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                icon = R.drawable.ic_placeholder,
                enabled = secondaryEnabled.value,
                mode = buttonColorMode.value
            )
            SecondaryButton(
                text = secondaryLabel.value,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                icon = icon,
                enabled = secondaryEnabled.value,
                mode = buttonColorMode.value
            )
            SecondaryButton(
                text = secondaryLabel.value,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                icon = icon,
                enabled = secondaryEnabled.value,
                mode = buttonColorMode.value
            )
            SecondaryButton(
                text = secondaryLabel.value,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                icon = icon,
                enabled = secondaryEnabled.value,
                mode = buttonColorMode.value
            )

            ComponentsPreview.ComponentsPreviewTitle(Modifier.padding(start = 16.dp, top = 16.dp), "Secondary Neutral button")
            // Puts the neutral buttons on a fixed `blue500` surface. Their backdrop therefore
            // stays the same when dark mode switches the column background between `bigStone` and
            // `snowSnake`.
            Surface(color = blue500) {
              // `Surface` stacks its children on top of each other. This inner `Column` is what
              // lays the four neutral buttons out vertically instead of overlapping.
              Column {
                SecondaryNeutralButton(
                    text = null,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    icon = R.drawable.ic_placeholder,
                    enabled = secondaryNeutralEnabled.value,
                    mode = buttonColorMode.value
                )
                SecondaryNeutralButton(
                    text = secondaryNeutralLabel.value,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    icon = icon,
                    enabled = secondaryNeutralEnabled.value,
                    mode = buttonColorMode.value
                )
                SecondaryNeutralButton(
                    text = secondaryNeutralLabel.value,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    icon = icon,
                    enabled = secondaryNeutralEnabled.value,
                    mode = buttonColorMode.value
                )
                SecondaryNeutralButton(
                    text = secondaryNeutralLabel.value,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    icon = icon,
                    enabled = secondaryNeutralEnabled.value,
                    mode = buttonColorMode.value
                )
              }
            }

            ComponentsPreview.ComponentsPreviewTitle(Modifier.padding(start = 16.dp, top = 16.dp), "Tertiary button")
            TertiaryButton(
                text = null,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                icon = R.drawable.ic_placeholder,
                enabled = tertiaryEnabled.value,
                mode = buttonColorMode.value
            )
            TertiaryButton(
                text = tertiaryLabel.value,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                icon = icon,
                enabled = tertiaryEnabled.value,
                mode = buttonColorMode.value
            )
            TertiaryButton(
                text = tertiaryLabel.value,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                icon = icon,
                enabled = tertiaryEnabled.value,
                mode = buttonColorMode.value
            )
            TertiaryButton(
                text = tertiaryLabel.value,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                icon = icon,
                enabled = tertiaryEnabled.value,
                mode = buttonColorMode.value
            )

            // The title names the three `IconButtonBackground` values in the same order the row
            // below uses them: Default, Never, Always.
            ComponentsPreview.ComponentsPreviewTitle(
                Modifier.padding(
                    start = 16.dp,
                    top = 16.dp
                ), "Icon button (background - Default / Never / Always)"
            )
            // No child takes a weight, so the three icon buttons sit side by side from the start
            // edge. `CenterVertically` lines them up if their heights differ.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon buttons read `iconEnabled` rather than any of the text-button toggles. Like
                // the other icon buttons, they pass the placeholder drawable directly, so "Show
                // icon" has no effect on them.
                IconButton(
                    icon = R.drawable.ic_placeholder,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    enabled = iconEnabled.value,
                    iconButtonBackground = IconButtonBackground.Default,
                    mode = buttonColorMode.value
                )
                IconButton(
                    icon = R.drawable.ic_placeholder,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    enabled = iconEnabled.value,
                    iconButtonBackground = IconButtonBackground.Never,
                    mode = buttonColorMode.value
                )
                IconButton(
                    icon = R.drawable.ic_placeholder,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    enabled = iconEnabled.value,
                    iconButtonBackground = IconButtonBackground.Always,
                    mode = buttonColorMode.value
                )
            }

            // Each of the size rows below passes fixed texts ("Small", "Default", "Large") and no
            // icon. The label inputs and "Show icon" therefore leave them unchanged, while the
            // enabled toggles and color mode still apply.
            ComponentsPreview.ComponentsPreviewTitle(Modifier.padding(start = 16.dp, top = 16.dp), "All 3 button sizes")
            // `weight(1f)` on each child splits the row's remaining width into thirds. For
            // example, on a 360dp wide row, the 8dp row padding on each side leaves 344dp, each
            // slot gets about 114.7dp, and the 8dp child padding leaves each button about 98.7dp
            // wide.
            Row(modifier = Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // `weight` is only available in `RowScope`, which is why these modifiers can only
                // be used inside the `Row`. Applying it before `padding` makes the padding part of
                // each equal slot.
                PrimaryButtonSmall(
                    text = "Small",
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    enabled = primaryEnabled.value,
                    mode = buttonColorMode.value
                )
                PrimaryButton(
                    text = "Default",
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    enabled = primaryEnabled.value,
                    mode = buttonColorMode.value
                )
                PrimaryButtonLarge(
                    text = "Large",
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    enabled = primaryEnabled.value,
                    mode = buttonColorMode.value
                )
            }

            // Same three-slot layout as the primary row, driven by `secondaryEnabled`. Each size
            // row mirrors this structure for one button style.
            Row(modifier = Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                SecondaryButtonSmall(
                    text = "Small",
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    enabled = secondaryEnabled.value,
                    mode = buttonColorMode.value
                )
                SecondaryButton(
                    text = "Default",
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    enabled = secondaryEnabled.value,
                    mode = buttonColorMode.value
                )
                SecondaryButtonLarge(
                    text = "Large",
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    enabled = secondaryEnabled.value,
                    mode = buttonColorMode.value
                )
            }

            Row(modifier = Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                SecondaryNeutralButtonSmall(
                    text = "Small",
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    enabled = secondaryNeutralEnabled.value,
                    mode = buttonColorMode.value
                )
                SecondaryNeutralButton(
                    text = "Default",
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    enabled = secondaryNeutralEnabled.value,
                    mode = buttonColorMode.value
                )
                SecondaryNeutralButtonLarge(
                    text = "Large",
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    enabled = secondaryNeutralEnabled.value,
                    mode = buttonColorMode.value
                )
            }

            Row(modifier = Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                TertiaryButtonSmall(
                    text = "Small",
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    enabled = tertiaryEnabled.value,
                    mode = buttonColorMode.value
                )
                TertiaryButton(
                    text = "Default",
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    enabled = tertiaryEnabled.value,
                    mode = buttonColorMode.value
                )
                TertiaryButtonLarge(
                    text = "Large",
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    enabled = tertiaryEnabled.value,
                    mode = buttonColorMode.value
                )
            }

            Row(modifier = Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // `wrapContentWidth` comes after the weight and padding. Each icon button keeps
                // its own measured width and is centered in its third of the row instead of
                // stretching to fill it.
                IconButtonSmall(
                    icon = R.drawable.ic_placeholder,
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp)
                        .wrapContentWidth(),
                    enabled = iconEnabled.value,
                    mode = buttonColorMode.value
                )
                IconButton(
                    icon = R.drawable.ic_placeholder,
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp)
                        .wrapContentWidth(),
                    enabled = iconEnabled.value,
                    mode = buttonColorMode.value
                )
                IconButtonLarge(
                    icon = R.drawable.ic_placeholder,
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp)
                        .wrapContentWidth(),
                    enabled = iconEnabled.value,
                    mode = buttonColorMode.value
                )
            }
            // Adds 8dp at the bottom of the preview column, so the colored background extends
            // below the last icon row.
            VerticalSpacer(height = 8.dp)
        }

        // Everything from here on is emitted after the preview column, outside its background. The
        // controls therefore keep the page's own background in both color modes.
        PageOptionsDivider()
        // Each enabled checkbox writes one state, and every button of that style reads it. For
        // example, unchecking this one disables all five primary buttons, including the "Small",
        // "Default" and "Large" row. `isTextClickable = true` lets the label toggle the box as
        // well.
        CheckBox(
            checked = primaryEnabled.value,
            onCheckedChange = { primaryEnabled.value = it },
            text = "Is primary button enabled",
            isTextClickable = true
        )
        CheckBox(
            checked = secondaryEnabled.value,
            onCheckedChange = { secondaryEnabled.value = it },
            text = "Is secondary button enabled",
            isTextClickable = true
        )
        CheckBox(
            checked = secondaryNeutralEnabled.value,
            onCheckedChange = { secondaryNeutralEnabled.value = it },
            text = "Is secondary neutral button enabled",
            isTextClickable = true
        )
        CheckBox(
            checked = tertiaryEnabled.value,
            onCheckedChange = { tertiaryEnabled.value = it },
            text = "Is tertiary button enabled",
            isTextClickable = true
        )
        CheckBox(
            checked = iconEnabled.value,
            onCheckedChange = { iconEnabled.value = it },
            text = "Is icon button enabled",
            isTextClickable = true
        )
        // Only affects calls that pass the derived `icon` value: the three labelled buttons in
        // each of the four text-button groups.
        CheckBox(
            checked = showIcon.value,
            onCheckedChange = { showIcon.value = it },
            text = "Show icon",
            isTextClickable = true
        )
        // The checked state is derived with an `is` check on the current mode, so no separate
        // boolean is stored. Unchecking sets `ButtonColorMode.Light` and `snowSnake`, and checking
        // restores `Dark` and `bigStone`. This keeps mode and background paired, since nothing
        // else writes either state.
        CheckBox(
            checked = buttonColorMode.value is ButtonColorMode.Dark,
            onCheckedChange = { isDark ->
                buttonColorMode.value = if (isDark) ButtonColorMode.Dark else ButtonColorMode.Light
                backgroundColor.value = if (isDark) bigStone else snowSnake
            },
            text = "Is dark mode",
            isTextClickable = true
        )
        // Every change from the input is written straight into `primaryLabel`. The three labelled
        // primary buttons read it on the next recomposition, and the fixed-text size row does not.
        TextInput(
            value = primaryLabel.value,
            label = "Primary label",
            onValueChange = { primaryLabel.value = it }
        )
        TextInput(
            value = secondaryLabel.value,
            label = "Secondary label",
            onValueChange = { secondaryLabel.value = it }
        )
        TextInput(
            value = secondaryNeutralLabel.value,
            label = "Secondary neutral label",
            onValueChange = { secondaryNeutralLabel.value = it }
        )
        TextInput(
            value = tertiaryLabel.value,
            label = "Tertiary label",
            onValueChange = { tertiaryLabel.value = it }
        )
        // Closes the options area with 4dp of space after the last text input.
        VerticalSpacer(height = 4.dp)
    }
}
