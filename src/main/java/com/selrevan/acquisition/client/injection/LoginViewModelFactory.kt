/*
 * Assembles a LoginViewModel for Koin by resolving seven dependencies from the scope, one after
 * another: the login args, five use cases and the login analytics. Each dependency is fetched
 * before the constructor runs. So if any definition is missing, Koin fails before a view model
 * exists.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.GetTestAccountsUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.CheckIfCaptchaEnabledUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.CheckIfUatUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.GetLoginEmailUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.LoginUseCase
import com.selrevan.acquisition.client.ui.login.LoginArgs
import com.selrevan.acquisition.client.ui.login.LoginViewModel
import com.selrevan.core.domain.firebase.LoginAnalytics
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginViewModelFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): Any{
        // LoginArgs is taken from the scope rather than from definitionParameters, so a LoginArgs
        // definition must be resolvable where this factory runs.
        val args: LoginArgs = scope.get()
        val luc: LoginUseCase = scope.get()
        val gleuc: GetLoginEmailUseCase = scope.get()
        val gtauc: GetTestAccountsUseCase = scope.get()
        val ciceuc: CheckIfCaptchaEnabledUseCase = scope.get()
        val ciuuc: CheckIfUatUseCase = scope.get()
        val analytics: LoginAnalytics = scope.get()

        // Arguments are positional, and their order must match the LoginViewModel constructor
        // exactly. Swapping two use cases of the same type would not be caught.
        return LoginViewModel(
            args,
            luc,
            gleuc,
            gtauc,
            ciceuc,
            ciuuc,
            analytics
        )
    }
}
