/*
 * Builds GetDashboardVariantOperationImpl over the SettingsStore found in the Koin scope, and
 * declares the concrete implementation class as its result type.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.operation.GetDashboardVariantOperationImpl
import com.selrevan.app.infrastructure.persistence.SettingsStore
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetDashboardVariantOperationFactory : Lambda<GetDashboardVariantOperationImpl>(2), Function2<Scope, ParametersHolder, GetDashboardVariantOperationImpl> {
  override fun invoke(scope: Scope, params: ParametersHolder): GetDashboardVariantOperationImpl {
    // If no SettingsStore definition exists, scope.get throws before the operation is created.
    return GetDashboardVariantOperationImpl(
      scope.get<SettingsStore>()
    )
  }
}
