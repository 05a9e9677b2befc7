/*
 * Builds a Compose preview screen that demonstrates percent progress bars and countdown timer
 * bars. The large and small percent bars read one remembered float, and the "-" and "+" buttons
 * rewrite that float through decreasePercent and increasePercent, so both bars and the numeric
 * title change together. Each countdown bar owns a separate Playback state that its button toggles
 * and that its onFinish callback sets back to Playback.Stop.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.layout.HorizontalSpacer
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.gui.components.preview.ComponentsPreview
import com.selrevan.sportsbook.choice.ui.betgames.Playback

@Composable
internal fun TimeProgressBarSamples() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One remembered state feeds both percent bars and the title below, so they always show
        // the same value; it starts at 0.5.
        val percentState = remember { mutableFloatStateOf(0.5f) }
        ComponentsPreview.ComponentsPreviewTitle(text = "Percent progress bar - Large")
        VerticalSpacer()
        LargePercentProgressBar(
            percent = percentState.floatValue,
            modifier = Modifier.fillMaxWidth(),
        )

        VerticalSpacer()

        ComponentsPreview.ComponentsPreviewTitle(text = "Percent progress bar - Small")
        VerticalSpacer()
        SmallPercentProgressBar(
            percent = percentState.floatValue,
            modifier = Modifier.fillMaxWidth(),
        )

        VerticalSpacer(size = 32.dp)

        // Shows the raw float, so the starting state reads "0.5".
        ComponentsPreview.ComponentsPreviewTitle(text = percentState.floatValue.toString())
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            PrimaryButton(
                text = "-",
                onClick = { percentState.floatValue = decreasePercent(percentState.floatValue) }
            )
            HorizontalSpacer(size = 32.dp)

            PrimaryButton(
                text = "+",
                onClick = { percentState.floatValue = increasePercent(percentState.floatValue) }
            )
        }


        ComponentsPreview.ComponentsPreviewTitle(text = "Count down timer progress bar")
        VerticalSpacer()
        // Each timer has its own remembered Playback, so the 30s and 3s bars start, stop and
        // finish independently.
        val playback30s = remember { mutableStateOf<Playback>(Playback.Stop) }
        ComponentsPreview.ComponentsPreviewTitle(text = "30s")
        TimeProgressBar(
            playback = playback30s.value,
            onFinish = { playback30s.value = Playback.Stop },
            modifier = Modifier.fillMaxWidth(),
        )
        VerticalSpacer()
        // Any Playback other than Stop counts as running, so the label reads "Stop".
        val playButton30sText = if (playback30s.value is Playback.Stop) "Start" else "Stop"
        // toggle receives 30000, the value paired with the "30s" title, and its result replaces
        // the state.
        PrimaryButton(text = playButton30sText, onClick = { playback30s.value = playback30s.value.toggle(30000) })

        VerticalSpacer()

        ComponentsPreview.ComponentsPreviewTitle(text = "3s")
        val playback3s = remember { mutableStateOf<Playback>(Playback.Stop) }
        TimeProgressBar(
            playback = playback3s.value,
            onFinish = { playback3s.value = Playback.Stop },
            modifier = Modifier.fillMaxWidth(),
        )

        VerticalSpacer()

        val playButton3sText = if (playback3s.value is Playback.Stop) "Start" else "Stop"
        // Same as the 30s control, but toggle receives 3000 for the "3s" bar.
        PrimaryButton(text = playButton3sText, onClick = { playback3s.value = playback3s.value.toggle(3000) })
    }
}
