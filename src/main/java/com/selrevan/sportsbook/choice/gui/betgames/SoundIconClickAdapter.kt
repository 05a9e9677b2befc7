/*
 * Wraps a no-argument lambda as an OnSoundIconClick that calls it on invoke. Equality and hashing
 * use the wrapped lambda, so two adapters around one lambda compare equal.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import com.selrevan.design.components.layout.OnSoundIconClick

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class SoundIconClickAdapter(private val function: Function0<Unit>) :
    OnSoundIconClick,
    FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?) =
        other is OnSoundIconClick && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

    override operator fun invoke() = function()
}
