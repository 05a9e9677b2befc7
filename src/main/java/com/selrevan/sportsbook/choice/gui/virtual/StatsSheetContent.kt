/*
 * Supplies the virtual sport page as a composable function placed under the stats bottom sheet.
 * When invoked, it draws the stats sheet from the component's stats part and the shared sheet
 * state. It then puts the page under that sheet, wrapped in the betslip scaffold when one can be
 * built.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import android.app.Activity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketItem
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportComponent
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportViewState
import cz.teldedex.sts.gui.betgames.BetslipACFComponent
import cz.teldedex.sts.gui.betgames.BetslipScaffold

@OptIn(ExperimentalMaterialApi::class)
internal class StatsSheetContent(
    private val component: VirtualSportComponent,
    private val statsBottomSheetState: ModalBottomSheetState,
    private val legacyActivity: Activity?,
    private val betslipACFComponent: BetslipACFComponent?,
    private val allowFilterPanel: Boolean,
    private val chipFilterSheetState: ChipFilterBottomSheetState<VirtualSportMarketItem, VirtualSportMarketItem>,
    private val openStats: suspend () -> Unit,
    private val viewState: State<VirtualSportViewState>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = VirtualSportStatsBottomSheet(component.statsComponent, statsBottomSheetState) {
        // The betslip scaffold is only available when hosted in the legacy activity.
        if (legacyActivity != null && betslipACFComponent != null) {
            // allowFilterPanel reaches the page only through this scaffold, so in the other branch
            // it has no effect.
            BetslipScaffold(legacyActivity, betslipACFComponent, allowFilterPanel) {
                // viewState.value is read inside this content, so a new view state recomposes the
                // page without rebuilding this object.
                VirtualSportPageUnderScaffold(component, viewState.value, chipFilterSheetState, openStats)
            }
        } else VirtualSportPageUnderScaffold(component, viewState.value, chipFilterSheetState, openStats)
    }
}
