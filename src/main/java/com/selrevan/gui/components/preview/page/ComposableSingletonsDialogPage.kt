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

internal object ComposableSingletonsDialogPage {
    @JvmField
    val lambda1: @Composable (ColumnScope.() -> Unit) = @Composable {
        // remember keeps these values across recompositions. They go back to their defaults when
        // the page leaves composition.
        var showDialog by remember { mutableStateOf(false) }
        var isLight by remember { mutableStateOf(false) }
        var buttonsSideBySide by remember { mutableStateOf(false) }
        var titleWithClose by remember { mutableStateOf(true) }
        // Starts as the inverse of titleWithClose, so exactly one of the two is true from the
        // first frame.
        var centeredTitle by remember { mutableStateOf(!titleWithClose) }
        var title by remember { mutableStateOf("Title") }
        var content by remember { mutableStateOf("Anything in the highlighted background is defined outside the component as needed for the specific dialog, including padding") }

        val buttonContainerModifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)

        PrimaryButton(
            text = "Show dialog",
            onClick = { showDialog = true },
            modifier = buttonContainerModifier
        )
        // The dialog is composed only while showDialog is true. Dismissing it sets the flag back
        // to false, which removes it.
        if (showDialog) {
            Dialog(
                onDismiss = { showDialog = false }
            ) {
                // Inside this branch showDialog is always true.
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
            value = isLight,
            onValueChange = { isLight = it },
            text = "Is light",
            fillMaxWidth = true
        )
        CheckBox(
            value = buttonsSideBySide,
            onValueChange = { buttonsSideBySide = it },
            text = "Buttons side by side",
            fillMaxWidth = true
        )
        // A close action and a centered title exclude each other
        CheckBox(
            value = titleWithClose,
            onValueChange = {
                titleWithClose = it
                centeredTitle = !it
            },
            text = "Title with close action",
            fillMaxWidth = true
        )
        // Unchecking either box checks the other, so the pair can never both be false.
        CheckBox(
            value = centeredTitle,
            onValueChange = {
                centeredTitle = it
                titleWithClose = !it
            },
            text = "Centered title",
            fillMaxWidth = true
        )
        TextInput(
            value = title,
            hint = "Title",
            onValueChange = { title = it }
        )
        TextInput(
            value = content,
            hint = "Content",
            onValueChange = { content = it }
        )
    }
}
