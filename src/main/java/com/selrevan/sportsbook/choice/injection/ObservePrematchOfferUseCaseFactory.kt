/*
 * Composes the prematch offer observation use case for Koin from the sync use case and
 * ObserveTickerUseCase, the latter imported from the acquisition client integration package rather
 * than this module.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.acquisition.client.integration.domain.usecase.ObserveTickerUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchOfferUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SyncPrematchOfferUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 fun Scope.ObservePrematchOfferUseCaseFactory(it: ParametersHolder) =
     ObservePrematchOfferUseCase(get<SyncPrematchOfferUseCase>(),
        get<ObserveTickerUseCase>())
