package cz.teldedex.sts.gui.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.design.theme.azure100
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.gui.components.layout.ContentDialogButtonsType
import com.selrevan.gui.components.layout.ContentDialogTitleSpec

import cz.teldedex.sts.R

@Composable
fun LogOutDialog(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    onLogOut: () -> Unit = {},
) {
    ContentDialog(
        title = stringResource(id = R.string.my_account_log_out),
        onClose = onClose,
        modifier = modifier,
        icon = R.drawable.ic_info_48,
        firstButton = ButtonSpec(
            label = stringResource(id = R.string.confirm_logout),
            onClick = onLogOut,
        ),
        secondButton = ButtonSpec(
            label = stringResource(id = R.string.not),
        ),
        type = ContentDialogButtonsType.COLUMN,
        titleSpec = ContentDialogTitleSpec.centeredWithoutCloseButton.copy(
            color = azure100,
            size = 48.dp,
        ),
    ) {
        Text(
            text = stringResource(id = R.string.my_account_log_out_action),
        )
    }
}

@Preview
@Composable
fun LogOutDialog_preview() {
    // Both callbacks default to empty lambdas, so the preview renders with no actions attached.
    LogOutDialog(
        onLogOut = {},
    )
}
