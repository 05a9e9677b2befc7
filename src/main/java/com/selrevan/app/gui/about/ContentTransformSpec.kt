/*
 * Sets the transition between about-screen states: the outgoing content fades out while the
 * incoming content fades in, using default fade settings.
 */
package com.selrevan.app.gui.about

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import com.selrevan.app.ui.about.AboutApplicationState

private val ContentTransformSpec: AnimatedContentTransitionScope<AboutApplicationState>.() -> ContentTransform = {
    fadeIn() with fadeOut()
}
