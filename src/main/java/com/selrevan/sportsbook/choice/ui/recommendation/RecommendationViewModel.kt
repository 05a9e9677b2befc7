/*
 * Loads recommendations and the user's group, either in general or for a given client, and
 * publishes them as view state. Both sync actions pass their use case to execute and share one
 * reducer, so they move the state through the same loading, content and error steps.
 */
package com.selrevan.sportsbook.choice.ui.recommendation

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.choice.domain.usecase.GetRecommendationListByClientIdArgs
import com.selrevan.sportsbook.choice.domain.usecase.GetRecommendationListByClientIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetRecommendationListUseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.Recommendation

class RecommendationViewModel(
    private val getRecommendationListUseCase: GetRecommendationListUseCase,
    private val getRecommendationListByClientIdUseCase: GetRecommendationListByClientIdUseCase,
) : SharedViewModel<RecommendationViewState, RecommendationEvent>(),
    RecommendationScreen.Actions {

    /**
     * Starts with both fields empty until a sync is requested.
     */
    override val viewState: MutableValue<RecommendationViewState> = MutableValue(RecommendationViewState())

    override fun onSyncRecommendations() {
        execute(getRecommendationListUseCase) {
            reduceState(this)
        }
    }

    /**
     * Same flow as the other overload, except that the use case receives the client id wrapped in
     * its args.
     */
    override fun onSyncRecommendations(clientId: String) {
        execute(
            useCase = getRecommendationListByClientIdUseCase,
            param = GetRecommendationListByClientIdArgs(clientId)
        ) {
            reduceState(this)
        }
    }

    /**
     * Each callback copies the current state, so it replaces only the fields it names.
     */
    private fun reduceState(
        build: SingleUseCaseExecutionScope.UseCaseConfig.Builder<Pair<String, List<Recommendation>>>
    ) {
        build.onStart {
            viewState.value = viewState.value.copy(
                recommendationData = StateLoading,
                userGroup = StateLoading
            )
        }
        // The pair carries the group key first and the list second. An empty list still becomes
        // content, not empty. The list is shown even when the key is unknown, and in that case
        // only userGroup turns to an error.
        build.onSuccess { recommendations ->
            val userGroup = parseUserGroup(recommendations.first)
            val recommendationState = StateContent(recommendations.second)
            viewState.value = viewState.value.copy(
                recommendationData = recommendationState,
                userGroup = userGroup
            )
        }
        // The same error goes into both fields, so the UI sees one failure for the whole screen.
        build.onError { error ->
            viewState.value = viewState.value.copy(
                recommendationData = StateError(error),
                userGroup = StateError(error)
            )
        }
    }

    private fun parseUserGroup(key: String): UiState<RecommendationViewState.UserGroup> {
        // Exact, case-sensitive match on the key: "B" gives content B, while "b" or "D" gives an
        // error.
        val group = RecommendationViewState.UserGroup.entries.firstOrNull { it.key == key }
        return if (group != null) {
            StateContent(group)
        } else {
            StateError(RuntimeException("Unknown user group"))
        }
    }

    companion object {
        const val TAG = "RecommendationViewModel"
    }
}
