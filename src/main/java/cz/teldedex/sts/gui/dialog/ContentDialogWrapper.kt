package cz.teldedex.sts.gui.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.selrevan.design.components.layout.Dialog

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
     * Null means no dialog is shown. Content reads this state, so setting it shows or hides the
     * dialog.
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
            // Both a dismiss from outside and the dialog's own onDismiss reset the state to null,
            // which removes the dialog.
            Dialog(onDismissRequest = { closeDialog() }) {
                if (it is DialogType.LogOutDialog) {
                    LogOutDialog (onDismiss = { closeDialog() })
                }
            }
        }
    }

    sealed class DialogType {
        object LogOutDialog: DialogType()
    }

}
