package com.selrevan.sportsbook.choice.gui.prematch.components

import coil.compose.AsyncImagePainter

/**
 * Ignores every state the painter reports, including loading failures.
 */
internal object TeamIconTextColumnLambda1 : (AsyncImagePainter.State) -> Unit {
  override fun invoke(it: AsyncImagePainter.State) {
  }
}
