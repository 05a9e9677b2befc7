/*
 * Rounds to two decimals: round2HalfUp rounds through roundToInt, and round2 truncates toward zero
 * through toInt. The JvmName wrappers expose both under distinct names.
 */
package com.selrevan.util

import kotlin.math.roundToInt

/**
 * Example: 2.996 gives 299.6, which rounds to 300, giving 3.0.
 */
fun Double.round2HalfUp() = (this * 100.0).roundToInt() / 100.0

/**
 * Example: 2.999 gives 299.9, which truncates to 299, giving 2.99.
 */
fun Double.round2() = (this * 100).toInt() / 100.0

@JvmName("round2HalfUpOf")
fun round2HalfUp(value: Double) = value.round2HalfUp()

@JvmName("round2Of")
fun round2(value: Double) = value.round2()
