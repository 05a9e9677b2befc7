package cz.teldedex.sts

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MaxicombiCoupon
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipStore
import cz.teldedex.sts.AppDriver.all
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The App 3.0 betslip's edits, against the stand-in backend: the app starts, the host starts App3Activity; three home wins
 * of I liga (1.93 each) go into the betslip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class App3BetslipRemoveJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var a: App3Activity

    /**
     * The trash icon of Wisła - Arka takes that selection out (total odds 7.19 -> 3.72); stored as a maxicombi the two keep
     * its stake (2 zł over three combinations: 1.98); the dots menu's clear empties the coupon.
     */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
    @Test fun removeOneThenClear() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.noInfiniteAnimations()
            a = AppDriver.open(App3Activity::class.java, Intent(main, App3Activity::class.java))
            AppDriver.tap(a, "Bottom nav sports")
            AppDriver.tap(a, "Piłka nożna")
            AppDriver.tap(a, "I liga")
            AppDriver.pickOdds(a, "1.93", 3)
            AppDriver.waitForText(a, "7.19")
            trash("Wisła Kraków - Arka Gdynia")
            AppDriver.waitForText(a, "3.72")
            AppDriver.waitFor("Wisła - Arka out of the betslip") { if (AppDriver.shows(a, "Wisła Kraków - Arka Gdynia")) null else true }
            AppDriver.waitForText(a, "Miedź Legnica - Odra Opole")
            val store = GlobalContext.get().get<BetslipStore>()
            store.prematch = store.prematch.run { MaxicombiCoupon(type, items, stake = 2.0) }
            assertEquals(1.98, store.prematch.stake, 0.001) // read back as at the next start
            AppDriver.tapDescribed(a, "dots")
            AppDriver.tap(a, "Betslip action clear coupon")
            AppDriver.waitFor("the coupon cleared") { if (AppDriver.shows(a, "Miedź Legnica - Odra Opole")) null else true }
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** Taps the trash icon of the betslip's item [match]. */
    private fun trash(match: String) {
        fun SemanticsNode.isTrash() = config.getOrNull(SemanticsProperties.TestTag)?.endsWith("delete_match_icon") == true
        AppDriver.waitForText(a, match)
        val item = AppDriver.nodes(a).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == match } == true }
        val icon = generateSequence(item) { it.parent }.firstNotNullOf { p -> p.all().firstOrNull { it.isTrash() } }
        icon.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.idle()
    }
}
