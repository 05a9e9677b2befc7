/*
 * Shared, stateless success callback that accepts the Unit result and does nothing.
 */
package com.selrevan.app.ui.anticorruption

internal object ClientCreditSourceSuccess : (Unit) -> Unit {

    override fun invoke(result: Unit) {
        // result is ignored
    }
}
