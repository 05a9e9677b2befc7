// Stand-in for Decompose 2.x's Jetpack Compose extensions (not served here): thin delegates to the served Decompose 3 extensions.
package com.arkivanov.decompose.extensions.compose.jetpack.stack.animation

import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.fade as decomposeFade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus as decomposePlus
import com.arkivanov.decompose.extensions.compose.stack.animation.scale as decomposeScale
import com.arkivanov.decompose.extensions.compose.stack.animation.slide as decomposeSlide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation as decomposeStackAnimation

fun <C : Any, T : Any> stackAnimation(animator: StackAnimator = fade()): StackAnimation<C, T> =
    decomposeStackAnimation(animator)

/**
 * Unlike Decompose, whose fade, slide and scale take an animation spec, these take no arguments
 * and keep its defaults.
 */
fun fade(): StackAnimator = decomposeFade()

fun slide(): StackAnimator = decomposeSlide()

fun scale(): StackAnimator = decomposeScale()

operator fun StackAnimator.plus(other: StackAnimator): StackAnimator = decomposePlus(other)
