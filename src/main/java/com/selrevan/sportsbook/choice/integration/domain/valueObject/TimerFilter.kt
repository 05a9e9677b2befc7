package com.selrevan.sportsbook.choice.integration.domain.valueObject

/**
 * Class that represents value object TimerFilter
 */
data class TimerFilter(
    val id: Long,
    val iconResId: Int,
    val name: String,
    val time: String,
)
