/*
 * Serializable wrapper that keeps a money amount as a string and formats it on demand.
 */
package com.selrevan.acquisition.client.integration.domain.valueObject

import com.selrevan.core.domain.tools.formatMoneyDefault
import kotlinx.serialization.Serializable

@Serializable
data class ClientMoney(val value: String) {

    /**
     * The currency is shown unless withCurrency is false.
     */
    fun getFormatted(withCurrency: Boolean = true): String =
        value.formatMoneyDefault(withCurrency)
}
