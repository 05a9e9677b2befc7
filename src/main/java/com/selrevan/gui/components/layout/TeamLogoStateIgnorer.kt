/*
 * Callback that accepts an image-loading state and does nothing with it.
 */
package com.selrevan.gui.components.layout

import coil.compose.AsyncImagePainter

internal object TeamLogoStateIgnorer : (AsyncImagePainter.State) -> Unit {
    override fun invoke(state: AsyncImagePainter.State) = Unit
}
