/*
 * Connects an RGLimitsScreen component to the RgLimits.Content composable, and adds a design-time
 * preview filled with sample limit data. The page subscribes to the component's view state, so
 * every new state recomposes the content. It keeps the component's actions stable for as long as
 * the same component is passed in. The preview calls Content directly, outside the theme, with an
 * empty Actions object.
 */
package com.selrevan.acquisition.client.gui.rgLimits

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsViewState
import com.selrevan.design.theme.StsTheme

import kotlinx.datetime.Clock

@Composable
internal fun RGLimitsPage(
    component: RGLimitsScreen,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = false,
) {
    // subscribeAsState turns the component's viewState into Compose State, and reading it through
    // the delegate ties recomposition to each state update.
    val uiState by component.viewState.subscribeAsState()
    // Keyed on component, remember returns the same actions reference across recompositions and
    // reads it again only when a different component is passed.
    val actions = remember(component) { component.actions }

    // The content is drawn inside the app theme and a Surface, which the preview below leaves out.
    StsTheme {
        Surface {
            RgLimits.Content(
                uiState = uiState,
                actions = actions,
                modifier = modifier,
                showBackButton = showBackButton
            )
        }
    }
}

@Composable
@Preview
private fun LimitsPreview() {
    // The sample covers all four limit types and all three freeze types, including a pending
    // increase, a remaining value and a freeze that ends at the current moment.
    RgLimits.Content(
        uiState = RGLimitsViewState.INITIAL.copy(
            limits = RGLimit(
                hoursDaily = RGLimit.LimitItem(
                    type = RGLimit.LimitItem.LimitType.HOUR_P_DAY,
                    currentValue = 12,
                ),
                hoursMonthly = RGLimit.LimitItem(
                    type = RGLimit.LimitItem.LimitType.HOUR_P_MONTH,
                    originalValue = 556,
                    currentValue = 557,
                    remainingValue = "558",
                ),
                stakesDaily = RGLimit.LimitItem(
                    type = RGLimit.LimitItem.LimitType.STAKES_P_DAY,
                    currentValue = 22222222,
                ),
                stakesMonthly = RGLimit.LimitItem(
                    type = RGLimit.LimitItem.LimitType.STAKES_P_MONTH,
                    currentValue = 1200000,
                    timesIncreased = 2,
                    pendingValue = 1200000
                ),
                freeze24h = RGLimit.FreezeItem(RGLimit.FreezeItem.Type.TWENTY_FOUR_HOURS),
                freeze3m = RGLimit.FreezeItem(
                    RGLimit.FreezeItem.Type.THREE_MONTHS,
                    until = Clock.System.now()
                ),
                freezePerm = RGLimit.FreezeItem(RGLimit.FreezeItem.Type.PERMANENTLY),
            )
        ),
        actions = object : RGLimitsScreen.Actions {}
    )
}
