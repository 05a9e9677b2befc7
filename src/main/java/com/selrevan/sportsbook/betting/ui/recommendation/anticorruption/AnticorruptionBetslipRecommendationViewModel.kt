/*
 * Keeps a list of betslip recommendation rows in view state, where a row with no data is a
 * skeleton placeholder waiting to be filled. The fetch methods run the recommendation use case and
 * report their results outward as events carrying selection/event pairs. setRecommendations and
 * setRecommendation fill skeletons with loaded data and then write the loaded pairs to the cache.
 * restoreRecommendations reads that cache first and fetches only when it is empty. itemIdCounter
 * is the one source of row ids, so every row created here gets a new id.
 */
package com.selrevan.sportsbook.betting.ui.recommendation.anticorruption

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.betting.domain.entity.recommendations.BetslipRecommendationItemData
import com.selrevan.sportsbook.betting.domain.entity.recommendations.BetslipRecommendationItemWrapper
import com.selrevan.sportsbook.betting.domain.entity.recommendations.toEventSelectionPair
import com.selrevan.sportsbook.betting.domain.entity.recommendations.toSelectionEventPair
import com.selrevan.sportsbook.betting.domain.persistence.BetslipRecommendationsCache
import com.selrevan.sportsbook.betting.domain.usecase.FetchBetslipRecommendationUseCase
import com.selrevan.sportsbook.betting.domain.usecase.FetchBetslipRecommendationUseCaseArgs
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class AnticorruptionBetslipRecommendationViewModel(
  private val store: BetslipRecommendationsCache,
  private val fetchBetslipRecommendationsUseCase: FetchBetslipRecommendationUseCase
) :
  SharedViewModel<AnticorruptionBetslipRecommendationViewState, AnticorruptionBetslipRecommendationEvent>(),
  AnticorruptionBetslipRecommendationScreen.Actions {
  companion object {
    /**
     * Betslip selection count at or above which checkRecommendationLimit sets recommendationsFull;
     * nothing in this class clears the flag again.
     */
    const val BETSLIP_SELECTION_LIMIT = 20
    /**
     * Number of recommendations a full refresh asks for, and the number of skeletons it adds while
     * loading.
     */
    const val RECOMMENDATION_LIMIT = 5
  }

  override val viewState =
    MutableValue(AnticorruptionBetslipRecommendationViewState.INITIAL)

  /**
   * Incremented on every row creation, so row ids never repeat within one view model instance.
   */
  private var itemIdCounter = 0L

  override fun onItemAdd(selectionId: Long) {
    // The event carries whether a fetch was running at the moment the selection was added.
    sendEvent(AnticorruptionBetslipRecommendationEvent.AddSelection(selectionId, fetchBetslipRecommendationsUseCase.inProgress()))
    viewState.update { it.run {
      // Drops the loaded row for this selection, if there is one, and appends a skeleton. With a
      // match the row count stays the same; without one it grows by one.
      val list = recommendationsData.filter { it.data?.selectionId != selectionId }.toMutableList()
      list.add(BetslipRecommendationItemWrapper(id = itemIdCounter++))
      copy(recommendationsData = list.toImmutableList())
    } }
  }

  override fun onItemClick(eventId: Long) {
    sendEvent(AnticorruptionBetslipRecommendationEvent.ShowDetail(eventId))
  }

  override fun onClose() {
    sendEvent(AnticorruptionBetslipRecommendationEvent.Close)
  }

  override fun onRefresh(all: Boolean) {
    // The count is read before the update below marks every row as in progress. For example, rows
    // [loaded, skeleton, skeleton] send RefreshSelections(2).
    if (all) sendEvent(AnticorruptionBetslipRecommendationEvent.RefreshAllSelections)
    else sendEvent(AnticorruptionBetslipRecommendationEvent.RefreshSelections(viewState.value.recommendationsData.count { it.data == null }))

    viewState.update { it.run {
      copy(
        recommendationsData = recommendationsData.map { wrapper ->
          wrapper.copy(inProgress = true)
        }.toImmutableList(), showLoadError = false, showRefreshNotification = false
      )
    } }
  }

  override fun refreshAllRecommendations(
    selectionIds: List<Long>,
    eventIds: List<Long>
  ) {
    execute(
      fetchBetslipRecommendationsUseCase,
      FetchBetslipRecommendationUseCaseArgs(
        selections = selectionIds,
        excludedEvents = eventIds,
        limit = RECOMMENDATION_LIMIT
      )
    ) {
      // Skeletons are appended after the rows already present; they do not replace them.
      onStart { addSkeletons(RECOMMENDATION_LIMIT) }
      onSuccess {
        // Rows are not filled here; only the event carries the fetched pairs.
        sendEvent(AnticorruptionBetslipRecommendationEvent.LoadSelections(it.map { recommendation -> recommendation.toSelectionEventPair() }))
        checkRecommendationLimit(selectionIds.size)
      }
      onError {
        sendEvent(AnticorruptionBetslipRecommendationEvent.LoadError)
        // A failed full refresh drops all rows, loaded ones included, and shows the load error.
        viewState.update { it.run { copy(recommendationsData = persistentListOf(), showLoadError = true) } }
      }
    }
  }

  override fun refreshLastNRecommendations(
    selectionIds: List<Long>,
    eventIds: List<Long>,
    count: Int
  ) {
    // Skips the call while a fetch is still running, so partial refreshes never overlap.
    if(fetchBetslipRecommendationsUseCase.inProgress()) return
    // Excludes the events already shown as recommendations as well as the betslip's events, and
    // asks for exactly count results.
    execute(
      fetchBetslipRecommendationsUseCase,
      FetchBetslipRecommendationUseCaseArgs(
        selections = selectionIds,
        excludedEvents = getRecommendationEventIds(eventIds),
        limit = count
      )
    ) {
      onStart { checkRecommendationLimit(selectionIds.size) }
      onSuccess {
        // A single result is sent as LoadSelection; any other count, zero included, is sent as
        // LoadSelections.
        if (it.count() == 1)
          sendEvent(
            AnticorruptionBetslipRecommendationEvent.LoadSelection(
              it.first()
                .toSelectionEventPair()
            )
          ) else
          sendEvent(AnticorruptionBetslipRecommendationEvent.LoadSelections(it.map { recommendation -> recommendation.toSelectionEventPair() }))
      }
      onError {
        sendEvent(AnticorruptionBetslipRecommendationEvent.LoadError)
        // Only skeletons stop showing progress and loaded rows are left as they are. A refresh
        // notification is shown instead of the error state that a full refresh uses.
        viewState.update { it.run {
          copy(
            recommendationsData = viewState.value.recommendationsData.map { wrapper ->
              if (wrapper.data == null)
                wrapper.copy(inProgress = false)
              else wrapper
            }.toImmutableList(), showRefreshNotification = true
          )
        } }
      }
    }
  }

  override fun restoreRecommendations(
    betslipSelectionIds: List<Long>,
    betslipEventIds: List<Long>
  ) {
    // The full flag is set before the cache is read, so it applies to whichever branch follows.
    checkRecommendationLimit(betslipSelectionIds.size)
    val prevRecommendations = store.persisted().eventSelectionIds
    if (prevRecommendations.isEmpty())
      refreshAllRecommendations(betslipSelectionIds, betslipEventIds)
    else
      sendEvent(AnticorruptionBetslipRecommendationEvent.LoadSelections(prevRecommendations))
  }

  override fun setRecommendations(recommendations: List<BetslipRecommendationItemData>) {
    viewState.update { it.run {
      // Loaded rows keep their relative order but end up ahead of all skeletons.
      val dataItems = recommendationsData.filter { it.data != null }
      var skeletons = recommendationsData.filter { it.data == null }.toMutableList()

      // Pads skeletons up to the number of recommendations. For example, 2 loaded rows, 1 skeleton
      // and 3 recommendations add 2 skeletons and give 5 rows: 2 loaded, then 3 new.
      if (skeletons.count() < recommendations.count()) {
        repeat(recommendations.count() - skeletons.count()) {
          skeletons.add(
            BetslipRecommendationItemWrapper(
              id = itemIdCounter++
            )
          )
        }
      }

      // Skeletons beyond the last recommendation stay empty and remain in the list.
      skeletons = skeletons.mapIndexed { index, item ->
        if (index <= recommendations.lastIndex) item.copy(data = recommendations[index])
        else item
      }.toMutableList()

      copy(recommendationsData = (dataItems + skeletons).toImmutableList())
    } }
    // The cache is updated after every fill, so it matches the loaded rows.
    storeRecommendations()
  }

  override fun setRecommendation(recommendation: BetslipRecommendationItemData?) {
    viewState.update { it.run {
      val list = recommendationsData.toMutableList()
      val skeletonIndex =
        list.indexOfFirst { it.data == null }

      // With no skeleton the list is unchanged. A null recommendation removes the first skeleton
      // instead of filling it.
      if (skeletonIndex != -1) {
        recommendation?.let {
          list[skeletonIndex] =
            list[skeletonIndex].copy(
              data = it
            )
        }
          ?: list.removeAt(skeletonIndex)
      }

      copy(recommendationsData = list.toImmutableList())
    } }
    storeRecommendations()
  }

  private fun addSkeletons(count: Int) {
    viewState.update { it.run {
      val list = mutableListOf<BetslipRecommendationItemWrapper>()
      // Each new skeleton takes the next counter value as its id.
      repeat(count) { list.add(BetslipRecommendationItemWrapper(id = itemIdCounter++)) }
      copy(recommendationsData = (recommendationsData + list).toImmutableList())
    } }
  }

  private fun checkRecommendationLimit(size: Int) {
    // At 20 or more betslip selections the flag turns on. Below that it is left as it was.
    if (size >= BETSLIP_SELECTION_LIMIT) {
      viewState.update { it.run { copy(recommendationsFull = true) } }
    }
  }

  private fun storeRecommendations() {
    // Only rows with data are passed to the cache; skeletons are left out.
    store.updateEventSelectionIds(getRecommendationEventSelectionIds())
  }

  private fun getRecommendationEventSelectionIds() =
    viewState.value.recommendationsData.mapNotNull { it.data?.toEventSelectionPair() }

  // Event ids of the loaded recommendations followed by the betslip's, without duplicates
  private fun getRecommendationEventIds(betslipEventIds: List<Long>): List<Long> =
    (viewState.value.recommendationsData.mapNotNull { it.data?.eventId } + betslipEventIds).distinct()

}
