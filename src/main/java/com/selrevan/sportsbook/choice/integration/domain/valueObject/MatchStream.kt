/*
 * Holds a match's stream URL and whether it is a web stream.
 */
package com.selrevan.sportsbook.choice.integration.domain.valueObject

data class MatchStream(
    val isWebStream: Boolean,
    val streamUrl: String,
)
