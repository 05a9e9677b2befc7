package com.selrevan

import com.selrevan.api.RGLimitApi
import com.selrevan.api.RGLimitApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RGLimitApiDefinition : (Scope, ParametersHolder) -> RGLimitApi {
    /**
     * RG limits are client endpoints of the storage host.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RGLimitApi =
        RGLimitApiImpl(
            httpClient = scope.get(named("storage")),
            platform = scope.get(),
            logger = scope.get()
        )
}
