/*
 * Works out how long a temporary client account has left before suspension and turns that into UI
 * notices. The day count comes from the registration time in ClientInfo plus the fixed timeout,
 * compared as calendar days against now on the injected Clock. The dashboard notice also depends
 * on two stored preferences, the betFinished flag and the last dismissal time, which
 * setDashboardNotificationDismissed writes and dashboardNotificationData reads back to decide
 * whether the notice reappears. The top menu notice is built whenever the account is temporary,
 * with the day count in bold.
 */
package cz.teldedex.sts.tool

import android.content.res.Resources
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.selrevan.core.PreferencesManager
import com.selrevan.core.domain.tools.toLocalDateTime
import cz.teldedex.lib.model.ClientInfo
import cz.teldedex.sts.R
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import kotlin.math.abs
import kotlinx.datetime.toKotlinInstant

class TemporaryAccountHelper(
    private val clientInfo: ClientInfo,
    private val clock: Clock,
    private val preferencesManager: PreferencesManager,
) {
    /**
     * Only the exact string "1" counts as temporary; any other value does not.
     */
    private val isClientAccountTemporary: Boolean
        get() = clientInfo.clientAcountTemporary == "1"

    private val clientRegisteredAt: Instant?
        get() = clientInfo.registrationTime?.let { Instant.ofEpochMilli(it.millis) }

    /**
     * Null unless betFinished is set, the registration time is known and the account is temporary;
     * otherwise the remaining day count is returned when shouldDisplay holds.
     */
    val dashboardNotificationData: DashboardNotificationData?
        get() {
            val dismissedAt = preferencesManager.tempAccountNotificationDismissedTime?.let {
                Instant.ofEpochMilli(it)
            }
            if (!preferencesManager.betFinished) {
                return null
            }
            val suspendAt = getAccountSuspendAt() ?: return null

            val daysRemaining = getDaysRemaining()
            if (daysRemaining != null) {
                // Shown when never dismissed, when the deadline is critical, or when the
                // warning period has started since the last dismissal.
                val shouldDisplay = dismissedAt?.let {
                    // Calendar days from the last dismissal to suspension, counted like getDaysRemaining. Example:
                    // suspension on day 30 and dismissed on day 20 gives 10, which is above 7, so
                    // the warning reappears once 7 or fewer days remain. Dismissed on day 25 gives
                    // 5, so it stays hidden until 3 or fewer days remain.
                    val suspendAtDaysRemaining = suspendAt.toEpochDays() - it.toEpochDays()
                    daysRemaining <= ErrorNotificationThresholdDays ||
                        (daysRemaining <= WarningNotificationThresholdDays && WarningNotificationThresholdDays < suspendAtDaysRemaining)
                } ?: true

                if (shouldDisplay) {
                    return DashboardNotificationData(daysRemaining)
                }
            }

            return null
        }

    /**
     * Counts whole calendar days between registration and now, subtracts them from the timeout and
     * never goes below 1. Example: registered on day 10 with now on day 35 gives 25, so 5 remain;
     * registered 40 days ago gives -10, which is raised to 1. Null when the account is not
     * temporary or has no registration time.
     */
    fun getDaysRemaining(): Int? {
        if (!isClientAccountTemporary) {
            return null
        }
        clientRegisteredAt ?: return null
        val now = Instant.now(clock)

        // abs keeps the difference positive even if the clock reads a date before the registration
        // date.
        val daysSinceRegistration = abs((clientRegisteredAt?.toEpochDays() ?: 0) - now.toEpochDays())
        return (TempAccountTimeoutDays - daysSinceRegistration).coerceAtLeast(1).toInt()
    }

    /**
     * Reduces an instant to a day number through toLocalDateTime, so comparisons ignore the time
     * of day.
     */
    private fun Instant.toEpochDays(): Int {
        return this
            .toKotlinInstant()
            .toLocalDateTime()
            .date
            .toEpochDays()
    }

    private fun getAccountSuspendAt(): Instant? {
        // Suspension is the registration instant plus 30 spans of 24 hours, while getDaysRemaining
        // counts calendar days.
        return clientRegisteredAt?.plus(Duration.ofDays(TempAccountTimeoutDays))
    }

    fun setDashboardNotificationDismissed() {
        // Stores epoch milliseconds from the same Clock, which dashboardNotificationData reads
        // back as the dismissal time.
        preferencesManager.tempAccountNotificationDismissedTime = Instant.now(clock).toEpochMilli()
    }

    fun getTopMenuNotificationData(
        resources: Resources,
    ): TopMenuNotificationData? {
        if (!isClientAccountTemporary) {
            return null
        }
        return TopMenuNotificationData(
            text = getTopMenuText(resources),
        )
    }

    private fun getTopMenuText(resources: Resources): AnnotatedString {
        val accountVerificationMessage = AnnotatedString.Builder()

        // Falls back to 0 when the registration time is missing, and that 0 also selects the
        // plural form.
        val daysRemaining = getDaysRemaining() ?: 0

        val daysString = resources.getQuantityString(R.plurals.days, daysRemaining, daysRemaining)
        val message = resources.getString(R.string.verify_data_message_content, daysString)

        accountVerificationMessage.append(message)
        // Bolds the first place where the day phrase occurs in the formatted message.
        accountVerificationMessage.addStyle(
            style = SpanStyle(fontWeight = FontWeight.Bold),
            start = message.indexOf(daysString),
            end = message.indexOf(daysString) + daysString.length,
        )
        return accountVerificationMessage.toAnnotatedString()
    }

    companion object {
        const val TempAccountTimeoutDays = 30L
        private val ZoneOffsetCET = ZoneOffset.ofHours(1)

        const val WarningNotificationThresholdDays = 7
        const val ErrorNotificationThresholdDays = 3
    }
}
