/*
 * Renders a ContentDialog from MutableState holders supplied by the caller, reading each .value
 * during composition so that a change to any holder redraws the dialog. The title layout has two
 * cases: a centered title uses the preset without a close button, otherwise the close button
 * follows titleWithCloseAction. Only showDialog is written here, and it is set to false when the
 * dialog closes.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.pureWhite

import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.gui.components.layout.ContentDialogButtonsType
import com.selrevan.gui.components.layout.ContentDialogTheme
import com.selrevan.gui.components.layout.ContentDialogTitleSpec

import cz.teldedex.sts.gui.rglimits.RGTypography

/**
 * Keeps no state of its own; every property is a holder the caller owns and may share with the
 * change callbacks.
 */
internal class DialogPageContentDialog(
        private val title: MutableState<String>,
        private val light: MutableState<Boolean>,
        private val sideBySide: MutableState<Boolean>,
        private val centeredTitle: MutableState<Boolean>,
        private val titleWithCloseAction: MutableState<Boolean>,
        private val showDialog: MutableState<Boolean>,
        private val content: MutableState<String>,
    ) {

    @Composable
    operator fun invoke() {
        // The close lambda is remembered with showDialog as its key, so recompositions reuse it
        // until a different holder is passed in. With centeredTitle and titleWithCloseAction both
        // true, the centered preset still wins, since centeredTitle is checked first.
        ContentDialog(
                title = title.value,
                onClose = remember(showDialog) { { showDialog.value = false } },
                primaryButton = ButtonSpec(text = "Ok"),
                secondaryButton = ButtonSpec(text = "Cancel"),
                theme = if (light.value) ContentDialogTheme.LIGHT else ContentDialogTheme.DARK,
                buttonsType = if (sideBySide.value) ContentDialogButtonsType.ROW else ContentDialogButtonsType.COLUMN,
                titleSpec = if (centeredTitle.value)
                    ContentDialogTitleSpec.centeredWithoutCloseButton
                else
                    ContentDialogTitleSpec(
                            showCloseButton = titleWithCloseAction.value
                    ),
        ) {
            // Top padding is 16dp only when the close flag is true, otherwise 0dp; the text color
            // follows the theme, with neutral900 on light and pureWhite on dark.
            Text(
                    text = content.value,
                    modifier = Modifier
                            .background(Color.Green.copy(alpha = 0.05f))
                            .padding(
                                    start = 16.dp, end = 16.dp, bottom = 16.dp,
                                    top = if (titleWithCloseAction.value) 16.dp else 0.dp
                            ),
                    color = if (light.value) neutral900 else pureWhite,
                    style = RGTypography.body2.copy(lineHeight = 24.sp),
            )
        }
    }
}

/** The page's dialog (shown by [DialogPageContent.content]) with the page's current values; its close and buttons set [showDialog] to false. */
@Composable
internal fun dialogContent(
    titleText: String, isLight: Boolean, sideBySide: Boolean, titleAlignCenter: Boolean, titleWithClose: Boolean,
    showDialog: MutableState<Boolean>, contentText: String,
) = DialogPageContentDialog(mutableStateOf(titleText), mutableStateOf(isLight), mutableStateOf(sideBySide),
    mutableStateOf(titleAlignCenter), mutableStateOf(titleWithClose), showDialog, mutableStateOf(contentText))()
