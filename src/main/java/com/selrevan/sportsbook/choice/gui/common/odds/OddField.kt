/*
 * Turns odds into clickable odd buttons for the sportsbook choice screens. The first OddField
 * takes a domain Odd with its selection, win, loading and bet-builder flags and passes them to
 * OddButtonWithRippleCallback. The second OddField takes plain text and numbers and passes them to
 * OddButton. The preview keeps selection and odd values in remembered state and drives the second
 * overload with Up and Down buttons, so a change in value can be watched.
 */
package com.selrevan.sportsbook.choice.gui.common.odds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.buttons.OddButton
import com.selrevan.design.components.buttons.OddButtonWithRippleCallback
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.util.SetGlobalPosition

/**
 * Missing change data is filled in before it reaches the button. A null oldValue becomes the
 * current value, so previous and current are equal, and a null lastChange becomes 0.
 */
@Composable
fun OddField(
    odd: Odd,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    isWin: Boolean = false,
    isLoading: Boolean = false,
    isBetBuilder: Boolean = false,
    showBaseName: Boolean = false,
    betBuilderViableOddIds: List<Long> = emptyList(),
    setGlobalPosition: SetGlobalPosition = { _, _, _ -> },
    onClick: () -> Unit,
) {
    // Outside of bet builder mode every odd is considered viable
    val betBuilderViable by lazy {
        if (isBetBuilder) betBuilderViableOddIds.contains(odd.id) else true
    }
    // The button is enabled only when the odd is unlocked and viable for the bet builder. Because
    // && short-circuits, a locked odd never runs the lazy contains lookup. The label is odd.name
    // when showBaseName is set, otherwise nameShow.
    OddButtonWithRippleCallback(
        oddId = odd.id,
        name = if (showBaseName) odd.name else odd.nameShow,
        value = odd.value.value,
        previousValue = odd.value.oldValue ?: odd.value.value,
        isEnabled = !odd.isLocked && betBuilderViable,
        isSelected = isSelected,
        isWin = isWin,
        isLoading = isLoading,
        lastChange = odd.value.lastChange ?: 0,
        isBetBuilder = isBetBuilder,
        setGlobalPosition = setGlobalPosition,
        modifier = modifier,
        onClick = onClick,
    )
}

/**
 * The values go straight to OddButton. The only derived value is isEnabled, which is the inverse
 * of locked, and the default onClick does nothing.
 */
@Composable
fun OddField(
    leftText: String,
    odd: Double,
    previousOdd: Double,
    lastChange: Long,
    selected: Boolean,
    locked: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
) {
    OddButton(
        name = leftText,
        value = odd,
        isEnabled = !locked,
        isSelected = selected,
        previousValue = previousOdd,
        lastChange = lastChange,
        modifier = modifier,
        onClick = onClick
    )
}

@Composable
@Preview(showBackground = true)
fun OddFieldPreview() {
    // All four values are kept with remember, so the preview's buttons can change them and the
    // fields recompose.
    var selected by remember { mutableStateOf(false) }
    var previousOdd by remember { mutableStateOf(7.25) }
    var odd by remember { mutableStateOf(7.25) }
    var lastChange by remember { mutableStateOf(1L) }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(32.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            // Only this field toggles selection when clicked. The second field is always
            // unselected and keeps the default click that does nothing.
            OddField(
                leftText = "1",
                odd = odd,
                previousOdd = previousOdd,
                lastChange = lastChange,
                selected = selected,
                locked = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                selected = !selected
            }
            Spacer(modifier = Modifier.width(10.dp))
            OddField(
                leftText = "1",
                odd = odd,
                previousOdd = previousOdd,
                lastChange = lastChange,
                selected = false,
                locked = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // Each press first copies the current odd into previousOdd, then raises odd by 1 and bumps
        // lastChange. For example, from the start state 7.25 becomes the previous value, odd
        // becomes 8.25 and lastChange goes from 1 to 2.
        Button(onClick = {
            previousOdd = odd
            odd += 1
            lastChange += 1
        }) {
            Text(text = "Up")
        }
        // This works like Up in the other direction. From 8.25 the odd drops to 7.25, and 8.25 is
        // kept as the previous value.
        Button(onClick = {
            previousOdd = odd
            odd -= 1
            lastChange += 1
        }) {
            Text(text = "Down")
        }
    }
}
