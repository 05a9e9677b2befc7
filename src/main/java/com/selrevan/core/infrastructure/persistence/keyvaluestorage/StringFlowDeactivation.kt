/*
 * Function object that, when invoked, calls deactivate on the wrapped settings listener.
 */
package com.selrevan.core.infrastructure.persistence.keyvaluestorage

private class StringFlowDeactivation(
    private val listener: SettingsListener
) : () -> Unit {
    override fun invoke() {
        listener.deactivate()
    }
}
