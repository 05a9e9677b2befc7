/*
 * Hides onboarding by delegating to the dashboard store; GetIsShowOnboardingOperationImpl reads
 * the onboarding flag from the same store type.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.HideOnboardingOperation
import com.selrevan.sportsbook.choice.infrastructure.store.DashboardStore

class HideOnboardingOperationImpl(
    private val dashboardStore: DashboardStore
) : HideOnboardingOperation {

    override fun hideOnboarding() {
        dashboardStore.hideOnboarding()
    }
}
