/*
 * Holds a serializable response carrying one token, which defaults when absent.
 */
package com.selrevan.dto.twain

import kotlinx.serialization.Serializable

@Serializable
data class TwainGetResponse(val token: String = "")
