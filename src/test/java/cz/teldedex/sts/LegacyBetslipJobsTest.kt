package cz.teldedex.sts

import android.widget.ListView
import com.google.firebase.FirebaseApp
import com.selrevan.entity.BSBetDeposit
import com.selrevan.entity.BSTicket
import com.selrevan.entity.CombiGroup
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.dialog.CouponCombiDialog
import cz.teldedex.sts.holder.CombiInfoWagersPanelHolder
import cz.teldedex.sts.tool.togglePrematchOdd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The legacy betslip's suggested stake (and its other coupon types) for jan, from the launcher, against the stand-in
 * backend (a ticket winning above 300 zł waits for a trader who offers a lower stake).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LegacyBetslipJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var main: MainActivity

    @Test fun legacyBetslipJobs() {
        try {
            main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            AppDriver.legacyLogin(main, "jan@mail.example", "Tajne123", "2468")
            safeBetTellsItsUnmetRules()
            maxicombiPlaced()
            suggestedStakeNotTakenStopsTheTicket()
            systemWagerRowOpensItsGroups()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** The home wins of Legia (1.95) and Arsenal (1.80): the sheet menu's safe bet shows its rules unmet (total odds 3.51, not above 175) and offers no turning on. */
    private fun safeBetTellsItsUnmetRules() {
        listOf(1000101L, 1000301L).forEach { id -> togglePrematchOdd(AppDriver.waitFor("match $id") { App.server.prem.selectMatch(id) }.mainOppty.odds.first()) }
        AppDriver.openLegacyBetslip(main)
        // the footer's accept-changes switch is for a live coupon only; two prematch odds show their total odds
        assertFalse(AppDriver.allViews(main).any { it.id == R.id.coupon_accept_changes_switch })
        assertTrue(AppDriver.allViews(main).any { it.id == R.id.coupon_total_odds_value })
        AppDriver.fromPopup(main, R.id.coupon_header_bar_menu_button, R.string.safebet_title)
        AppDriver.waitForText(main, main.getString(R.string.unvalid_safebet_msg))
        AppDriver.tap(main, main.getString(R.string.coupon_close))
        assertFalse(App.data.couponPrem.isSafeBet)
    }

    /** The same two odds as a maxicombi (the sheet's type menu), 3 zł over its three combinations: placed, the balance lowered by 3 zł. */
    private fun maxicombiPlaced() {
        AppDriver.fromPopup(main, R.id.coupon_header_multiwin_switch, R.string.maxikombiL)
        assertTrue(App.data.couponPrem.isCombi)
        main.couponDialogNew.refreshView() // its combination groups
        App.data.couponPrem.setTotalCombiBetValue(3.0)
        main.couponDialogNew.refreshView()
        main.couponDialogNew.footerHolder.bettingButton.performClick()
        AppDriver.waitFor("the balance lowered by the stake (shows ${AppDriver.texts(main)})", 60) { App.data.clientInfo.credit.takeIf { Math.abs(it - 247.0) < 0.001 } }
        // the placed ticket's info page hides the footer, its stake and bet button with it
        AppDriver.waitFor("the info page without the bet button") { true.takeIf { !main.couponDialogNew.footerHolder.bettingButton.isShown } }
        App.data.couponPrem.clear()
    }

    /**
     * 200 zł on Legia's home win (1.95, 390 zł to win): the stand-in's trader offers 153,84 zł; the offer's dialog runs
     * out unanswered (under Robolectric the clock passes its 95 s at once), so the ticket is stopped and nothing is paid.
     */
    private fun suggestedStakeNotTakenStopsTheTicket() {
        AppDriver.legacyBetslipWithLegia(main, 200.0)
        main.couponDialogNew.footerHolder.bettingButton.performClick()
        AppDriver.waitForText(main, main.getString(R.string.coupon_stake_change_error, "153,84 zł"))
        assertEquals(247.0, App.data.clientInfo.credit, 0.001)
    }

    /** A ticket's wager panel (ticket detail) with its one wager, 2 of 3: its row opens the combinations of two events (AB), not the singles. */
    private fun systemWagerRowOpensItsGroups() {
        val panel = main.layoutInflater.inflate(R.layout._new_combi_info_wager_layout, null)
        val holder = CombiInfoWagersPanelHolder(panel).apply { createView() }
        holder.refreshData(BSTicket("T1").apply {
            deposits.add(BSBetDeposit(2).apply { betValue = 1.0 })
            combiGroups.addAll(listOf(CombiGroup(1, "A", 1.95, false), CombiGroup(2, "AB", 3.51, false)))
        })
        holder.refreshView()
        panel.findViewById<ListView>(R.id.listview_combi_info).performItemClick(null, 0, 0)
        AppDriver.waitForText(main, "AB")
        CouponCombiDialog.close()
    }
}
