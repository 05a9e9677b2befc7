/*
 * Reads the bet-builder regulations link from LinksProvider. orEmpty turns a null link into an
 * empty string, so the String result is never null.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.LinksProvider

class GetBetBuilderRegulationsLinkUseCase(
    private val linksProvider: LinksProvider
): UseCase<Unit, String>() {
    override suspend fun build(args: Unit): String {
        return linksProvider.provideLink({ it.betBuilderRegulations }).orEmpty()
    }
}
