/*
 * Draws the betslip's on-screen keyboard and reports each key press to the caller as a KeyAction,
 * without holding any entered value itself. BetslipKeyboard reads a KeyboardConfig and builds the
 * layout: an optional Maxicombi tab switch on top, then a row with a 3-column digit grid on the
 * left and a control column on the right. The control column has a confirm key and a fixed number
 * of preset-amount keys, padded with disabled keys when presets are short. Every key is drawn by
 * KeyboardKey, which forwards its action through the shared onKeyPressed callback.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.keyboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.TextTabRow
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral800
import com.selrevan.design.theme.neutral900
import com.selrevan.sportsbook.betting.KeyAction
import com.selrevan.sportsbook.betting.domain.entity.KeyboardConfig
import com.selrevan.sportsbook.betting.domain.entity.KeyboardLayout
import com.selrevan.sportsbook.betting.domain.entity.MaxicombiType
import com.selrevan.tool.toBoolean
import cz.teldedex.sts.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Custom numeric keyboard
 *
 * @param config keyboard configuration
 * @param onKeyPressed callback on some key pressed
 * @param onKeyboardLayoutChange callback on keyboard layout changes
 * @param modifier additional modifiers
 */
@Composable
fun BetslipKeyboard(
    config: KeyboardConfig,
    onKeyPressed: (KeyAction) -> Unit,
    onKeyboardLayoutChange: (isFull: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembers the layout seen in the previous composition, so a change in config.layout can be
    // detected below.
    val layout = remember {
        mutableStateOf<KeyboardLayout>(KeyboardLayout.Default)
    }
    Column(
        modifier = modifier
    ) {
        // The comparison must happen before the assignment on the next line; otherwise
        // differentLayout would always be false and the switch tab would never reset when the
        // layout type changes.
        val differentLayout = layout.value != config.layout
        layout.value = config.layout
        AnimatedVisibility(
            visible = config.layout is KeyboardLayout.Maxicombi,
        ) {
            // clear is true only in the composition where the layout changed, which resets the
            // switch to its first tab.
            MaxicombiKeyboardSwitch(
                layout = config.layout,
                clear = differentLayout,
                onSelect = onKeyboardLayoutChange
            )
        }
        Divider(color = neutral500)
        Row(
            modifier = Modifier
                .height(181.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 0.75 and 0.25 give the grid three quarters of the row width and the
            // control column one quarter.
            NumericSimpleKeyboard(
                onKeyPressed = onKeyPressed,
                modifier = Modifier
                    .weight(
                        weight = KEYBOARD_COLUMN_WEIGHT
                    ),
                decimal = config.decimal
            )
            // A 1dp vertical line drawn in the same colour as the grid gaps, separating the two
            // columns.
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(neutral500)
            )
            KeyboardControlColumn(
                modifier = Modifier
                    .weight(
                        weight = CONTROL_COLUMN_WEIGHT
                    ),
                onKeyPressed = onKeyPressed,
                presetValues = config.shownPresetValues
            )
        }
        Divider(color = neutral500)
    }

}

/**
 * Switch component for maxicombi tyep of combi/group keyboards
 *
 * @param layout maxicombi keyboard in specification [KeyboardLayout.Maxicombi]
 * @param modifier additional modifiers
 * @param clear keyboard layout has been changed and it should be cleared (for reusing different keyboard type)
 * @param onSelect callback on every selection
 */
@Composable
fun MaxicombiKeyboardSwitch(
    layout: KeyboardLayout,
    modifier: Modifier = Modifier,
    clear: Boolean = false,
    onSelect: (isFull: Boolean) -> Unit
) {
    // store selected index value
    val index = remember {
        mutableIntStateOf(0)
    }

    // Writing state during composition here resets a tab chosen under a previous layout back to
    // index 0.
    if (clear) index.intValue = 0

    // load switch labels
    var labels = remember {
        // Placeholder used when the layout is not Maxicombi, giving TextTabRow a single blank tab;
        // the remembered value is replaced on every composition where the branch below runs.
        listOf("")
    }

    if (layout is KeyboardLayout.Maxicombi) {
        // Index 0 is always the single variant and index 1 the all variant, for both group and
        // combination layouts.
        labels = when (layout.type) {
            MaxicombiType.GROUP -> listOf(
                sharedString(SharedRes.strings.betslip_keyboard_groups_single),
                sharedString(SharedRes.strings.betslip_keyboard_groups_all)
            )
            // combi type
            MaxicombiType.COMBI -> listOf(
                sharedString(SharedRes.strings.betslip_keyboard_combinations_single),
                sharedString(SharedRes.strings.betslip_keyboard_combinations_all)
            )
        }
    }

    // The selected index is stored locally and also passed through toBoolean to onSelect, which
    // BetslipKeyboard wires to onKeyboardLayoutChange.
    TextTabRow(
        tabs = labels,
        selectedTabIndex = index.intValue,
        modifier = modifier,
        onSelect = {
            index.intValue = it
            onSelect(it.toBoolean())
        }
    )
}

/**
 * Column with numeric simple control [KeyAction]
 *
 * @param onKeyPressed callback on some key pressed
 * @param modifier additional modifiers
 */
@Composable
fun KeyboardControlColumn(
    onKeyPressed: (KeyAction) -> Unit,
    modifier: Modifier = Modifier,
    presetValues: ImmutableList<String>? = null
) {
    // The confirm key always comes first, followed by the preset keys, so the column always has
    // CUSTOM_KEY_COUNT + 1 keys whatever presetValues contains.
    Column(modifier = modifier) {
        (KeyConfig(
            cap = sharedString(SharedRes.strings.betslip_keyboard_confirm),
            action = KeyAction.CONFIRM
        )).let {
            KeyboardKey(
                config = it,
                onKeyPressed = onKeyPressed,
                textStyle = okStyle
            )
        }
        // toPredefinedKeys always returns exactly CUSTOM_KEY_COUNT keys, so a null or short list
        // still fills the column with disabled keys, and a divider precedes each one.
        presetValues.toPredefinedKeys().forEach {
            Divider(color = neutral500)
            KeyboardKey(
                config = it,
                onKeyPressed = onKeyPressed,
                background = neutral800,
                textStyle = predefinedKeysStyle
            )
        }
    }
}

/**
 * Numeric keyboard in grid format
 *
 * @param decimal if keyboard has decimal point
 * @param onKeyPressed callback on keyboard button click
 */
@Composable
fun NumericSimpleKeyboard(
    onKeyPressed: (action: KeyAction) -> Unit,
    modifier: Modifier = Modifier,
    decimal: Boolean = true
) {
    // The grid background shows through the 1dp spacing between keys and draws the grid lines; 12
    // keys in 3 columns make 4 rows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(KEYBOARD_COLUMNS),
        modifier = modifier
            .background(neutral500),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // Keys are keyed by their config's hash code, so the configs in simpleKeyboardSetup are
        // expected to hash to distinct values.
        items(
            items = simpleKeyboardSetup,
            key = { it.hashCode() }
        ) { config ->
            // without decimal point the comma key stays empty and disabled
            if (config.action is KeyAction.COMMA && !decimal) {
                KeyboardKey(config = KeyConfig(enabled = false))
            } else {
                KeyboardKey(
                    config = config,
                    onKeyPressed = onKeyPressed
                )
            }
        }
    }
}

/**
 * Custom Keyboard button
 *
 * @param config key configuration
 * @param modifier additional modifiers
 * @param onKeyPressed callback on click on key
 * @param background custom btn background
 * @param textStyle custom text style
 */
@Composable
fun KeyboardKey(
    config: KeyConfig,
    modifier: Modifier = Modifier,
    onKeyPressed: (KeyAction) -> Unit = {},
    background: Color = neutral900,
    textStyle: TextStyle = defaultKeyStyle
) {
    // A disabled key still draws its background and height, which keeps the grid and column
    // aligned, but it ignores taps.
    val isEnabled = config.enabled
    val interactionSource = remember { MutableInteractionSource() }
    // Padding comes after clickable, so the whole 44dp-high box responds to taps and shows the
    // ripple, not just the padded content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(background)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = isEnabled,
                onClick = {
                    config.action?.let { onKeyPressed(it) }
                }
            )
            .padding(
                top = 10.dp,
                bottom = 10.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // Caption and icon are both optional; a key with neither, such as a filler key, shows only
        // its background.
        config.cap?.let {
            Text(
                text = it,
                style = textStyle
            )
        }
        config.icon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = neutral100
            )
        }
    }
}

/**
 * Simple keyboard grid setup
 */
private val simpleKeyboardSetup = persistentListOf(
    KeyConfig(
        cap = "1",
        action = KeyAction.NUMBER('1')
    ),
    KeyConfig(
        cap = "2",
        action = KeyAction.NUMBER('2')
    ),
    KeyConfig(
        cap = "3",
        action = KeyAction.NUMBER('3')
    ),
    KeyConfig(
        cap = "4",
        action = KeyAction.NUMBER('4')
    ),
    KeyConfig(
        cap = "5",
        action = KeyAction.NUMBER('5')
    ),
    KeyConfig(
        cap = "6",
        action = KeyAction.NUMBER('6')
    ),
    KeyConfig(
        cap = "7",
        action = KeyAction.NUMBER('7')
    ),
    KeyConfig(
        cap = "8",
        action = KeyAction.NUMBER('8')
    ),
    KeyConfig(
        cap = "9",
        action = KeyAction.NUMBER('9')
    ),
    KeyConfig(
        cap = ",",
        action = KeyAction.COMMA
    ),
    KeyConfig(
        cap = "0",
        action = KeyAction.NUMBER('0')
    ),
    KeyConfig(
        action = KeyAction.BACKSPACE,
        icon = R.drawable.ic_delete
    )
)

/**
 * Default style of key from [NumericSimpleKeyboard]
 */
val defaultKeyStyle: TextStyle by lazy {
    // The lazy delegate builds the style once, on first access.
    TextStyle(
        color = neutral100,
        fontSize = 20.sp
    )
}

/**
 * Text style for OK [KeyboardKey] on [BetslipKeyboard]
 */
val okStyle: TextStyle by lazy {
    TextStyle(
        color = neutral100,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Text style for predefined suggestion [KeyboardKey] on [BetslipKeyboard]
 */
val predefinedKeysStyle: TextStyle by lazy {
    TextStyle(
        color = neutral100,
        fontSize = 14.sp
    )
}

/**
 * Maps values from [shownPresetValues] into [KeyConfig]
 *
 * @return [shownPresetValues] in [KeyConfig]. Operation is limited with [CUSTOM_KEY_COUNT],
 * if is [shownPresetValues] missing values for [CUSTOM_KEY_COUNT], remaining [KeyConfig]s are
 * populated with disabled [KeyConfig].
 */
@Composable
private fun ImmutableList<String>?.toPredefinedKeys(): ImmutableList<KeyConfig> {
    // Each preset keeps its raw value in the action and gets a currency label added to its
    // caption.
    val selected = this?.map {
        it.toKeyConfig(sharedString(SharedRes.strings.betslip_currency_zloty))
    } ?: listOf()

    // Example with CUSTOM_KEY_COUNT = 3: five presets keep the first three, one preset gets two
    // disabled keys appended, and null gives three disabled keys.
    val resultKeys = when {
        selected.size > CUSTOM_KEY_COUNT -> selected.take(CUSTOM_KEY_COUNT)
        selected.size < CUSTOM_KEY_COUNT -> {
            val fillOut = List(CUSTOM_KEY_COUNT - selected.size) {
                KeyConfig(enabled = false)
            }
            selected + fillOut
        }
        else -> selected
    }
    return resultKeys.toImmutableList()
}

/** Maps suggested value to [KeyConfig] custom display label and action */
private fun String.toKeyConfig(currency: String?): KeyConfig = KeyConfig(
    cap = "$this ${currency ?: ""}",
    action = KeyAction.PREDEFINED(predefined = this)
)

/**
 * Number of preset slots in KeyboardControlColumn, whatever the number of presets supplied.
 */
private const val CUSTOM_KEY_COUNT = 3

/**
 * Column weight of [BetslipKeyboard]
 */
private const val KEYBOARD_COLUMN_WEIGHT = 0.75f

/**
 * Column weight of [KeyboardControlColumn] part of [BetslipKeyboard].
 * Value is derived from [KEYBOARD_COLUMN_WEIGHT], so these point
 * should be on same share.
 */
private const val CONTROL_COLUMN_WEIGHT = 1f - KEYBOARD_COLUMN_WEIGHT

/**
 * With the 12 keys of simpleKeyboardSetup this gives rows 1-2-3, 4-5-6, 7-8-9 and
 * comma-0-backspace.
 */
private const val KEYBOARD_COLUMNS = 3

/**
 * Preview of the default layout, where the Maxicombi switch is hidden and the comma key is active.
 */
@Composable
@PreviewLightDark
fun BetslipKeyboardPreview() {
    BetslipKeyboard(
        config = KeyboardConfig(open = true, decimal = true),
        onKeyPressed = {},
        onKeyboardLayoutChange = {}
    )
}

/**
 * Preview of the Maxicombi combination layout, which shows the switch with the combination labels
 * above the keys.
 */
@Composable
@PreviewLightDark
fun BetslipMaxicombiKeyboardPreview() {
    BetslipKeyboard(
        config = KeyboardConfig(
            open = true,
            decimal = true,
            layout = KeyboardLayout.Maxicombi(
                type = MaxicombiType.COMBI
            )
        ),
        onKeyPressed = {},
        onKeyboardLayoutChange = {}
    )
}
