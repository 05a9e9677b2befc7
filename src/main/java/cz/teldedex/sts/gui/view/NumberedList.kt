/*
 * Renders strings as a top-aligned column of rows, each starting with its 1-based number followed
 * by the item text. The number column has one width for the whole list, taken from the digit count
 * of the item count, so every number is centred in the same width and all item texts start at the
 * same x. Rows, numbers and texts carry test tags for UI tests. Two private composables call it
 * with fixed lists of nine and fourteen items, which give one-digit and two-digit widths.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.inter

@Composable
fun NumberedList(
    texts: List<String>,
    textStyle: TextStyle,
    textColor: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index is zero-based, so the label shows index + 1; an empty list gives an empty
        // column.
        texts.forEachIndexed { index, text ->
            Row(
                modifier = Modifier.testTag("cz.teldedex.sts:id/list_item"),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The width uses texts.size rather than index, so all labels share one width;
                // magnitude divides by 10 recursively, so 14 gives 1 + magnitude(1) = 2 digits and
                // 2 * 16 = 32.dp, while zero or negative counts give 1 digit.
                Text(
                    text = "${index + 1}.",
                    modifier = Modifier
                        .width(texts.size.toIndiceWidth())
                        .testTag("cz.teldedex.sts:id/list_order"),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = textStyle,
                )
                // weight(1f) gives the text the row width left after the number and the 4.dp gap,
                // so long items wrap within that space.
                Text(
                    text = text,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("cz.teldedex.sts:id/item_text"),
                    color = textColor,
                    style = textStyle
                )
            }
        }
    }
}

// Width of the order column, wide enough for the number of digits of the item count
private fun Int.toIndiceWidth(): Dp = (magnitude() * NumListConstants.INDICE_OFFSET).dp

// Number of decimal digits
private fun Int.magnitude(): Int =
    if (this > NumListConstants.MAGNITUDE_NINE) 1 + (this / NumListConstants.MAGNITUDE_TEN).magnitude() else 1

@Composable
private fun BasicList() {
    // Nine items, so a single digit and a 16.dp number column.
    val texts = listOf("dgesg", "sdgsdgg", "sdgdsdfbhd", "dgesg", "sdgsdgg", "sdgdsdfbhd", "dgesg",
        "sdgsdgg", "sdgdsdfbhd")
    val textStyle = TextStyle(
        fontFamily = inter,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        letterSpacing = 0.3.sp,
        lineHeight = 24.sp,
    )
    val textColor = Color.White

    NumberedList(
        texts = texts,
        textStyle = textStyle,
        textColor = textColor,
    )
}

@Composable
private fun ListOver10() {
    // Fourteen items, so two digits and a 32.dp number column.
    val texts = listOf("dgesg", "sdgsdgg", "sdgdsdfbhd", "dgesg", "sdgsdgg", "sdgdsdfbhd", "sdgdsdfbhd",
        "dgesg", "sdgsdgg", "sdgdsdfbhd", "sdgdsdfbhd", "sdgdsdfbhd", "sdgdsdfbhd", "sdgdsdfbhd")
    val textStyle = TextStyle(
        fontFamily = inter,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        letterSpacing = 0.3.sp,
        lineHeight = 24.sp,
    )
    val textColor = Color.White

    NumberedList(
        texts = texts,
        textStyle = textStyle,
        textColor = textColor,
    )
}
