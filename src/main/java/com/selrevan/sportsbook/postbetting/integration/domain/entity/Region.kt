/*
 * Holds a region's id and name, as passed into Match.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

data class Region(
    val id: Long,
    val name: String,
)
