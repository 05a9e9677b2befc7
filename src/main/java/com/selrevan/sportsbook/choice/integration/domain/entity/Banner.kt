package com.selrevan.sportsbook.choice.integration.domain.entity

/**
 * Entity representing banner for sportsbook.
 */
data class Banner(
    val id: Long,
    val backgroundFile: String,
    val fallbackImage: String,
    val url: String?,
    val deepLink: String?,
)
