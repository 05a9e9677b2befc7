/*
 * Holds composable lambdas that build preview pages for a checkbox and a checkbox group, along
 * with two callbacks for a dialog page. Each page lambda remembers its own MutableState values.
 * The previewed control reads those values. After PageOptionsDivider, further checkboxes and
 * TextInput fields write to the same states, so each edit recomposes the preview with the new
 * setting. The dialog callbacks set a shared MutableState<Boolean> to true or to false.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.controls.CheckBoxGroup
import com.selrevan.design.components.controls.GroupOption

object ComposableSingletons {
    object CheckBoxPageKt {
        /**
         * remember keeps the five states across recompositions. Only the first CheckBox reads all
         * five. The option controls below each write one of them, so typing "Hi" into the Text
         * field changes the preview label to "Hi". subText starts empty and isTextClickable starts
         * false.
         */
        internal val lambda_1: @Composable ColumnScope.() -> Unit = {
            val isChecked = remember { mutableStateOf(true) }
            val isEnabled = remember { mutableStateOf(true) }
            val isTextClickable = remember { mutableStateOf(false) }
            val text = remember { mutableStateOf("Text") }
            val subText = remember { mutableStateOf("") }

            CheckBox(
                isChecked = isChecked.value,
                onCheckChanged = {
                    isChecked.value = it
                },
                modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                isEnabled = isEnabled.value,
                text = text.value,
                subText = subText.value,
                isTextClickable = isTextClickable.value,
            )

            PageOptionsDivider()

            CheckBox(
                isChecked = isEnabled.value,
                onCheckChanged = {
                    isEnabled.value = it
                },
                text = "Is enabled",
                isTextClickable = true
            )

            CheckBox(
                isChecked = isTextClickable.value,
                onCheckChanged = {
                    isTextClickable.value = it
                },
                text = "Is text clickable",
                isTextClickable = true
            )

            TextInput(
                value = text.value,
                onValueChanged = {
                    text.value = it
                },
                caption = "Text",
            )

            TextInput(
                value = subText.value,
                onValueChanged = {
                    subText.value = it
                },
                caption = "Subtext",
            )
        }
    }

    object CheckBoxGroupPageKt {
        /**
         * The options list is not remembered, so it is rebuilt on every recomposition.
         * checkedOptions starts as an empty list, so the group first renders with nothing checked.
         * CheckBoxGroup hands back a new list through onCheckedChanged, and that list replaces the
         * state wholesale. isEnabled starts false, so the group is first passed isEnabled = false,
         * and the checkbox after the divider is what flips it. The fifth option is built with
         * isEnabled = false.
         */
        internal val lambda_1: @Composable ColumnScope.() -> Unit = {
            val checkedOptions = remember { mutableStateOf<List<Long>>(emptyList())  }
            val options = listOf(
                GroupOption(1, "Option 1", isEnabled = true),
                GroupOption(2,"Option 2", isEnabled = true),
                GroupOption(3, "Option 3", "Subtext", true),
                GroupOption(4, "Option 4", isEnabled = true),
                GroupOption(5, "Option 5", isEnabled =  false),
                GroupOption(6, "Option 6", isEnabled = true),
            )
            val isEnabled = remember { mutableStateOf(false) }
            val header = remember { mutableStateOf("Text") }
            val subHeader = remember { mutableStateOf("") }

            CheckBoxGroup(
                options = options,
                checked = checkedOptions.value,
                header = header.value,
                onCheckedChanged = {
                    checkedOptions.value = it
                },
                modifier = Modifier.padding(8.dp),
                subHeader = subHeader.value,
                isEnabled = isEnabled.value,
            )

            PageOptionsDivider()

            CheckBox(
                isChecked = isEnabled.value,
                onCheckChanged = {
                    isEnabled.value = it
                },
                text = "Is text clickable",
                isTextClickable = true
            )

            TextInput(
                value = header.value,
                onValueChanged = {
                    header.value = it
                },
                caption = "Header",
            )

            TextInput(
                value = subHeader.value,
                onValueChanged = {
                    subHeader.value = it
                },
                caption = "Sub header",
            )
        }
    }

    object DialogPageKt {

        /**
         * Implementing Function0<Unit> lets an instance be passed wherever a () -> Unit callback
         * is expected. It holds the caller's MutableState rather than a copy of its value, so the
         * write is seen by every composable that reads that state.
         */
        internal class ShowDialogTrue(private val showDialog: MutableState<Boolean>) : Function0<Unit> {

            override fun invoke() {
                showDialog.value = true
            }
        }

        /**
         * This is the counterpart of ShowDialogTrue for the same kind of shared state. Invoking it
         * writes false, and readers of showDialog.value recompose on the change.
         */
        internal class ShowDialogFalse(private val showDialog: MutableState<Boolean>) : Function0<Unit> {

            override fun invoke() {
                showDialog.value = false
            }
        }
    }
}
