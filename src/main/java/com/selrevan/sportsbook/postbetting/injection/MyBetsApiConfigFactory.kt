/*
 * Supplies Koin with MyBetsApiConfig, the type the e-coupon API operation factories in this
 * package request, built from five scope dependencies.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MyBetsApiConfigFactory :
    Function2<Scope, ParametersHolder, MyBetsApiConfig> {

    /**
     * All five arguments are positional and follow the constructor's order; UUID here is the
     * imported com.selrevan.core.domain.tools.UUID, not java.util.UUID, so the lookup depends on
     * that type's binding.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MyBetsApiConfig =
        MyBetsApiConfig(
            scope.get<LinksProvider>(),
            scope.get<PlatformInfo>(),
            scope.get<UUID>(),
            scope.get<AppIdStore>(),
            scope.get<DataServerEnvironmentStore>()
        )
}
