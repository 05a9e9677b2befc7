/*
 * Creates LiveCalendarViewModel for Koin from eight scope lookups: use cases for pinning and
 * observing pinned matches, loading the calendar offer, and setting, reading, observing and
 * selecting the calendar sport filter, plus the haptic tool. Because the class implements
 * Function2<Scope, ParametersHolder, Any>, an instance can be handed to Koin as a definition
 * lambda. invoke narrows the return type to the view model.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemovePinMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetCalendarOfferUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetSelectedCalendarSportFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePinnedMatchesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSelectedCalendarSportFilterItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SelectCalendarSportFilterItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetCalendarSportsFilterUseCase
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.calendar.LiveCalendarViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LiveCalendarViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(factory: Scope, params: ParametersHolder): LiveCalendarViewModel {
        // Every dependency is resolved into a local first, so lookups run in the order written
        // here, and a missing definition makes Koin throw before the view model is built.
        val addOrRemovePinMatchUseCase = factory.get<AddOrRemovePinMatchUseCase>()
        val getCalendarOfferUseCase = factory.get<GetCalendarOfferUseCase>()
        val setCalendarSportsFilterUseCase = factory.get<SetCalendarSportsFilterUseCase>()

        val observePinnedMatchesUseCase = factory.get<ObservePinnedMatchesUseCase>()
        val getSelectedCalendarSportFilterUseCase = factory.get<GetSelectedCalendarSportFilterUseCase>()
        // The type here is ObserveSelectedCalendarSportFilterItemUseCase, but both the local and
        // the constructor parameter drop "Item" from their names.
        val observeSelectedCalendarSportFilterUseCase = factory.get<ObserveSelectedCalendarSportFilterItemUseCase>()

        val hapticTool = factory.get<HapticTool>()

        val selectCalendarSportFilterItemUseCase = factory.get<SelectCalendarSportFilterItemUseCase>()

        // Named arguments pair each local with its parameter, so the lookups above can be
        // reordered without changing the call.
        return LiveCalendarViewModel(
            addOrRemovePinMatchUseCase = addOrRemovePinMatchUseCase,
            getCalendarOfferUseCase = getCalendarOfferUseCase,
            setCalendarSportsFilterUseCase = setCalendarSportsFilterUseCase,
            observePinnedMatchesUseCase = observePinnedMatchesUseCase,
            getSelectedCalendarSportFilterUseCase = getSelectedCalendarSportFilterUseCase,
            observeSelectedCalendarSportFilterUseCase = observeSelectedCalendarSportFilterUseCase,
            hapticTool = hapticTool,
            selectCalendarSportFilterItemUseCase = selectCalendarSportFilterItemUseCase,
        )
    }
}
