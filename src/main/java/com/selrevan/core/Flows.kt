/*
 * Wraps any Flow in a CommonFlow through an extension call.
 */
package com.selrevan.core

import kotlinx.coroutines.flow.Flow

public fun <T> Flow<T>.asCommonFlow(): CommonFlow<T> = CommonFlow(this)
