/*
 * A regulations click runs the URL use case, and a success becomes an OpenPdfLink event for the
 * screen.
 */
package com.selrevan.sportsbook.betting.ui.multiwin

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.app.integration.domain.usecase.GetRegulationsUrlUseCase
import com.selrevan.core.ui.architecture.SharedViewModel

class AboutMultiwinViewModel(
    val getRegulationsUrlUseCase: GetRegulationsUrlUseCase,
) : SharedViewModel<AboutMultiwinViewState, AboutMultiwinEvent>(),
    AboutMultiwinScreen.Actions {

    override val viewState = MutableValue(AboutMultiwinViewState.INITIAL)

    /**
     * Only onSuccess is set here, so a failed lookup sends no event from this method.
     */
    override fun onRegulationsClick() = execute(getRegulationsUrlUseCase) {
        onSuccess { url -> sendEvent(AboutMultiwinEvent.OpenPdfLink(url)) }
    }
}
