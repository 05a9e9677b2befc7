/*
 * Creates a MarketSelectorViewModel for Koin on each invocation. It resolves the view model's
 * arguments and four prematch use cases from the given scope: the market filters, the time filter,
 * and the getter and setter for the selected market type.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchMarketFiltersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetSelectedMarketTypeUseCase
import com.selrevan.sportsbook.choice.ui.prematch.marketselector.MarketSelectorArgs
import com.selrevan.sportsbook.choice.ui.prematch.marketselector.MarketSelectorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MarketSelectorViewModelFactory : Function2<Scope, ParametersHolder, MarketSelectorViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MarketSelectorViewModel {
        // The parameters holder is unused, so MarketSelectorArgs must already be available in the
        // scope. A missing definition for the args or any use case makes its lookup throw, so the
        // constructor is never reached.
        return MarketSelectorViewModel(
            args = scope.get<MarketSelectorArgs>(),
            getPrematchMarketFiltersUseCase = scope.get<GetPrematchMarketFiltersUseCase>(),
            getPrematchTimeFilterUseCase = scope.get<GetPrematchTimeFilterUseCase>(),
            getSelectedMarketTypeUseCase = scope.get<GetSelectedMarketTypeUseCase>(),
            setSelectedMarketTypeUseCase = scope.get<SetSelectedMarketTypeUseCase>()
        )
    }
}
