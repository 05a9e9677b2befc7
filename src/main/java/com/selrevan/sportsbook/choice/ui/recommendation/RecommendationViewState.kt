/*
 * Holds the recommendation screen state. It tracks the loaded list and the user's group
 * separately, each as empty, loading, content or error.
 */
package com.selrevan.sportsbook.choice.ui.recommendation

import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.integration.domain.entity.Recommendation

data class RecommendationViewState(
    val recommendationData: UiState<List<Recommendation>> = StateEmpty,
    val userGroup: UiState<UserGroup> = StateEmpty
) : ViewState {
    /**
     * Keys are compared verbatim with the key from the use case result, so adding an entry makes
     * its key recognised.
     */
    enum class UserGroup(
        val key: String
    ) {
        A("A"), B("B"), C("C")
    }
}
