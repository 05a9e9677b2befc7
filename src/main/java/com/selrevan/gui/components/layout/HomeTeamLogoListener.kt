/*
 * Forwards each AsyncImagePainter state it is invoked with to setHomeTeamLogoState, paired with
 * the held MutableState.
 */
package com.selrevan.gui.components.layout

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class HomeTeamLogoListener(
    private val homeTeamLogoState: MutableState<AsyncImagePainter.State>
) : (AsyncImagePainter.State) -> Unit {
    override fun invoke(it: AsyncImagePainter.State) =
        setHomeTeamLogoState(homeTeamLogoState, it)
}
