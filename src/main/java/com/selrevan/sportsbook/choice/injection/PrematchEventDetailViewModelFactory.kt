/*
 * Builds a PrematchEventDetailViewModel from three scope lookups: its arguments, the event detail
 * use case and the logged-in user check.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetEventDetailUseCase
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailArgs
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchEventDetailViewModelFactory : Function2<Scope, ParametersHolder, PrematchEventDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrematchEventDetailViewModel {
        // Here the use case is fetched by the GetEventDetailUseCase type, so whatever binding the
        // scope holds for that type serves it. The invocation parameters are ignored, and the args
        // must also come from the scope.
        return PrematchEventDetailViewModel(
            args = scope.get<PrematchEventDetailArgs>(),
            getEventDetailUseCase = scope.get<GetEventDetailUseCase>(),
            isUserLoggedUseCase = scope.get<IsUserLoggedUseCase>()
        )
    }
}
