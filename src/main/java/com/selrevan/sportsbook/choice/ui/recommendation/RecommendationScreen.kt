/*
 * Defines the contract between the recommendation UI and its logic: observable state, one-off
 * events and user actions.
 */
package com.selrevan.sportsbook.choice.ui.recommendation

import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import kotlinx.coroutines.flow.Flow

interface RecommendationScreen : AnticorruptionComponent {

    val viewState: Value<RecommendationViewState>
    val events: Flow<RecommendationEvent>
    val actions: Actions

    interface Actions {

        /**
         * The actions have empty default bodies, so an implementation such as the preview
         * overrides only what it handles.
         */
        fun onSyncRecommendations() {

        }

        fun onSyncRecommendations(clientId: String) {

        }
    }
}

/**
 * Builds a preview whose fields are all empty.
 */
fun RecommendationScreenDefault() = RecommendationScreenPreview(RecommendationViewState())
