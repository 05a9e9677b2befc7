package com.selrevan.util

import com.selrevan.api.Response
import com.selrevan.core.asCommonFlow
import kotlinx.coroutines.flow.Flow

/**
 * Pairs a Flow of Response values with its asCommonFlow form, built once at construction.
 */
data class TaskInfo<T : Any>(val flow: Flow<Response<T>>) {
    val commonFlow = flow.asCommonFlow()
}
