/*
 * Copies the maintenance flag and the welcome-modal flag from a VirtualSportConfig into the view
 * model's view state, while copy keeps every other field of the state as it was.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.sportsbook.choice.domain.usecase.VirtualSportConfig

internal class ConfigViewStateUpdate(private val viewModel: VirtualSportViewModel) :
    (VirtualSportConfig) -> Unit {
    override fun invoke(config: VirtualSportConfig) {
        viewModel.viewState.apply {
            value = value.copy(
                isInMaintenance = config.isInMaintenance,
                shouldShowWelcomeModal = config.shouldShowWelcomeModal
            )
        }
    }
}
