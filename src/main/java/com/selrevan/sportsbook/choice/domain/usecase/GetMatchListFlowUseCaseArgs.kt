/*
 * A null sportId, which is the default, selects all prematch matches.
 */
package com.selrevan.sportsbook.choice.domain.usecase

data class GetMatchListFlowUseCaseArgs(val sportId: Long? = null)
