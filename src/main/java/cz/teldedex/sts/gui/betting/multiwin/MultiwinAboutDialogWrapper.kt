/*
 * Renders an Android view that hosts a Compose panel with rounded top corners and a small handle
 * bar, a centred title and subtitle, three icon rows, a regulations link, a divider and a
 * full-width confirm button. MultiwinAboutDialogWrapper holds two click callbacks in Compose state
 * and passes them into AboutMultiwin, which does the layout; each of the three rows is drawn by
 * AboutMultiwinItem. Because the callbacks are state, the host can assign them at any time after
 * the view is created, and Content recomposes with the new lambdas.
 */
package cz.teldedex.sts.gui.betting.multiwin

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.components.buttons.Link
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import cz.teldedex.sts.R

class MultiwinAboutDialogWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Both callbacks default to empty lambdas, so a click before the host assigns them does
     * nothing; mutableStateOf makes a reassignment trigger recomposition of Content.
     */
    var onButtonClick by mutableStateOf({})
    var onRegulationsClick by mutableStateOf({})

    @Composable
    override fun Content() {
        // The arguments are positional and follow AboutMultiwin's order (regulations first, button
        // second); swapping them would wire each click to the other action.
        AboutMultiwin(onRegulationsClick, onButtonClick)
    }
}

@Composable
fun AboutMultiwin(
    onRegulationsClick: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first; clip runs before background so the fill follows the 20dp
    // rounded top corners, and padding comes after background so the padded strip is painted too.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(neutral900)
            .padding(top = 4.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Handle bar 48dp wide and 4dp tall; the 2dp corner radius is half the height, which gives
        // it fully rounded ends.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(2.dp))
                .height(4.dp)
                .width(48.dp)
                .background(neutral500)
                .clip(RoundedCornerShape(2.dp)),
        )
        // The inner column adds 16dp on every side for the text block only; the divider and button
        // below sit in the outer column and so are not inset by it.
        Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.multiwin_about_title),
                style = TextStyle(
                    color = neutral100,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = inter,
                    letterSpacing = 0.3.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 32.sp,
                ),
            )
            Text(
                text = stringResource(R.string.multiwin_about_subtitle),
                style = TextStyle(
                    color = neutral400,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = inter,
                    letterSpacing = 0.3.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                ),
                modifier = Modifier.padding(
                    start = 8.dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 0.dp
                ),
            )
            // The three rows appear in this fixed order, each pairing a title and subtitle string
            // with a drawable id; each row adds its own 16dp top gap.
            AboutMultiwinItem(
                stringResource(R.string.multiwin_about_text_title_1),
                stringResource(R.string.multiwin_about_text_subtitle_1),
                R.drawable.ic_edit_filled
            )
            AboutMultiwinItem(
                stringResource(R.string.multiwin_about_text_title_2),
                stringResource(R.string.multiwin_about_text_subtitle_2),
                R.drawable.ic_multiwin
            )
            AboutMultiwinItem(
                stringResource(R.string.multiwin_about_text_title_3),
                stringResource(R.string.multiwin_about_text_subtitle_3),
                R.drawable.ic_cashout
            )
            VerticalSpacer(height = 24.dp)
            // The regulations link sits 24dp below the last row and forwards its click to
            // onRegulationsClick unchanged.
            Link(
                stringResource(R.string.multiwin_about_regulations),
                color = blue100,
                onClick = onRegulationsClick,
            )
        }

        // The divider spans the full width of the outer column, because it lies outside the padded
        // inner column.
        Divider(
            modifier = Modifier.background(neutral500),
            thickness = 1.dp,
        )
        // Padding is applied before fillMaxWidth, so the button fills the width minus 16dp on each
        // side; its bottom gap comes from the outer column's 16dp bottom padding.
        PrimaryButton(
            text = stringResource(R.string.ok_understand),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                )
                .fillMaxWidth(),
            onClick = onButtonClick,
        )
    }

}

@Preview(showBackground = true)
@Composable
fun MultiwinAboutPreview() {
    // No-op callbacks let the layout render in the IDE preview without a host view.
    AboutMultiwin(onRegulationsClick = {

    }, onButtonClick = {

    })
}

/**
 * icon is a drawable resource id that painterResource loads; title and subtitle are
 * already-resolved strings.
 */
@Composable
private fun AboutMultiwinItem(title: String, subtitle: String, icon: Int) {

    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes before size, so the 32dp icon takes 52dp of row width (8 + 32 + 12). Every
        // row uses the same "info" content description and the orange300 tint.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "info",
            modifier = Modifier
                .padding(start = 8.dp, end = 12.dp)
                .size(32.dp),
            tint = orange300
        )
        // Title and subtitle stack left-aligned next to the icon, with an 8dp spacer between them.
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = TextStyle(
                    color = neutral100,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = inter,
                    lineHeight = 20.sp,
                )
            )
            VerticalSpacer(height = 8.dp)
            Text(
                text = subtitle,
                style = TextStyle(
                    color = neutral400,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = inter,
                    lineHeight = 20.sp,
                )
            )
        }
    }
}
