/*
 * Builds a DeleteAppInfoDiskCacheUseCase for Koin, resolving its ConfigurationCache from the given
 * scope. The class's Function2<Scope, ParametersHolder, Any> shape matches a Koin definition
 * lambda, so an instance can serve as a definition.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.usecase.DeleteAppInfoDiskCacheUseCase
import com.selrevan.core.domain.cache.ConfigurationCache
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeleteAppInfoDiskCacheUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // This is resolved before construction, so a missing ConfigurationCache definition makes
        // Koin throw and no use case is built.
        val configurationCache = scope.get<ConfigurationCache>()
        return DeleteAppInfoDiskCacheUseCase(
            cache = configurationCache,
        )
    }
}
