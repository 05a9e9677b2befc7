/*
 * Pairs one section kind with its sports, kept in the list's order.
 */
package com.selrevan.sportsbook.choice.domain.model.prematch.allsports

import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

data class AllSportsSection(
    val type: AllSportSectionType,
    val sports: List<Sport>,
)
