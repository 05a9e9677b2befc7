/*
 * Drives the prematch market selector. Each resume fetches the time filter, then the stored market
 * type, then the market filters for the args' sport, region and league. Each step starts from the
 * previous call's handlers. The result is published in viewState as loading, error, empty or
 * content, and the chosen item is written back as the stored type for the next refresh.
 */
package com.selrevan.sportsbook.choice.ui.prematch.marketselector

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.ui.architecture.LifecycleActions
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.choice.domain.entity.MarketType
import com.selrevan.sportsbook.choice.domain.entity.SelectorItem
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchMarketFiltersArgs
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchMarketFiltersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.ui.prematch.SelectorDefinition
import kotlinx.coroutines.launch

class MarketSelectorViewModel(
    private val args: MarketSelectorArgs,
    private val marketFiltersUseCase: GetPrematchMarketFiltersUseCase,
    private val getPrematchTimeFilterUseCase: GetPrematchTimeFilterUseCase,
    private val getSelectedMarketTypeUseCase: GetSelectedMarketTypeUseCase,
    private val setSelectedMarketTypeUseCase: SetSelectedMarketTypeUseCase,
) : SharedViewModel<MarketSelectorViewState, MarketSelectorEvent>(), MarketSelectorScreen.Actions {

    override val viewState: MutableValue<MarketSelectorViewState> =
        MutableValue(MarketSelectorViewState())

    override val lifecycleActions: LifecycleActions = object : LifecycleActions {
        override fun onResume() {
            // Runs on every resume, so the list is reloaded with the time filter that is current
            // each time the screen returns.
            refreshTimeFilter()
        }

        override fun onPause() {}
    }

    private fun refreshTimeFilter() {
        execute(getPrematchTimeFilterUseCase) {
            onSuccess { refreshMarketFilters(it) }
        }
    }

    fun refreshMarketFilters(timeFilter: TimeFilter) {
        // Reads the stored market type before loading so this refresh can keep it selected;
        // without a stored value the first item is chosen.
        execute(getSelectedMarketTypeUseCase) {
            onSuccess { loadMarketFilters(timeFilter, it) }
            // A failed read counts as no stored type, so the list still loads and the first item
            // is chosen.
            onError { loadMarketFilters(timeFilter, null) }
        }
    }

    // previouslySelected: market type stored before this refresh, preferred as the selection afterwards
    private fun loadMarketFilters(timeFilter: TimeFilter, previouslySelected: MarketType?) {
        execute(marketFiltersUseCase, GetPrematchMarketFiltersArgs(timeFilter, args.sportId, args.regionId, args.leagueId)) {
            onStart {
                // Shows loading for the whole request and replaces any list from the previous
                // refresh.
                viewState.value = viewState.value.copy(
                    selectorDefinition = StateLoading
                )
            }

            onError { error ->
                viewState.value = viewState.value.copy(
                    selectorDefinition = StateError(error)
                )
            }

            onSuccess { result ->
                val selectedFilterDefinition: SelectorItem? =
                    result.find { it.idsMatch(previouslySelected) } ?: result.firstOrNull()


                viewState.value = viewState.value.copy(
                    selectorDefinition = if (selectedFilterDefinition == null) {
                        // Only an empty result reaches here, since firstOrNull gives null only
                        // when there are no items.
                        StateEmpty
                    } else {
                        StateContent(
                            SelectorDefinition(
                                selected = selectedFilterDefinition,
                                available = result.toList()
                            )
                        )
                    }
                )
                // Stores the chosen item so the next refresh keeps it; a null from an empty list
                // is dropped by the check below.
                selectorItemSelected(selectedFilterDefinition)
            }
        }
    }

    override fun selectorItemSelected(selectorItem: SelectorItem?) {
        // Only MarketType items are stored; null and any other SelectorItem kind return without a
        // write.
        if (selectorItem !is MarketType) return
        viewModelScope.launch {
            execute(setSelectedMarketTypeUseCase, selectorItem)
        }
    }
}
