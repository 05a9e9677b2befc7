/*
 * Hosts the recommendation component as a full-screen sheet and turns its events into betslip
 * additions, prematch lookups and refresh requests to the component's view model. Opening the
 * sheet asks for recommendations for the current prematch betslip. Load events resolve event and
 * selection pairs against the prematch offer off the main thread, and replace unresolved ones a
 * bounded number of times. Four fields keep state across events: the retry count, the count of
 * additions still waiting, the excluded event ids and the coupon items cached by id. AddSelection
 * can only add a selection that an earlier load resolved into that cache.
 */
package com.selrevan.sportsbook.betting.ui.recommendation

import com.arkivanov.decompose.ComponentContext
import com.selrevan.app.integration.ui.navigation.BottomSheetChild
import com.selrevan.core.domain.extensions.componentCoroutineScope
import com.selrevan.core.domain.tools.formatOdds
import com.selrevan.sportsbook.betting.domain.entity.recommendations.BetslipRecommendationItemData
import com.selrevan.sportsbook.betting.domain.entity.recommendations.EventSelectionPair
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import com.selrevan.sportsbook.betting.integration.domain.usecase.AddItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.AddItemUseCase
import com.selrevan.sportsbook.betting.ui.recommendation.BetslipRecommendationDialog.Companion.MAX_RETRY_COUNT
import com.selrevan.sportsbook.betting.ui.recommendation.anticorruption.AnticorruptionBetslipRecommendationComponent
import com.selrevan.sportsbook.betting.ui.recommendation.anticorruption.AnticorruptionBetslipRecommendationEvent
import com.selrevan.sportsbook.choice.integration.domain.mapping.toPrematchCouponItem
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetMultiPrematchMatchDetailUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * App 3.0's host of the recommendation component, a sheet of the root's bottom-sheet stack. It answers the
 * component's events by the rules of BetslipRecommendationDialog (retries, waiting additions, excluded events),
 * on App 3.0's betslip and the prematch offer instead of the legacy coupon. App 3.0's coupon items carry no event
 * id, so the betslip is sent as its selections alone.
 */
class BetslipRecommendationSheet(
    componentContext: ComponentContext,
    private val onShowDetail: (Long) -> Unit,
    private val onClose: () -> Unit,
) : BottomSheetChild, KoinComponent {

    /**
     * Dependencies come from Koin when the sheet is built, so they must be registered before the
     * sheet is created.
     */
    private val betslipCache: BetslipCache = get()
    private val addItem: AddItemUseCase = get()
    private val getMatches: GetMultiPrematchMatchDetailUseCase = get()
    private val scope = componentContext.componentCoroutineScope()

    /**
     * Consecutive replacement rounds, reset after a round that needs none, once the cap is hit,
     * and on LoadError.
     */
    private var retryCount: Int = 0
    /**
     * Additions made with waiting set, refreshed together after the next single load.
     */
    private var waitingCount: Int = 0
    /**
     * Event ids whose selection could not be resolved; they are kept for the sheet's whole life,
     * and LoadError does not clear them.
     */
    private val excludedEvents = mutableSetOf<Long>()

    // The coupon items of the resolved recommendations, by selection id, for AddSelection.
    private val couponItems = mutableMapOf<Long, CouponItem>()

    /**
     * The handler runs after construction, so reading component inside it is fine even though it
     * is the property being initialised.
     */
    val component: AnticorruptionBetslipRecommendationComponent = AnticorruptionBetslipRecommendationComponent(componentContext) { output ->
        val actions = component.viewModel
        when (output) {
            is AnticorruptionBetslipRecommendationEvent.AddSelection -> {
                // Only items cached by resolve can be added; an unknown selection id adds nothing
                // but is still counted or refreshed below.
                couponItems[output.selectionId]?.let { addItem(AddItemArgs(it, CouponType.PREMATCH)) }
                if (output.waiting) {
                    waitingCount = waitingCount.inc()
                } else {
                    // A refresh is sent at once only for additions without waiting; waiting ones
                    // are counted and batched.
                    actions.refreshLastNRecommendations(selectionIds() + excludedEvents, emptyList())
                }
            }

            is AnticorruptionBetslipRecommendationEvent.LoadSelection -> scope.launch {
                // A single pair gives a single-element list, so first() is that pair's result.
                val item = resolve(listOf(output.eventSelection)).first()
                // Trace: retryCount 0, item null, so the event is excluded, one replacement is
                // requested and retryCount becomes 1. Once the cap is reached, a null item is set
                // as it is.
                if (item == null && retryCount < MAX_RETRY_COUNT) {
                    excludedEvents.add(output.eventSelection.eventId)
                    actions.refreshLastNRecommendations(selectionIds(), excludedEvents.toList(), 1)
                    retryCount = retryCount.inc()
                } else {
                    actions.setRecommendation(item)
                    retryCount = 0
                    // Waiting additions are refreshed only after a load finishes, so their
                    // refreshes are not mixed with a retry in progress.
                    if (waitingCount > 0) {
                        actions.refreshLastNRecommendations(selectionIds() + excludedEvents, emptyList(), waitingCount)
                        waitingCount = 0
                    }
                }
            }

            is AnticorruptionBetslipRecommendationEvent.LoadSelections -> scope.launch {
                val items = resolve(output.eventSelectionList)
                // resolve returns one entry per pair in the same order, so index i matches. For
                // pairs A, B, C resolved as x, null, y, B's event is excluded, x and y are shown
                // and one replacement is requested.
                val newExcludedEvents = output.eventSelectionList.filterIndexed { i, _ -> items[i] == null }.map { it.eventId }
                actions.setRecommendations(items.filterNotNull())
                if (newExcludedEvents.isNotEmpty() && retryCount < MAX_RETRY_COUNT) {
                    excludedEvents.addAll(newExcludedEvents)
                    actions.refreshLastNRecommendations(selectionIds(), excludedEvents.toList(), newExcludedEvents.size)
                    retryCount = retryCount.inc()
                } else {
                    retryCount = 0
                }
            }

            is AnticorruptionBetslipRecommendationEvent.RefreshAllSelections ->
                actions.refreshAllRecommendations(selectionIds(), emptyList())

            is AnticorruptionBetslipRecommendationEvent.RefreshSelections ->
                actions.refreshLastNRecommendations(selectionIds(), emptyList(), output.count)

            is AnticorruptionBetslipRecommendationEvent.ShowDetail -> onShowDetail(output.eventId)

            // Counters reset so a failed load does not leave a retry round or waiting additions
            // pending.
            AnticorruptionBetslipRecommendationEvent.LoadError -> {
                waitingCount = 0
                retryCount = 0
            }

            is AnticorruptionBetslipRecommendationEvent.Close -> onClose()
        }
    }

    /**
     * Runs after component is assigned, because property initialisers run before this block in
     * declaration order.
     */
    init {
        component.viewModel.refreshAllRecommendations(selectionIds(), emptyList())
    }

    /**
     * The sheet fills the screen, can be dragged by gesture, and uses the dark appearance.
     */
    override val isFullScreen get() = true
    override val isGestureEnabled get() = true
    override val isLight get() = false

    /**
     * An empty or missing prematch betslip gives an empty list.
     */
    private fun selectionIds(): List<Long> = betslipCache.fetchPrematch()?.items?.map { it.id }.orEmpty()

    /**
     * The item of each pair, null when its match is not in the prematch offer or the selection is not among the
     * match's markets.
     */
    private suspend fun resolve(pairs: List<EventSelectionPair>): List<BetslipRecommendationItemData?> {
        // One batched lookup covers every pair; the result is read by event id, so a missing match
        // yields null for its pair.
        val matches = withContext(Dispatchers.IO) { getMatches(pairs.map { it.eventId }) }
        return pairs.map { pair ->
            val match = matches[pair.eventId] ?: return@map null
            // Takes the first opportunity whose odds hold the selection id. As a side effect, the
            // converted item is cached for a later AddSelection.
            match.oppties.firstNotNullOfOrNull { oppty ->
                oppty.odds.firstOrNull { it.id == pair.selectionId }?.toPrematchCouponItem(match, oppty)
            }?.let { item ->
                couponItems[item.id] = item
                // A missing event in the item leaves the competition, date and time texts empty;
                // the odd is formatted for display.
                BetslipRecommendationItemData(
                    selectionId = item.id,
                    eventId = match.id,
                    competitionName = item.event?.name.orEmpty(),
                    outComeName = item.selection.nameLong,
                    marketName = item.market.longName,
                    date = item.event?.date.orEmpty(),
                    time = item.event?.score.orEmpty(),
                    odd = item.selection.odd.formatOdds(),
                    sportCode = item.sportCode,
                )
            }
        }
    }
}
