/*
 * Renders a titled download progress bar: a header row with the title on the left and the
 * percentage on the right, above a green track whose fill eases toward each new value. The integer
 * percentage is scaled to 0..1 for the indicator, while the header text shows the integer
 * unchanged.
 */
package cz.teldedex.sts.gui.updateChangelog

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.ext.withAlpha
import com.selrevan.design.theme.green200
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.pureWhite
import cz.teldedex.sts.R

/**
 * A custom progress bar with smooth animation using LinearProgressIndicator.
 * Displays current progress as a percentage and animates value changes.
 *
 * @param progress Current progress value in percentage, range: 0..100
 * @param modifier Optional [Modifier] for styling and layout adjustments
 * @param title Title string to display above the progress bar; must not be null
 */
@Composable
fun DownloadProgress(progress: Int, modifier: Modifier = Modifier, title: String? = null) {
    // Dividing by 100 maps the percent onto the indicator's 0f..1f scale, so 42 becomes 0.42f;
    // values outside 0..100 pass through without clamping.
    val normalizedProgress = progress.toFloat() / 100f
    val animatedProgressState = remember { mutableStateOf(0f) }

    // Whenever normalizedProgress changes, the target moves and the fill eases there over 100 ms,
    // so a step from 0.40f to 0.42f glides instead of snapping; on first composition the value
    // starts at the target, with no animation.
    val animatedProgress = animateFloatAsState(
        targetValue = normalizedProgress,
        animationSpec = tween(durationMillis = 100, easing = FastOutSlowInEasing),
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed 24dp height, with 4dp of bottom padding, keeps a gap between the header text
        // and the bar.
        Row(
            modifier = Modifier
                .height(24.dp)
                .padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weight of 1f gives the title all leftover width, which pushes the percentage
            // text to the right edge.
            Text(
                modifier = Modifier.weight(1f),
                text = title!!,
                color = pureWhite,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = inter,
                    letterSpacing = 0.3.sp,
                ),
            )
            // Shows the raw integer, not the animated value, so the text changes at once while the
            // bar catches up.
            Text(
                text = "$progress%",
                color = pureWhite,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = inter,
                    letterSpacing = 0.3.sp,
                ),
            )
        }
        // A 20dp corner radius is more than half the 16dp height, so both ends of the track are
        // fully rounded.
        LinearProgressIndicator(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp)),
            progress = animatedProgress.value,
            color = green200,
            backgroundColor = pureWhite.withAlpha(alpha = 0.08f),
        )

        LaunchedEffect(normalizedProgress) {
            animatedProgressState.value = normalizedProgress
        }
    }
}

/**
 * Renders the bar at a fixed 42 percent with a resource title.
 */
@Composable
fun DownloadProgressPreview() {
    DownloadProgress(
        progress = 42,
        title = stringResource(id = R.string.download_in_progress),
    )
}
