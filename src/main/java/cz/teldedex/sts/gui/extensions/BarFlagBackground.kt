/*
 * Adds a Compose modifier that fills a slanted parallelogram of a given color behind the element
 * it wraps, then draws the element's own content on top. The slant grows with the element's
 * height, so taller content gets wider slanted ends. Three previews show it behind a short label,
 * a longer label and a two-line column.
 */
package cz.teldedex.sts.gui.extensions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selrevan.design.theme.blueDeepKoamaru
import com.selrevan.design.theme.blueDownriver
import com.selrevan.design.theme.orange300

fun Modifier.barFlagBackground(color: Color): Modifier=
    this.then(
        object : DrawModifier {
            override fun ContentDrawScope.draw() {
                val ratio = .15f
                // The horizontal slant is 15% of the height, so a bar 40 px tall is inset 6 px at
                // its top-left and bottom-right corners.
                val dx = ratio * this.size.height
                // Parallelogram slanted by dx, drawn behind the content
                val path = Path().apply {
                    // The top edge runs from dx to the full width and the bottom edge from width
                    // minus dx back to 0, so both sides lean the same way. Filling the path closes
                    // the shape.
                    moveTo(dx, 0f)
                    lineTo(this@draw.size.width, 0f)
                    lineTo(this@draw.size.width - dx, this@draw.size.height)
                    lineTo(0f, this@draw.size.height)
                }
                this.drawPath(path, color = color)
                // The content is drawn after the path so the text sits above the fill; reversing
                // the two calls would paint over it.
                this.drawContent()
            }
        }
    )

@Preview
@Composable
fun BarFlagPreview() {
    Box(
        modifier = Modifier.barFlagBackground(color = orange300),
        contentAlignment = Alignment.TopStart
    ) {
        Text(text = "example", modifier = Modifier.padding(horizontal = 8.dp), color = Color.White)
    }
}

@Preview
@Composable
fun BarFlagLongPreview() {
    Box(
        modifier = Modifier.barFlagBackground(color = blueDownriver),
        contentAlignment = Alignment.TopStart
    ) {
        Text(text = "Longer example", modifier = Modifier.padding(horizontal = 8.dp), color = Color.White)
    }
}

@Preview
@Composable
fun BarFlagDoublePreview() {
    // Applied to the Column, one shape spans both lines, and the greater height makes its slant
    // wider than in the single-line previews.
    Column(
        modifier = Modifier.barFlagBackground(color = blueDeepKoamaru),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Double", modifier = Modifier.padding(horizontal = 8.dp), color = Color.White)
        Text(text = "Example", modifier = Modifier.padding(horizontal = 8.dp), color = Color.White)
    }
}
