/*
 * Success callback for clearing client info that ignores the Unit result and does nothing.
 */
package com.selrevan.app.ui.application

internal object ClearClientInfoSuccessHandler : (Unit) -> Unit {

    override fun invoke(unit: Unit) {}
}
