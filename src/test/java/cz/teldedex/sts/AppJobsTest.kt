package cz.teldedex.sts

import com.selrevan.app.SharedRes
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.fragment.MyAccountFragment
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The account and betting jobs reached from MainActivity, against the stand-in backend (stubs/server/data: offer.json,
 * accounts jan / Tajne123 and anna / Haslo456).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the betslip's success panel measures bold spans: legacy graphics gives a font's weight (700) as its style
class AppJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    @After fun tearDown() { AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest() }

    private val main: MainActivity by lazy { AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") } }
    private fun balanceShown() = main.findViewById<android.widget.TextView>(R.id.clientInfoMoneyValueText)!!.text.toString()

    /** Taps the home win of Legia - Lech as its odd button does, types the stake and opens the betslip (its header). */
    private fun betslipWithLegia(stake: Double) {
        App.data.couponPrem.clear()
        AppDriver.legacyBetslipWithLegia(main, stake)
    }

    /**
     * One app start drives the jobs in order (a second Application in one JVM does not work: the app's static
     * timer, sockets and Koin outlive it; surefire gives each test class a JVM of its own):
     * login (wrong, then right password), a stake above the balance told of, a bet that lowers the balance, its ticket pinned, my tickets listing that bet, its detail, its cashout (then in the settled list).
     */
    @Test fun loginThenBetThenMyTickets() {
        loginRefusesAWrongPasswordThenAcceptsTheRightOne()
        betslipTellsOfAStakeAboveTheBalance()
        betslipPlacesABetThatLowersTheBalance()
        placedTicketPinned()
        myTicketsListThePlacedBetAndItsDetail()
        cashoutFromMyBetsPaysTheTicketBack()
    }

    private fun loginRefusesAWrongPasswordThenAcceptsTheRightOne() {
        AppDriver.login(main, "jan@mail.example", "wrong")
        AppDriver.waitForText(main, AppDriver.shared(main, SharedRes.strings.login_txt_error_credentials))
        assertFalse(App.server.isClientLoggedOnLocal)
        AppDriver.login(main, "jan@mail.example", "Tajne123")
        AppDriver.waitFor("jan logged in with his balance") { App.data.clientInfo.credit.takeIf { it > 0 } }
        AppDriver.waitFor("the balance in the top bar") { balanceShown().takeIf { it.isNotBlank() } }
        // after login a client without RG limits is sent to set them (the user goes back), then sets a PIN (closing it logs out)
        AppDriver.waitForText(main, main.getString(R.string.rglimits_title))
        main.onBackPressed() // the back key
        AppDriver.setPin(main, "1234") // and the fingerprint offer that follows: not now
        AppDriver.waitForText(main, main.getString(R.string.rglimits_title)) // the RG limits again, once logged in
        main.onBackPressed() // the back key
        AppDriver.waitForText(main, main.getString(R.string.bottom_nav_my_bets))
    }

    /** A stake above the balance: the betslip tells of the lacking money (its bet button would refresh the balance first and bet only once it covers the stake). */
    private fun betslipTellsOfAStakeAboveTheBalance() {
        betslipWithLegia(App.data.clientInfo.credit + 50)
        AppDriver.waitForText(main, main.getString(R.string.lib_msg_bet_lack_money))
    }

    /** A bet placed through the betslip lowers the balance at the stand-in. */
    private fun betslipPlacesABetThatLowersTheBalance() {
        val before = App.data.clientInfo.credit
        val shown = balanceShown()
        betslipWithLegia(2.0)
        main.couponDialogNew.footerHolder.bettingButton.performClick()
        AppDriver.waitFor("the balance lowered by the stake", 60) { App.data.clientInfo.credit.takeIf { Math.abs(it - (before - 2.0)) < 0.001 } }
        AppDriver.waitFor("the top bar showing the new balance") { balanceShown().takeIf { it != shown } }
    }

    /** The betslip's confirmation offers to pin the placed ticket; its button pins it at the stand-in and the offer tells of the success. */
    private fun placedTicketPinned() {
        AppDriver.tap(main, main.getString(R.string.betslip_message_pin_ticket_ready_button))
        AppDriver.waitForText(main, main.getString(R.string.betslip_message_pin_ticket_success_body))
    }

    /** The bottom navigation's my bets lists the ticket (stake 2,00 zł at 1.95: 3,90 zł to win); tapping its row opens its detail with the match. */
    private fun myTicketsListThePlacedBetAndItsDetail() {
        AppDriver.tap(main, main.getString(R.string.bottom_nav_my_bets))
        // the settled tab, tapped while the active list still loads, gets none of its tickets; back on the active tab they show
        AppDriver.waitFor("the settled tab") { main.findViewById<android.view.View>(R.id.myAccountTabResolvedButton) }.performClick()
        AppDriver.waitForText(main, main.getString(R.string.no_settled_tickets))
        main.findViewById<android.view.View>(R.id.myAccountTabUnresolvedButton)!!.performClick()
        AppDriver.waitForText(main, "3,90 zł")
        val list = main.findViewById<android.widget.ListView>(R.id.dataListView)!!
        val row = (0 until list.adapter.count).first { list.adapter.getItem(it) is cz.teldedex.lib.model.TicketItem }
        list.performItemClick(list.getChildAt(row - list.firstVisiblePosition), row, list.adapter.getItemId(row))
        AppDriver.waitForText(main, "Legia Warszawa")
        // its section tells the match's day: Legia starts 24 h after the stand-in (offer.json)
        AppDriver.waitForText(main, java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")))
    }

    /** Back (the betslip's ticket panel first, then the detail) in my bets, the row's cashout opens the cashout dialog; its confirm pays the offered value back to the balance. */
    private fun cashoutFromMyBetsPaysTheTicketBack() {
        val before = App.data.clientInfo.credit
        AppDriver.waitFor("my bets' ticket row with its cashout, going back") {
            main.findViewById<android.view.View>(R.id.my_account_cashout_panel)?.takeIf { it.isShown && App.screen.contentGetCurrent() is MyAccountFragment }
                ?: null.also { main.onBackPressed(); AppDriver.idle(1000) } // the back key
        }.performClick()
        AppDriver.waitFor("the cashout dialog's confirm") {
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<android.view.View>(R.id.dialog_confirm_button)?.takeIf { it.isShown }
        }.performClick()
        AppDriver.waitFor("the balance raised by the cashout") { App.data.clientInfo.credit.takeIf { it > before } }
        AppDriver.tap(main, main.getString(R.string.resolved)) // the settled tab lists it, paid 1,80 zł
        AppDriver.waitFor("the cashed-out ticket in the settled list (shows ${AppDriver.texts(main)})") {
            AppDriver.texts(main).takeIf { t -> t.contains("1,80 zł") && t.contains("2,00 zł") && !t.contains("3,90 zł") } }
    }
}
