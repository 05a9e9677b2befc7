package cz.teldedex.sts.gui.betgames

import com.arkivanov.decompose.ComponentContext
import com.selrevan.sportsbook.betting.ui.betslip.BetslipComponent
import com.selrevan.sportsbook.betting.ui.betslip.BetslipComponentImpl
import com.selrevan.sportsbook.betting.ui.betslip.BetslipEvent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every BetslipComponent member is forwarded to betslipComponent. This class only adds the
 * collapse flag and the back-press flag.
 */
class BetslipACFComponent(
    componentContext: ComponentContext,
    output: (BetslipEvent) -> Unit,
    val betslipComponent: BetslipComponent = BetslipComponentImpl(componentContext, output),
    val collapseBetslipFlow: MutableStateFlow<Boolean> = MutableStateFlow(false),
) :
    BetslipComponent by betslipComponent {

    /**
     * Defaults to false, so back presses pass through until something sets it.
     */
    var shouldHandleBackPress: Boolean = false
}
