/*
 * Builds a PrematchApiConfig for Koin from five values resolved by type from the scope: platform
 * info, a UUID, the app id store, the data server environment store and the links provider. They
 * are fetched in turn and handed positionally to the constructor.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.sportsbook.choice.infrastructure.api.config.prematch.PrematchApiConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchModuleKtSportsbookChoicePrematchModule1InvokeInlinedSingleOfDefault1 : Function2<Scope, ParametersHolder, PrematchApiConfig> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PrematchApiConfig {
    val platformInfo: PlatformInfo = scope.get<PlatformInfo>()
    val uuid: UUID = scope.get<UUID>()
    val appIdStore: AppIdStore = scope.get<AppIdStore>()
    val dataServerEnvironmentStore: DataServerEnvironmentStore = scope.get<DataServerEnvironmentStore>()
    val linksProvider: LinksProvider = scope.get<LinksProvider>()
    // The two aitcloud config factories take no DataServerEnvironmentStore, but this config does,
    // as its fourth argument ahead of the links provider.
    return PrematchApiConfig(platformInfo, uuid, appIdStore, dataServerEnvironmentStore, linksProvider)
  }
}
