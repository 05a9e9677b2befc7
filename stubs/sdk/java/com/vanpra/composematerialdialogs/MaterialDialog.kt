// Stand-in for compose-material-dialogs core (io.github.vanpra; only 0.5.1, with another API, is served): only the members the app calls.
package com.vanpra.composematerialdialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

class MaterialDialogState(initialValue: Boolean = false) {
    var showing by mutableStateOf(initialValue)

    fun show() {
        showing = true
    }

    fun hide() {
        showing = false
    }
}

@Composable
fun rememberMaterialDialogState(initialValue: Boolean = false): MaterialDialogState =
    remember { MaterialDialogState(initialValue) }

class MaterialDialogScope internal constructor(internal val dialogState: MaterialDialogState) {
    /**
     * This holds only one callback, so a later datepicker in the same dialog replaces the earlier
     * one's callback.
     */
    internal var onPositive: () -> Unit = {}
}

class MaterialDialogButtons internal constructor(private val scope: MaterialDialogScope) {
    @Composable
    fun positiveButton(text: String, textStyle: TextStyle = MaterialTheme.typography.button, onClick: () -> Unit = {}) {
        // Runs the stored date callback, then onClick, then always hides the dialog, whereas the
        // library can keep the dialog open when autoDismiss is off.
        TextButton(onClick = {
            scope.onPositive()
            onClick()
            scope.dialogState.hide()
        }) {
            Text(text, style = textStyle)
        }
    }

    @Composable
    fun negativeButton(text: String, textStyle: TextStyle = MaterialTheme.typography.button, onClick: () -> Unit = {}) {
        TextButton(onClick = {
            onClick()
            scope.dialogState.hide()
        }) {
            Text(text, style = textStyle)
        }
    }
}

@Composable
fun MaterialDialog(
    dialogState: MaterialDialogState = rememberMaterialDialogState(),
    backgroundColor: Color = MaterialTheme.colors.surface,
    shape: Shape = MaterialTheme.shapes.medium,
    elevation: Dp = 24.dp,
    buttons: @Composable MaterialDialogButtons.() -> Unit = {},
    content: @Composable MaterialDialogScope.() -> Unit,
) {
    if (!dialogState.showing) return
    val scope = remember(dialogState) { MaterialDialogScope(dialogState) }
    // A back press or an outside tap hides the dialog without calling onPositive, so no date is
    // reported.
    Dialog(onDismissRequest = { dialogState.hide() }) {
        Surface(shape = shape, color = backgroundColor, elevation = elevation) {
            Column {
                scope.content()
                Row(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    MaterialDialogButtons(scope).buttons()
                }
            }
        }
    }
}
