/*
 * Receives a Coil AsyncImagePainter state and ignores it, acting as a shared no-op state-change
 * listener.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import coil.compose.AsyncImagePainter

internal object TeamIconTextColumnTeamLogoStateDefault : (AsyncImagePainter.State) -> Unit {
  override fun invoke(it: AsyncImagePainter.State) {
  }
}
