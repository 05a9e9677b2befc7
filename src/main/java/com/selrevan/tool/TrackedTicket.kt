/*
 * Holds a serializable ticket whose number, status and date are written under short keys, plus a
 * private constant set to ten.
 */
package com.selrevan.tool

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * disapperedNTimes is left out of encoding and falls back to 0 on decoding; status and date decode
 * as null when their keys are absent.
 */
@Serializable
data class TrackedTicket(@SerialName("nu") val number: String,
                         @SerialName("st") val status: String? = null,
                         @SerialName("da") val date: String? = null,
                         @Transient var disapperedNTimes: Int = 0)

private const val LOGGED_TICKET_COUNT=10
