/*
 * Wraps a three-argument lambda as a SetGlobalPosition and passes each call to it unchanged.
 * Through FunctionAdapter it exposes the wrapped lambda, so equality and hashing follow that
 * lambda rather than the wrapper.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import com.selrevan.util.SetGlobalPosition

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class SetGlobalPositionAdapter(private val function: Function3<Long, Float, Function0<Unit>, Unit>) :
    SetGlobalPosition,
    FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equal only to another FunctionAdapter SetGlobalPosition with an equal delegate, so a plain
     * implementation never matches.
     */
    override fun equals(other: Any?) =
        other is SetGlobalPosition && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Uses the same delegate as equals, so equal adapters hash alike.
     */
    override fun hashCode() = functionDelegate.hashCode()

    override operator fun invoke(
        delay: Long,
        jumpCoefficient: Float,
        nextAbruptAnimation: () -> Unit,
    ) = function(delay, jumpCoefficient, nextAbruptAnimation)
}
