/*
 * Declares a Material Shapes set with 4.dp rounding at every size, plus Shapes extensions giving
 * fixed rounded corners or a Parallelogram from an angle.
 */
package com.selrevan.design.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.shapes.Parallelogram

val stsShapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(4.dp)
)

/**
 * Each read builds a new 2.dp shape, and card returns the same radius.
 */
val Shapes.button: CornerBasedShape
    @Composable get() = RoundedCornerShape(2.dp)

val Shapes.primaryButton: CornerBasedShape
    @Composable get() = RoundedCornerShape(6.dp)

val Shapes.card: CornerBasedShape
    @Composable get() = RoundedCornerShape(2.dp)

val Shapes.mainButton: CornerBasedShape
    @Composable get() = RoundedCornerShape(6.dp)

/**
 * Ignores the receiver and passes the angle straight through.
 */
fun Shapes.parallelogram(angle: Float) = Parallelogram(angle)
