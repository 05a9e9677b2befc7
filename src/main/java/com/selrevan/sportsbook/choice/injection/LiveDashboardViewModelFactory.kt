/*
 * Builds a LiveDashboardViewModel for Koin: both values come from the scope through get and are
 * passed to the constructor in the order it declares.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.app.integration.ui.navigation.live.LiveDashboardContentDestination
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveDashboardMenuUseCase
import com.selrevan.sportsbook.choice.ui.live.dashboard.LiveDashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LiveDashboardViewModelFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * p2 is never read, so parameters given at injection time cannot change the result.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val liveDashboardDestination = p1.get<LiveDashboardContentDestination>()
        val observeLiveDashboardMenuUseCase = p1.get<ObserveLiveDashboardMenuUseCase>()
        return LiveDashboardViewModel(
            liveDashboardDestination,
            observeLiveDashboardMenuUseCase
        )
    }
}
