/*
 * Previews the OddButton component for a developer settings tab, in several layouts that all draw
 * on one set of editable state. OddButtonTabUi owns the remembered state and packs it into
 * OddButtonParams for two sibling sections. The preview section only reads the params. The options
 * section reports edits through callbacks, which write back into that state and so recompose every
 * preview. The Increase and Decrease actions store the old value and a timestamp before changing
 * the value, so buttons given lastChange and previousValue can tell how the value moved.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.buttons.OddButton
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.controls.CheckBox
import com.selrevan.gui.components.preview.page.TextInput
import cz.teldedex.sts.R

/**
 * Holds all preview state and is the only place it changes; child sections get values plus
 * callbacks.
 */
@Composable
fun OddButtonTabUi(
    modifier: Modifier = Modifier,
) {
    var isSelected by remember { mutableStateOf(false) }
    var isEnabled by remember { mutableStateOf(true) }
    var isWin by remember { mutableStateOf(false) }
    var name by remember { mutableStateOf("1") }
    // Stored as a Double, so `+= 1f` still yields a Double: pressing Increase from 1.25 gives
    // 2.25.
    var oddValue by remember { mutableStateOf(1.25) }
    // Resolved once here and passed down, so every button in every row shows the same localized
    // win text.
    val winText = stringResource(R.string.win_clean)

    // Starts equal to oddValue, and lastChange starts at 0, so before the first Increase or
    // Decrease the previous and current values match.
    var prevOddValues by remember { mutableStateOf(1.25) }
    var lastChange by remember { mutableStateOf(0L) }

    Column(
        modifier = modifier,
    ) {
        // A fresh OddButtonParams is built for each section from the same state read, so both
        // sections see identical values within one recomposition.
        OddButtonSection(
            params = OddButtonParams(
                name = name,
                oddValue = oddValue,
                isEnabled = isEnabled,
                isSelected = isSelected,
                isWin = isWin,
                prevOddValues = prevOddValues,
                lastChange = lastChange
            ),
            winText = winText,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
        )
        SectionDivider()
        // Only onIncreaseOdds and onDecreaseOdds set prevOddValues and lastChange; a value typed
        // into the field or a name edit replaces the state without recording a change time.
        OptionsSection(
            params = OddButtonParams(
                name = name,
                oddValue = oddValue,
                isEnabled = isEnabled,
                isSelected = isSelected,
                isWin = isWin,
                prevOddValues = prevOddValues,
                lastChange = lastChange
            ),
            onSwitchIsEnabled = { isEnabled = it },
            onSwitchIsSelected = { isSelected = it },
            onSwitchIsWin = { isWin = it },
            onIncreaseOdds = {
                prevOddValues = oddValue
                oddValue += 1f
                lastChange = System.currentTimeMillis()
            },
            onDecreaseOdds = {
                prevOddValues = oddValue
                oddValue -= 1f
                lastChange = System.currentTimeMillis()
            },
            onChangeOddValue = { oddValue = it },
            onChangeName = { name = it },
        )
    }
}

/**
 * Stacks a single full-width button above two rows of three, so one state change can be compared
 * across sizes.
 */
@Composable
private fun OddButtonSection(
    params: OddButtonParams,
    winText: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        SectionTitle(
            text = "OddButton"
        )

        OddButton(
            name = params.name,
            value = params.oddValue,
            isEnabled = params.isEnabled,
            isSelected = params.isSelected,
            modifier = Modifier.padding(vertical = 8.dp),
            isWin = params.isWin,
            winText = winText,
            lastChange = params.lastChange,
            previousValue = params.prevOddValues
        )

        // Three equal-weight buttons, all showing the shared name and value.
        OddButtonRowNumber(
            params = params,
            winText = winText,
            modifier = Modifier.padding(vertical = 8.dp)
        )

        // IntrinsicSize.Min sets the row height to its tallest child, and each child's
        // fillMaxHeight then stretches to it; if the long name wraps, the two short buttons grow
        // to match.
        OddButtonRowText(
            params = params,
            winText = winText,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        )
    }
}

/**
 * The middle button is called without lastChange or previousValue, so it falls back on OddButton's
 * defaults, while its neighbours get the change data.
 */
@Composable
private fun OddButtonRowNumber(
    params: OddButtonParams,
    winText: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
    ) {
        OddButton(
            name = params.name,
            value = params.oddValue,
            isEnabled = params.isEnabled,
            isSelected = params.isSelected,
            modifier = Modifier.weight(1f),
            isWin = params.isWin,
            winText = winText,
            lastChange = params.lastChange,
            previousValue = params.prevOddValues
        )
        Spacer(Modifier.width(8.dp))

        // Same inputs as its neighbours except the change data.
        OddButton(
            name = params.name,
            value = params.oddValue,
            isEnabled = params.isEnabled,
            isSelected = params.isSelected,
            modifier = Modifier.weight(1f),
            isWin = params.isWin,
            winText = winText,
        )
        Spacer(Modifier.width(8.dp))

        OddButton(
            name = params.name,
            value = params.oddValue,
            isEnabled = params.isEnabled,
            isSelected = params.isSelected,
            modifier = Modifier.weight(1f),
            isWin = params.isWin,
            winText = winText,
            lastChange = params.lastChange,
            previousValue = params.prevOddValues
        )
    }
}

/**
 * Fixes the names instead of using params.name, so one long label can be seen next to short ones.
 */
@Composable
private fun OddButtonRowText(
    params: OddButtonParams,
    winText: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
    ) {
        // This label stays the same whatever is typed in the Name field.
        OddButton(
            name = "name with very long text",
            value = params.oddValue,
            isEnabled = params.isEnabled,
            isSelected = params.isSelected,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            isWin = params.isWin,
            winText = winText,
            lastChange = params.lastChange,
            previousValue = params.prevOddValues
        )
        Spacer(Modifier.width(8.dp))

        OddButton(
            name = "name",
            value = params.oddValue,
            isEnabled = params.isEnabled,
            isSelected = params.isSelected,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            isWin = params.isWin,
            winText = winText,
        )
        Spacer(Modifier.width(8.dp))

        OddButton(
            name = "name",
            value = params.oddValue,
            isEnabled = params.isEnabled,
            isSelected = params.isSelected,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            isWin = params.isWin,
            winText = winText,
            lastChange = params.lastChange,
            previousValue = params.prevOddValues
        )
    }
}

/**
 * Holds no state of its own: it shows params and passes each user action on through the matching
 * callback.
 */
@Composable
private fun OptionsSection(
    params: OddButtonParams,
    onSwitchIsEnabled: (Boolean) -> Unit,
    onSwitchIsSelected: (Boolean) -> Unit,
    onSwitchIsWin: (Boolean) -> Unit,
    onIncreaseOdds: () -> Unit,
    onDecreaseOdds: () -> Unit,
    onChangeOddValue: (Double) -> Unit,
    onChangeName: (String) -> Unit,
) {
    Column {
        SectionTitle(
            text = "Options"
        )

        // Each checkbox hands the new checked value straight to its callback, which sets the
        // matching flag in OddButtonTabUi.
        CheckBox(
            checked = params.isEnabled,
            onCheckedChange = { onSwitchIsEnabled(it) },
            text = "Is enabled",
            modifier = Modifier.fillMaxWidth()
        )
        CheckBox(
            checked = params.isSelected,
            onCheckedChange = { onSwitchIsSelected(it) },
            text = "Is selected",
            modifier = Modifier.fillMaxWidth()
        )

        CheckBox(
            checked = params.isWin,
            onCheckedChange = { onSwitchIsWin(it) },
            text = "Is win",
            modifier = Modifier.fillMaxWidth()
        )

        Row(
            modifier = Modifier.padding(8.dp)
        ) {
            // Each press moves the value by exactly 1 with no lower bound: from 1.25, two Decrease
            // presses give 0.25, then -0.75.
            TertiaryButtonSmall(
                text = "Increase",
                onClick = { onIncreaseOdds() }
            )
            Spacer(Modifier.width(8.dp))
            TertiaryButtonSmall(
                text = "Decrease",
                onClick = { onDecreaseOdds() }
            )
        }

        TextInput(
            value = params.name,
            label = "Name",
            onValueChange = { onChangeName(it) },
        )

        // The field shows oddValue.toString() rather than the raw typed text. Input that does not
        // parse, such as an empty string or "1.2x", falls back to the current value, so the text
        // snaps back and the field can never be empty.
        TextInput(
            value = params.oddValue.toString(),
            label = "Value",
            onValueChange = { onChangeOddValue(it.toDoubleOrNull() ?: params.oddValue) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal
            )
        )
    }
}
