/*
 * Builds the GetBetGamesVideoOperation implementation for Koin from an API manager, two API
 * configs and a speed manager, all resolved from the calling scope. The definition is typed as the
 * interface, so consumers receive the implementation only through that type, and each resolution
 * creates a new instance.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetBetGamesVideoOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.bintu.BintuApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.config.matchStream.MatchStreamApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetBetGamesVideoOperationImpl
import org.koin.core.definition.Definition

internal val GetBetGamesVideoOperationDefinition: Definition<GetBetGamesVideoOperation> = {
    // Both configs are passed as ApiConfig, so each is resolved by its concrete type
    GetBetGamesVideoOperationImpl(
        apiManager = get(),
        stsConfig = get<MatchStreamApiConfig>(),
        bintuConfig = get<BintuApiConfig>(),
        speedManager = get()
    )
}
