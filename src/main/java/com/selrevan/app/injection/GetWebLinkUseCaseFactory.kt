/*
 * Koin factory that creates a GetWebLinkUseCase from three collaborators. Each one is resolved
 * from the scope by the type of its named constructor parameter.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.usecase.webview.GetWebLinkUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetWebLinkUseCaseFactory: Lambda<GetWebLinkUseCase>(2), Function2<Scope, ParametersHolder, GetWebLinkUseCase> {

  override fun invoke(scope: Scope, params: ParametersHolder): GetWebLinkUseCase {
    return GetWebLinkUseCase(
      linksProvider = scope.get(),
      platformInfo = scope.get(),
      appIdStore = scope.get(),
    )
  }
}
