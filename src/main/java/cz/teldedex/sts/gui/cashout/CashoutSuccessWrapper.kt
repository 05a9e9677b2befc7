package cz.teldedex.sts.gui.cashout

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.CloseableBottomSheet

class CashoutSuccessWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbstractComposeView(context, attrs, defStyle) {

    /**
     * State-backed, so assignments made after attachment recompose the view.
     */
    var onCloseClick: (() -> Unit)? by mutableStateOf(null)
    var onRedirectClick: (() -> Unit)? by mutableStateOf(null)
    var cashoutValue: String? by mutableStateOf(null)
    var isDeposit: Boolean? by mutableStateOf(null)

    @Composable
    override fun Content() {
        CloseableBottomSheet(
            title = stringResource(id = R.string.cashout_v2_title),
            onCloseClick = { onCloseClick?.invoke() },
        ) {
            // The body stays empty until all four properties are non-null; setting the last one
            // recomposes and shows it.
            val cashoutValue = cashoutValue ?: return@CloseableBottomSheet
            val onRedirectClick = onRedirectClick ?: return@CloseableBottomSheet
            val onCloseClick = onCloseClick ?: return@CloseableBottomSheet
            val isDeposit = isDeposit ?: return@CloseableBottomSheet

            SuccessContent(
                cashoutValue = cashoutValue,
                isDeposit = isDeposit,
                onRedirectClick = onRedirectClick,
                onCloseClick = onCloseClick,
            )
        }
    }
}
