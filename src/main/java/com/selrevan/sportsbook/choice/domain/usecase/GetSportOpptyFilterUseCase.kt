/*
 * Returns the current configuration's live filter items for the sport code given as argument.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.core.domain.services.ConfigurationProvider

class GetSportOpptyFilterUseCase(
    private val configurationProvider: ConfigurationProvider
) : UseCase<String, List<OpptyLiveFilterItem>>() {
    override suspend fun build(args: String): List<OpptyLiveFilterItem> {
        return configurationProvider.getCurrent()
            .data
            .liveOpptyFilters
            .find {  it.sportCode == args }
            ?.items.orEmpty()
    }
}
