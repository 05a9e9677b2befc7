/*
 * Shows a ticket's cashout offer as a Compose bottom sheet that the hosting view drives through
 * its public setters. Each setter writes Compose state, so Content recomposes the notices, toggle
 * and buttons whenever availability, progress or the offer changes. updateDefinition compares the
 * old and new offered value and, when asked to animate, shows a timed notice that a posted
 * Runnable then swaps for a lasting one. The confirm and cancel buttons report back through
 * callbacks registered by the host.
 */
package cz.teldedex.sts.gui.cashout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.controls.StyleableSwitch
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.roboto

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import cz.teldedex.sts.gui.view.ColorScheme
import cz.teldedex.sts.gui.view.CloseableBottomSheet
import cz.teldedex.sts.gui.view.InlineNotification
import cz.teldedex.sts.gui.view.NotificationLevel
import cz.teldedex.sts.Convert
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.PrimaryButtonWithProgress
import cz.teldedex.sts.gui.view.SecondaryButton

/**
 * Delay in milliseconds for postDelayed, so the temporary notice stays for 3 seconds.
 */
private const val TEMPORARY_NOTIFICATION_LIFESPAN = 3000L

// Content descriptions (accessibility, UI tests) of the parts of the cashout sheet.
private const val unavailableButtonText = "Cashout unavailable"
private const val buttonsText = "Confirm cashout"
private const val toggleText = "Accept changes of the cashout value"
private const val changeAcceptanceDescription = "Accept changes description"
private const val changeAcceptanceRecommendation = "Accept changes recommendation"

/**
 * The cashout bottom sheet of a ticket (root of dialog_cashout): the offered value, notices when
 * cashout is unavailable or the value changed, the accept-changes toggle, confirm and cancel.
 * A value change shown with animation first shows a temporary notice for
 * TEMPORARY_NOTIFICATION_LIFESPAN, then a lasting one.
 */
class CashoutWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbstractComposeView(context, attrs, defStyle) {

    /**
     * updateDefinition only compares cashoutValue; ticketId and isDeposit are passed through
     * unchanged to the cashout callback.
     */
    data class CashoutDefinition(val cashoutValue: String, val ticketId: String, val isDeposit: Boolean)

    /**
     * Every field built with mutableStateOf is read inside Content, so assigning it from a setter
     * or the Runnable triggers recomposition.
     */
    private var definition: CashoutDefinition? by mutableStateOf(null)
    private var canCashout by mutableStateOf(true)
    private var inProgress by mutableStateOf(false)
    /**
     * Starts false and is changed only by the toggle; updateDefinition does not reset it.
     */
    private var acceptChanges by mutableStateOf(false)
    /**
     * Starts false together with lastingChangeInfo. updateDefinition and endTemporaryInfo each set
     * one of the two true and the other false, so at most one change notice is shown at a time.
     */
    private var temporaryChangeInfo by mutableStateOf(false)
    private var lastingChangeInfo by mutableStateOf(false)
    /**
     * These are plain fields, not Compose state, so setting them does not by itself cause
     * recomposition. The sheet's close lambda reads onCloseClick only when it is clicked.
     */
    private var onCloseClick: (() -> Unit)? = null
    private var onCashoutClick: ((CashoutDefinition, Boolean) -> Unit)? = null
    /**
     * Keeping a single Runnable instance lets removeCallbacks cancel a pending swap before a new
     * one is posted.
     */
    private val endTemporaryInfo = Runnable {
        temporaryChangeInfo = false
        lastingChangeInfo = true
    }

    fun setOnCloseClick(action: () -> Unit) {
        onCloseClick = action
    }

    fun setOnCashoutClick(action: (CashoutDefinition, Boolean) -> Unit) {
        onCashoutClick = action
    }

    /**
     * When false, the primary button is disabled, dimmed and relabelled, and the unavailable
     * notice animates in.
     */
    fun setCashoutAvailable(available: Boolean) {
        canCashout = available
    }

    /**
     * While true, the primary button shows progress, and both the toggle and the cancel button are
     * disabled.
     */
    fun toggleUIProgress(inProgress: Boolean) {
        this.inProgress = inProgress
    }

    /**
     * Example: changing "100" to "120" with animate true shows the temporary notice and swaps it
     * for the lasting one 3000 ms later. If the old value was null, or the value is unchanged, no
     * notice appears. Changing "100" to null also counts as a change. A call with animate false
     * leaves any notice already shown in place.
     */
    fun updateDefinition(definition: CashoutDefinition?, animate: Boolean) {
        val oldValue = this.definition?.cashoutValue
        this.definition = definition
        if (animate && oldValue != null && oldValue != definition?.cashoutValue) {
            // Cancels a swap still pending from an earlier change, so each new change gets the
            // full lifespan and an old timer cannot end the new notice early.
            removeCallbacks(endTemporaryInfo)
            lastingChangeInfo = false
            temporaryChangeInfo = true
            postDelayed(endTemporaryInfo, TEMPORARY_NOTIFICATION_LIFESPAN)
        }
    }

    @Composable
    override fun Content() {
        CloseableBottomSheet(
            title = stringResource(id = R.string.cashout_v2_title),
            onCloseClick = { onCloseClick?.invoke() },
        ) {
            Notifications(canCashout, temporaryChangeInfo, lastingChangeInfo)
            // The lambda flips the state field directly, with no callback to the host.
            ChangeAcceptanceToggle(acceptChanges, { acceptChanges = !acceptChanges }, inProgress)
            // The current acceptChanges value is passed through, so the cashout callback receives
            // the toggle state at the time of the click.
            Buttons(canCashout, inProgress, acceptChanges, definition, onCashoutClick, onCloseClick)
        }
    }
}

/**
 * Error-level notice with the dark scheme, shown while cashout is unavailable.
 */
@Composable
private fun UnavailableNotification(modifier: Modifier) = InlineNotification(
    false,
    NotificationLevel.ERROR,
    modifier,
    text = stringResource(id = R.string.cashout_v2_error_unavailable),
    colorScheme = ColorScheme.DARK,
)

@Composable
private fun CashoutChangedNotification(notificationText: String, modifier: Modifier) = InlineNotification(
    false,
    NotificationLevel.INFO,
    modifier,
    text = notificationText,
    colorScheme = ColorScheme.DARK,
)

/**
 * The primary button's enabled state and dimming depend only on availability; progress just shows
 * the spinner. The cancel button is the one disabled during progress.
 */
@Composable
private fun ColumnScope.Buttons(
    cashoutAvailable: Boolean,
    cashoutInProgress: Boolean,
    acceptChanges: Boolean,
    cashoutDefinition: CashoutWrapper.CashoutDefinition?,
    onCashoutClick: ((CashoutWrapper.CashoutDefinition, Boolean) -> Unit)?,
    onCloseClick: (() -> Unit)?
) {
    PrimaryButtonWithProgress(
        text = if (cashoutAvailable) {
            // Falls back to an empty string when no definition is set, so the label still renders.
            stringResource(
                R.string.cashout_v2_main_confirm,
                Convert.prettyMoneyValue(cashoutDefinition?.cashoutValue ?: "")
            )
        } else {
            stringResource(
                R.string.cashout_v2_main_confirm_unavailable
            )
        },
        inProgress = cashoutInProgress,
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp,
                bottom = 8.dp
            )
            .alpha(if (cashoutAvailable) 1f else 0.5f)
            .semantics(
                properties = {
                    contentDescription = if (cashoutAvailable) buttonsText else unavailableButtonText
                }
            ),
        enabled = cashoutAvailable,
        onClick = {
            cashoutDefinition?.let {
                // Clicks are ignored while no definition is set.
                onCashoutClick?.invoke(cashoutDefinition, acceptChanges)
            }
        }
    )

    // The test tag lets UI tests find the cancel button; it invokes the same close callback as the
    // sheet's close control.
    SecondaryButton(
        text = stringResource(R.string.cashout_v2_main_cancel),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            )
            .testTag("decline_button"),
        enabled = !cashoutInProgress,
        onClick = {
            onCloseClick?.invoke()
        }
    )
}

/**
 * The three notices stack in this order. Each one slides in and out on its own visibility flag.
 */
@Composable
private fun ColumnScope.Notifications(
    cashoutAvailable: Boolean,
    temporaryCashoutChangeInfo: Boolean,
    lastingCashoutChangeInfo: Boolean
) {
    AnimatedVisibility(visible = !cashoutAvailable) {
        UnavailableNotification(
            Modifier.padding(
                horizontal = 16.dp,
                vertical = 24.dp
            )
        )
    }

    // Visible from a change until endTemporaryInfo runs.
    AnimatedVisibility(visible = temporaryCashoutChangeInfo) {
        CashoutChangedNotification(
            notificationText = stringResource(R.string.cashout_v2_main_cashout_changed),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 24.dp
            )
        )
    }

    // Stays visible until the next animated value change hides it.
    AnimatedVisibility(visible = lastingCashoutChangeInfo) {
        CashoutChangedNotification(
            notificationText = stringResource(R.string.cashout_v2_main_cashout_changed_lasting),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 24.dp
            )
        )
    }
}

/**
 * The whole row carries one content description, while the two texts keep their own descriptions
 * for tests and accessibility.
 */
@Composable
private fun ChangeAcceptanceToggle(
    checked: Boolean,
    checkedChange: () -> Unit,
    actionInProgress: Boolean
) {
    Row(
        modifier = Modifier
            .padding(16.dp)
            .semantics {
                contentDescription = toggleText
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Disabled during progress, so the accept choice cannot change once a cashout request has
        // started.
        StyleableSwitch(
            checked = checked,
            checkedChange = checkedChange,
            enabled = !actionInProgress,
        )

        // weight(1f) gives the text column the row width left beside the switch, so long strings
        // wrap instead of pushing the switch away.
        Column(
            Modifier
                .weight(1.0f)
                .padding(start = 8.dp),
            Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Description text at 12 sp with a 16 sp line height.
            Text(
                text = stringResource(R.string.cashout_v2_main_accept_changes_description),
                modifier = Modifier.semantics {
                    contentDescription = changeAcceptanceDescription
                },
                style = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = 12.sp,
                    fontFamily = roboto,
                    letterSpacing = 0.2.sp,
                    lineHeight = 16.sp,
                ),
                color = neutral100,
            )
            // Recommendation text is one step smaller (10 sp, 14 sp line height) than the
            // description above it.
            Text(
                text = stringResource(R.string.cashout_v2_main_reccomendation),
                modifier = Modifier.semantics {
                    contentDescription = changeAcceptanceRecommendation
                },
                style = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = 10.sp,
                    fontFamily = roboto,
                    letterSpacing = 0.28.sp,
                    lineHeight = 14.sp,
                ),
                color = neutral100,
            )
        }
    }
}
