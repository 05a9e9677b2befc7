/*
 * Postbetting league entity: just the league id and its name.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

data class League(
    val id: Long,
    val name: String,
)
