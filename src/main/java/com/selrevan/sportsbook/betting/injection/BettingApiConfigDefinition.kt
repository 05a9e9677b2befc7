/*
 * Assembles a BettingApiConfig for Koin from five services resolved out of the calling scope:
 * platform info, a UUID source, the app id store, the data server environment store and the links
 * provider. Each lookup is by type and runs in turn, so every one of the five needs a binding in
 * the scope, or construction stops before the config is created.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.sportsbook.betting.infrastructure.api.config.BettingApiConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BettingApiConfigDefinition : Function2<Scope, ParametersHolder, BettingApiConfig> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BettingApiConfig {
        val platformInfo = scope.get<PlatformInfo>(clazz = PlatformInfo::class)
        val uuid = scope.get<UUID>(clazz = UUID::class)
        val appIdStore = scope.get<AppIdStore>(clazz = AppIdStore::class)
        val dataServerEnvironmentStore =
            scope.get<DataServerEnvironmentStore>(clazz = DataServerEnvironmentStore::class)
        val linksProvider = scope.get<LinksProvider>(clazz = LinksProvider::class)
        // Arguments are passed by name, so reordering the constructor's parameters does not change
        // which value lands where.
        return BettingApiConfig(
            platformInfo = platformInfo,
            uuid = uuid,
            appIdStore = appIdStore,
            dataServerEnvironmentStore = dataServerEnvironmentStore,
            linksProvider = linksProvider,
        )
    }
}
