/*
 * Renders the placeholder for a finance operations list that is empty or failed to load. EmptyList
 * picks its icon, title and body text from a single flag and, only in the error case, appends
 * RefreshRow, which passes taps to the caller's callback. The preview stacks both variants.
 */
package com.selrevan.sportsbook.postbetting.ui.financeOperations

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.superMolot
import cz.teldedex.sts.R

@Composable
fun EmptyList(isErrorList: Boolean, onRefreshClick: () -> Unit, modifier: Modifier = Modifier) {
    // All three resource ids come from the same flag, so title, body text and icon always belong
    // to the same variant.
    val emptyListTitleId =
        if (isErrorList) R.string.fin_ops_error_title else R.string.fin_ops_empty_list_title
    val emptyListContentId =
        if (isErrorList) R.string.fin_ops_error_content else R.string.fin_ops_empty_list_content
    val emptyListDrawableId =
        if (isErrorList) R.drawable.icon_warning_round else R.drawable.icon_info_round

    // 16.dp * 1.5f gives 24.dp of top space, and the full width lets the centred children sit in
    // the middle of the available width.
    Column(
        modifier = modifier.then(Modifier)
            .padding(top = 16.dp * 1.5f)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 16.dp * 3 gives a 48.dp square icon.
        Image(
            painter = painterResource(id = emptyListDrawableId),
            contentDescription = "",
            modifier = Modifier
                .height(16.dp * 3)
                .width(16.dp * 3)
        )
        Text(
            text = stringResource(id = emptyListTitleId),
            modifier = Modifier.padding(top = 16.dp),
            color = neutral100,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight(600),
                fontFamily = superMolot,
                letterSpacing = 0.4.sp,
                lineHeight = 24.sp
            )
        )
        Text(
            text = stringResource(id = emptyListContentId),
            modifier = Modifier.padding(16.dp),
            color = neutral100,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = inter,
                letterSpacing = 0.15.sp,
                lineHeight = 24.sp
            )
        )
        // Only the error variant offers a retry; the empty variant ends after the body text.
        // RefreshRow gets its default modifier here.
        if (isErrorList) {
            RefreshRow(onRefreshClick = onRefreshClick)
        }
    }
}

@Composable
fun RefreshRow(onRefreshClick: () -> Unit, modifier: Modifier = Modifier) {
    // Padding comes before clickable, so the 24.dp gap above lies outside the tap area. The row
    // wraps its content, so only the icon and label respond to taps.
    Row(
        modifier = modifier
            .then(Modifier)
            .padding(top = 16.dp * 1.5f)
            .clickable {
                onRefreshClick.invoke()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 16.dp * 1.5f gives a 24.dp square icon, placed 8.dp before the label.
        Image(
            painter = painterResource(id = R.drawable.icon_refresh_blue),
            contentDescription = "",
            modifier = Modifier
                .height(16.dp * 1.5f)
                .width(16.dp * 1.5f)
        )
        Text(
            text = stringResource(id = R.string.refresh),
            modifier = Modifier.padding(start = 8.dp),
            color = blue100,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = superMolot,
                letterSpacing = 0.5.sp,
                lineHeight = 24.sp
            )
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Shows the empty variant above the error variant, both with a no-op refresh callback.
    Column(horizontalAlignment = Alignment.Start) {
        EmptyList(false, {})
        EmptyList(true, {})
    }
}
