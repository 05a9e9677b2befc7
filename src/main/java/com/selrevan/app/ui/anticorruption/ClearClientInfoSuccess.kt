/*
 * No-op success callback, because a Unit result carries nothing to act on.
 */
package com.selrevan.app.ui.anticorruption

internal object ClearClientInfoSuccess : (Unit) -> Unit {
    override fun invoke(unit: Unit) = Unit
}
