/*
 * Resolves an RGLimitRepo from Koin each time it is invoked, and is used as a plain function that
 * returns the repo.
 */
package com.selrevan.scene

import com.selrevan.repo.RGLimitRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RGLimitRepoInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RGLimitRepo {
     override fun invoke(): RGLimitRepo {
        // A KoinScopeComponent resolves from its own scope, and any other component falls back to
        // the Koin root scope.
        val scope = if(component is KoinScopeComponent)
            component.scope
        else
            component.getKoin().scopeRegistry.rootScope

        // Each invoke performs a new lookup, passing qualifier and parameters through unchanged.
        return scope.get(RGLimitRepo::class, qualifier, parameters)
    }
}
