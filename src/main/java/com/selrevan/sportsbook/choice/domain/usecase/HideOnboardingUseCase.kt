/*
 * Triggers the operation that hides onboarding; it takes no input and returns nothing beyond the
 * call's completion.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.HideOnboardingOperation

class HideOnboardingUseCase(
    private val operation: HideOnboardingOperation
) : UseCase<Unit, Unit>() {
    override suspend fun build(args: Unit) {
        operation.hideOnboarding()
    }

}
