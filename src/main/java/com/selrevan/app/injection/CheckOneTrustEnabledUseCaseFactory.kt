/*
 * Koin definition function of arity two that builds a CheckOneTrustEnabledUseCase from the scope
 * and parameters passed in on each request.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.usecase.CheckOneTrustEnabledUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CheckOneTrustEnabledUseCaseFactory : Lambda<CheckOneTrustEnabledUseCase>(2), Function2<Scope, ParametersHolder, CheckOneTrustEnabledUseCase> {

  override fun invoke(scope: Scope, params: ParametersHolder): CheckOneTrustEnabledUseCase {
    // Koin infers the provider's type from the constructor parameter it is assigned to.
    return CheckOneTrustEnabledUseCase(
      configurationProvider = scope.get()
    )
  }

}
