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

@Composable
fun ButtonTabUi(modifier: Modifier = Modifier) {
    val scrollState = rememberScrollState()
    // remember keeps these values across recompositions only. They return to their defaults when
    // the tab leaves the composition or the activity is recreated, since rememberSaveable is not
    // used.
    var isDarkMode by remember { mutableStateOf(true) }
    var isPrimaryButtonEnabled by remember { mutableStateOf(true) }
    var isSecondaryButtonEnabled by remember { mutableStateOf(true) }
    var isSecondaryNeutralButtonEnabled by remember { mutableStateOf(true) }
    var isTertiaryButtonEnabled by remember { mutableStateOf(true) }
    var isIconButtonEnabled by remember { mutableStateOf(true) }
    var isIconShown by remember { mutableStateOf(true) }
    var primaryText by remember { mutableStateOf("Primary") }
    var secondaryText by remember { mutableStateOf("Secondary") }
    var secondaryNeutralText by remember { mutableStateOf("Secondary neutral") }
    var tertiaryText by remember { mutableStateOf("Tertiary") }

    // The button color mode and the page background both follow the single isDarkMode flag, so
    // they always switch together: Dark pairs with bigStone, Light with pureWhite.
    val colorMode = if (isDarkMode) ButtonColorMode.Dark else ButtonColorMode.Light
    val backgroundColor = if(isDarkMode) bigStone else pureWhite

    // Modifier order matters here. The 16dp top padding sits outside the scroll and the
    // background, so that strip is not painted with backgroundColor and does not scroll. The
    // background comes after verticalScroll, so it covers the whole content and moves with it.
    Column(
        modifier = modifier
            .padding(top = 16.dp)
            .verticalScroll(scrollState)
            .background(backgroundColor)
    ) {
        // icon is null when "Show icon" is off. The labelled buttons in the first four sections
        // take this value. The icon button sections always use ic_placeholder, so this checkbox
        // does not affect them.
        val icon = if (isIconShown) R.drawable.ic_placeholder else null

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

        IconButtonSection(
            isEnabled = isIconButtonEnabled,
            buttonColorMode = colorMode,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )

        // The flags are passed by position and all are Boolean, so their order must match
        // ButtonSizeSection's parameter list. Swapping two of them still compiles but wires a
        // checkbox to the wrong row of buttons.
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

        // This config is rebuilt on every recomposition with the current values. Each callback
        // writes into the remembered state above, which recomposes this tab and feeds the new
        // value back in. OptionsSection holds no state of its own.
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

        // This follows the same pattern as OptionsConfig. TextInputsSection only shows these
        // values and sends every edit back to the state held in this function.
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

        // This leaves 4dp below the last text input so it does not sit flush against the bottom of
        // the scrolled content.
        VerticalSpacer(space = 4.dp)
    }
}

/**
 * This section shows four variants: icon-only, explicitly enabled, explicitly disabled, and full
 * width with the default enabled value. The Secondary and Tertiary sections repeat this layout
 * with their own button.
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
        // The icon-only variant passes label = null with a fixed ic_placeholder instead of the
        // shared icon. This way it never ends up with neither label nor icon when "Show icon" is
        // off.
        PrimaryButton(
            label = null,
            modifier = Modifier.padding(vertical = 8.dp),
            icon = R.drawable.ic_placeholder,
            tiles = isEnabled,
            buttonColorMode = buttonColorMode
        )
        // The section flag reaches every button through `tiles`, while `enabled` is fixed per
        // button. So the enabled and disabled variants stay side by side whatever the checkbox
        // says.
        PrimaryButton(
            label = "Primary",
            modifier = Modifier.padding(vertical = 8.dp),
            icon = icon,
            enabled = true,
            tiles = isEnabled,
            buttonColorMode = buttonColorMode
        )
        PrimaryButton(
            label = "Primary",
            modifier = Modifier.padding(vertical = 8.dp),
            icon = icon,
            enabled = false,
            tiles = isEnabled,
            buttonColorMode = buttonColorMode
        )
        // No enabled argument here, so PrimaryButton's default applies. fillMaxWidth shows the
        // button stretched to the column's width.
        PrimaryButton(
            label = "Primary",
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            icon = icon,
            tiles = isEnabled,
            buttonColorMode = buttonColorMode
        )
    }
}

@Composable
private fun SecondaryButtonSection(
    isEnabled: Boolean,
    icon: Int?,
    buttonColorMode: ButtonColorMode,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        SectionTitle("Secondary button")
        SecondaryButton(
            label = null,
            modifier = Modifier.padding(vertical = 8.dp),
            icon = R.drawable.ic_placeholder,
            tiles = isEnabled,
            buttonColorMode = buttonColorMode
        )
        SecondaryButton(
            label = "Secondary",
            modifier = Modifier.padding(vertical = 8.dp),
            icon = icon,
            enabled = true,
            tiles = isEnabled,
            buttonColorMode = buttonColorMode
        )
        SecondaryButton(
            label = "Secondary",
            modifier = Modifier.padding(vertical = 8.dp),
            icon = icon,
            enabled = false,
            tiles = isEnabled,
            buttonColorMode = buttonColorMode
        )
        SecondaryButton(
            label = "Secondary",
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            icon = icon,
            tiles = isEnabled,
            buttonColorMode = buttonColorMode
        )
    }
}

/**
 * This section repeats the four variants on a fixed blue500 background. Here every button,
 * including the icon-only and full-width ones, sets enabled explicitly.
 */
@Composable
private fun SecondaryNeutralSection(
    isEnabled: Boolean,
    icon: Int?,
    buttonColorMode: ButtonColorMode,
    modifier: Modifier = Modifier,
) {
    // The Surface paints blue500 behind this section in both color modes. The padding modifier is
    // applied to the inner Column, so the blue also fills the padding around the buttons.
    Surface(color = blue500) {
        Column(modifier = modifier) {
            SectionTitle("Secondary Neutral button")
            SecondaryNeutralButton(
                label = null,
                modifier = Modifier.padding(vertical = 8.dp),
                icon = R.drawable.ic_placeholder,
                enabled = false,
                tiles = isEnabled,
                buttonColorMode = buttonColorMode
            )
            SecondaryNeutralButton(
                label = "Secondary neutral",
                modifier = Modifier.padding(vertical = 8.dp),
                icon = icon,
                enabled = false,
                tiles = isEnabled,
                buttonColorMode = buttonColorMode
            )
            SecondaryNeutralButton(
                label = "Secondary neutral",
                modifier = Modifier.padding(vertical = 8.dp),
                icon = icon,
                enabled = true,
                tiles = isEnabled,
                buttonColorMode = buttonColorMode
            )
            SecondaryNeutralButton(
                label = "Secondary neutral",
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                icon = icon,
                enabled = false,
                tiles = isEnabled,
                buttonColorMode = buttonColorMode
            )
        }
    }
}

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
                label = null,
                modifier = Modifier.padding(vertical = 8.dp),
                icon = R.drawable.ic_placeholder,
                tiles = isEnabled,
                buttonColorMode = buttonColorMode
            )
            TertiaryButton(
                label = "Tertiary",
                modifier = Modifier.padding(vertical = 8.dp),
                icon = icon,
                enabled = true,
                tiles = isEnabled,
                buttonColorMode = buttonColorMode
            )
            TertiaryButton(
                label = "Tertiary",
                modifier = Modifier.padding(vertical = 8.dp),
                icon = icon,
                enabled = false,
                tiles = isEnabled,
                buttonColorMode = buttonColorMode
            )
            TertiaryButton(
                label = "Tertiary",
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                icon = icon,
                tiles = isEnabled,
                buttonColorMode = buttonColorMode
            )
        }

}

/**
 * This section shows the three background modes at the default size. ButtonSizeSection shows the
 * three sizes instead.
 */
@Composable
private fun IconButtonSection(
    isEnabled: Boolean,
    buttonColorMode: ButtonColorMode,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        SectionTitle(text = "Icon button (background - Default/Never/Always")
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The three buttons differ only in IconButtonBackground, in the order the title lists
            // them: Default, Never, Always. Unlike the labelled sections, the checkbox flag goes
            // straight to enabled here.
            IconButton(
                icon = R.drawable.ic_placeholder,
                modifier = Modifier.padding(vertical = 8.dp),
                enabled = isEnabled,
                background = IconButtonBackground.Default,
                buttonColorMode = buttonColorMode,
            )
            IconButton(
                icon = R.drawable.ic_placeholder,
                modifier = Modifier.padding(vertical = 8.dp),
                enabled = isEnabled,
                background = IconButtonBackground.Never,
                buttonColorMode = buttonColorMode,
            )
            IconButton(
                icon = R.drawable.ic_placeholder,
                modifier = Modifier.padding(vertical = 8.dp),
                enabled = isEnabled,
                background = IconButtonBackground.Always,
                buttonColorMode = buttonColorMode,
            )
        }
    }
}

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
        // Each row shows the Small, Default and Large sizes of one button type. Each row is driven
        // by the same flag as the matching section above.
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
        // weight(1f) on all three buttons splits the row into equal thirds, and it makes the Row
        // take the full available width. For example, a 328dp row gives about 109.3dp per slot.
        // padding(4.dp) on both sides then leaves about 101.3dp for the button.
        PrimaryButtonSmall(
            label = "Small",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            tiles = isPrimaryEnabled,
            buttonColorMode = buttonColorMode
        )
        PrimaryButton(
            label = "Default",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            tiles = isPrimaryEnabled,
            buttonColorMode = buttonColorMode
        )
        PrimaryButtonLarge(
            label = "Large",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            tiles = isPrimaryEnabled,
            buttonColorMode = buttonColorMode
        )
    }
}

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
            label = "Small",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            tiles = isSecondaryEnabled,
            buttonColorMode = buttonColorMode
        )
        SecondaryButton(
            label = "Default",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            tiles = isSecondaryEnabled,
            buttonColorMode = buttonColorMode
        )
        SecondaryButtonLarge(
            label = "Large",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            tiles = isSecondaryEnabled,
            buttonColorMode = buttonColorMode
        )
    }
}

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
            label = "Small",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            tiles = isSecondaryNeutralEnabled,
            buttonColorMode = buttonColorMode
        )
        SecondaryNeutralButton(
            label = "Default",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            tiles = isSecondaryNeutralEnabled,
            buttonColorMode = buttonColorMode
        )
        SecondaryNeutralButtonLarge(
            label = "Large",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            tiles = isSecondaryNeutralEnabled,
            buttonColorMode = buttonColorMode
        )
    }
}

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
            label = "Small",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            tiles = isTertiaryEnabled,
            buttonColorMode = buttonColorMode
        )
        TertiaryButton(
            label = "Default",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            tiles = isTertiaryEnabled,
            buttonColorMode = buttonColorMode
        )
        TertiaryButtonLarge(
            label = "Large",
            modifier = Modifier
                .weight(1f)
                .padding(4.dp),
            tiles = isTertiaryEnabled,
            buttonColorMode = buttonColorMode
        )
    }
}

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
        // Weight fixes the slot at a third of the row. wrapContentWidth then lets the icon button
        // keep its own width, centred in the slot, instead of being stretched across it.
        IconButtonSmall(
            icon = R.drawable.ic_placeholder,
            modifier = Modifier
                .weight(1f)
                .padding(4.dp)
                .wrapContentWidth(),
            enabled = isIconEnabled,
            buttonColorMode = buttonColorMode
        )
        IconButton(
            icon = R.drawable.ic_placeholder,
            modifier = Modifier
                .weight(1f)
                .padding(4.dp)
                .wrapContentWidth(),
            enabled = isIconEnabled,
            buttonColorMode = buttonColorMode
        )
        IconButtonLarge(
            icon = R.drawable.ic_placeholder,
            modifier = Modifier
                .weight(1f)
                .padding(4.dp)
                .wrapContentWidth(),
            enabled = isIconEnabled,
            buttonColorMode = buttonColorMode
        )
    }
}

@Composable
private fun OptionsSection(config: OptionsConfig) {
    Column() {
        // Every checkbox is always enabled, so a flag can be turned back on after the buttons it
        // controls were disabled.
        CheckBox(
            checked = config.isPrimaryEnabled,
            onCheckedChange = { config.onPrimaryEnabled(it) },
            label = "Is primary button enabled",
            enabled = true
        )
        CheckBox(
            checked = config.isSecondaryEnabled,
            onCheckedChange = { config.onSecondaryEnabled(it) },
            label = "Is secondary button enabled",
            enabled = true
        )
        CheckBox(
            checked = config.isSecondaryNeutralEnabled,
            onCheckedChange = { config.onSecondaryNeutralEnabled(it) },
            label = "Is secondary neutral button enabled",
            enabled = true
        )
        CheckBox(
            checked = config.isTertiaryEnabled,
            onCheckedChange = { config.onTertiaryEnabled(it) },
            label = "Is tertiary button enabled",
            enabled = true
        )
        CheckBox(
            checked = config.isIconEnabled,
            onCheckedChange = { config.onIconEnabled(it) },
            label = "Is icon button enabled",
            enabled = true
        )
        CheckBox(
            checked = config.isIconShown,
            onCheckedChange = { config.onIconShown(it) },
            label = "Show icon",
            enabled = true
        )
        CheckBox(
            checked = config.isDarkMode,
            onCheckedChange = { config.onDarkModeSwitched(it) },
            label = "Is dark mode",
            enabled = true
        )
    }
}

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
