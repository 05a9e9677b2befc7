/*
 * Holds the search text passed to ObserveSearchedMatchesUseCase as its single argument.
 */
package com.selrevan.sportsbook.choice.domain.usecase

data class ObserveSearchedMatchesUseCaseArgs(
    val search: String,
)
