/*
 * Holds a sport's id, name and code; as a plain class rather than a data class, two instances are
 * equal only if they are the same object.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

class Sport(
    val id: Long,
    val name: String,
    val code: String
)
