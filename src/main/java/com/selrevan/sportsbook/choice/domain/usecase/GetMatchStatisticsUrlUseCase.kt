/*
 * Returns the match statistics link from the links provider and takes no input.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.LinksProvider

internal class GetMatchStatisticsUrlUseCase(
    private val linksProvider: LinksProvider
) : UseCase<Unit, String>() {

    override suspend fun build(args: Unit): String {
        // A missing link comes back as an empty string, not null.
        return linksProvider.provideLink({ it.matchStatistics }).orEmpty()
    }
}
