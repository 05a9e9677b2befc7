/*
 * Holds a recommended opportunity with its parent id, end time and version.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

data class Recommendation(
    val idOpportunity: Long,
    val idOpportunityParent: Long,
    val endTime: Long,
    val version: String
)
