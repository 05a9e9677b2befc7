/*
 * Base for blocking use cases: invoking the instance directly runs the subclass's build.
 */
package com.selrevan.core.domain

abstract class SynchronousUseCase<ARGS, T> {
    operator fun invoke(args: ARGS): T {
        return build(args)
    }

    abstract fun build(args: ARGS): T
}
