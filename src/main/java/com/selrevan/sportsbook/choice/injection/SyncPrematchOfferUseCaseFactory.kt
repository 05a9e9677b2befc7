/*
 * Builds the prematch offer sync use case for Koin around the TriggerPrematchSyncOperation
 * resolved from the scope; the prematch offer observation factory in turn resolves this use case.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.TriggerPrematchSyncOperation
import com.selrevan.sportsbook.choice.domain.usecase.SyncPrematchOfferUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 fun Scope.SyncPrematchOfferUseCaseFactory(it: ParametersHolder) =
    SyncPrematchOfferUseCase(get<TriggerPrematchSyncOperation>())
