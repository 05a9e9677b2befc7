/*
 * Asks the user to confirm a fast bet, unless they chose earlier to skip the question. open reads
 * the "fastBetInfoDontShowAgain" setting and either continues at once or shows this fragment with
 * the given listener. The fragment hosts a ComposeView that draws ConfirmationDialogContent.
 * Confirming calls onContinue and dismisses, while every other way of closing ends in onDismiss
 * reporting onCancel. The checkbox lives in Compose state and is saved under the same key only on
 * confirm.
 */
package cz.teldedex.sts.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cz.teldedex.sts.App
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

class FastBetConfirmDialog : DialogFragment() {
    /**
     * On confirm the listener gets onContinue; on any other dismissal it gets onCancel.
     */
    interface Listener {
        fun onContinue()
        fun onCancel()
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so onViewCreated can use it with !!.
     */
    private var composeView: ComposeView? = null

    var listener: Listener? = null

    // Cleared when the user continues, so dismissing does not report a cancel
    private var isCancel = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The context comes from App.screen, not from the inflater or container.
        composeView = ComposeView(App.screen)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Confirm calls onContinue before clearing isCancel and dismissing, so onDismiss then
        // skips onCancel. The cancel button and the close action only dismiss.
        composeView!!.setContent {
            ConfirmationDialogContent(
                onConfirm = {
                    listener?.onContinue()
                    isCancel = false
                    dismiss()
                },
                onCancel = {
                    dismiss()
                },
                dontShowAgainInit = App.setting.loadBoolean("fastBetInfoDontShowAgain", false),
                onDontShowChange = { checked ->
                    App.setting.saveBoolean("fastBetInfoDontShowAgain", checked)
                }
            )
        }
    }

    /**
     * Each time the dialog starts, its window fills the width, wraps its height and gets a
     * transparent background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Drops the view reference so the fragment does not hold the ComposeView after its view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        composeView = null
    }

    /**
     * Runs on every dismissal, including the dismiss() from confirm, which is why isCancel is
     * checked.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isCancel) {
            listener?.onCancel()
        }
    }

    companion object {
        private const val TAG = "FastBetInfoDialog"

        fun open(fragmentManager: FragmentManager, listener: Listener) {
            // When the stored flag is true, no fragment is created and onContinue runs
            // synchronously inside open.
            val dontShow = App.setting.loadBoolean("fastBetInfoDontShowAgain", false)
            if (dontShow) {
                listener.onContinue()
            } else {
                val dialog = FastBetConfirmDialog()
                dialog.listener = listener
                dialog.show(fragmentManager, TAG)
            }
        }
    }
}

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
    // remember keeps the checkbox value across recompositions, so dontShowAgainInit only seeds it
    // and later changes to that argument are ignored.
    val dontShowAgain = remember { mutableStateOf(dontShowAgainInit) }
    StsTheme {
        // The primary button calls onConfirm first and only then reports the checkbox. If the user
        // ticks the box and presses cancel, nothing is reported, so with the fragment nothing is
        // saved and the next open shows the dialog again.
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

            // Toggling only changes the local state, and nothing is saved until confirm.
            CheckBox(
                checked = dontShowAgain.value,
                onCheckedChange = { dontShowAgain.value = it },
                text = stringResource(R.string.fast_bet_info_check),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                isTextClickable = true,
            )
        }
    }
}

/**
 * Uses every default, so the callbacks do nothing and the checkbox starts unchecked.
 */
@Preview
@Composable
private fun FastBetDialogPreview() {
    ConfirmationDialogContent()
}
