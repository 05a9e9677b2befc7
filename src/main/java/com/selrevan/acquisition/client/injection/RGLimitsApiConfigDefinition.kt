/*
 * Assembles RGLimitsApiConfig from five scope lookups: LinksProvider, PlatformInfo, AppIdStore,
 * UUID and DataServerEnvironmentStore.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.RGLimitsApiConfig
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RGLimitsApiConfigDefinition : Function2<Scope, ParametersHolder, RGLimitsApiConfig> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RGLimitsApiConfig {
		// Arguments are resolved left to right before construction; because they are positional
		// and of distinct types, a reordering that does not follow the constructor fails to
		// compile.
		return RGLimitsApiConfig(
			scope.get<LinksProvider>(),
			scope.get<PlatformInfo>(),
			scope.get<AppIdStore>(),
			scope.get<UUID>(),
			scope.get<DataServerEnvironmentStore>()
		)
	}
}
