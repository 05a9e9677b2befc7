package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.sportsbook.choice.infrastructure.api.config.matchStream.MatchStreamApiConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MatchStreamApiConfigProvider : (Scope, ParametersHolder) -> Any {
    /**
     * UUID here is com.selrevan.core.domain.tools.UUID, not java.util.UUID. All five are resolved on
     * every call; Koin throws on the first one it cannot find.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        MatchStreamApiConfig(
            scope.get<LinksProvider>(),
            scope.get<PlatformInfo>(),
            scope.get<UUID>(),
            scope.get<AppIdStore>(),
            scope.get<DataServerEnvironmentStore>()
        )
}
