/*
 * Suspending counterpart of SynchronousUseCase: invoking the instance suspends on build with the
 * arguments.
 */
package com.selrevan.core.domain

import kotlinx.coroutines.Deferred

abstract class UseCase<ARGS, T> {
    var deferred: Deferred<T>? = null
    suspend operator fun invoke(args: ARGS): T {
        return build(args)
    }

    abstract suspend fun build(args: ARGS): T
}
