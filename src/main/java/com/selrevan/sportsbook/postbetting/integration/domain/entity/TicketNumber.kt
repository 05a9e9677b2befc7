/*
 * Wraps a ticket number string in a serializable value class, keeping it a distinct type from
 * plain strings.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

import kotlin.jvm.JvmInline

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
@Polymorphic
value class TicketNumber(val value: String)
