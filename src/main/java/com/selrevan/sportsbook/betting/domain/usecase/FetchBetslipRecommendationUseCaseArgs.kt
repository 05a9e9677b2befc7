/*
 * Bundles the selection ids, the excluded event ids and a result limit.
 */
package com.selrevan.sportsbook.betting.domain.usecase

data class FetchBetslipRecommendationUseCaseArgs(
  val selections: List<Long>,
  val excludedEvents: List<Long>,
  val limit: Int,
)
