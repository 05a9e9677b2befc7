/*
 * Bottom-anchored dialog that offers a survey, filled from a SurveyConfig, and reports the user's
 * choice as an Action. The companion keeps at most one instance in self. open creates, fills and
 * shows the dialog only when none is held, and close dismisses it and clears self so a later open
 * can show a new one. Button presses and other dismissals both end in close, and isForcedDismiss
 * decides whether the dismiss listener still has to report CLOSE.
 */
package cz.teldedex.sts.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import com.selrevan.tool.survey.SurveyConfig
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.SurveyStartDialogBinding

class SurveyStartDialog(context: Context) : Dialog(context, R.style.FloatingDialog) {

    private val binding: SurveyStartDialogBinding by lazy {
        SurveyStartDialogBinding.inflate(LayoutInflater.from(context))
    }

    private var isForcedDismiss = false

    /**
     * Runs on every dismissal. After a button press the action is already reported, so it only
     * closes; after a back press or outside tap it reports CLOSE first.
     */
    private val dismissListener = DialogInterface.OnDismissListener {
        if (isForcedDismiss)
            close()
        else
            invokeAction(Action.CLOSE)
    }

    enum class Action {
        CLOSE,
        CONFIRM,
    }

    companion object {

        private var self: SurveyStartDialog? = null

        fun open(surveyItem: SurveyConfig, onAction: (Action) -> Unit) {
            if (self == null) {
                self = SurveyStartDialog(App.screen).apply {
                    setValuesForDialog(surveyItem, onAction)
                    show()
                }
            }
        }

        fun close() {
            self?.dismiss()
            self = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setContentView(binding.root)
        setOnDismissListener(dismissListener)

        binding.surveyCloseButton.setOnClickListener {
            // The flag is set before the action so that the dismissal that follows does not report
            // CLOSE a second time.
            isForcedDismiss = true
            invokeAction(Action.CLOSE)
        }

        binding.surveyConfirmButton.setOnClickListener {
            isForcedDismiss = true
            invokeAction(Action.CONFIRM)
        }
    }

    private var onAction: ((Action) -> Unit)? = null

    private fun invokeAction(action: Action) {
        onAction?.invoke(action)
        close()
    }

    /**
     * Called from open before show, so the callback is in place before any button can be pressed.
     */
    private fun setValuesForDialog(surveyItem: SurveyConfig, onAction: (Action) -> Unit) {
        binding.apply {
            surveyCaptionTextView.setText(surveyItem.caption)
            surveyTitleTextView.setText(surveyItem.title)
            surveySubtitleTextView.setText(surveyItem.subtitle)
            surveyConfirmButton.setText(surveyItem.button)
        }
        this.onAction = onAction
    }
}
