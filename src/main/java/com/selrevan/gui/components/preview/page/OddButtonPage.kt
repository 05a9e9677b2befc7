/*
 * Renders a preview page for OddButton in three layouts that all read one set of remembered state,
 * followed by controls that edit that state. Only the first button also receives a previous value
 * and a change timestamp, which the Increase and Decrease buttons set together with the new value.
 * The checkboxes and text inputs write straight into the same state, so each button reading a
 * changed value recomposes with it.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.buttons.OddButton
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.controls.CheckBox

import cz.teldedex.sts.R

@Composable
fun OddButtonPage() {

  var isSelected by remember { mutableStateOf(false) }
  var isEnabled by remember { mutableStateOf(true) }
  var isWin by remember { mutableStateOf(false) }

  var name by remember { mutableStateOf("1") }
  // A Double, so adding or subtracting the Float 1f below yields a Double, e.g. 1.25 + 1f = 2.25;
  // nothing clamps it, so Decrease from 0.25 gives -0.75.
  var oddValue by remember { mutableStateOf(1.25) }
  val winText = stringResource(R.string.win_clean)

  // Starts equal to oddValue, so before any click the first button sees no difference between
  // previous and current value.
  var prevOddValues by remember {
    mutableStateOf(1.25)
  }

  // Stays 0L until Increase or Decrease is clicked; only the first OddButton receives it.
  var lastChange by remember {
    mutableStateOf(0L)
  }

  ContentPage(
    title = "OddButton",
  ) {

    OddButton(
      name = name,
      value = oddValue,
      isEnabled = isEnabled,
      isSelected = isSelected,
      modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
      isWin = isWin,
      winText = winText,
      lastChange = lastChange,
      previousValue = prevOddValues
    )


    Row(
      modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {

      // These buttons pass neither lastChange nor previousValue, so whatever defaults OddButton
      // declares for them apply here.
      OddButton(
        name = name,
        value = oddValue,
        isEnabled = isEnabled,
        isSelected = isSelected,
        modifier = Modifier.weight(1f),
        isWin = isWin,
        winText = winText,
      )

      Spacer(modifier = Modifier.width(8.dp))

      OddButton(
        name = name,
        value = oddValue,
        isEnabled = isEnabled,
        isSelected = isSelected,
        modifier = Modifier.weight(1f),
        isWin = isWin,
        winText = winText,
      )

      Spacer(modifier = Modifier.width(8.dp))

      OddButton(
        name = name,
        value = oddValue,
        isEnabled = isEnabled,
        isSelected = isSelected,
        modifier = Modifier.weight(1f),
        isWin = isWin,
        winText = winText,
      )
    }

    // IntrinsicSize.Min sets the row height from its tallest child, and fillMaxHeight on each
    // button stretches the shorter ones to match that height.
    Row(
      modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 16.dp)
        .fillMaxWidth()
        .height(IntrinsicSize.Min),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {

      // A fixed long name, independent of the name state, so that text wrapping makes this button
      // the tallest and the other two grow to its height.
      OddButton(
        name = "name with very long text",
        value = oddValue,
        isEnabled = isEnabled,
        isSelected = isSelected,
        modifier = Modifier
          .weight(1f)
          .fillMaxHeight(),
        isWin = isWin,
        winText = winText,
      )

      Spacer(modifier = Modifier.width(8.dp))

      OddButton(
        name = "name",
        value = oddValue,
        isEnabled = isEnabled,
        isSelected = isSelected,
        modifier = Modifier
          .weight(1f)
          .fillMaxHeight(),
        isWin = isWin,
        winText = winText,
      )

      Spacer(modifier = Modifier.width(8.dp))

      OddButton(
        name = "name",
        value = oddValue,
        isEnabled = isEnabled,
        isSelected = isSelected,
        modifier = Modifier
          .weight(1f)
          .fillMaxHeight(),
        isWin = isWin,
        winText = winText,
      )

    }

    PageOptionsDivider()

    // These three toggles feed all seven OddButtons on the page.
    CheckBox(checked = isEnabled, onCheckedChange = { isEnabled = it }, text = "Is enabled", modifier = Modifier.fillMaxWidth())
    CheckBox(checked = isSelected, onCheckedChange = { isSelected = it }, text = "Is selected", modifier = Modifier.fillMaxWidth())
    CheckBox(checked = isWin, onCheckedChange = { isWin = it }, text = "Is win", modifier = Modifier.fillMaxWidth())

    Row(
      modifier = Modifier.padding(8.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // The old value is stored before oddValue changes; with the order reversed, prevOddValues
      // would equal the new value and the first button would see no change.
      TertiaryButtonSmall(
        text = "Increase",
        onClick = {
          prevOddValues = oddValue
          oddValue = oddValue + 1f
          lastChange = System.currentTimeMillis()
        }
      )
      Spacer(modifier = Modifier.width(8.dp))
      TertiaryButtonSmall(
        text = "Decrease",
        onClick = {
          prevOddValues = oddValue
          oddValue = oddValue - 1f
          lastChange = System.currentTimeMillis()
        }
      )
    }

    // Edits only the first four buttons, since the last row uses fixed names.
    TextInput(
      value = name,
      label = "Name",
      onValueChange = { newValue -> name = newValue },
    )


    // The field text is re-derived from the Double on each recomposition, so it always shows
    // oddValue's toString; clearing the field parses to null and leaves e.g. "1.25" in place.
    TextInput(
      value = oddValue.toString(),
      label = "Value",
      // Invalid input keeps the current value
      onValueChange = { newValue -> oddValue = newValue.toDoubleOrNull() ?: oddValue },
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
    )
  }
}
