/*
 * Renders a scrollable developer preview of the design-system buttons, with live controls for
 * their options. ButtonTabUi owns all the state as remembered Compose values. From that state it
 * derives the color mode, the background and the shared icon, and passes them as plain values to
 * one section per button kind and to a size comparison. The checkbox and text-input sections at
 * the bottom receive the current values and setter lambdas, bundled in OptionsConfig and
 * TextInputConfig. Each setter writes back into ButtonTabUi's state, so the next recomposition
 * redraws every section with the new values. No section composable below holds state of its own.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.buttons.*
import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.theme.*
import com.selrevan.gui.components.preview.page.TextInput
import cz.teldedex.sts.R

/**
 * Entry composable of the tab. Every flag starts true and each text field starts with its own
 * label, so the first frame shows dark mode, every enabled flag on and icons shown. The caller's
 * modifier is extended rather than replaced, so the caller's own modifiers come before the
 * padding, scroll and background added here.
 */
@Composable
fun ButtonTabUi(modifier: Modifier = Modifier) {
    // Remembered so the scroll offset survives the recompositions caused by toggling any option
    // below.
    val scrollState = rememberScrollState()
    // Each flag is delegated with `by`, so reading it in this body subscribes the composable to
    // changes, and assigning it from a setter lambda schedules a recomposition.
    var isDarkMode by remember { mutableStateOf(true) }
    var isPrimaryButtonEnabled by remember { mutableStateOf(true) }
    var isSecondaryButtonEnabled by remember { mutableStateOf(true) }
    var isSecondaryNeutralButtonEnabled by remember { mutableStateOf(true) }
    var isTertiaryButtonEnabled by remember { mutableStateOf(true) }
    var isIconButtonEnabled by remember { mutableStateOf(true) }
    var isIconShown by remember { mutableStateOf(true) }
    // Remembered here rather than inside the inputs, so the typed text outlives recomposition;
    // each value is written back only through the TextInputConfig callbacks below.
    var primaryText by remember { mutableStateOf("Primary") }
    var secondaryText by remember { mutableStateOf("Secondary") }
    var secondaryNeutralText by remember { mutableStateOf("Secondary neutral") }
    var tertiaryText by remember { mutableStateOf("Tertiary") }

    // Both values follow the one isDarkMode flag, so buttons and background switch together: true
    // gives ButtonColorMode.Dark on bigStone, and false gives Light on pureWhite.
    val colorMode = if (isDarkMode) ButtonColorMode.Dark else ButtonColorMode.Light
    val backgroundColor = if(isDarkMode) bigStone else pureWhite

    // Modifier order matters here. The top padding sits outside the scroll and background, so the
    // first 16dp is neither painted with backgroundColor nor scrolled. The background comes after
    // verticalScroll, so it paints the whole scrolled content, not only the visible viewport.
    Column(
        modifier = modifier
            .padding(top = 16.dp)
            .verticalScroll(scrollState)
            .background(backgroundColor)
    ) {
        // Computed once per recomposition and shared by the four labeled sections. With "Show
        // icon" off it is null, so the labeled variants get no icon, while the icon-only variants
        // keep their hardcoded placeholder.
        val icon = if (isIconShown) R.drawable.ic_placeholder else null

        // Each section gets its own enabled flag but the same icon and color mode; all five use
        // the same 16dp horizontal and 8dp vertical padding.
        PrimaryButtonSection(
            isEnabled = isPrimaryButtonEnabled,
            icon = icon,
            buttonColorMode = colorMode,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )

        SecondaryButtonSection(
            isEnabled = isSecondaryButtonEnabled,
            icon = icon,
            buttonColorMode = colorMode,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )

        // This is the only section with its own background, the blue500 Surface set inside
        // SecondaryNeutralSection.
        SecondaryNeutralSection(
            isEnabled = isSecondaryNeutralButtonEnabled,
            icon = icon,
            buttonColorMode = colorMode,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )

        TertiaryButtonSection(
            isEnabled = isTertiaryButtonEnabled,
            icon = icon,
            buttonColorMode = colorMode,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )

        // IconButtonSection takes no icon argument, so "Show icon" has no effect on it; it always
        // draws ic_placeholder.
        IconButtonSection(
            isEnabled = isIconButtonEnabled,
            buttonColorMode = colorMode,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )

        // The arguments are positional, so their order must match ButtonSizeSection's parameters:
        // primary, secondary, secondary neutral, tertiary, icon, then color mode. Swapping two
        // Boolean arguments would still compile but wire the wrong checkbox to a row.
        ButtonSizeSection(
            isPrimaryButtonEnabled,
            isSecondaryButtonEnabled,
            isSecondaryNeutralButtonEnabled,
            isTertiaryButtonEnabled,
            isIconButtonEnabled,
            colorMode,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )

        SectionDivider()

        // Rebuilt on every recomposition from the current values, so the checkboxes always show
        // the latest state. Each lambda writes exactly one state variable. For example, unchecking
        // "Is dark mode" calls onDarkModeSwitched(false), which sets isDarkMode, and the next
        // frame turns Light on pureWhite.
        val optionsConfig = OptionsConfig(
            isPrimaryEnabled = isPrimaryButtonEnabled,
            isSecondaryEnabled = isSecondaryButtonEnabled,
            isSecondaryNeutralEnabled = isSecondaryNeutralButtonEnabled,
            isTertiaryEnabled = isTertiaryButtonEnabled,
            isIconEnabled = isIconButtonEnabled,
            isIconShown = isIconShown,
            isDarkMode = isDarkMode,
            onPrimaryEnabled = { isPrimaryButtonEnabled = it },
            onSecondaryEnabled = { isSecondaryButtonEnabled = it },
            onSecondaryNeutralEnabled = { isSecondaryNeutralButtonEnabled = it },
            onTertiaryEnabled = { isTertiaryButtonEnabled = it },
            onIconEnabled = { isIconButtonEnabled = it },
            onIconShown = { isIconShown = it },
            onDarkModeSwitched = { isDarkMode = it }
        )
        OptionsSection(config = optionsConfig)

        // Follows the same pattern for the four text fields: the value goes in and a setter lambda
        // comes out. For secondary neutral the names differ, so neutralText and
        // onNeutralTextChanged map to secondaryNeutralText.
        val textInputConfig = TextInputConfig(
            primaryText = primaryText,
            secondaryText = secondaryText,
            neutralText = secondaryNeutralText,
            tertiaryText = tertiaryText,
            onPrimaryTextChanged = { primaryText = it },
            onSecondaryTextChanged = { secondaryText = it },
            onNeutralTextChanged = { secondaryNeutralText = it },
            onTertiaryTextChanged = { tertiaryText = it }
        )
        TextInputsSection(config = textInputConfig)

        // Leaves a 4dp gap below the last text input at the end of the scrolled content.
        VerticalSpacer(height = 4.dp)
    }
}

/**
 * Stacks four primary buttons: icon-only, labeled enabled, labeled disabled and labeled
 * full-width. Only the icon-only and full-width ones follow isEnabled. The icon parameter, either
 * null or a drawable resource id, reaches only the three labeled ones.
 */
@Composable
private fun PrimaryButtonSection(
    isEnabled: Boolean,
    icon: Int?,
    buttonColorMode: ButtonColorMode,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        SectionTitle("Primary")
        // The icon-only variant passes text = null with a fixed ic_placeholder instead of the
        // shared icon. This way it never ends up with neither label nor icon when "Show icon" is
        // off.
        PrimaryButton(
            text = null,
            modifier = Modifier.padding(vertical = 8.dp),
            icon = R.drawable.ic_placeholder,
            enabled = isEnabled,
            mode = buttonColorMode
        )
        // The section flag enables the buttons that do not fix `enabled` themselves. So the
        // enabled and disabled variants stay side by side whatever the checkbox says.
        PrimaryButton(
            text = "Primary",
            modifier = Modifier.padding(vertical = 8.dp),
            icon = icon,
            enabled = true,
            mode = buttonColorMode
        )
        // The disabled twin of the button above; enabled is hardcoded false, so the checkbox never
        // reaches it.
        PrimaryButton(
            text = "Primary",
            modifier = Modifier.padding(vertical = 8.dp),
            icon = icon,
            enabled = false,
            mode = buttonColorMode
        )
        // fillMaxWidth shows the button stretched to the column's width.
        PrimaryButton(
            text = "Primary",
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            icon = icon,
            enabled = isEnabled,
            mode = buttonColorMode
        )
    }
}

/**
 * Same four-variant layout as PrimaryButtonSection, built with SecondaryButton. Only the icon-only
 * and full-width variants follow isEnabled; the other two hardcode true and false.
 */
@Composable
private fun SecondaryButtonSection(
    isEnabled: Boolean,
    icon: Int?,
    buttonColorMode: ButtonColorMode,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        SectionTitle("Secondary button")
        // Uses the hardcoded placeholder rather than the shared icon, so it still has something to
        // show when icon is null.
        SecondaryButton(
            text = null,
            modifier = Modifier.padding(vertical = 8.dp),
            icon = R.drawable.ic_placeholder,
            enabled = isEnabled,
            mode = buttonColorMode
        )
        SecondaryButton(
            text = "Secondary",
            modifier = Modifier.padding(vertical = 8.dp),
            icon = icon,
            enabled = true,
            mode = buttonColorMode
        )
        SecondaryButton(
            text = "Secondary",
            modifier = Modifier.padding(vertical = 8.dp),
            icon = icon,
            enabled = false,
            mode = buttonColorMode
        )
        // fillMaxWidth comes after the vertical padding, so the button stretches across the full
        // width the section is given, showing its layout when wider than its content.
        SecondaryButton(
            text = "Secondary",
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            icon = icon,
            enabled = isEnabled,
            mode = buttonColorMode
        )
    }
}

/**
 * This section repeats the four variants on a fixed blue500 background. As in the other
 * sections, the icon-only and full-width buttons follow the section's enabled flag.
 */
@Composable
private fun SecondaryNeutralSection(
    isEnabled: Boolean,
    icon: Int?,
    buttonColorMode: ButtonColorMode,
    modifier: Modifier = Modifier,
) {
    // The Surface wraps the Column, and the padding modifier is on the Column inside it, so the
    // blue500 fill also covers the 16dp and 8dp padding. The color is constant and ignores
    // isDarkMode; only the buttons' mode follows it.
    Surface(color = blue500) {
        Column(modifier = modifier) {
            SectionTitle("Secondary Neutral button")
            SecondaryNeutralButton(
                text = null,
                modifier = Modifier.padding(vertical = 8.dp),
                icon = R.drawable.ic_placeholder,
                enabled = isEnabled,
                mode = buttonColorMode
            )
            // Unlike the other three sections, the disabled variant comes before the enabled one
            // here.
            SecondaryNeutralButton(
                text = "Secondary neutral",
                modifier = Modifier.padding(vertical = 8.dp),
                icon = icon,
                enabled = false,
                mode = buttonColorMode
            )
            SecondaryNeutralButton(
                text = "Secondary neutral",
                modifier = Modifier.padding(vertical = 8.dp),
                icon = icon,
                enabled = true,
                mode = buttonColorMode
            )
            SecondaryNeutralButton(
                text = "Secondary neutral",
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                icon = icon,
                enabled = isEnabled,
                mode = buttonColorMode
            )
        }
    }
}

/**
 * Same four variants built with TertiaryButton, but with no background of its own, so they sit on
 * the screen's bigStone or pureWhite.
 */
@Composable
private fun TertiaryButtonSection(
    isEnabled: Boolean,
    icon: Int?,
    buttonColorMode: ButtonColorMode,
    modifier: Modifier = Modifier,
) {
        Column(modifier = modifier) {
            SectionTitle("Tertiary")
            TertiaryButton(
                text = null,
                modifier = Modifier.padding(vertical = 8.dp),
                icon = R.drawable.ic_placeholder,
                enabled = isEnabled,
                mode = buttonColorMode
            )
            TertiaryButton(
                text = "Tertiary",
                modifier = Modifier.padding(vertical = 8.dp),
                icon = icon,
                enabled = true,
                mode = buttonColorMode
            )
            TertiaryButton(
                text = "Tertiary",
                modifier = Modifier.padding(vertical = 8.dp),
                icon = icon,
                enabled = false,
                mode = buttonColorMode
            )
            TertiaryButton(
                text = "Tertiary",
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                icon = icon,
                enabled = isEnabled,
                mode = buttonColorMode
            )
        }

}

/**
 * Three IconButton previews in one row. All follow isEnabled and the color mode, none takes the
 * shared icon, and so they always draw ic_placeholder.
 */
@Composable
private fun IconButtonSection(
    isEnabled: Boolean,
    buttonColorMode: ButtonColorMode,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        SectionTitle(text = "Icon button (background - Default/Never/Always")
        // With no horizontal arrangement given, the three buttons pack at the start of the
        // full-width row and are centered vertically on each other.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The three buttons differ only in IconButtonBackground, in the order the title lists
            // them: Default, Never, Always. The checkbox flag goes straight to enabled here.
            IconButton(
                icon = R.drawable.ic_placeholder,
                modifier = Modifier.padding(vertical = 8.dp),
                enabled = isEnabled,
                iconButtonBackground = IconButtonBackground.Default,
                mode = buttonColorMode,
            )
            IconButton(
                icon = R.drawable.ic_placeholder,
                modifier = Modifier.padding(vertical = 8.dp),
                enabled = isEnabled,
                iconButtonBackground = IconButtonBackground.Never,
                mode = buttonColorMode,
            )
            IconButton(
                icon = R.drawable.ic_placeholder,
                modifier = Modifier.padding(vertical = 8.dp),
                enabled = isEnabled,
                iconButtonBackground = IconButtonBackground.Always,
                mode = buttonColorMode,
            )
        }
    }
}

/**
 * Puts one row per button kind, each showing the Small, Default and Large sizes side by side under
 * that kind's enabled flag. Each flag comes from the matching checkbox. For example, unchecking
 * tertiary disables the tertiary row here as well as the two flag-driven buttons in
 * TertiaryButtonSection.
 */
@Composable
private fun ButtonSizeSection(
    isPrimaryEnabled: Boolean,
    isSecondaryEnabled: Boolean,
    isSecondaryNeutralEnabled: Boolean,
    isTertiaryEnabled: Boolean,
    isIconEnabled: Boolean,
    buttonColorMode: ButtonColorMode,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        SectionTitle("All 3 button sizes")
        PrimaryButtons(
            isPrimaryEnabled,
            buttonColorMode
        )
        SecondaryButtons(
            isSecondaryEnabled,
            buttonColorMode
        )
        SecondaryNeutralButtons(
            isSecondaryNeutralEnabled,
            buttonColorMode
        )
        TertiaryButtons(
            isTertiaryEnabled,
            buttonColorMode
        )
        IconButtons(
            isIconEnabled,
            buttonColorMode
        )
    }
}

/**
 * One row with the three primary sizes; PrimaryButton serves as the Default size. Each button gets
 * weight(1f), so the three share the row's width in equal thirds. The padding(4.dp) comes after
 * the weight, so it insets each button within its third instead of adding to it. No icon argument
 * is passed, so each button uses its own default.
 */
@Composable
private fun PrimaryButtons(
    isPrimaryEnabled: Boolean,
    buttonColorMode: ButtonColorMode,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrimaryButtonSmall(
            text = "Small",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            enabled = isPrimaryEnabled,
            mode = buttonColorMode
        )
        PrimaryButton(
            text = "Default",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            enabled = isPrimaryEnabled,
            mode = buttonColorMode
        )
        PrimaryButtonLarge(
            text = "Large",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            enabled = isPrimaryEnabled,
            mode = buttonColorMode
        )
    }
}

/**
 * Same layout as PrimaryButtons for the secondary sizes: equal thirds via weight(1f), each inset
 * by 4dp, all sharing isSecondaryEnabled.
 */
@Composable
fun SecondaryButtons(
    isSecondaryEnabled: Boolean,
    buttonColorMode: ButtonColorMode,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SecondaryButtonSmall(
            text = "Small",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            enabled = isSecondaryEnabled,
            mode = buttonColorMode
        )
        SecondaryButton(
            text = "Default",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            enabled = isSecondaryEnabled,
            mode = buttonColorMode
        )
        SecondaryButtonLarge(
            text = "Large",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            enabled = isSecondaryEnabled,
            mode = buttonColorMode
        )
    }
}

/**
 * Same three-thirds row for the secondary neutral sizes. It has no blue500 Surface, so these
 * buttons sit on the screen background, unlike SecondaryNeutralSection.
 */
@Composable
fun SecondaryNeutralButtons(
    isSecondaryNeutralEnabled: Boolean,
    buttonColorMode: ButtonColorMode,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SecondaryNeutralButtonSmall(
            text = "Small",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            enabled = isSecondaryNeutralEnabled,
            mode = buttonColorMode
        )
        SecondaryNeutralButton(
            text = "Default",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            enabled = isSecondaryNeutralEnabled,
            mode = buttonColorMode
        )
        SecondaryNeutralButtonLarge(
            text = "Large",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            enabled = isSecondaryNeutralEnabled,
            mode = buttonColorMode
        )
    }
}

/**
 * Same three-thirds row for the tertiary sizes, all driven by isTertiaryEnabled.
 */
@Composable
fun TertiaryButtons(
    isTertiaryEnabled: Boolean,
    buttonColorMode: ButtonColorMode,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TertiaryButtonSmall(
            text = "Small",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            enabled = isTertiaryEnabled,
            mode = buttonColorMode
        )
        TertiaryButton(
            text = "Default",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            enabled = isTertiaryEnabled,
            mode = buttonColorMode
        )
        TertiaryButtonLarge(
            text = "Large",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            enabled = isTertiaryEnabled,
            mode = buttonColorMode
        )
    }
}

/**
 * Lays out like the labeled rows, but each icon button also gets wrapContentWidth. So rather than
 * stretching across its third, each button keeps its own width and is centered within that third,
 * since wrapContentWidth centers by default.
 */
@Composable
fun IconButtons(
    isIconEnabled: Boolean,
    buttonColorMode: ButtonColorMode,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButtonSmall(
            icon = R.drawable.ic_placeholder,
            modifier = Modifier
                .weight(1f)
                .padding(4.dp)
                .wrapContentWidth(),
            enabled = isIconEnabled,
            mode = buttonColorMode
        )
        // IconButton serves as the Default size; iconButtonBackground is omitted here, so it takes
        // its default value, unlike in IconButtonSection.
        IconButton(
            icon = R.drawable.ic_placeholder,
            modifier = Modifier
                .weight(1f)
                .padding(4.dp)
                .wrapContentWidth(),
            enabled = isIconEnabled,
            mode = buttonColorMode
        )
        IconButtonLarge(
            icon = R.drawable.ic_placeholder,
            modifier = Modifier
                .weight(1f)
                .padding(4.dp)
                .wrapContentWidth(),
            enabled = isIconEnabled,
            mode = buttonColorMode
        )
    }
}

/**
 * Seven checkboxes, each passed enabled = true, so every option can be toggled at any time. Each
 * reads its checked value from config and forwards the new value to the matching setter, which is
 * the only path back to ButtonTabUi's state.
 */
@Composable
private fun OptionsSection(config: OptionsConfig) {
    Column() {
        CheckBox(
            checked = config.isPrimaryEnabled,
            onCheckedChange = { config.onPrimaryEnabled(it) },
            text = "Is primary button enabled",
            enabled = true
        )
        CheckBox(
            checked = config.isSecondaryEnabled,
            onCheckedChange = { config.onSecondaryEnabled(it) },
            text = "Is secondary button enabled",
            enabled = true
        )
        CheckBox(
            checked = config.isSecondaryNeutralEnabled,
            onCheckedChange = { config.onSecondaryNeutralEnabled(it) },
            text = "Is secondary neutral button enabled",
            enabled = true
        )
        CheckBox(
            checked = config.isTertiaryEnabled,
            onCheckedChange = { config.onTertiaryEnabled(it) },
            text = "Is tertiary button enabled",
            enabled = true
        )
        // Drives the three IconButtonSection buttons and the IconButtons size row; no labeled
        // section reads this flag.
        CheckBox(
            checked = config.isIconEnabled,
            onCheckedChange = { config.onIconEnabled(it) },
            text = "Is icon button enabled",
            enabled = true
        )
        // Switches the shared icon between ic_placeholder and null in ButtonTabUi. It does not
        // touch the icon-only variants or any icon button, which hardcode the placeholder.
        CheckBox(
            checked = config.isIconShown,
            onCheckedChange = { config.onIconShown(it) },
            text = "Show icon",
            enabled = true
        )
        // Switches both the buttons' color mode and the screen background, while the blue500
        // secondary neutral panel keeps its color.
        CheckBox(
            checked = config.isDarkMode,
            onCheckedChange = { config.onDarkModeSwitched(it) },
            text = "Is dark mode",
            enabled = true
        )
    }
}

/**
 * Four text inputs, each bound through config to one of ButtonTabUi's text states. Each field
 * shows the value held in state, so a typed character appears only after onValueChange writes it
 * back and the tab recomposes.
 */
@Composable
private fun TextInputsSection(config: TextInputConfig, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        TextInput(
            value = config.primaryText,
            onValueChange = { config.onPrimaryTextChanged(it) },
            label = "Primary label"
        )
        TextInput(
            value = config.secondaryText,
            onValueChange = { config.onSecondaryTextChanged(it) },
            label = "Secondary label"
        )
        // Bound to secondaryNeutralText in ButtonTabUi, through the neutralText and
        // onNeutralTextChanged names.
        TextInput(
            value = config.neutralText,
            onValueChange = { config.onNeutralTextChanged(it) },
            label = "Secondary neutral label"
        )
        TextInput(
            value = config.tertiaryText,
            onValueChange = { config.onTertiaryTextChanged(it) },
            label = "Tertiary label"
        )
    }
}
