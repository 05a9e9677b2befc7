/*
 * Wraps a Compose rate-the-app bottom sheet in a classic Android View, so View-based code can add
 * it to a layout and react to taps. The host code assigns the three callback properties. Because
 * they are Compose state, assigning them after the view is shown triggers recomposition. Content
 * draws RateDialogPage: a titled closeable sheet holding an explanation text and two equal-width
 * buttons, dislike on the left and like on the right. Each tap forwards to its callback, or does
 * nothing while that callback is null.
 */
package cz.teldedex.sts.gui.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral0
import com.selrevan.gui.components.layout.RateButton
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.CloseableBottomSheet

class RateDialogWrapper(context: Context) : AbstractComposeView(context) {
    /**
     * Held in mutableStateOf so Compose sees reassignment; a null value makes the matching tap a
     * no-op.
     */
    var onCloseClick by mutableStateOf<(() -> Unit)?>(null)
    var onLikeClick by mutableStateOf<(() -> Unit)?>(null)
    var onDisLikeClick by mutableStateOf<(() -> Unit)?>(null)

    @Composable
    override fun Content() {
        this.RateDialogPage()
    }

    @Composable
    fun RateDialogPage(modifier: Modifier = Modifier) {
        // The close lambda is remembered per wrapper instance, so recompositions pass the same
        // object, yet it reads onCloseClick only when invoked, so later reassignments still take
        // effect.
        CloseableBottomSheet(
            stringResource(id = R.string.rate_app_dialog_title),
            remember(this) { { onCloseClick?.invoke() } },
            modifier
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                RateText(R.string.rate_app_dialog_content)
                
                Spacer(Modifier.height(16.dp))
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    // Both buttons use weight(1f), so they split equally whatever row width
                    // remains after the 16dp spacer between them.
                    RateButton(
                        stringResource(R.string.no_i_like_it),
                        R.drawable.icon_dislike,
                        Modifier.weight(1f),
                        remember(this@RateDialogWrapper) { { onDisLikeClick?.invoke() } }
                    )    

                    Spacer(Modifier.width(16.dp))
                    RateButton(
                        stringResource(R.string.i_like_it),
                        R.drawable.icon_like,
                        Modifier.weight(1f),
                        remember(this@RateDialogWrapper) { { onLikeClick?.invoke() } }
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
        }
    }


    @Composable
    fun RateText(
        @StringRes textResId: Int,
        modifier: Modifier = Modifier
    ) {
        // Text styling is fixed here: callers choose only the string resource and modifier.
        Text(
            text = stringResource(id = textResId),
            modifier = modifier,
            color = neutral0,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = inter,
                letterSpacing = 0.3.sp,
                lineHeight = 24.sp
            )
        )
    }

    /**
     * The preview renders the page with every callback still null, so tapping in it does nothing.
     */
    @Preview(showBackground = true)
    @Composable
    fun RateDialogPagePreview() {
        this.RateDialogPage()
    }
}
