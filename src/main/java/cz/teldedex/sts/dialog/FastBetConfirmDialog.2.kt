package cz.teldedex.sts.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.azure50
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.gui.components.layout.ContentDialogText
import com.selrevan.gui.components.layout.ContentDialogTitleSpec
import cz.teldedex.sts.R

/**
 * Content for the fast-bet confirmation dialog. The "Don't show again" choice is
 * reported through [onDontShowChange] only when the user confirms.
 */
@Composable
fun ConfirmationDialogContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    dontShowAgainInit: Boolean = false,
    onDontShowChange: (Boolean) -> Unit = {},
) {
    // remember has no key, so dontShowAgainInit is read only on first composition. A later change
    // to that argument does not reset the checkbox.
    val dontShowAgain = remember { mutableStateOf(dontShowAgainInit) }
    StsTheme {
        // The primary button calls onConfirm before reporting the checkbox value. Cancel and close
        // go straight to onCancel, so a checkbox change is dropped unless the user confirms.
        ContentDialog(
            title = stringResource(R.string.fast_bet_info_title),
            onClose = onCancel,
            modifier = modifier,
            primaryButton = ButtonSpec(
                text = stringResource(R.string.fast_bet_info_ok),
                onClick = {
                    onConfirm()
                    onDontShowChange(dontShowAgain.value)
                },
            ),
            secondaryButton = ButtonSpec(
                text = stringResource(R.string.fast_bet_info_cancel),
                onClick = onCancel,
            ),
            titleSpec = ContentDialogTitleSpec.centeredWithoutCloseButton,
        ) {
            ContentDialogText(
                text = stringResource(R.string.fast_bet_info_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                textColor = azure50,
            )

            // Toggling only changes the local state. Nothing is reported until confirm.
            CheckBox(
                checked = dontShowAgain.value,
                onCheckedChange = { dontShowAgain.value = it },
                label = stringResource(R.string.fast_bet_info_check),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                clickableLabel = true,
            )
        }
    }
}

@Preview
@Composable
private fun FastBetDialogPreview() {
    // With the defaults, the callbacks do nothing and the checkbox starts unchecked.
    ConfirmationDialogContent()
}
