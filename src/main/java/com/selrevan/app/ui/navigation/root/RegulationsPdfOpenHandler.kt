/*
 * Opens the regulations PDF bottom sheet for a given PDF URL string through the root component.
 */
package com.selrevan.app.ui.navigation.root

import com.selrevan.app.integration.ui.navigation.BottomSheetDestination

internal class RegulationsPdfOpenHandler(private val root: RootNavigationComponentImpl) :
    (String) -> Unit {
    override fun invoke(pdfUrl: String) =
        root.activateBottomSheet(BottomSheetDestination.RegulationsPdf(pdfUrl))
}
