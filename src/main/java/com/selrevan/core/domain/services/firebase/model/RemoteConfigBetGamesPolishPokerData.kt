/*
 * Serializable holder of a start time and a finish time, each as text and as an Int. Every field
 * defaults to null.
 */
package com.selrevan.core.domain.services.firebase.model

import kotlinx.serialization.Serializable

@Serializable
data class RemoteConfigBetGamesPolishPokerData(
    var startTimeText: String? = null,
    var startTimeInt: Int? = null,
    var finishTimeText: String? = null,
    var finishTimeInt: Int? = null
)
