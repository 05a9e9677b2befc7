/*
 * One bet builder row with its texts, its result and an icon flag that defaults to off.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

data class BetBuilderItem(
    val title: String,
    val description: String,
    val result: BetBuilderResult,
    val withIcon: Boolean = false
)
