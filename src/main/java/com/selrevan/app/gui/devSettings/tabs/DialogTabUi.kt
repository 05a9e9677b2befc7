/*
 * Builds a developer-settings tab that previews a content dialog and lets the user change how it
 * looks. DialogTabUi keeps every option in remembered Compose state and builds a DialogParams
 * snapshot from it on each recomposition. That snapshot goes to the options panel and, while the
 * dialog state reports showing, to the dialog as well. Checkbox and text callbacks write back into
 * the state, so the controls and the dialog are redrawn from the same values.
 */
package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.layout.Dialog
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.pureWhite
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.gui.components.layout.ContentDialogButtonsType
import com.selrevan.gui.components.layout.ContentDialogTheme
import com.selrevan.gui.components.layout.ContentDialogTitleSpec
import com.selrevan.gui.components.preview.page.TextInput
import com.vanpra.composematerialdialogs.rememberMaterialDialogState

import cz.teldedex.sts.gui.rglimits.RGTypography
import cz.teldedex.sts.gui.view.PrimaryButton

@Composable
fun DialogTabUi(
    modifier: Modifier = Modifier,
) {
    // Only the showing flag and show/hide are used here; the dialog itself is drawn by ShowDialog,
    // not by a MaterialDialog built on this state.
    val dialogState = rememberMaterialDialogState()

    var isLightMode by remember {
        mutableStateOf(false)
    }
    var isSideBySide by remember {
        mutableStateOf(false)
    }
    var isCloseActionShown by remember {
        mutableStateOf(true)
    }
    // The start value is derived from isCloseActionShown, so a close action that starts shown
    // means the title starts left-aligned. remember evaluates this only once, and after that the
    // switch callbacks below keep the two flags apart.
    var isTitleCentered by remember {
        mutableStateOf(!isCloseActionShown)
    }
    var title by remember {
        mutableStateOf("Title")
    }
    var contentText by remember {
        mutableStateOf("Anything in the highlighted background is defined outside the component as needed for the specific dialog, including padding")
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DialogSection(onShowDialog = {
            dialogState.show()
        })

        // ShowDialog is composed only while showing is true, so calling hide removes the whole
        // dialog from composition.
        if (dialogState.showing) {
            ShowDialog(
                dialogParams = DialogParams(
                    title = title,
                    contentText = contentText,
                    isLightMode = isLightMode,
                    isSideBySide = isSideBySide,
                    isTitleCentered = isTitleCentered,
                    isCloseActionShown = isCloseActionShown,
                ),
                onDismissDialog = {
                    dialogState.hide()
                }
            )
        }

        SectionDivider()

        // This is a second snapshot of the same state, so the checkboxes show the values after the
        // exclusivity rule has run. For example, checking "Centered title" while the close action
        // is on sets centered to true and close to false, and both boxes update together.
        // Unchecking either box leaves the other alone, so both can be off at once.
        OptionsSection(
            dialogParams = DialogParams(
                title = title,
                contentText = contentText,
                isLightMode = isLightMode,
                isSideBySide = isSideBySide,
                isTitleCentered = isTitleCentered,
                isCloseActionShown = isCloseActionShown,
            ),
            onTitleChanged = { title = it },
            onContentTextChanged = { contentText = it },
            onSwitchLightMode = { isLightMode = it },
            onSwitchIsSideBySide = { isSideBySide = it },
            // A centered title and a close action exclude each other.
            onSwitchTitleIsCentered = {
                isTitleCentered = it
                if (isTitleCentered) isCloseActionShown = false
            },
            onSwitchCloseIconShown = {
                isCloseActionShown = it
                if (isCloseActionShown) isTitleCentered = false
            }
        )
    }
}

/**
 * Turns DialogParams into ContentDialog arguments: isLightMode picks the LIGHT or DARK theme, and
 * isSideBySide picks ROW or COLUMN buttons. Both a dismiss request on the outer Dialog and the
 * close action call the same onDismissDialog.
 */
@Composable
private fun ShowDialog(
    dialogParams: DialogParams,
    onDismissDialog: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissDialog
    ) {
        // A centered title takes priority and uses the preset without a close button, whatever
        // isCloseActionShown says. Otherwise the close button follows that flag. The content text
        // gets 16dp top padding only when the close action is shown, and 0dp otherwise. It uses
        // neutral900 on the light theme and pureWhite on the dark theme. A faint green background
        // marks the area that the caller supplies.
        ContentDialog(
            title = dialogParams.title,
            onClose = onDismissDialog,
            primaryButton = ButtonSpec("Ok"),
            secondaryButton = ButtonSpec("Cancel"),
            theme = if (dialogParams.isLightMode) ContentDialogTheme.LIGHT else ContentDialogTheme.DARK,
            buttonsType = if (dialogParams.isSideBySide) ContentDialogButtonsType.ROW else ContentDialogButtonsType.COLUMN,
            titleSpec = if (dialogParams.isTitleCentered) ContentDialogTitleSpec.centeredWithoutCloseButton else ContentDialogTitleSpec(
                showCloseButton = dialogParams.isCloseActionShown
            ),
            content = {
                Text(
                    text = dialogParams.contentText,
                    modifier = Modifier
                        .background(Color.Green.copy(alpha = 0.05f))
                        .padding(
                            start = 16.dp,
                            top = if (dialogParams.isCloseActionShown) 16.dp else 0.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                    color = if (dialogParams.isLightMode) neutral900 else pureWhite,
                    style = RGTypography.body2.copy(
                        lineHeight = 24.sp
                    )
                )
            }
        )
    }
}

/**
 * A full-width button with 16dp padding; it only forwards the click to onShowDialog and holds no
 * state.
 */
@Composable
private fun DialogSection(
    onShowDialog: () -> Unit,
) {
    PrimaryButton(
        text = "Show dialog",
        onClick = onShowDialog,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    )
}

/**
 * Stateless: it reads every value from dialogParams and reports changes through the callbacks, so
 * the rules about how flags interact belong to the caller. All checkboxes are always enabled, even
 * when a choice would switch off another one.
 */
@Composable
private fun OptionsSection(
    dialogParams: DialogParams,
    onTitleChanged: (String) -> Unit,
    onContentTextChanged: (String) -> Unit,
    onSwitchLightMode: (Boolean) -> Unit,
    onSwitchIsSideBySide: (Boolean) -> Unit,
    onSwitchTitleIsCentered: (Boolean) -> Unit,
    onSwitchCloseIconShown: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle("Options")

        CheckBox(
            checked = dialogParams.isLightMode,
            text = "Is light",
            onCheckedChange = onSwitchLightMode,
            enabled = true,
        )

        CheckBox(
            checked = dialogParams.isSideBySide,
            text = "Buttons side by side",
            onCheckedChange = onSwitchIsSideBySide,
            enabled = true,
        )

        // Wired to onSwitchCloseIconShown, so checking it also clears the centered-title flag in
        // DialogTabUi.
        CheckBox(
            checked = dialogParams.isCloseActionShown,
            text = "Title with close action",
            onCheckedChange = onSwitchCloseIconShown,
            enabled = true,
        )

        CheckBox(
            checked = dialogParams.isTitleCentered,
            text = "Centered title",
            onCheckedChange = onSwitchTitleIsCentered,
            enabled = true,
        )

        // Each keystroke is sent to the caller, which stores it and passes the new text back in
        // through dialogParams.
        TextInput(
            value = dialogParams.title,
            label = "Title",
            onValueChange = onTitleChanged
        )

        TextInput(
            value = dialogParams.contentText,
            label = "Content",
            onValueChange = onContentTextChanged
        )
    }
}
