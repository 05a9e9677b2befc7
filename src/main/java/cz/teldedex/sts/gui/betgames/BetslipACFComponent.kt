/*
 * Wraps a BetslipComponent with state it shares with the hosting fragment and wraps screen content
 * in the betslip scaffold. The scaffold's expansion progress drives a glass overlay and the
 * shouldHandleBackPress flag that BetGamesFragment reads on back press. A glass tap or the
 * fragment requests a collapse by writing true into collapseBetslipFlow.
 */
package cz.teldedex.sts.gui.betgames

import com.arkivanov.decompose.ComponentContext
import com.selrevan.sportsbook.betting.ui.betslip.BetslipComponent
import com.selrevan.sportsbook.betting.ui.betslip.BetslipComponentImpl
import com.selrevan.sportsbook.betting.ui.betslip.BetslipEvent
import kotlinx.coroutines.flow.MutableStateFlow
import android.app.Activity
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.selrevan.core.anticorruption.DefaultBottomMenu
import com.selrevan.core.anticorruption.NavigationAdapter
import com.selrevan.design.theme.StsTheme
import com.selrevan.sportsbook.betting.ui.betslip.BetslipScaffold
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.util.hide

/**
 * Every BetslipComponent member is delegated to betslipComponent, which is built by default from
 * the context and the output callback.
 */
class BetslipACFComponent(
    componentContext: ComponentContext,
    output: (BetslipEvent) -> Unit,
    val betslipComponent: BetslipComponent = BetslipComponentImpl(componentContext, output),
    val collapseBetslipFlow: MutableStateFlow<Boolean> = MutableStateFlow(false),
) :
    BetslipComponent by betslipComponent {

    /**
     * In the shown code, only the scaffold's progress callback writes this flag, and it is a plain
     * var that nothing observes.
     */
    var shouldHandleBackPress: Boolean = false
}

@Composable
fun BetslipScaffold(
    activity: Activity?,
    acfComponent: BetslipACFComponent,
    allowFilterPanel: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // remember stops the lookup from repeating on recomposition. The view is null without an
    // activity, and every use below is null-safe.
    val glassView = remember { activity?.findViewById<View>(R.id.top_bar_glass) }
    // These calls sit in the composition body, so they run on each recomposition.
    App.screen.setContentPadding(0)
    activity?.findViewById<View>(R.id.new_coupon_filter_panel)?.hide()

    // Tapping the glass overlay collapses the betslip
    DisposableEffect(Unit) {
        glassView?.setOnClickListener { acfComponent.collapseBetslipFlow.value = true }
        // Clearing the listener on dispose stops taps from reaching a component that has left
        // composition.
        onDispose { glassView?.setOnClickListener(null) }
    }
    StsTheme {
        // This call resolves to the imported library scaffold, because only that one takes these
        // named parameters.
        BetslipScaffold(
            topBar = {},
            screenContent = {
                StsTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = StsTheme.colors.background
                    ) {
                        content()
                    }
                }
            },
            bottomMenu = {
                DefaultBottomMenu(
                    items = NavigationAdapter.items,
                    onClick = NavigationAdapter::onItemSelect,
                    modifier = Modifier.background(colorResource(id = R.color.bfm_panel_bg))
                )
            },
            betslipComponent = acfComponent,
            modifier = modifier,
            onProgressChange = { progress ->
                if (progress != 0F) {
                    // The overlay opacity follows the progress, so progress 0.3 gives alpha 0.3.
                    glassView?.apply {
                        alpha = progress
                        visibility = View.VISIBLE
                    }
                    acfComponent.shouldHandleBackPress = true
                } else {
                    glassView?.visibility = View.GONE
                    acfComponent.shouldHandleBackPress = false
                }
            },
            collapseBetslipFlow = acfComponent.collapseBetslipFlow
        )
    }
}
