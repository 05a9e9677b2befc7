/*
 * Shows a Compose-backed Android view with two label/value rows: the total stake, which has an
 * info icon and an optional click handler, and the possible win, built from a coupon count and a
 * per-coupon amount joined by " × ". The host pushes numbers through refreshValues into a private
 * state snapshot, and recomposition then redraws the rows. Until the first refreshValues call,
 * Content renders nothing.
 */
package cz.teldedex.sts.gui.betting.multiwin

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import cz.teldedex.lib.Convert
import cz.teldedex.sts.R

class MultiwinCalculationsWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * The value stays null until refreshValues is first called, and while it is null Content emits
     * no UI at all.
     */
    private var displayValues by mutableStateOf<DisplayValues?>(null)
    var onInfoClick: (() -> Unit)? by mutableStateOf(null)

    /**
     * Each call replaces the whole snapshot, so all three values update together. For example,
     * refreshValues(100.0, 3, 250.0) passes "3" and the formatted 250.0 to the second row, and the
     * formatted 100.0 to the first.
     */
    fun refreshValues(totalStake: Double, couponCount: Int, winPerCoupon: Double) {
        displayValues = DisplayValues(totalStake, couponCount, winPerCoupon)
    }

    @Composable
    override fun Content() {
        // also only runs on a non-null snapshot, which keeps the column out of the layout before
        // the first refresh.
        displayValues?.also { values ->
            val (totalStake, couponCount, winPerCoupon) = values

            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                // onInfoClick may be null and is passed through as-is; only this first row
                // receives a click handler and icon.
                MultiwinInfoRow(
                    stringResource(R.string.multiwin_total_pay),
                    AnnotatedString(Convert.prettyMoneyValue(totalStake, true)),
                    icon = com.selrevan.gui.R.drawable.ic_information,
                    onClick = onInfoClick
                )

                MultiwinInfoRow(
                    stringResource(R.string.multiwin_possible_win),
                    buildStyledValueString(
                        couponCount.toString(),
                        Convert.prettyMoneyValue(winPerCoupon, true),
                        " × "
                    )
                )
            }
        }
    }

    /**
     * The destructuring in Content relies on this property order: stake, count, then per-coupon
     * win.
     */
    private data class DisplayValues(
        val totalStake: Double, val couponCount: Int, val winPerCoupon: Double
    )
}
