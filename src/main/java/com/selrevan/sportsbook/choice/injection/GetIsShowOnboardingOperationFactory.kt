/*
 * Builds the onboarding-flag read operation for Koin by resolving the DashboardStore from the
 * calling scope and passing it to the implementation's constructor.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetIsShowOnboardingOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.store.DashboardStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 fun Scope.GetIsShowOnboardingOperationFactory(it: ParametersHolder) =
     GetIsShowOnboardingOperationImpl(get<DashboardStore>())
