/*
 * Selects the betBuilderRegulations link from the links provider and returns it, giving an empty
 * string when the link is null.
 */
package com.selrevan.app.domain.usecase

import com.selrevan.app.integration.domain.usecase.GetRegulationsUrlUseCase
import com.selrevan.core.domain.services.LinksProvider

class GetRegulationsUrlUseCaseImpl(private val linksProvider: LinksProvider) : GetRegulationsUrlUseCase() {
    override suspend fun build(args: Unit): String {
        return linksProvider.provideLink({ it.betBuilderRegulations }).orEmpty()
    }
}
