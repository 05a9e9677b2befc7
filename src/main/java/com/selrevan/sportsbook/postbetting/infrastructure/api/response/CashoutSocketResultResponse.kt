/*
 * Models a kotlinx.serialization message whose optional data holds a result, an amount, or an
 * error giving a code, a reason and an expected cashout value.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CashoutSocketResultResponse {
    var name: String? = ""
    var data: Data? = null

    @Serializable
    class Data {
        var result: String? = null
        var error: Error? = null
        val amount: String? = null
    }

    @Serializable
    class Error {
        var code: String? = ""
        var reason: String? = ""
        /**
         * Reads and writes this property under the snake_case key expected_cashout_value, while
         * the other properties keep their Kotlin names as keys.
         */
        @SerialName("expected_cashout_value")
        var expectedCashoutValue: String? = ""
    }
}
