/*
 * Contract for whether the dashboard onboarding is still shown, and for hiding it.
 */
package com.selrevan.sportsbook.choice.infrastructure.store

interface DashboardStore {
    fun isShowOnboarding(): Boolean
    fun hideOnboarding()
}
