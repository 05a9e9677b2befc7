/*
 * Constraint block that lays an element over the video reference's vertical span at full parent
 * width.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class VideoConstraintsBlock(
    private val video: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(videoConstraints: ConstrainScope) {
        with(videoConstraints) {
            top.linkTo(video.top)
            bottom.linkTo(video.bottom)
            width = Dimension.matchParent
            // Height becomes the distance between the two links above, so it tracks the video's
            // height.
            height = Dimension.fillToConstraints
        }
    }
}
