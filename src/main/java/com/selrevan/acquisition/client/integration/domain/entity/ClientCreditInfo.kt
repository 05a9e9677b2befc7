package com.selrevan.acquisition.client.integration.domain.entity

import com.selrevan.acquisition.client.integration.domain.valueObject.ClientMoney
import kotlinx.serialization.Serializable

/**
 * Data transfer object for client info.
 * @property timestamp the current date and hour value on backend
 * @property credit the current balance for main wallet
 * @property bonus the current balance for bonus wallet
 * @property creditAllowed Balance allowed to use
 */
@Serializable
data class ClientCreditInfo(
        val timestamp: String? = null,
        val credit: ClientMoney? = null,
        val bonus: ClientMoney? = null,
        val creditAllowed: String? = null,
)
