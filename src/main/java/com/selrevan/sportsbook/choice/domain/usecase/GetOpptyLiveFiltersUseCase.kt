/*
 * Reads the live oppty filters from the configuration provider's current configuration on each
 * call, keeping no copy of its own.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilter
import com.selrevan.core.domain.services.ConfigurationProvider

class GetOpptyLiveFiltersUseCase(
    private val configurationProvider: ConfigurationProvider
) : UseCase<Unit, List<OpptyLiveFilter>>() {
    override suspend fun build(args: Unit): List<OpptyLiveFilter> =
        configurationProvider.getCurrent().data.liveOpptyFilters
}
