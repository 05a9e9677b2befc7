package cz.teldedex.sts

import com.selrevan.core.PreferencesManager
import cz.teldedex.lib.model.ClientInfo
import cz.teldedex.lib.util.DateTime
import cz.teldedex.sts.tool.TemporaryAccountHelper
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules under the verification notice of a temporary account (AccountPanelJobsTest): days left and when the home notice shows. */
class AccountRulesTest {
    private val now = Instant.parse("2026-12-16T11:00:00Z")
    private val prefs = object : PreferencesManager {
        override var lastBetAmount = 0f
        override var betFinished = true
        override var dialogWasShowed = false
        override fun isLiveNotificationEnabled(eventId: Long) = false
        override fun setLiveNotificationEnabled(eventId: Long, enabled: Boolean) {}
        override var tempAccountNotificationDismissedTime: Long? = null
        override val tempAccountDialogShowTime: Long? = null
        override fun setTempAccountDialogShowTime(epochMillis: Long) {}
    }

    private fun helper(registeredDaysAgo: Long, temporary: String = "1") = TemporaryAccountHelper(ClientInfo().apply {
        clientAcountTemporary = temporary
        registrationTime = DateTime().setDateTime(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.systemDefault())
            .format(now.minus(Duration.ofDays(registeredDaysAgo))))
    }, Clock.fixed(now, ZoneOffset.UTC), prefs)

    @Test fun daysLeftOnlyForATemporaryAccount() {
        assertEquals(20, helper(10).getDaysRemaining())
        assertEquals(1, helper(45).getDaysRemaining()) // past the 30 days: never below one
        assertNull(helper(10, temporary = "0").getDaysRemaining())
    }

    @Test fun homeNoticeAfterABetAndBackAfterDismissalNearTheEnd() {
        fun shown(daysAgo: Long, dismissedDaysAgo: Long?): Int? {
            prefs.tempAccountNotificationDismissedTime = dismissedDaysAgo?.let { now.minus(Duration.ofDays(it)).toEpochMilli() }
            return helper(daysAgo).dashboardNotificationData?.daysRemaining
        }
        assertEquals(20, shown(10, null)) // never dismissed
        assertNull(shown(10, 1))
        assertNull(shown(25, 1)) // 5 days left, but the warning time had begun when dismissed
        assertEquals(5, shown(25, 20)) // dismissed before the last week
        assertEquals(2, shown(28, 1)) // the last three days: shown whatever was dismissed
        prefs.betFinished = false
        assertNull(shown(28, null)) // no bet finished yet
    }
}
