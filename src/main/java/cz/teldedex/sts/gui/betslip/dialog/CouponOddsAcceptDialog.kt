package cz.teldedex.sts.gui.betslip.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.gui.components.layout.ContentDialogText
import cz.teldedex.sts.R

/**
 * Asks the user to accept the changed odds on the coupon: accept runs onAccept, close only
 * dismisses (both buttons close the dialog).
 */
@Composable
fun CouponOddsAcceptDialog(onAccept: () -> Unit, onClose: () -> Unit) =
    ContentDialog(
        title = stringResource(R.string.coupon_odds_accept_title),
        onClose = onClose,
        primaryButton = ButtonSpec(text = stringResource(R.string.coupon_odds_accept_btn_txt)) { onAccept() },
        secondaryButton = ButtonSpec(text = stringResource(R.string.coupon_close)),
    ) {
        ContentDialogText(
            text = stringResource(R.string.coupon_odds_accept_desc),
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
        )
    }
