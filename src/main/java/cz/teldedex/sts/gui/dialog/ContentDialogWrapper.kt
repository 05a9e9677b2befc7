/*
 * Hosts Compose dialogs inside a classic Android view. openDialog and closeDialog only write a
 * snapshot state field, and Content reads it, so each write recomposes the view and shows or
 * removes the Dialog. The one DialogType, LogOutDialog, carries the action to run on confirm. The
 * LogOutDialog composable below lays out that confirmation as a ContentDialog with stacked
 * buttons.
 */
package cz.teldedex.sts.gui.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.selrevan.design.components.layout.Dialog
import androidx.compose.material.Text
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

class ContentDialogWrapper: AbstractComposeView {

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    /**
     * Null means no dialog is shown; reading it through the delegate in Content is what ties
     * recomposition to openDialog and closeDialog.
     */
    private var dialogState by mutableStateOf<DialogType?>(null)

    fun openDialog(type: DialogType) {
        dialogState = type
    }

    fun closeDialog() {
        dialogState = null
    }


    @Composable
    override fun Content() {
        dialogState?.let {
            // A dismiss request from the Dialog clears the state, the same as the dialog's own
            // onClose.
            Dialog(onDismissRequest = { closeDialog() }) {
                if (it is DialogType.LogOutDialog) {
                    // The state is cleared before onLogOut runs, so a callback that opens another
                    // dialog through openDialog is not reset afterwards.
                    LogOutDialog (onClose = { closeDialog() }, onLogOut = { closeDialog(); it.onLogOut() })
                }
            }
        }
    }

    /**
     * Content only handles LogOutDialog; any other subtype would open an empty Dialog.
     */
    sealed class DialogType {
        class LogOutDialog(val onLogOut: () -> Unit): DialogType()
    }

}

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
        titleIcon = R.drawable.ic_info_48,
        primaryButton = ButtonSpec(
            text = stringResource(id = R.string.confirm_logout),
            onClick = onLogOut,
        ),
        secondaryButton = ButtonSpec(
            text = stringResource(id = R.string.not),
        ),
        buttonsType = ContentDialogButtonsType.COLUMN,
        titleSpec = ContentDialogTitleSpec.centeredWithoutCloseButton.copy(
            iconColor = azure100,
            iconSize = 48.dp,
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
    LogOutDialog(
        onLogOut = {},
    )
}
