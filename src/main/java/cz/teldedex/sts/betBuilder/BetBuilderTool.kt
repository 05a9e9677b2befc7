/*
 * Keeps one match's bet-builder (custom bet) selection in the premium coupon in step with the
 * server. It toggles odds, recalculates the combination through the custom bet repository and
 * writes the resulting batch back into the coupon. Progress is tracked in two state flows, one for
 * the match detail load and one for the custom bet recalculation, and both are merged into the
 * single observed `state`. `matchItem` must be set before `refreshData` or the one-argument
 * `toggleOdd` do anything. Companion functions read the coupon and persisted settings to answer UI
 * questions: enablement, tooltip visibility, selected and viable odd ids, and error text
 * resources.
 */
package cz.teldedex.sts.betBuilder

import android.widget.TextView
import com.selrevan.repo.CustomBetRepo
import com.selrevan.tool.tracking.BetTrack
import cz.teldedex.lib.model.CustomBetBatch
import cz.teldedex.lib.model.CustomBetOddItem
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.OddList
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import timber.log.Timber

class BetBuilderTool {

    /**
     * Holds combined loading state of this tool.
     * Data states are combined using 'combineStates()'.
     */
    val state: Flow<Status> by lazy {
        // Both sources are MutableStateFlows, so combine emits at once with (UNKNOWN, UNKNOWN).
        // Later changes that map to the same combined value, such as the main state moving while
        // the custom bet state is still UNKNOWN, are dropped by distinctUntilChanged.
        mainDataState.combine(custombetDataState) { mainState, customBetState ->
            combineStates(mainState, customBetState)
        }.distinctUntilChanged()
    }

    /**
     * State of the match detail data.
     */
    private val mainDataState by lazy { MutableStateFlow(Status.UNKNOWN) }

    /**
     * State of the custom bet data.
     */
    private val custombetDataState by lazy { MutableStateFlow(Status.UNKNOWN) }

    /**
     * Holds currently loaded match.
     * Used when refreshing data.
     */
    var matchItem: MatchItem? = null

    /**
     * Combines states of two main data sets into a single resulting state.
     * - Either one is UNKNOWN - result is UNKNOWN
     * - Either one is LOADING - result is LOADING
     * - Both are LOADED - result is LOADED
     */
    fun combineStates(mainState: Status, customBetState: Status): Status {
        return when {
            mainState == Status.UNKNOWN || customBetState == Status.UNKNOWN -> Status.UNKNOWN

            mainState == Status.LOADING || customBetState == Status.LOADING -> Status.LOADING

            mainState == Status.LOADED && customBetState == Status.LOADED -> Status.LOADED
            else -> {
                // The three branches above cover every pair of the current three Status values, so
                // this branch only logs and falls back to UNKNOWN for a pair they miss.
                Timber.e("Unhandled combination of states: $mainState - $customBetState")
                Status.UNKNOWN
            }
        }
    }

    /**
     * Refreshes data of local model and reemits states.
     */
    suspend fun refreshData() {
        // The custom bet refresh starts only after the detail load returns. Each step returns
        // early without emitting when matchItem is null, so the combined state then stays at its
        // last value.
        primaryDataRefresh()
        secondaryDataRefresh()
    }

    private suspend fun primaryDataRefresh() {
        // Reads the mutable property once, so the load below uses one non-null match even if
        // matchItem is reassigned meanwhile.
        val matchItem = matchItem ?: return

        withContext(Dispatchers.IO) {
            // tryEmit on a MutableStateFlow always succeeds. LOADED follows only if loadDetailData
            // returns normally; an exception leaves the state at LOADING.
            mainDataState.tryEmit(Status.LOADING)
            App.server.prem.loadDetailData(matchItem)
            mainDataState.tryEmit(Status.LOADED)
        }
    }

    private suspend fun secondaryDataRefresh() {
        val matchItem = matchItem ?: return
        val matchItemId = matchItem.id

        val customBet = getCurrentCustomBet(matchItemId)
        val odds = customBet?.oddItems ?: emptyList()

        // With no custom bet for this match there is nothing to recalculate, so the state goes
        // straight to LOADED without a server call.
        if (odds.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                custombetDataState.tryEmit(Status.LOADING)

                // Errors returned by the recalculation are not passed on from a refresh.
                calculateAndSet(matchItemId, odds)

                custombetDataState.tryEmit(Status.LOADED)
            }
        } else {
            custombetDataState.tryEmit(Status.LOADED)
        }
    }

    /**
     * Collects the regular (non-custom) odds for the match into a separate list first, so the
     * coupon is not modified while its odds are being filtered.
     */
    private fun clearConflictingStandardOdds(matchId: Long) {
        val couponOdds = App.data.couponPrem.odds
        val oddsToRemove = couponOdds.filter {
            it.oppty?.match?.id == matchId && !it.isCustomBet()
        }

        oddsToRemove.forEach { odd ->
            App.data.couponPrem.remove(odd)
        }
    }

    /**
     * Returns null when no match is loaded, which callers can tell apart from an empty error list.
     */
    suspend fun toggleOdd(odd: OddItem): List<CustomBetRepo.Error>? {
        val matchItem = matchItem ?: return null
        return toggleOdd(matchItem.id, odd)
    }

    suspend fun toggleOdd(matchId: Long, odd: OddItem): List<CustomBetRepo.Error>? {
        val customBet = getCurrentCustomBet(matchId)

        val oldOdds = customBet?.oddItems ?: emptyList()
        // At most one odd per oppty is kept. Example: with [A(oppty 1), B(oppty 2)], toggling A
        // gives [B], toggling C of oppty 1 gives [B, C], and toggling D of oppty 3 gives [A, B,
        // D].
        val newOdds = when {
            oldOdds.any { it.id == odd.id } -> oldOdds.filter { it.id != odd.id }.also { logOddDeselection(odd) }
            else -> oldOdds.filter { it.oppty.id != odd.oppty.id } + odd
        }

        // An empty new selection removes the match's custom bet from the coupon.
        return calculateAndSet(matchId, newOdds)
    }

    /**
     * Sends a deselection event with the odd id, the match id and the match name. When the name is
     * null or empty it uses "contestant1 vs. contestant2" instead; a missing match turns each
     * value into an empty string.
     */
    private fun logOddDeselection(odd: OddItem) {
        val tracking = App.bsLib.tracking

        val userParams = tracking.userParams.apply {
            set("odd_id", odd.id.toString())
            set("match_id", odd.oppty?.match?.id?.toString().orEmpty())
            set("event_details", odd.oppty?.match?.let {
                it.name.takeIf { name -> !name.isNullOrEmpty() }
                    ?: "${it.contestant1Name} vs. ${it.contestant2Name}"
            }.orEmpty())
        }

        tracking.logEvent("bet_builder_odd_deselection", userParams)
    }

    /**
     * Reports every odd in the coupon, not just this match's, to add-to-cart tracking. The header
     * title comes from the current screen's view and is empty when that view is absent; custom bet
     * items are sent with an empty match id.
     */
    private fun trackAddToCoupon() {
        val headerTitleText: TextView? = App.screen.contentGetCurrent().findView(R.id.headerTitleText)
        val headerTitle = headerTitleText?.text?.toString() ?: ""

        val bottomItem = App.screen.bottomNavigation.selectedName
        val coupon = App.data.couponPrem
        val trackingData = coupon.odds.map { itemOdd: OddItem ->
            BetTrack.PurchaseTrackItem(
                    if (itemOdd.isCustomBet()) "" else itemOdd.oppty.match.id.toString(),
                    itemOdd.oppty.opptyName,
                    itemOdd.order,
                    itemOdd.oppty.match.sport.name,
                    itemOdd.oppty.match.league.region.name,
                    itemOdd.oppty.match.league.name,
                    itemOdd.name,
                    itemOdd.valueString,
                    itemOdd.isCustomBet(),
                    itemOdd.oppty.match.isLive,
                    itemOdd.oppty.match.isVsportOrder,
                    itemOdd.oppty.match.league.isBetGames,
                    itemOdd.oppty.match.contestant1Name,
                    itemOdd.oppty.match.contestant2Name,
            )
        }
        App.getBetTracking().trackAddToCart(
                BetTrack.AddToCartTrackData(
                        coupon.totalOdds.toString(),
                        coupon.isLive,
                        false,
                        false,
                        App.screen.contentGetCurrent().sectionName,
                        headerTitle,
                        bottomItem ?: ""
                ),
                trackingData
        )
    }

    /**
     * An empty list removes the stored custom bet and returns null without calling the server.
     * Otherwise it stores a new batch when the server result allows it and returns the errors that
     * matter to the user.
     */
    private suspend fun calculateAndSet(matchId: Long, oddsToProcess: List<OddItem>): List<CustomBetRepo.Error>? {
        val removeCurrentOdd = {
            getCurrentCustomBet(matchId)?.also {
                App.data.couponPrem.remove(it)
            }
        }

        if (oddsToProcess.isEmpty()) {
            removeCurrentOdd()
            return null
        }

        val allowGrayOutPerOdd = App.data.appInfo.allowedGrayOutPerOdd
        val customBetRepo = App.bsLib.customBet

        // The calculate call and the idType written into the batch below must agree: calculate
        // pairs with ODD, calculatePerOppty with OPPTY. getViableCombinationIdType reads that
        // idType back.
        val response = if (!allowGrayOutPerOdd) {
            customBetRepo.calculatePerOppty(oddsToProcess.map { it.id })
        } else {
            customBetRepo.calculate(oddsToProcess.map { it.id })
        }

        // The batch is built even when response.value is null; totalOdd and viableCombinationIds
        // are then null.
        val batch = CustomBetBatch(
                oddList = OddList().apply { addAll(oddsToProcess) },
                totalOdd = response.value?.totalOdd,
                viableCombinationIds = response.value?.viableCombinationIds,
                idType = if (allowGrayOutPerOdd) CustomBetBatch.IdType.ODD else CustomBetBatch.IdType.OPPTY
        )
        val errors = customBetRepo.parseErrors(response.value?.errors ?: emptyList())

        // Add to coupon when there are no errors or only 'TOO_FEW_ODDS'
        if (errors.isNullOrEmpty() || errors.all { code -> code == CustomBetRepo.Error.TOO_FEW_ODDS }) {
            // A TOO_FEW_ODDS result still stores the batch, so a selection the server finds too
            // small stays in the coupon while the user keeps picking.
            App.data.couponPrem.addCustomBet(matchId, batch)

            // Runs after the custom bet is stored, so the coupon ends with the custom bet and
            // without regular odds for the same match.
            clearConflictingStandardOdds(matchId)
            this.trackAddToCoupon()
        }

        // Example: errors [TOO_FEW_ODDS] means the batch is stored and an empty list is returned.
        // Null is returned only if parseErrors yields null.
        return errors?.filterIrrelevant()
    }

    private fun List<CustomBetRepo.Error>.filterIrrelevant() = filter {
        // Filter out irrelevant errors since they appear as we modify the odds selection
        it != CustomBetRepo.Error.TOO_FEW_ODDS
                && it != CustomBetRepo.Error.NO_ODDS_PROVIDED
    }

    private fun getCurrentCustomBet(matchId: Long): CustomBetOddItem? {
        // Custom bet entries are looked up by comparing the coupon item's own id with the match
        // id. `as?` gives null if a matching entry is not a CustomBetOddItem.
        return App.data.couponPrem.odds.find { it.isCustomBet() && it.id == matchId } as? CustomBetOddItem
    }

    enum class Status {
        // Initial state of this tool.
        UNKNOWN,

        // Data is loading.
        LOADING,

        // Data is loaded or we are not interested in loading them (as necessary)
        LOADED,
    }

    companion object {
        /**
         * Values stored under "showCustombetMatchtileTooltip": -1 hides the tile tooltip
         * everywhere, 0 means no match has claimed it yet, and any other value is the id of the
         * one match allowed to show it.
         */
        private const val TOOLTIP_HIDE = -1L
        private const val TOOLTIP_SHOW = 0L

        fun isEnabled(matchItem: MatchItem?): Boolean {
            // A null match, or any customBetAvailable other than 1, gives false.
            return App.data.appInfo.allowedBetbuilder
                    && matchItem != null && matchItem.customBetAvailable == 1
        }

        fun showFlagOnTab() = true

        fun showTooltip(): Boolean {
            // The tooltip is shown again whenever its text changes
            val currentSavedTextRes = App.setting.loadString("showCustombetTooltipReset", "", false)
            val newTextRes = App.context.getString(R.string.prematch_tab_betbuilder_tooltip)

            // Value does not exist or has changed since last setting, reset flag & update saved text
            if (currentSavedTextRes.isEmpty() || currentSavedTextRes != newTextRes) {
                App.setting.saveBoolean("showCustombetTooltip", true)
                App.setting.saveString("showCustombetTooltipReset", newTextRes, false)
            }

            return App.setting.loadBoolean("showCustombetTooltip", true)
        }

        fun noteTooltipHidden() {
            App.setting.saveBoolean("showCustombetTooltip", false)
        }

        fun showMatchtileTooltip(matchId: Long): Boolean {
            // The tooltip is shown again whenever its text changes, for a single match only
            val currentSavedTextRes = App.setting.loadString("showCustombetMatchtileTooltipReset", "", false)
            val newTextRes = App.getStringRes(R.string.prematch_matchtile_betbuilder_tooltip)

            // Value does not exist or has changed since last setting, reset flag & update saved text
            if (currentSavedTextRes != newTextRes) {
                App.setting.saveLong("showCustombetMatchtileTooltip", TOOLTIP_SHOW)
                App.setting.saveString("showCustombetMatchtileTooltipReset", newTextRes, false)
            }

            // Check showable view
            var matchToShow = App.setting.loadLong("showCustombetMatchtileTooltip", TOOLTIP_SHOW)

            // Example: right after a text change the stored value is 0. A call for match 42 stores
            // 42 and returns true, a later call for 42 returns true again, and a call for match 7
            // returns false.
            when (matchToShow) {
                // Not set, save this one as showable
                TOOLTIP_SHOW -> App.setting.saveLong("showCustombetMatchtileTooltip", matchId)
                // Explicitly set to false, nothing to do
                TOOLTIP_HIDE -> return false
                // Has been set before
                else -> if (matchToShow != matchId) {
                    // != matchId, it isn't this one but it should at least have a saved flag (either show or hide)
                    return false
                }
            }

            return true
        }

        /**
         * A forced hide always stores -1. Otherwise -1 is stored only when a match has already
         * claimed the tooltip (or it is already hidden), so hiding before any claim leaves 0 and a
         * match can still claim it.
         */
        fun setMatchtileTooltipHidden(force: Boolean) {
            if (force) {
                App.setting.saveLong("showCustombetMatchtileTooltip", TOOLTIP_HIDE)
                return
            }

            App.setting.loadLong("showCustombetMatchtileTooltip", TOOLTIP_SHOW).apply {
                if (this != TOOLTIP_SHOW) {
                    App.setting.saveLong("showCustombetMatchtileTooltip", TOOLTIP_HIDE)
                }
            }
        }

        /**
         * Flattens the odd ids inside every custom bet in the coupon, across all matches; regular
         * odds add nothing.
         */
        fun getSelectedOddIds(): List<Long> {
            return App.data.couponPrem.odds.map {
                (it as? CustomBetOddItem)?.oddItems?.map { odd -> odd.id } ?: emptyList()
            }.flatten()
        }

        fun getViableCombinationIds(matchId: Long?): Set<Long>? {
            // A null matchId yields an empty set, while a missing custom bet or missing viable ids
            // yields null, so callers get two distinct results.
            if (matchId == null) return emptySet()

            return App.data.couponPrem.odds.find { it is CustomBetOddItem && it.id == matchId }
                    ?.let { it as? CustomBetOddItem }
                    ?.viableCombinationIds?.toSet()
        }

        fun getViableCombinationIdType(matchId: Long?): CustomBetBatch.IdType? {
            if (matchId == null) return null

            // Falls back to the app setting when the match has no stored custom bet or its
            // combinationIdType is null. This mirrors the choice made in calculateAndSet.
            return App.data.couponPrem.odds.find { it is CustomBetOddItem && it.id == matchId }
                    ?.let { (it as? CustomBetOddItem)?.combinationIdType }
                    ?: run {
                        if (App.data.appInfo.allowedGrayOutPerOdd) CustomBetBatch.IdType.ODD else CustomBetBatch.IdType.OPPTY
                    }
        }

        fun conflictingCustomBetInProgress(odd: OddItem): Boolean {
            // An odd with no oppty or no match counts as not conflicting.
            return odd.oppty?.match?.let {
                customBetInProgress(it.id)
            } ?: false
        }

        fun customBetInProgress(matchId: Long): Boolean {
            // Finds custom bet entries through their oppty's match id, whereas getCurrentCustomBet
            // compares the entry's own id.
            return App.data.couponPrem.odds.any { it.oppty?.match?.id == matchId && it.isCustomBet() }
        }

        /**
         * Maps [CustomBetRepo.Error] header text to resource.
         *
         * @param error Custom bet error.
         *
         * @return Error header text's resource id.
         */
        fun parseErrorHeader(error: CustomBetRepo.Error): Int {
            // Only TOO_MANY_ODDS and INVALID_COMBINATION get the "cannot add" header; every other
            // error uses the generic one.
            return when (error) {
                CustomBetRepo.Error.TOO_MANY_ODDS, CustomBetRepo.Error.INVALID_COMBINATION -> R.string.custombet_error_header_cannot_add
                else -> R.string.custombet_error_header_generic
            }
        }

        /**
         * Maps [CustomBetRepo.Error] error text to resource.
         *
         * @param error Custom bet error.
         *
         * @return Error text's resource id.
         */
        fun parseErrorText(error: CustomBetRepo.Error): Int {
            // This `when` has no else, so as an expression it must list every Error value and will
            // not compile once a new one is added. Three errors share the unknown-error text.
            return when (error) {
                CustomBetRepo.Error.TOO_MANY_ODDS -> R.string.custombet_error_too_many_odds
                CustomBetRepo.Error.INVALID_COMBINATION -> R.string.custombet_error_invalid_combination
                CustomBetRepo.Error.PARSE_FAILED -> R.string.custombet_error_parse_failed
                CustomBetRepo.Error.TOO_FEW_ODDS -> R.string.custombet_error_too_few_odds
                CustomBetRepo.Error.TOO_MANY_REQUESTS -> R.string.custombet_error_too_many_requests
                CustomBetRepo.Error.EVENT_NOT_FOUND -> R.string.custombet_error_event_not_found
                CustomBetRepo.Error.NO_ODDS_PROVIDED,
                CustomBetRepo.Error.CANNOT_RECOGNIZE_SOME_ODDS,
                CustomBetRepo.Error.UNKNOWN_ERROR -> R.string.custombet_error_unknown_error
                CustomBetRepo.Error.ODD_VALUE_CHANGED -> R.string.custombet_error_odds_changed
                CustomBetRepo.Error.NOT_SAME_MATCH -> R.string.custombet_error_not_same_match
                CustomBetRepo.Error.NONEXISTENT_ODDS -> R.string.custombet_error_nonexistent_odds
                CustomBetRepo.Error.INVALID_ODDS_IDS -> R.string.custombet_error_invalid_odd_ids
            }
        }
    }
}
