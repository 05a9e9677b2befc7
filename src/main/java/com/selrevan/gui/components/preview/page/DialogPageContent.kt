/*
 * Builds a preview page that opens a dialog and lets the user switch its variants. Each option
 * lives in state remembered inside the content lambda, so it survives recomposition but resets
 * when the page leaves composition. The button sets showDialog, and the dialog is composed only
 * while that flag is true. The same state object goes into dialogContent, so the dialog's own
 * actions can close it. The checkboxes and text inputs below feed the flags and strings that the
 * dialog reads when it is composed.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.layout.Dialog

import cz.teldedex.sts.gui.view.PrimaryButton

internal object DialogPageContent {
    @JvmField
    val content: @Composable (ColumnScope.() -> Unit) = @Composable {
        // Kept as a MutableState object rather than a delegated var, because dialogContent
        // receives the object itself and must be able to write it.
        val showDialog = remember { mutableStateOf(false) }
        var isLight by remember { mutableStateOf(false) }
        var buttonsSideBySide by remember { mutableStateOf(false) }
        var titleWithClose by remember { mutableStateOf(true) }
        // Starts as the negation of titleWithClose, so with the default true the title starts
        // uncentered. After that, only the checkbox handlers keep the two flags in sync.
        var centeredTitle by remember { mutableStateOf(!titleWithClose) }
        var title by remember { mutableStateOf("Title") }
        var content by remember { mutableStateOf("Anything in the highlighted background is defined outside the component as needed for the specific dialog, including padding") }

        val buttonContainerModifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)

        PrimaryButton(
            text = "Show dialog",
            onClick = { showDialog.value = true },
            modifier = buttonContainerModifier
        )
        // onDismissRequest clears the flag, which removes the dialog from composition on the next
        // pass.
        if (showDialog.value) {
            Dialog(
                onDismissRequest = { showDialog.value = false }
            ) {
                dialogContent(
                    titleText = title,
                    isLight = isLight,
                    sideBySide = buttonsSideBySide,
                    titleAlignCenter = centeredTitle,
                    titleWithClose = titleWithClose,
                    showDialog = showDialog,
                    contentText = content
                )
            }
        }
        PageOptionsDivider()
        CheckBox(
            checked = isLight,
            onCheckedChange = { isLight = it },
            text = "Is light",
            modifier = Modifier.fillMaxWidth()
        )
        CheckBox(
            checked = buttonsSideBySide,
            onCheckedChange = { buttonsSideBySide = it },
            text = "Buttons side by side",
            modifier = Modifier.fillMaxWidth()
        )
        // A close action and a centered title exclude each other
        CheckBox(
            checked = titleWithClose,
            onCheckedChange = {
                titleWithClose = it
                centeredTitle = !it
            },
            text = "Title with close action",
            modifier = Modifier.fillMaxWidth()
        )
        // Mirrors the handler above: each change writes both flags as opposites. Starting from
        // true/false, exactly one of titleWithClose and centeredTitle is true at any time.
        CheckBox(
            checked = centeredTitle,
            onCheckedChange = {
                centeredTitle = it
                titleWithClose = !it
            },
            text = "Centered title",
            modifier = Modifier.fillMaxWidth()
        )
        // Edits here update title, which is passed as titleText the next time the dialog is
        // composed.
        TextInput(
            value = title,
            label = "Title",
            onValueChange = { title = it }
        )
        TextInput(
            value = content,
            label = "Content",
            onValueChange = { content = it }
        )
    }
}
