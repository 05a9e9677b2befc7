/*
 * Declares SportId as a plain alias of Long, not a distinct type.
 */
package com.selrevan.sportsbook.choice.integration.domain.entity

typealias SportId = Long
