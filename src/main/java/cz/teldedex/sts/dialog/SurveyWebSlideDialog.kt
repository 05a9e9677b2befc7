/*
 * Web survey sheet built on BaseWebSlideDialog, with at most one instance held in the companion's
 * self. The page reports completion by calling appInterface.postMessage with "finishSurvey". That
 * sets surveyFinished and sends SURVEY_FINISHED to the caller. Closing through the close button or
 * a cancel sends CLOSE only if the survey did not finish, and then clears self.
 */
package cz.teldedex.sts.dialog

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import cz.teldedex.sts.App
import cz.teldedex.sts.base.BaseWebSlideDialog

class SurveyWebSlideDialog
constructor(url: String, caption: String?, darkMode: Boolean) :
        BaseWebSlideDialog(url, true, caption, darkMode)
{
    enum class Action {
        CLOSE,
        SURVEY_FINISHED
    }

    companion object {

        private var self: SurveyWebSlideDialog? = null

        fun open(
            url: String,
            caption: String?,
            darkMode: Boolean,
            onAction: (Action) -> Unit
        ) {
            if (self == null) {
                self = SurveyWebSlideDialog(
                    url,
                    caption,
                    darkMode
                ).apply {
                    setAction(onAction)
                    show(App.screen.supportFragmentManager,
                        SurveyWebSlideDialog::class.qualifiedName)
                }
            }
        }

        fun close() {
            self?.dismiss()
            self = null
        }
    }

    class WebAppInterface(var dialog: SurveyWebSlideDialog) {
        @JavascriptInterface
        fun postMessage(message: String) {
            // JavaScript bridge methods run off the main thread, so the finish is posted to the
            // main looper. Any other message is ignored.
            if (message == "finishSurvey") {
                Handler(Looper.getMainLooper()).post { dialog.invokeSurveyFinish() }
            }
        }
    }

    override var jsEventArray: List<String> = listOf("finishSurvey")

    override fun initWebView() {
        super.initWebView()

        binding.webSlideDialogWebview.apply {
            addJavascriptInterface(WebAppInterface(this@SurveyWebSlideDialog), "appInterface")
        }
    }

    private var surveyFinished = false
    fun invokeSurveyFinish() {
        // Setting the flag makes a later close or cancel skip the CLOSE report, so the caller does
        // not also receive CLOSE.
        surveyFinished = true
        onAction?.invoke(Action.SURVEY_FINISHED)
    }

    override fun onCloseClick() {
        invokeClose()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (surveyFinished) {
            close()
        } else {
            invokeClose()
        }
    }

    private var onAction: ((Action) -> Unit)? = null

    private fun setAction(onAction: (Action) -> Unit) {
        this.onAction = onAction
    }

    // close runs in every case, so self is cleared and open can show the survey again.
    private fun invokeClose() {
        if (!surveyFinished) {
            onAction?.invoke(Action.CLOSE)
        }
        close()
    }
}
