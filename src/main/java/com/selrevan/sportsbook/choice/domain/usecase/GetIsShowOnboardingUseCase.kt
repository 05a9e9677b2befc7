/*
 * Answers whether onboarding should be shown by returning GetIsShowOnboardingOperation's result as
 * is; it takes no arguments.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetIsShowOnboardingOperation

class GetIsShowOnboardingUseCase(
    private val operation: GetIsShowOnboardingOperation
) : UseCase<Unit, Boolean>() {

    override suspend fun build(args: Unit): Boolean {
        return operation.isShowOnboarding()
    }
}
