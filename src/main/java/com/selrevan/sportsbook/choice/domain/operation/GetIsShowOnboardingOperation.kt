/*
 * Declares one synchronous flag telling whether onboarding is to be shown.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface GetIsShowOnboardingOperation {
  fun isShowOnboarding(): Boolean
}
