/*
 * Builds GetSecondaryMenuItemsUseCaseImpl from two dependencies resolved from the same Koin scope,
 * ConfigurationProvider first and then LinksProvider. Koin calls this module-internal class with a
 * scope and parameters.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.usecase.settings.GetSecondaryMenuItemsUseCaseImpl
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.services.LinksProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetSecondaryMenuItemsUseCaseFactory: Lambda<GetSecondaryMenuItemsUseCaseImpl>(2), Function2<Scope, ParametersHolder, GetSecondaryMenuItemsUseCaseImpl> {

  override fun invoke(scope: Scope, params: ParametersHolder): GetSecondaryMenuItemsUseCaseImpl {
    val configurationProvider = scope.get<ConfigurationProvider>()
    val linksProvider = scope.get<LinksProvider>()

    // The arguments are positional, so their order must match the constructor's parameter order.
    return GetSecondaryMenuItemsUseCaseImpl(configurationProvider, linksProvider)
  }
}
