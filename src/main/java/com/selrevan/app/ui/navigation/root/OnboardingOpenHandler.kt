/*
 * No-argument callback that opens the onboarding bottom sheet through the root component.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.integration.ui.navigation.BottomSheetDestination

internal class OnboardingOpenHandler(private val root: RootNavigationComponentImpl) : () -> Unit {
    override fun invoke() = root.activateBottomSheet(BottomSheetDestination.Onboarding)
}
