package com.selrevan

import com.selrevan.repo.LoginRepo
import com.selrevan.repo.LoginRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginRepoDefinition : (Scope, ParametersHolder) -> LoginRepo {
    /**
     * Builds the login repo from the login API and the platform.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginRepo =
        LoginRepoImpl(
            loginApi = scope.get(),
            platform = scope.get()
        )
}
