/*
 * Creates a RehydratePrematchMarketInfoCacheOperationImpl from four dependencies resolved in the
 * Koin scope: the ApiManager, the CmsContentApiConfig, the DataServerEnvironmentStore and the
 * PrematchMarketInfoCache.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.cmsContent.CmsContentApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.RehydratePrematchMarketInfoCacheOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchMarketInfoCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RehydratePrematchMarketInfoCacheOperationFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Constructor arguments are positional, so this order must match the implementation's
        // parameters; all four are resolved before construction, and the first one that cannot be
        // resolved makes scope.get throw.
        return RehydratePrematchMarketInfoCacheOperationImpl(
            scope.get<ApiManager>(),
            scope.get<CmsContentApiConfig>(),
            scope.get<DataServerEnvironmentStore>(),
            scope.get<PrematchMarketInfoCache>()
        )
    }

}
