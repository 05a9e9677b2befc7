/*
 * Forwards each AsyncImagePainter state it is invoked with to setAwayTeamLogoState, paired with
 * the held MutableState.
 */
package com.selrevan.gui.components.layout

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class AwayTeamLogoListener(
    private val awayTeamLogoState: MutableState<AsyncImagePainter.State>
) : (AsyncImagePainter.State) -> Unit {
    override fun invoke(it: AsyncImagePainter.State) =
        setAwayTeamLogoState(awayTeamLogoState, it)
}
