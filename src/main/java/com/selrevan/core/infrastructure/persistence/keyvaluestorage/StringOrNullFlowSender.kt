/*
 * Callback forwarding each nullable string to a producer scope through non-suspending trySend,
 * callable outside coroutines.
 */
package com.selrevan.core.infrastructure.persistence.keyvaluestorage

import kotlinx.coroutines.channels.ProducerScope

private class StringOrNullFlowSender(
    private val scope: ProducerScope<String?>
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        scope.trySend(value)
    }
}
