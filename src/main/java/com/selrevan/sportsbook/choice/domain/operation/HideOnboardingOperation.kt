/*
 * Declares one synchronous call that hides onboarding and returns nothing.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface HideOnboardingOperation {
  fun hideOnboarding()
}
