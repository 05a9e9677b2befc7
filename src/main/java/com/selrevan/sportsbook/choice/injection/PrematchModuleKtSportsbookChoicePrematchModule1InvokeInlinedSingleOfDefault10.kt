/*
 * Builds a VFLiveAitcloudApiConfig for Koin from four values resolved by type from the scope:
 * platform info, a UUID, the app id store and the links provider. All four are passed positionally
 * to the constructor.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.sportsbook.choice.infrastructure.api.config.aitcloud.VFLiveAitcloudApiConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchModuleKtSportsbookChoicePrematchModule1InvokeInlinedSingleOfDefault10 : Function2<Scope, ParametersHolder, VFLiveAitcloudApiConfig> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): VFLiveAitcloudApiConfig {
    val platformInfo: PlatformInfo = scope.get<PlatformInfo>()
    val uuid: UUID = scope.get<UUID>()
    val appIdStore: AppIdStore = scope.get<AppIdStore>()
    val linksProvider: LinksProvider = scope.get<LinksProvider>()
    // Same inputs in the same order as the VBLLiveAitcloudApiConfig factory, and only the
    // constructed type differs.
    return VFLiveAitcloudApiConfig(platformInfo, uuid, appIdStore, linksProvider)
  }
}
