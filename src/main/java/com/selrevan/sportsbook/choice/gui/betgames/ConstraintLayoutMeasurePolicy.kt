/*
 * Compose measure policy that hands measurement to the constraint solver: the Measurer computes
 * the overall size from the constraint set and the incoming constraints, then places the same
 * measurables within that size.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

@Suppress("DEPRECATION")
public class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Any?>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Any?>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading the state here, without using the value, subscribes this measure pass to it, so
        // any change to the tracked content triggers a remeasure.
        contentTracker.value
        val size = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = constraintSet,
            measurables = measurables,
            optimizationLevel = optimizationLevel,
        )
        // Same subscription by reading, so setting this state forces a remeasure.
        remeasureRequesterState.value
        return layout(
            width = size.width,
            height = size.height,
        ) {
            with(measurer) {
                // Runs after performMeasure in the same pass and places the measurables at the
                // positions the solver computed.
                this@layout.performLayout(measurables)
            }
        }
    }
}
