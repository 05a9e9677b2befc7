/*
 * Wraps a ticket identifier string in a JVM-inlined type with a custom serializer.
 */
package com.selrevan.sportsbook.betting.domain.valueObject

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = TicketUUIDSerializer::class)
value class TicketUUID(val value: String)
