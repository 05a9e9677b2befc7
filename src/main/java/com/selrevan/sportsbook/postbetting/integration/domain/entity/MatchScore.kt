/*
 * Groups Match's score, localizable period and live-time fields, each defaulting to null.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

import dev.icerock.moko.resources.desc.StringDesc

data class MatchScore(
    val scoreOverall: String? = null,
    val timePart: StringDesc? = null,
    val timeLive: String? = null
)
