package com.selrevan.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Индикатор оборота
 *
 * @property turnoverLeft остаток оборота
 * @property turnoverLimit лимит оборота
 */
@Serializable
data class BSBonusTurnover(
    @SerialName("turnover_left")
    val turnoverLeft: Double,
    @SerialName("turnover_limit")
    val turnoverLimit: Double,
)
