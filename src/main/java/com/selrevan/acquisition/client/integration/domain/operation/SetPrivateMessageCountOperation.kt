/*
 * Contract taking a nullable Int count, so implementations must handle null.
 */
package com.selrevan.acquisition.client.integration.domain.operation

interface SetPrivateMessageCountOperation {
    fun setMessageCount(count: Int?)
}
