/*
 * Runs an automated bet test and reports each step as text in a TestCouponDialog. The add methods
 * pick random prematch or live matches for a fixed set of sport codes and put one odd from each
 * into the coupon. betTicket then places the coupon on a background thread through BettingStorage,
 * which is built with this tool. When the bet is accepted, onBettingFinished keeps the ticket id
 * and asks TicketTool to reload the active tickets with the stored delay, and loadTicketListFinish
 * checks that the id is in the list. A rejected bet or the list check ends the test with
 * finishBet.
 */
package cz.teldedex.sts.tool

import com.selrevan.entity.BSTicket
import cz.teldedex.lib.model.LeagueItem
import cz.teldedex.lib.model.LeagueList
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.MatchList
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.SportItem
import cz.teldedex.lib.tool.BettingTool
import cz.teldedex.sts.App
import cz.teldedex.sts.dialog.TestCouponDialog
import kotlin.random.Random

class TestingTool(private val pDialog: TestCouponDialog) : BettingTool.Listener {

    /**
     * Id of the last accepted ticket, written in onBettingFinished and compared in checkId.
     */
    private var actualTicketId: String = ""

    /**
     * Delay passed on to TicketTool.loadTestActiveList; each betTicket call sets it again.
     */
    private var delayMyBets = 0

    /**
     * Builds the storage and sets up the coupon on the UI thread, but storage.bet itself runs on a
     * new thread, so the UI thread is not held while betting.
     */
    fun betTicket(isLive: Boolean, delay: Int) {

        delayMyBets = delay

        App.screen.runOnUiThread {

            pDialog.appendText("Start bet ticket !")

            val storage = BettingStorage(this)
            storage.isEcoupon = false

            if (isLive) {

                pDialog.appendText("SIZE: " + App.data.couponLive.odds.size)
                pDialog.appendText("ODDS: " + App.data.couponLive.totalOdds)

                // The stake is set to the configured minimum before the win totals are recomputed.
                App.data.couponLive.betValue.set(App.properts.betMinValue)
                App.data.couponLive.getTotalWinValue(true, false, false, false)
                App.data.couponLive.getTotalMaxWinValue(true)

                Thread {
                    storage.bet(
                        App.data.couponLive,
                        !App.env.doubleBetsLiveCheck,
                        App.properts.notifyCouponEnable,
                        false,
                        App.properts.betMethod
                    )
                }.start()
            } else {
                App.data.couponPrem.betValue.set(App.properts.betMinValue)
                Thread {
                    storage.bet(
                        App.data.couponPrem,
                        !App.env.doubleBetsPremCheck,
                        App.properts.notifyCouponEnable,
                        App.properts.betMethod
                    )
                }.start()
            }
        }

    }

    override fun onBettingChange(
        pBetting: BettingTool?,
        pIdMsg: Int,
        pMsg: String?,
        pOddItem: OddItem?,
        pOldValue: Double,
        pNewValue: Double
    ) {
        //nothing
    }

    override fun onBettingFinished(
        pBetting: BettingTool,
        pIdMsg: Int,
        pIsAccepted: Boolean,
        pMsg: String?,
        isRGLimitError: Boolean
    ) {

        // Smart cast: any BettingTool other than a BettingStorage throws ClassCastException here.
        pBetting as BettingStorage

        if (pIsAccepted) {
            actualTicketId = pBetting.ticketId
            pDialog.appendText("Ticket Success: " + pBetting.ticketId)

            TicketTool.loadTestActiveList(this, false, delayMyBets)

        } else {
            // Failure is reported only while the dialog's test is still unfinished, so finishBet
            // is not repeated.
            if (!pDialog.testIsFinish()) {
                pDialog.appendText("Ticket FAIL")
                if (pMsg != null)
                    pDialog.appendText(pMsg)
                pDialog.appendText("OOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO")
                pDialog.finishBet()
            }
        }

    }

    override fun onBettingAction(pBetting: BettingTool?, pIdMsg: Int, pTime: Int) {
        //nothing
    }

    fun loadTicketListFinish(tickets: List<BSTicket>) {
        if (checkId(tickets)) {
            pDialog.appendText("Ticket $actualTicketId is in active list :D")
            pDialog.appendText("--------------------------------------")
        } else {
            pDialog.appendText("Ticket $actualTicketId miss in active list :(")
            pDialog.appendText("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX")
        }
        pDialog.finishBet()
    }

    fun loadTicketListProgress() {
        //nothing
    }

    fun loadTicketListFail() {
        //nothing
    }

    /**
     * Linear search over the loaded tickets; an empty list returns false.
     */
    private fun checkId(tickets: List<BSTicket>): Boolean {
        for (t in tickets) {
            if (t.number == actualTicketId) {
                return true
            }
        }
        return false
    }

    /**
     * A null odd is skipped without a message, so fewer than oddCount odds may be added; an
     * oddCount below 1 adds none.
     */
    fun addOddToCoupon(oddCount: Int) {

        for (i in 1..oddCount) {
            pDialog.appendText("Prepare Odd number: $i")

            val odd = getOdd()

            odd?.invertInCoupon()
        }

    }

    private fun getSport(): SportItem? {

        // The index is drawn from 0 up to but not including the array size, so any of the codes
        // can be chosen.
        val sportIndex = Random.nextInt(0, LIST_OF_SPORT_CODES.size)
        val sport = App.server.prem.selectSport(LIST_OF_SPORT_CODES[sportIndex])

        return sport

    }

    private fun getLeague(): LeagueItem? {

        val leagues = LeagueList()

        return getSport()?.let {
            App.server.prem.selectLeagues(leagues, it, 100)

            // An empty league list yields null, because Random.nextInt(0, 0) throws
            // IllegalArgumentException.
            if (leagues.isNotEmpty())
                return leagues[Random.nextInt(0, leagues.size)]

            null
        }

    }

    private fun getMatch(): MatchItem? {

        val matches = MatchList()

        return getLeague()?.let {
            App.server.prem.loadMatches(matches, it, 0, null)

            if (matches.isNotEmpty())
                return matches[Random.nextInt(0, matches.size)]

            null
        }

    }

    private fun getOdd(): OddItem? {

        return getMatch()?.let {
            // Takes the first odd of the main opportunity, or null when the match, the opportunity
            // or its odds are missing or empty.
            return it.mainOppty?.odds?.firstOrNull()
        }

    }

    fun addLiveOddToCoupon(oddCount: Int) {

        for (i in 1..oddCount) {
            val liveOdd = getLiveOdd()

            liveOdd?.let {
                pDialog.appendText("Pprepare Live Odd number: $i")
                it.invertInCoupon()
            }  ?: run {
                pDialog.appendText("Pprepare Live Odd fail: $i")
            }
        }

    }

    private fun getLiveMatch(): MatchItem? {

        val mainLeagues = LeagueList()
        // Every sport code is queried, and its leagues are set as the live filter leagues for that
        // sport's first filter before being collected.
        for (code in LIST_OF_SPORT_CODES) {
            val leagues = LeagueList()
            val sport = App.server.live.selectSportByCode(code)
            App.server.live.selectLeagues(leagues, sport)

            App.data.appInfo.setOpptyLiveFiltersLeagues(
                App.data.appInfo.getOpptyLiveFilters(sport)?.firstOrNull(),
                leagues
            )
            mainLeagues.addAll(leagues)
        }

        val matches = MatchList()
        for (l in mainLeagues) {
            for (m in l.matches) {
                // Inactive matches and those whose odds isOddsNotShow hides are left out of the
                // random pick.
                if (!m.isActive() || isOddsNotShow(m))
                    continue

                matches.add(m)
            }
        }

        return if (matches.isNotEmpty())
            matches[Random.nextInt(0, matches.size)]
        else
            null

    }

    private fun getLiveOdd(): OddItem? {

        return getLiveMatch()?.let {

            // Matches that reach here passed isOddsNotShow, so the main opportunity has a
            // non-empty odds list and first() finds an element.
            it.mainOppty?.let { mOppty ->
                return mOppty.odds.first()
            } ?: run {
                if (it.opptyItems.isNotEmpty()) {
                    return it.opptyItems.first().odds.first()
                } else
                    return null
            }

        }

    }

    /**
     * True means hide: a null match, a missing main opportunity, or null or empty odds each hide
     * it. An inactive opportunity hides only when no odd is valid. An active one shows only when
     * it has unlocked odds and displayType is not 2.
     */
    private fun isOddsNotShow(mItem: MatchItem?): Boolean {
        mItem ?: run {
            return true
        }

        mItem.mainOppty?.let {

            it.odds?.let {
                if (it.isEmpty()) {
                    return true
                }
            } ?: run {
                return true
            }

            return if (it.isInactive())
                it.odds.validCount == 0
            else
                !(it.hasUnlockedOdds() && mItem.displayType != 2)
        } ?: run {
            return true
        }
    }

}

/**
 * Shared by getSport, which picks one code at random, and getLiveMatch, which walks all of them.
 */
val LIST_OF_SPORT_CODES = arrayOf(
    "pilka_nozna",
    "koszykowka",
    "hokej_na_lodzie",
    "siatkowka"
)
