/*
 * Builds a centered confirmation dialog that asks whether to replace something after a conflict.
 * It fills the shared ContentDialog with a title, one body text and two buttons. The confirm
 * button calls onConfirm. The cancel button and the dialog's own close path both call onClose. Two
 * previews render it, one with the default modifier and one with outer padding.
 */
package cz.teldedex.sts.gui.customBet

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.gui.components.layout.ContentDialogTitleSpec
import cz.teldedex.sts.R

/**
 * The caller owns both callbacks. onConfirm runs only from the primary button, while onClose is
 * handed both to ContentDialog and to the secondary button, so every way of backing out goes
 * through it.
 */
@Composable
fun ConflictOverwriteDialog(
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ContentDialog(
        title = stringResource(id = R.string.custombet_conflict_replace_header),
        onClose = onClose,
        modifier = modifier,
        primaryButton = ButtonSpec(
            text = stringResource(id = R.string.custombet_conflict_replace_confirm),
            onClick = onConfirm,
        ),
        secondaryButton = ButtonSpec(
            text = stringResource(id = R.string.custombet_conflict_replace_cancel),
            onClick = onClose,
        ),
        titleSpec = ContentDialogTitleSpec.centeredWithoutCloseButton,
    ) {
        // The body text is padded on the sides and bottom but not the top.
        Text(
            text = stringResource(id = R.string.custombet_conflict_replace_text),
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
            color = neutral100,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = inter,
                letterSpacing = 0.15.sp,
                lineHeight = 24.sp,
            ),
        )
    }
}

@Preview
@Composable
private fun DialogPreview() {
    ConflictOverwriteDialog(onConfirm = {}, onClose = {})
}

@Preview
@Composable
private fun DialogPreview2() {
    // The 50dp outer padding shows how a caller's modifier reaches ContentDialog.
    ConflictOverwriteDialog(
        onConfirm = {},
        onClose = {},
        modifier = Modifier.padding(50.dp),
    )
}
