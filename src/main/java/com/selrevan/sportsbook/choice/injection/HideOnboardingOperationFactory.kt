/*
 * Builds the hide-onboarding write operation for Koin over the DashboardStore resolved from the
 * calling scope, the same store type the onboarding read factory uses.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.HideOnboardingOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.store.DashboardStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 fun Scope.HideOnboardingOperationFactory(it: ParametersHolder) =
    HideOnboardingOperationImpl(get<DashboardStore>())
