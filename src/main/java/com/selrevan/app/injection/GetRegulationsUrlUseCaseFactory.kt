/*
 * Koin factory function that fetches a LinksProvider from the scope and passes it to a fresh
 * GetRegulationsUrlUseCaseImpl on every invocation.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.usecase.GetRegulationsUrlUseCaseImpl
import com.selrevan.core.domain.services.LinksProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetRegulationsUrlUseCaseFactory: Lambda<GetRegulationsUrlUseCaseImpl>(2), Function2<Scope, ParametersHolder, GetRegulationsUrlUseCaseImpl> {

  override fun invoke(scope: Scope, params: ParametersHolder): GetRegulationsUrlUseCaseImpl {
    // The provider is resolved before construction, so a missing definition fails at this line.
    val linksProvider = scope.get<LinksProvider>()
    return GetRegulationsUrlUseCaseImpl(linksProvider)
  }
}
