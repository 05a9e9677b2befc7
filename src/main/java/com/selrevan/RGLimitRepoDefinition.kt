/*
 * Koin definition that builds RGLimitRepoImpl as the RGLimitRepo, with one dependency resolved
 * from the scope by inferred type.
 */
package com.selrevan

import com.selrevan.repo.RGLimitRepo
import com.selrevan.repo.RGLimitRepoImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RGLimitRepoDefinition : (Scope, ParametersHolder) -> RGLimitRepo {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RGLimitRepo =
            RGLimitRepoImpl(scope.get())
}
