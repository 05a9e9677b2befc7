/*
 * Exposes ClientCreditInfo as a Flow with no arguments, so callers collect successive values
 * instead of suspending once.
 */
package com.selrevan.acquisition.client.domain.operation

import com.selrevan.acquisition.client.integration.domain.entity.ClientCreditInfo

import kotlinx.coroutines.flow.Flow

interface ObserveClientCreditInfoOperation {
    fun observeClientCreditInfo(): Flow<ClientCreditInfo>
}
