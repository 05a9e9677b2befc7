/*
 * Reports whether onboarding should show by delegating to the dashboard store; the hide
 * counterpart calls hideOnboarding() on the same store type.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.GetIsShowOnboardingOperation
import com.selrevan.sportsbook.choice.infrastructure.store.DashboardStore

class GetIsShowOnboardingOperationImpl(
    private val dashboardStore: DashboardStore
) : GetIsShowOnboardingOperation {

    override fun isShowOnboarding(): Boolean {
        return dashboardStore.isShowOnboarding()
    }
}
