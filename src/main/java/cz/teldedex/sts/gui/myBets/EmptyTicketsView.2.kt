package cz.teldedex.sts.gui.myBets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.darkPrimary
import com.selrevan.design.theme.whitePure

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.ButtonOutlineGray

@Composable
fun EmptyTicketsPage(
    title: String,
    content: String,
    buttonText: String,
    modifier: Modifier = Modifier,
    buttonAction: () -> Unit
) {
    // The caller's modifier is applied before the background, so any padding the caller passes
    // stays outside the darkPrimary fill.
    Column(
        modifier = modifier.background(color = darkPrimary),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        // The 40.dp padding keeps the image 80.dp narrower than the column, because fillMaxWidth
        // only takes the width left inside the padding.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(horizontal = 40.dp, vertical = 40.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_empty_list_skeleton),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
            )
        }

        // The Column centres each Text block, and TextAlign.Center centres the lines inside a
        // block once the title wraps.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = whitePure,
            fontFamily = FontFamily(Font(R.font.supermolot_neue_demibold)),
            textAlign = TextAlign.Center,
            fontSize = 18.sp,
            )
        Text(
            text = content,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = whitePure,
            fontFamily = FontFamily(Font(R.font.inter_regular)),
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            )

        ButtonOutlineGray(text = buttonText, modifier = Modifier.wrapContentWidth(), action = { buttonAction() })
    }
}
@Preview
@Composable
fun EmptyTicketsPagePreview() {
    // buttonAction is named because modifier, which has a default, comes before it.
    EmptyTicketsPage("Title", "Content", "Button", buttonAction = {})
}
