package com.selrevan.dto

import kotlinx.serialization.Serializable

// -> BSBetGroup
@Serializable
data class Group(
    val events: List<Event>,
    val name: String,
    var odds_value: String = ""
)
