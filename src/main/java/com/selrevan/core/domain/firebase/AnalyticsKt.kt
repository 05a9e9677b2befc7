@file:JvmName("AnalyticsKt")

package com.selrevan.core.domain.firebase

/**
 * A/B variant labels, sent as plain analytics strings.
 */
const val VARIANT_A = "A"

const val VARIANT_B = "B"
