/*
 * When the result is true, logs the virtual sports view and then runs the first-visit update use
 * case with false.
 */
package com.selrevan.sportsbook.choice.ui.virtual

internal class FirstVisitHandler(private val viewModel: VirtualSportViewModel) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // A false result does nothing, so neither the log nor the update runs.
        if (result) {
            viewModel.logVirtualSportsView()
            viewModel.execute(viewModel.updateVirtualSportsIsFirstVisitUseCase, false, FirstVisitUseCaseConfig)
        }
    }
}
