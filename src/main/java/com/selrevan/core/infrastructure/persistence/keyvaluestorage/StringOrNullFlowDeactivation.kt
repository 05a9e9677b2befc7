/*
 * Callable wrapper whose invocation forwards to deactivate on the held settings listener.
 */
package com.selrevan.core.infrastructure.persistence.keyvaluestorage

private class StringOrNullFlowDeactivation(
    private val listener: SettingsListener
) : () -> Unit {
    override fun invoke() {
        listener.deactivate()
    }
}
