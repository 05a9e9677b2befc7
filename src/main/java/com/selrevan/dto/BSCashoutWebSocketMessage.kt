/*
 * Models a JSON WebSocket message as kotlinx-serializable classes: a named envelope whose optional
 * data holds a result, an amount or a nested error.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BSCashoutWebSocketMessage {
    var name: String? = ""
    var data: Data? = null

    @Serializable
    class Data {
        var result:String? = null
        var error:Error? = null
        val amount:String? = null
    }

    @Serializable
    class Error {
        var code:String? = ""
        var reason:String? = ""
        /**
         * Maps this property to the snake_case JSON key, while the other properties use their
         * Kotlin names.
         */
        @SerialName("expected_cashout_value")
        var expectedCashoutValue:String? = ""
    }
}
