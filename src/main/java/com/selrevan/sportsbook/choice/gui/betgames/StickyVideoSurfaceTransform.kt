package com.selrevan.sportsbook.choice.gui.betgames

import android.view.View

internal object StickyVideoSurfaceTransform : (View, Int, Int) -> Unit {
    override fun invoke(videoSurfaceView: View, width: Int, height: Int) {
        // Zooms into the video, keeping the pivot centred horizontally and shifted upwards
        videoSurfaceView.scaleX = 3.5f
        videoSurfaceView.scaleY = 3.5f

        videoSurfaceView.pivotX = width * .5f
        // The pivot lands at 0.23 of the height. For a height of 1000 it sits at 230, so that row
        // stays fixed while scaling.
        videoSurfaceView.pivotY = height * .5f - .27f * height
    }
}
