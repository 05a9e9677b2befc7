/*
 * Base for use cases that implement build, which invoke calls to return a Flow.
 */
package com.selrevan.core.domain

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

abstract class FlowUseCase<ARGS, T> {

    var job: Job? = null

    operator fun invoke(args: ARGS): Flow<T> {
        return build(args)
    }

    abstract fun build(args: ARGS): Flow<T>
}
