/*
 * Shared, stateless success callback for a Unit result that performs no action.
 */
package com.selrevan.app.ui.anticorruption

internal object SetPinEnabledHandler : (Unit) -> Unit {

    override fun invoke(result: Unit) {
        // result is ignored
    }
}
