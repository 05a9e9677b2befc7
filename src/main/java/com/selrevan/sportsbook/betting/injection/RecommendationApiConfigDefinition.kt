/*
 * Assembles a RecommendationApiConfig for Koin from the same five service types that
 * BettingApiConfigDefinition resolves: platform info, a UUID source, the app id store, the data
 * server environment store and the links provider. Both configs draw on one set of scope bindings,
 * so changing any of those bindings affects both configs.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.sportsbook.betting.infrastructure.api.config.RecommendationApiConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RecommendationApiConfigDefinition : Function2<Scope, ParametersHolder, RecommendationApiConfig> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RecommendationApiConfig {
        val platformInfo = scope.get<PlatformInfo>(clazz = PlatformInfo::class)
        val uuid = scope.get<UUID>(clazz = UUID::class)
        val appIdStore = scope.get<AppIdStore>(clazz = AppIdStore::class)
        val dataServerEnvironmentStore =
            scope.get<DataServerEnvironmentStore>(clazz = DataServerEnvironmentStore::class)
        val linksProvider = scope.get<LinksProvider>(clazz = LinksProvider::class)
        // Named arguments keep each service matched to its parameter even if the constructor's
        // order changes.
        return RecommendationApiConfig(
            platformInfo = platformInfo,
            uuid = uuid,
            appIdStore = appIdStore,
            dataServerEnvironmentStore = dataServerEnvironmentStore,
            linksProvider = linksProvider,
        )
    }
}
