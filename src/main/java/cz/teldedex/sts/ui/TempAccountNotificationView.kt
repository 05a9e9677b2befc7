/*
 * Hosts a Compose popup notification inside a classic view hierarchy and tells a temporary account
 * how many days it has left. Callers set daysRemaining and the two click listeners. daysRemaining
 * is Compose state, so each write recomposes the attached content. The derived notificationLevel
 * gives Error at 3 days or fewer, Warning at 7 or fewer, and Normal otherwise. The ComposeView is
 * created on attach and removed on detach, so each attach builds fresh content.
 */
package cz.teldedex.sts.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import cz.teldedex.sts.R

class TempAccountNotificationView @JvmOverloads constructor(
    context: Context, private val attrs: AttributeSet? = null, private val defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Both thresholds are inclusive: exactly 3 days is Error and exactly 7 is Warning.
         */
        const val ErrorThresholdDays = 3
        const val WarningThresholdDays = 7
    }

    /**
     * Starts at 29, which gives Normal level until a caller sets a value.
     */
    var daysRemaining by mutableStateOf(29)
    var onDismissClickListener: OnClickListener? = null
    var onActionButtonClickListener: OnClickListener? = null
    /**
     * Recomputed only when daysRemaining changes, and readers are notified only when the level
     * itself changes. A change from 29 to 20 stays Normal, so only the text recomposes.
     */
    private val notificationLevel by derivedStateOf {
        when {
            daysRemaining <= ErrorThresholdDays -> PopupNotificationLevel.Error
            daysRemaining <= WarningThresholdDays -> PopupNotificationLevel.Warning
            else -> PopupNotificationLevel.Normal
        }
    }

    private var composeView: ComposeView? = null

    override fun onAttachedToWindow() {
        // The guard prevents a second ComposeView when attach runs without a detach in between.
        // Detach clears the field, so the next attach builds a new view.
        if (composeView == null) {
            composeView = ComposeView(context).also { view ->
                view.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(view)
                // The composition is disposed when the view detaches, together with this view.
                view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                view.setContent {
                    val text = when (notificationLevel) {
                        PopupNotificationLevel.Error -> getErrorText(daysRemaining)
                        PopupNotificationLevel.Warning -> getWarningText(daysRemaining)
                        PopupNotificationLevel.Normal -> getNormalText(daysRemaining)
                    }
                    PopupNotificationView(
                        notificationText = text,
                        actionText = stringResource(R.string.temp_account_notification_action),
                        dismissable = daysRemaining > 3,
                        level = notificationLevel,
                        onDismissClick = { onDismissClickListener?.onClick(this@TempAccountNotificationView) },
                        onActionButtonClick = { onActionButtonClickListener?.onClick(this@TempAccountNotificationView) })
                }
            }
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Clearing the field is what lets the attach guard create a new ComposeView next time.
        composeView?.let(::removeView)
        composeView = null
        super.onDetachedFromWindow()
    }

    @Composable
    private fun getNormalText(daysRemaining: Int): AnnotatedString = buildAnnotatedString {
        // The plural form is chosen by count, so 1 and 5 can get different wording. It is then
        // wrapped in the level's day phrase, and that phrase is later found inside the full
        // sentence.
        val days = this@TempAccountNotificationView.resources
            .getQuantityString(R.plurals.days, daysRemaining, daysRemaining)
            .let { stringResource(R.string.temp_account_notification_normal_days, it) }
        val main = stringResource(R.string.temp_account_notification_normal, days)
        append(main)
        // The bold span covers the first occurrence of the day phrase within the sentence.
        addStyle(
            SpanStyle(fontWeight = FontWeight.Bold),
            start = main.indexOf(days),
            end = main.indexOf(days) + days.length
        )
    }

    @Composable
    private fun getWarningText(daysRemaining: Int): AnnotatedString = buildAnnotatedString {
        // Built the same way as the normal text, but with the warning-level strings.
        val days = this@TempAccountNotificationView.resources
            .getQuantityString(R.plurals.days, daysRemaining, daysRemaining)
            .let { stringResource(R.string.temp_account_notification_warning_days, it) }
        val main = stringResource(R.string.temp_account_notification_warning, days)
        append(main)
        addStyle(
            SpanStyle(fontWeight = FontWeight.Bold),
            start = main.indexOf(days),
            end = main.indexOf(days) + days.length
        )
    }

    @Composable
    private fun getErrorText(daysRemaining: Int): AnnotatedString = buildAnnotatedString {
        // Built the same way as the other levels, but with the error-level strings.
        val days = this@TempAccountNotificationView.resources
            .getQuantityString(R.plurals.days, daysRemaining, daysRemaining)
            .let { stringResource(R.string.temp_account_notification_error_days, it) }
        val main = stringResource(R.string.temp_account_notification_error, days)
        append(main)
        addStyle(
            SpanStyle(fontWeight = FontWeight.Bold),
            start = main.indexOf(days),
            end = main.indexOf(days) + days.length
        )
    }

}
