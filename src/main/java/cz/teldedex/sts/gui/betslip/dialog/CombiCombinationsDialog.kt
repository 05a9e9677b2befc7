/*
 * Shows bet combinations in a dialog as a three-column table of title, odds and win, under a
 * header row. CombiCombinationsDialog places the content inside ContentDialog with a localized
 * title and passes on the close callback. CombiCombinationsDialogContent draws the header and then
 * a lazy list of rows. Both header and rows go through TripleTextRow, so their columns line up.
 */
package cz.teldedex.sts.gui.betslip.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral500
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.sportsbook.betting.domain.entity.CouponCombiCombinationItem

import cz.teldedex.sts.R

/**
 * Built on first read and then reused by every composition; the header text is larger and bolder
 * than the row text.
 */
private val headerStyle by lazy {
    TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = inter,
        color = neutral100,
        letterSpacing = 0.02.sp
    )
}

/**
 * The fixed 14sp line height keeps wrapped row text evenly spaced.
 */
private val descriptionStyle by lazy {
    TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = inter,
        color = neutral100,
        letterSpacing = 0.02.sp,
        lineHeight = 14.sp,
    )
}

@Composable
fun CombiCombinationsDialog(
    combinations: List<CouponCombiCombinationItem>,
    currency: String,
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) = ContentDialog(
    title = stringResource(R.string.coupon_combi_title),
    onClose = onClose
) {
    // A weight with fill set to false lets the content shrink to its natural height but never
    // exceed the dialog's remaining space. A long list therefore scrolls inside the LazyColumn
    // instead of growing past the dialog.
    CombiCombinationsDialogContent(
        combinations,
        Modifier
            .weight(1f, false)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)
    )
}

@Composable
fun CombiCombinationsDialogContent(
    combinations: List<CouponCombiCombinationItem>,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The header uses the same three-equal-column layout as the item rows, so each heading sits
    // above its values.
    TripleTextRow(
        textLeft = stringResource(R.string.coupon_combi_header_1),
        textCenter = stringResource(R.string.coupon_combi_header_2),
        textRight = stringResource(R.string.coupon_combi_header_3),
        textStyle = headerStyle
    )

    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A divider comes before every item, so the first divider separates the header from the
        // first row and none follows the last row. With an empty list, only the header appears.
        items(combinations) {
            Divider(modifier = Modifier.fillMaxWidth(), color = neutral500)
            TripleTextRow(
                modifier = Modifier.padding(vertical = 8.dp),
                textLeft = it.title,
                textCenter = it.odds,
                textRight = it.win,
                textStyle = descriptionStyle
            )
        }
    }
}

/**
 * When textStyle is null, the row keeps the inherited LocalTextStyle. Otherwise the style is
 * provided once, so all three Text children use it without their own style argument.
 */
@Composable
private fun TripleTextRow(
    textLeft: String, textCenter: String, textRight: String,
    modifier: Modifier = Modifier, textStyle: TextStyle? = null
) = CompositionLocalProvider(
    LocalTextStyle provides (textStyle ?: LocalTextStyle.current)
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each text has weight 1f, so each takes one third of the row whatever its length, and
        // longer text wraps within its third.
        Text(
            text = textLeft,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            textAlign = TextAlign.Left
        )
        Text(
            text = textCenter,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            textAlign = TextAlign.Center
        )
        Text(
            text = textRight,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            textAlign = TextAlign.Right
        )
    }
}

/**
 * Previews the dialog with two sample combinations.
 */
@Preview
@Composable
fun CombiCombinationsDialogPreview() = CombiCombinationsDialog(
    listOf(
        CouponCombiCombinationItem("A", "0.0", "0"),
        CouponCombiCombinationItem("AB", "10.0", "100,0 zł")
    ),
    "zł",
    onClose = {},
)
