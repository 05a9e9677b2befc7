/*
 * Submits a betting coupon and turns the server's replies into listener callbacks. betAko builds a
 * BSCoupon from the app's CouponItem through createNewCoupon, which fills in odds, custom-bet
 * definitions, stakes, splits, credit source, notification type and odds-change tolerance. It then
 * collects the bet flow in bettingAkoJob and routes each emission: progress goes to action 10,
 * errors go to handleTicketErrors or handleBetbuilderError, and successes go through parseMessage.
 * parseMessage stores the ticket totals and decides whether collection stops.
 * ticketConfirmBetChange and ticketStop answer a pending change, and cancelBettingCoroutines
 * cancels all three jobs.
 */
package cz.teldedex.sts.tool

import com.selrevan.api.Response
import com.selrevan.api.isError
import com.selrevan.api.isProgress
import com.selrevan.api.isSuccess
import com.selrevan.core.infrastructure.services.appsflyer.AppsFlyerTool
import com.selrevan.dto.BSTicketResponse
import com.selrevan.entity.BSBet
import com.selrevan.entity.BSCoupon
import com.selrevan.entity.BSCustomBetDefinition
import com.selrevan.entity.BSMatch
import com.selrevan.entity.BSOppty
import com.selrevan.repo.BettingRepo
import com.selrevan.repo.CustomBetRepo
import com.selrevan.util.BSDateTime
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.model.CouponItem
import cz.teldedex.lib.model.CustomBetOddItem
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.OpptyItem
import cz.teldedex.lib.tool.BettingTool
import cz.teldedex.sts.App
import cz.teldedex.sts.Convert
import cz.teldedex.sts.R
import cz.teldedex.sts.betBuilder.BetBuilderTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

/**
 * coupon, isEcoupon and the listenerCall methods are used here without being declared in this
 * class. Each launch runs on the coroutineContext below unless a dispatcher is passed, and
 * KoinComponent is what lets the inject delegate resolve.
 */
class BettingStorage(pListener: BettingTool.Listener) : BettingTool(pListener), CoroutineScope, KoinComponent {

    // each access creates a fresh Job on the IO dispatcher
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO

    /**
     * Resolved lazily by Koin on first access, and read only by reportSuccesfulEvent.
     */
    val appsflyer by inject<AppsFlyerTool>()

    /**
     * Set from the last accepted or validation response, and stays empty until one arrives;
     * ticketId returns this value.
     */
    var ticketNumber: String = ""
    var totalOddsValue: String = ""
    var totalWinToPay: String = ""
    /**
     * Holds the unformatted total_win_to_pay text. Only handleAcceptedTicket sets it, and it falls
     * back to an empty string when the response has none.
     */
    var totalWinToPayRaw: String = ""
    /**
     * Becomes 0 when a response carries no split count. isMultiwin is true only above 1, so 2
     * splits gives true and 1 gives false.
     */
    var splitCount = 0
    /**
     * Stays -1 until betAko stores the coupon's enabled-odds count.
     */
    var totalOddsCount: Int = -1
    /**
     * Each job is kept so cancelBettingCoroutines, or the job's own handlers, can stop it later.
     */
    private var bettingAkoJob: Job? = null
    private var bettingRefuseNewValue: Job? = null
    private var bettingAcceptNewValue: Job? = null
    var isBetBuilder: Boolean = false
    val isMultiwin: Boolean
        get() = splitCount > 1

    /**
     * Zrusi vsechny bezici korutiny a nastavi jejich instancivavy na null
     */
    override fun cancelBettingCoroutines() {
        // The base cleanup runs first. Each local job is then cancelled and nulled, so a second
        // call finds nothing to cancel.
        super.cancelBettingCoroutines()
        bettingAkoJob?.cancel()
        bettingAkoJob = null

        bettingRefuseNewValue?.cancel()
        bettingRefuseNewValue = null

        bettingAcceptNewValue?.cancel()
        bettingAcceptNewValue = null
    }

    /**
     * Vsadi tiket
     * @param pCoupon objekt našeho kuponu
     */
    fun bet(pCoupon: CouponItem, pAllowedDoubleBets: Boolean, pNotifycation: Int, betMethod: Int) {
        // Takes the safe-bet flag from the coupon and passes pCourseAcceptAll as false, so on a
        // live coupon the tolerance comes from the saved setting.
        betAko(pCoupon, pCoupon.isSafeBet, pAllowedDoubleBets, pNotifycation, false, betMethod)
    }

    /**
     * Vsadi tiket
     * @param pCoupon objekt našeho kuponu
     */
    fun bet(pCoupon: CouponItem, pAllowedDoubleBets: Boolean, pNotifycation: Int, pCourseAcceptAll: Boolean, betMethod: Int) {
        // Same as the overload above, except the caller decides whether every odds change is
        // accepted.
        betAko(pCoupon, pCoupon.isSafeBet, pAllowedDoubleBets, pNotifycation, pCourseAcceptAll, betMethod)
    }

    /**
     * Vsadi tiket
     * @param pCoupon objekt našeho kuponu
     * @param pSafeBet true = povolit "Pojistku" u vsazek
     */
    fun betAko(pCoupon: CouponItem, pSafeBet: Boolean, pAllowedDoubleBets: Boolean, pNotifycation: Int, pCourseAcceptAll: Boolean, betMethod: Int) {
            // Must be assigned first, because handlers triggered later by the flow
            // (handleTicketErrors, handleOdds, handleTipNotValid, handleCustombetOdds) read
            // coupon, not pCoupon.
            coupon = pCoupon

            isBetBuilder = pCoupon.isBetBuilder()
            // Snapshot of how many odds are enabled at the moment of betting.
            totalOddsCount = coupon.getEnabledCount()

            //mame vyčistit tenhle collision... blblost...
            coupon.collisionList.clear()

            //bet coupon
            val bsCoupon = createNewCoupon(pCoupon, pSafeBet, true, pNotifycation, pCourseAcceptAll)

            // Dispatchers.Default here replaces the IO dispatcher from coroutineContext. The job
            // is stored so the error and success branches can cancel their own collection.
            bettingAkoJob = launch(Dispatchers.Default) {
                App.bsLib.betting.bet(bsCoupon).flow.collect { betResponse ->
                    when {
                        // Every in-progress emission is reported as action 10 with -1.
                        betResponse.isProgress() -> listenerCallAction(10, -1)
                        betResponse.isError() -> {
                            val response = betResponse.value
                            val exception = betResponse.e
                            // Stops collecting after the first error. The handling below still
                            // runs in this callback, since cancellation only takes effect at the
                            // next suspension point.
                            bettingAkoJob?.cancel()

                            // A response body takes precedence over the exception. A bet builder
                            // failure goes to its own handler, and any other failure is reported
                            // as 9999 with an empty message.
                            when {
                                response != null -> {
                                    handleTicketErrors(response)
                                }
                                exception is BettingRepo.CustomBetFailure -> {
                                    handleBetbuilderError(exception)
                                }
                                else -> {
                                    listenerCallFinished(9999, false, "")
                                }
                            }
                        }
                        betResponse.isSuccess() -> {
                            val response = betResponse.value
                            if (response != null) {
                                // An authorization reply triggers action 14 and is still parsed;
                                // parseMessage keeps the flow open for it.
                                if (response.isAuthorization()) {
                                    listenerCallAction(14, -1)
                                }

                                // This runs only for accepted responses with a blank error, before
                                // parseMessage looks at them.
                                if (response.isAccepted() && response.error.isNullOrBlank()) {
                                    // reportuj uspesny bet po uspesne transakci
                                    reportSuccesfulEvent(bsCoupon, betMethod)
                                }

                                //parse message
                                val shouldCancelee = parseMessage(response)
                                // parseMessage returns true for accepted and error outcomes. It
                                // returns false for validation, delayed and authorization, so
                                // collection continues and waits for the next state.
                                if (shouldCancelee) {
                                    bettingAkoJob?.cancel()
                                }
                            } else {
                                // response is null in this branch, so the chain yields null and
                                // msgId is always 0.
                                val msgId = betResponse.value?.getMsgId() ?: 0
                                listenerCallFinished(msgId, false, "")
                            }
                        }
                    }
                }
            }
    }

    // odešle event do appsflyer až při úspěšném betu
    private fun reportSuccesfulEvent(bsCoupon: BSCoupon, betMethod: Int) {
        // úspěšný bet
        val sports = coupon.odds
            .map { it.oppty.match.getSport().code }
            .distinct()
        // Sport codes come from the app coupon, deduplicated, so two football odds and one tennis
        // odd give two codes. The live flag, odds count, total odds and stake come from the built
        // bsCoupon.
        appsflyer.succesfullBet(
            bsCoupon.isLive(),
            bsCoupon.odds.size,
            bsCoupon.totalOdds.toFloat(),
            sports,
            bsCoupon.totalStake.toFloat(),
            betMethod,
            null
        )
    }

    /**
     * Create coupon
     */
    private fun createNewCoupon(
        pCoupon: CouponItem,
        pSafeBet: Boolean,
        pAllowedDoubleBets: Boolean,
        pNotifycation: Int,
        pCourseAcceptAll: Boolean
    ): BSCoupon {
        // The live flag of the whole coupon decides the source for every odd on it.
        val source = if (pCoupon.isLive) {
            BSBet.Source.LIVE
        } else {
            BSBet.Source.PREMATCH
        }
        val coupon = BSCoupon(source)

        // The order of checks decides the type. Combi beats multiwin, and multiwin beats safe bet,
        // so a single safe-bet odd becomes SAFEBET rather than SOLO. AKO covers every other count,
        // two or more.
        val type = when {
            pCoupon.isCombi -> {
                BSBet.Type.MAXICOMBI
            }
            pCoupon.isMultiwinBet() -> {
                BSBet.Type.MULTIWIN
            }
            pSafeBet -> {
                BSBet.Type.SAFEBET
            }
            pCoupon.odds.size == 1 -> {
                BSBet.Type.SOLO
            }
            else -> {
                BSBet.Type.AKO
            }
        }
        coupon.type = type

        // odds
        addOddsToCoupon(pCoupon, coupon)

        // custom bets
        addCustomBets(pCoupon, coupon)

        // deposit
        if (pCoupon.isCombi) {
            // A combi coupon adds one stake entry per group index. Any other coupon adds a single
            // entry with index 1 and the whole bet value.
            pCoupon.combiGroup.list.forEach { combi ->
                coupon.addCombi(combi.index, combi.getDeposit(false).get())
            }
        } else {
            coupon.addCombi(1, pCoupon.betValue.get())
        }

        // multiwin splits
        if (pCoupon.isMultiwinBet()) {
            // Splits are copied only for multiwin coupons; other types keep the BSCoupon default.
            coupon.multiwinSplits.addAll(pCoupon.multiwinSplits)
        }

        // CreditSource
        coupon.creditSource = if (useBonus) BSBet.CreditSource.BONUS else BSBet.CreditSource.DEPOSIT

        coupon.isSafeBet = pSafeBet
        coupon.notificationType = getNotificationType(pNotifycation)

        // accept new odd value restriction
        val restriction = if (pCourseAcceptAll) {
            // Accept-all forces 0. Otherwise the saved setting is used, which reads -1 if it was
            // never saved.
            0
        } else {
            LibMain.setting.loadInteger("bettingCourseChangeAccept", -1)
        }

        // On a live coupon, 0 allows changes both up and down and 1 allows only up. Any other
        // value, including -1, leaves tolerationDown false and tolerationUp at its BSCoupon
        // default.
        if (pCoupon.isLive) {
            coupon.tolerationDown = false
            when (restriction) {
                0 -> {
                    coupon.tolerationUp = true
                    coupon.tolerationDown = true
                }
                1 -> {
                    coupon.tolerationUp = true
                    coupon.tolerationDown = false
                }
            }
        } else {
            // Set e ticket.
            coupon.eticket = isEcoupon
        }
        // On a prematch coupon the tolerance flags are left untouched, and only the e-ticket flag
        // is set.
        return coupon
    }

    /**
     * Replaces bsCoupon.customBetDefinitions with one entry per checked CustomBetOddItem. An item
     * with no inner odds is skipped. The MatchItem cast throws if the match is of another type.
     */
    private fun addCustomBets(pCoupon: CouponItem, bsCoupon: BSCoupon) {
        // Add custom bets.
        bsCoupon.customBetDefinitions = pCoupon.odds.asSequence()
            .mapNotNull { odd ->
                if (odd !is CustomBetOddItem || !odd.isChecked) return@mapNotNull null

                // Match.
                val matchId = (odd.oppty.match as MatchItem).id
                val firstOdd = odd.oddItems.firstOrNull() ?: return@mapNotNull null
                val match = BSMatch(
                    matchId,
                    false,
                    firstOdd.oppty.match.contestant1Name,
                    firstOdd.oppty.match.contestant2Name,
                    firstOdd.oppty.match.sport.toBSSport(),
                    firstOdd.oppty.match.league.region.toBSRegion(),
                    firstOdd.oppty.match.league.toBSLeague(),
                )
                // Live coupons use the match start time and prematch coupons use dateFinish. The
                // !! throws if the chosen time is null.
                match.dateStart = BSDateTime.parse(
                    if (pCoupon.isLive) {
                        firstOdd.oppty.match.dateStart.getDateTimeForInstance()
                    } else {
                        firstOdd.oppty.match.dateFinish.getDateTimeForInstance()
                    }!!
                )
                // Each definition carries the match, the ids of its inner odds, the group as text,
                // the match name, the combined value and the custom odd's own id.
                BSCustomBetDefinition(
                    match,
                    odd.oddItems.map { it.id },
                    odd.group().toString(),
                    match.name,
                    odd.getValue(),
                    odd.id,
                )
            }
            .toList()
    }

    /**
     * On a combi coupon, unchecked odds are added as well. Custom bets are always left out here,
     * since addCustomBets sends them as definitions.
     */
    private fun addOddsToCoupon(pCoupon: CouponItem, bsCoupon: BSCoupon) {
        pCoupon.odds.forEach { item ->
            if ((item.isChecked || pCoupon.isCombi) && !item.isCustomBet()) {
                val bsMatch = BSMatch(
                    (item.oppty.match as MatchItem).id,
                    item.oppty.match.isLive,
                    item.oppty.match.contestant1Name,
                    item.oppty.match.contestant2Name,
                    item.oppty.match.getSport().toBSSport(),
                    item.oppty.match.league.region.toBSRegion(),
                    item.oppty.match.league.toBSLeague(),
                )
                bsMatch.dateStart = BSDateTime.parse(
                    if (pCoupon.isLive) {
                        item.oppty.match.dateStart.getDateTimeForInstance()
                    } else {
                        item.oppty.match.dateFinish.getDateTimeForInstance()
                    }!!
                )
                val bsOppty = BSOppty.createOppty(
                    (item.oppty as OpptyItem).id, (item.oppty as OpptyItem).name, bsMatch, item.oppty.handicapValue
                )

                // An odd with no combi group is sent under the group name "A".
                bsCoupon.addOdd(
                    item.id,
                    item.getNameLong(),
                    item.name,
                    bsOppty,
                    item.getValue(),
                    item.combi?.getName() ?: "A"
                )
            }
        }
    }

    /**
     * parse message from bet response
     * @param pResponse odpoved na vsazeni tiketu
     * @param callListener false = listener volame rucne
     */
    @Synchronized
    private fun parseMessage(pResponse: BSTicketResponse, callListener: Boolean = true): Boolean {
        // @Synchronized locks on this instance, so the bet collector and ticketConfirmBetChange
        // cannot update the ticket fields at the same time. Cancellation defaults to true; only
        // the validation, delayed and authorization branches clear it.
        var shouldCanceled = true

        when {
            pResponse.isAccepted() -> {
                handleAcceptedTicket(pResponse, callListener)
            }
            pResponse.isValidation() -> {
                shouldCanceled = false

                // The validation path reports the server's stake change through
                // handleBetAmountEdit.
                handleBetAmountEdit(pResponse, callListener)
            }
            pResponse.isDelayed() -> {
                shouldCanceled = false
            }
            pResponse.isAuthorization() -> {
                shouldCanceled = false
            }
            else -> {
                handleTicketErrors(pResponse)
            }
        }
        return shouldCanceled
    }

    private fun handleBetAmountEdit(response: BSTicketResponse, callListener: Boolean = true) {
        // A missing message becomes empty, and missing or unparsable stakes become 0.0 in the
        // value-change event 4. That event carries no odd.
        val message = response.fullMessage() ?: ""
        val old_total_stake = Convert.stringToDouble(response.parameters?.total_stake_old, 0.0)
        val new_total_stake = Convert.stringToDouble(response.parameters?.total_stake_new, 0.0)

        ticketNumber = response.getTicketNumber()
        totalOddsValue = response.getTotalOddsValue()
        totalWinToPay = response.getTotalWinToPay()
        // Unlike handleAcceptedTicket, this path leaves totalWinToPayRaw unchanged.
        splitCount = response.getSplitCount() ?: 0

        if (callListener) {
            listenerCallValueChange(4, message, null, old_total_stake, new_total_stake)
        }
    }

    private fun handleAcceptedTicket(pResponse: BSTicketResponse, callListener: Boolean = true) {
        val message = pResponse.message
        ticketNumber = pResponse.getTicketNumber()
        totalOddsValue = pResponse.getTotalOddsValue()
        totalWinToPay = pResponse.getTotalWinToPay()
        splitCount = pResponse.getSplitCount() ?: 0
        totalWinToPayRaw = pResponse.total_win_to_pay ?: ""

        // acceptTicket
        if (callListener) {
            // Not called when ticketConfirmBetChange parses the response, because that method
            // sends its own finished call.
            listenerCallFinished(pResponse.getMsgId(), true, message)
        }
    }

    /**
     * Each changed-odds item or unmatched error item reports its own failure, while correlated and
     * no-longer-valid items only change coupon state. A final summary call always follows, so the
     * listener may receive several finished calls per response.
     */
    private fun handleTicketErrors(pResponse: BSTicketResponse) {
        pResponse.errors?.forEach { errItem ->
            when {
                errItem.isTicketOddsWasChanget() && errItem.parameters != null -> {
                    val message = pResponse.message ?: ""
                    handleOdds(errItem, message)
                    listenerCallFinished(100201, false, errItem.message)
                }
                errItem.isCorrelatedParlay() && errItem.parameters != null -> {
                    handleTipCantCombine(errItem)
                }
                errItem.isTicketOddsNotValid() -> {
                    handleTipNotValid(errItem)
                }
                else -> {
                    listenerCallFinished(pResponse.getMsgId(errItem.error), false, errItem.message)
                }
            }
        }

        // move collided odds to the end of the list
        if (coupon.collisionList.isNotEmpty() && !coupon.isCombi) {
            // Puts odds outside any collision group before colliding ones and treats equal pairs
            // as 0. sortWith is stable, so [A(collides), B, C(collides)] becomes [B, A, C].
            val comparator = Comparator<OddItem> { odd1, odd2 ->
                val collision1 = coupon.isCollision(odd1)
                val collision2 = coupon.isCollision(odd2)
                if (collision1 != collision2) {
                    if (collision2) -1 else +1
                } else {
                    0
                }
            }
            coupon.odds.sortWith(comparator)
        }
        val error = pResponse.error ?: ""
        // The last flag is true when the top-level error is one of the responsible-gambling limit
        // codes.
        listenerCallFinished(pResponse.getMsgId(), false, pResponse.fullMessage(), isRGLimitError(error))
    }

    private fun handleBetbuilderError(data: BettingRepo.CustomBetFailure) {
        // A null parse result counts as no errors.
        val errorList = App.bsLib.customBet.parseErrors(data.errors) ?: emptyList()

        // The suggested value is only forwarded when both it and the match id are present; the
        // match id is then looked up as an odd id.
        if (errorList.contains(CustomBetRepo.Error.ODD_VALUE_CHANGED) && data.suggestedValue != null && data.matchId != null) {
            handleCustombetOdds(data.matchId!!, data.suggestedValue!!,
                App.context.getString(R.string.custombet_error_odds_changed))
        }

        // A changed odd is reported as 100201 with a fixed text, two or more errors as 100000, and
        // one or no error as 0. With no error the message is empty.
        if (errorList.contains(CustomBetRepo.Error.ODD_VALUE_CHANGED)) {
            listenerCallFinished(100201, false,
                App.context.getString(R.string.custombet_error_odds_changed))
        } else if (errorList.size > 1) {
            listenerCallFinished(100000, false, getFirstErrorMessage(errorList), false)
        } else {
            listenerCallFinished(0, false, getFirstErrorMessage(errorList), false)
        }
    }

    /**
     * Turns only the first error into text. It returns empty when the list is empty or no string
     * resource is found.
     */
    private fun getFirstErrorMessage(errorList: List<CustomBetRepo.Error>): String =
        errorList.firstOrNull()
            ?.let { BetBuilderTool.parseErrorText(it) }
            ?.let { App.context.getString(it) }
            .orEmpty()

    /**
     * Exactly six codes count as limit errors; any other string, including an empty one, gives
     * false.
     */
    private fun isRGLimitError(error: String) : Boolean {
        return when (error) {
            RG_LIMIT_DAILY_LOGIN, RG_LIMIT_MONTHLY_LOGIN, RG_LIMIT_REACHED_LOSS_PER_DAY -> true
            RG_LIMIT_REACHED_LOSS_PER_MONTH, RG_LIMIT_REACHED_STAKE_PER_DAY,
            RG_LIMIT_REACHED_STAKE_PER_MONTH -> true
            else -> false
        }
    }

    private fun handleOdds(error: BSTicketResponse.Error, msg: String) {
        val param = error.parameters
        val oddsId = param?.odds_id?.toLongOrNull()
        if (param != null && oddsId != null) {
            val odd = coupon.odds.getId(oddsId)
            listenerCallValueChange(
                    5,
                    msg, odd,
                    0.0,
                    param.odds_value?.toDouble() ?: 0.0
            )
        }
    }

    /**
     * Reports the suggested value for the odd with this id, using the same event 5 as handleOdds.
     */
    private fun handleCustombetOdds(oddId: Long, value: Double, msg: String) {
        listenerCallValueChange(
            5, msg, coupon.odds.getId(oddId),
            0.0, value
        )
    }

    /**
     * Ulozi skupinu korelovanych tipu do collisionList
     */
    private fun handleTipCantCombine(errItem: BSTicketResponse.Error) {
        // Each correlated group is stored as its own list of Long ids, which handleTicketErrors
        // later uses to move those odds to the end.
        val param = errItem.parameters
        val oddIds = param?.correlated_odds_ids

        if (oddIds != null && oddIds.isNotEmpty()) {
            val tmpList = ArrayList<Long>()

            oddIds.forEach {
                tmpList.add(it.toLong())
            }
            coupon.collisionList.add(tmpList)
        }
    }

    /**
     * Tip ktorý nieje více validní, treba dat status -> not validní
     */
    private fun handleTipNotValid(errItem: BSTicketResponse.Error) {
        // Matches by comparing each oppty id as text, and marks every matching odd with status 0.
        val param = errItem.parameters
        val opptyId = param?.opportunity_id

        if (opptyId != null && opptyId.isNotEmpty()) {
            coupon.odds.forEach {
                if ((it.oppty as OpptyItem).id.toString() == opptyId) {
                    it.status = 0
                }
            }
        }
    }

    /**
     * Potvrd zmenu kurzu
     */
    fun ticketConfirmBetChange(pCouponItem: CouponItem) {
        // Runs on the IO context. An accepted reply is parsed without a callback to update the
        // ticket fields, and then reported once as a success. Any other reply is reported as a
        // failure.
        bettingAcceptNewValue = launch {
            val response = App.bsLib.betting.acceptNewValueAndroid(true)
            when (response.type) {
                Response.Type.SUCCESS -> {
                    val value = response.value
                    if (value != null && value.isAccepted()) {
                        parseMessage(value, false)
                        listenerCallFinished(response.value?.getMsgId() ?: 0, true, value.fullMessage())
                    } else {
                        listenerCallFinished(response.value?.getMsgId() ?: 0, false, "")
                    }
                }
                // Error and disconnect both report failure 0 with an empty message; any other
                // response type sends no callback.
                Response.Type.ERROR, Response.Type.DISCONNECT -> {
                    listenerCallFinished(0, false, "")
                }
                else -> { /* do nothing */ }
            }
        }
    }

    /**
     * Odmitni zmenu kurzu
     */
    fun ticketStop(pCouponItem: CouponItem) {
        // Every result except progress, success included, is reported as finished with id 0 and
        // success false.
        bettingRefuseNewValue = launch {
            val response = App.bsLib.betting.acceptNewValueAndroid(false)
            if (!response.isProgress()) {
                listenerCallFinished(0, false, "")
            }
        }
    }

    val ticketId: String
        get() = ticketNumber

    /**
     * 0 maps to none and 1 to winning. Every other value, negatives included, maps to all.
     */
    private fun getNotificationType(pNotifycation: Int): String {
        return when (pNotifycation) {
            0 -> NONE_NOTIFICATION
            1 -> WINNING_NOTIFICATION
            else -> ALL_NOTIFICATION
        }
    }

    companion object {
        private const val NONE_NOTIFICATION = "none"
        private const val ALL_NOTIFICATION = "all"
        private const val WINNING_NOTIFICATION = "winning"

        const val MODE_SAFE_BET = "SAFE_BET"
        const val MODE_COMBI = "COMBI"

        private const val RG_LIMIT_DAILY_LOGIN = "CLIENT_RG_LIMIT_DAILY_LOGIN"
        private const val RG_LIMIT_MONTHLY_LOGIN = "CLIENT_RG_LIMIT_MONTHLY_LOGIN"
        private const val RG_LIMIT_REACHED_LOSS_PER_DAY = "CLIENT_RG_LIMIT_REACHED_LOSS_PER_DAY"
        private const val RG_LIMIT_REACHED_LOSS_PER_MONTH = "CLIENT_RG_LIMIT_REACHED_LOSS_PER_MONTH"
        private const val RG_LIMIT_REACHED_STAKE_PER_DAY = "CLIENT_RG_LIMIT_REACHED_STAKE_PER_DAY"
        private const val RG_LIMIT_REACHED_STAKE_PER_MONTH = "CLIENT_RG_LIMIT_REACHED_STAKE_PER_MONTH"

        const val CONFIRM_IP_ALLOW: Int = 1

        /**
         * If true, new ticket will be payed by bonus credit
         */
        var useBonus: Boolean = false
    }

}
