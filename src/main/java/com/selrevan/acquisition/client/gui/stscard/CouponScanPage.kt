/*
 * Shows the coupon-number entry page for a CouponScanScreen component. CouponScanPage turns the
 * component's view state into Compose state, applies the theme and passes state and actions to
 * Content. Content fills the shared EnterCardNumberScreen with coupon texts and routes typing,
 * submit and scan back to the actions. CouponScanPreview renders Content with the initial state
 * and actions that do nothing.
 */
package com.selrevan.acquisition.client.gui.stscard

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanScreen
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanViewState
import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.components.tooling.Showcase
import cz.teldedex.sts.R

@Composable
fun CouponScanPage(
    component: CouponScanScreen,
    modifier: Modifier = Modifier
) {
    // Each new viewState value recomposes the page with the updated card number.
    val uiState by component.viewState.subscribeAsState()
    // Keyed on the component, so actions is read again only when a different component is passed.
    val actions = remember(component) { component.actions }
    StsTheme {
        Surface {
            // The caller's modifier gains fillMaxSize here.
            Content(
                state = uiState,
                actions = actions,
                modifier = modifier.fillMaxSize()
            )
        }
    }
}

@Composable
internal fun Content(
    state: CouponScanViewState,
    actions: CouponScanScreen.Actions,
    modifier: Modifier = Modifier,
) {
    // Only the texts are coupon-specific; input handling stays in EnterCardNumberScreen and the
    // forwarded actions.
    EnterCardNumberScreen(
        screenTitle = stringResource(R.string.add_couponL),
        inputTextHint = stringResource(R.string.write_num_coupon),
        cardNumber = state.cardNumber,
        onNumberChanged = actions::onCardNumberChanged,
        onSubmit = actions::onSubmitCardNumber,
        onScan = actions::onScanCard,
        scanButtonLabel = stringResource(R.string.scan_coupon),
        descriptionTitle = stringResource(R.string.scan_cart_caption),
        description = stringResource(R.string.scan_cart_desc),
        modifier = modifier
    )
}

@Composable
private fun CouponScanPreview() {
    Showcase {
        Content(
            state = CouponScanViewState.INITIAL,
            actions = object : CouponScanScreen.Actions {
                override fun onCardNumberChanged(cardNumber: String) = Unit
                override fun onSubmitCardNumber() = Unit
                override fun onScanCard() = Unit
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}
