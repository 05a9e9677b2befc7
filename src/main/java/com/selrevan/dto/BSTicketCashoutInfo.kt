/*
 * Holds a deserialized ticket cashout reply, made of status strings, an optional amount and a
 * nested block of error details.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BSTicketCashoutInfo {
	var code: String? = ""
	var message: String? = ""
	/**
	 * Stays null unless the payload carries an error_values object.
	 */
	@SerialName("error_values")
	val errorValues: ErrorValues? = null
	var result: String? = ""
	val amount: String? = null

	@Serializable
	class ErrorValues {
		var code: String? = ""
		@SerialName("expected_cashout_value")
		var expectedCashoutValue: String? = ""
		var reason: String? = ""

		companion object
	}
	companion object
}
