/*
 * Wraps OddButton three ways: one variant reports its vertical position in root coordinates under
 * an id and can replay a press ripple on request, one maps a locked flag to a disabled button, and
 * a preview drives two fields from shared odd state. In the ripple variant, the position callback
 * and a LaunchedEffect share the rippleEnabled flag: the callback sets it and the effect plays the
 * ripple, then clears it.
 */
package com.selrevan.design.components.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.util.SetGlobalPosition
import kotlinx.coroutines.delay

// OddButton that reports its position in root and plays a ripple when the position callback asks for it
@Composable
fun OddButtonWithRippleCallback(
    oddId: Long,
    name: String,
    value: Double?,
    isEnabled: Boolean,
    isSelected: Boolean,
    isWin: Boolean,
    isLoading: Boolean,
    lastChange: Long,
    previousValue: Double?,
    isBetBuilder: Boolean,
    setGlobalPosition: SetGlobalPosition,
    modifier: Modifier = Modifier,
    trackOddChanges: Boolean = true,
    isHiddenValue: Boolean = false,
    onClick: () -> Unit
) {
    // Set only from the lambda handed to setGlobalPosition; the LaunchedEffect below is keyed on
    // it, so each change restarts that effect.
    var rippleEnabled by remember { mutableStateOf(false) }
    val source = remember { MutableInteractionSource() }
    // When the flag becomes true, the effect presses, holds for 500 ms, releases and clears the
    // flag. Clearing it restarts the effect with false, which does nothing, so the next request
    // can fire again. A request made while the flag is already true changes no key and plays no
    // second ripple.
    LaunchedEffect(rippleEnabled) {
        if (rippleEnabled) {
            // The Release below wraps this same Press instance, so the source can pair the two and
            // end the press it started.
            val press = PressInteraction.Press(Offset.Zero)
            source.emit(press)
            delay(500L)
            source.emit(PressInteraction.Release(press))
            rippleEnabled = false
        }
    }
    // The remembered source is passed in so the Press and Release emitted above go to the same
    // interaction source this OddButton receives.
    OddButton(
        name = name,
        value = value,
        isEnabled = isEnabled,
        isSelected = isSelected,
        modifier = modifier.onGloballyPositioned {
            // Runs whenever layout reports a new placement, giving setGlobalPosition the id and
            // root y, plus a lambda it may invoke later to request a ripple.
            setGlobalPosition(oddId, it.positionInRoot().y) {
                rippleEnabled = true
            }
        },
        onClick = onClick,
        isWin = isWin,
        isLoading = isLoading,
        winText = sharedString(SharedRes.strings.prize_exclamation_mark),
        lastChange = lastChange,
        previousValue = previousValue,
        isBetBuilder = isBetBuilder,
        trackOddChanges = trackOddChanges,
        isHiddenValue = isHiddenValue,
        interactionSource = source
    )
}

// OddButton with a plain odd value; locked disables the button
@Composable
fun OddField(
    leftText: String,
    odd: Double,
    previousOdd: Double,
    lastChange: Long,
    selected: Boolean,
    locked: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // A locked field is passed as disabled, and parameters not listed keep OddButton's defaults.
    OddButton(
        name = leftText,
        value = odd,
        isEnabled = !locked,
        isSelected = selected,
        modifier = modifier,
        onClick = onClick,
        lastChange = lastChange,
        previousValue = previousOdd
    )
}

/**
 * Interactive preview: both fields read the same odd state, so one button press updates both.
 */
@Composable
fun OddFieldPreview() {
    var isSelected by remember { mutableStateOf(false) }
    var previousOdd by remember { mutableStateOf(7.25) }
    var odd by remember { mutableStateOf(7.25) }
    var lastChange by remember { mutableStateOf(1L) }

    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            Modifier
                .wrapContentHeight()
                .padding(32.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            // Only this field toggles its selection on click.
            OddField(
                leftText = "1",
                odd = odd,
                previousOdd = previousOdd,
                lastChange = lastChange,
                selected = isSelected,
                locked = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                isSelected = !isSelected
            }
            Spacer(modifier = Modifier.width(10.dp))
            // Always unselected and uses OddField's default no-op click.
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
        // Example: starting from 7.25, one press sets previousOdd to 7.25, odd to 8.25 and
        // lastChange from 1 to 2. lastChange rises on every press, so each change gets a new
        // counter value.
        Button(
            {
                previousOdd = odd
                odd++
                lastChange++
            },
            content = {
                Text("CHANGE UP")
            },
        )
        // Mirrors the button above. From 7.25, one press sets previousOdd to 7.25 and odd to 6.25,
        // and nothing stops odd from going below zero.
        Button(
            {
                previousOdd = odd
                odd--
                lastChange++
            },
            content = {
                Text("CHANGE DOWN")
            },
        )
    }
}
