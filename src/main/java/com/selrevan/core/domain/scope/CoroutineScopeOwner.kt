/*
 * Supplies a scope for launching work plus a worker dispatcher, which is Dispatchers.Default
 * unless overridden.
 */
package com.selrevan.core.domain.scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

interface CoroutineScopeOwner {
    val viewModelScope: CoroutineScope

    val workerDispatcher: CoroutineDispatcher
        get() = Dispatchers.Default
}
