/*
 * Renders a bulleted list: a Column holds one Row per string, and each Row puts a small dot beside
 * a text block. The dot's colour comes from the text colour, and its top padding is worked out
 * from the style's line height. This keeps the dot level with the first line of each entry.
 * BasicList is a sample that feeds DottedList a fixed list and style.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.inter

@Composable
fun DottedList(
    texts: List<String>,
    textStyle: TextStyle,
    textColor: Color,
    modifier: Modifier = Modifier,
    dotSize: Dp = 4.dp
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list gives an empty Column, and repeated strings each get their own row, in
        // list order.
        texts.forEach { text ->
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // With lineHeight 24.sp and the default 4.dp dot, the top padding is (24 - 4) / 2
                // = 10.dp, so the dot sits 10 to 14 dp down.
                Dot(
                    size = dotSize,
                    color = textColor,
                    // Top padding centres the dot vertically on the first text line
                    modifier = Modifier.padding(
                        start = 8.dp,
                        top = ((textStyle.lineHeight.value - dotSize.value) / 2).dp,
                        end = 8.dp,
                        bottom = 0.dp
                    )
                )
                // Weight 1f makes the text take the width left after the dot and its 16 dp of side
                // padding, so long entries wrap beside the dot.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    style = textStyle
                )
            }
        }
    }
}

/**
 * Sample with one long entry that wraps and several short ones, drawn in white with a 24.sp line
 * height.
 */
@Composable
private fun BasicList() {
    val list = listOf(
        "dgesg fjaweofjiewafjwejf iewjfiewjfiewjfi ewajfioewfoijaewoifj ewjf ioewjfiewf jioewjf iwe",
        "sdgsdgg",
        "sdgdsdfbhd",
        "dgesg",
        "sdgsdgg",
        "sdgdsdfbhd",
        "dgesg",
        "sdgsdgg",
        "sdgdsdfbhd",
    )
    DottedList(
        list,
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = inter,
            letterSpacing = 0.3.sp,
            lineHeight = 24.sp
        ),
        Color.White
    )
}
