/*
 * A use case runs through execute in several steps. The builder block creates a fresh
 * UseCaseConfig, an earlier async run may be cancelled, and a new run is started whose Deferred
 * replaces the shared deferred. All suspending runs in the scope share that one deferred, so by
 * default a new call cancels whichever run is still going. The synchronous overloads run inline
 * and never touch deferred.
 */
package com.selrevan.core.domain.scope

import com.selrevan.core.domain.SynchronousUseCase
import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.throwable.UseCaseErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Runs one-shot UseCases in viewModelScope, the use case itself on workerDispatcher and the
 * callbacks in viewModelScope's context; the running call is kept in the use case's deferred.
 */
interface SingleUseCaseExecutionScope : CoroutineScopeOwner {

    fun <T> UseCase<Unit, T>.execute(configBlock: UseCaseConfig.Builder<T>.() -> Unit = {}) {
        execute(Unit, configBlock)
    }

    /**
     * With the default config, two calls in a row cancel the first run. Only
     * disposePrevious(false) lets them overlap, and even then deferred points only at the latest
     * run.
     */
    fun <ARGS, T> UseCase<ARGS, T>.execute(args: ARGS, configBlock: UseCaseConfig.Builder<T>.() -> Unit = {}) {
        val cfg = UseCaseConfig.Builder<T>().apply(configBlock).build()
        if (cfg.disposePrevious) deferred?.cancel()
        // onStart, onSuccess and onError run in viewModelScope's context; only build runs on
        // workerDispatcher.
        deferred = viewModelScope.async {
            cfg.onStart()
            val result = try {
                withContext(workerDispatcher) { build(args) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                cfg.onError(e)
                // After onError the failure is rethrown, so the Deferred completes with that
                // exception and onSuccess is skipped.
                throw e
            }
            cfg.onSuccess(result)
            result
        }
    }

    /**
     * Runs a synchronous use case at once on the caller's thread, with the same callbacks.
     */
    fun <T> SynchronousUseCase<Unit, T>.execute(configBlock: UseCaseConfig.Builder<T>.() -> Unit = {}) {
        execute(Unit, configBlock)
    }

    fun <ARGS, T> SynchronousUseCase<ARGS, T>.execute(args: ARGS, configBlock: UseCaseConfig.Builder<T>.() -> Unit = {}) {
        val cfg = UseCaseConfig.Builder<T>().apply(configBlock).build()
        cfg.onStart()
        val result = try {
            // Every Throwable is caught here and passed to onError, then the method returns, so a
            // failure is not rethrown and onSuccess does not run.
            build(args)
        } catch (e: Throwable) {
            cfg.onError(e)
            return
        }
        cfg.onSuccess(result)
    }

    class UseCaseConfig<T> private constructor(
        val onStart: () -> Unit,
        val onSuccess: (T) -> Unit,
        val onError: (Throwable) -> Unit,
        val disposePrevious: Boolean,
    ) {

        class Builder<T> {
            private var onStart: (() -> Unit)? = null
            private var onSuccess: ((T) -> Unit)? = null
            private var onError: ((Throwable) -> Unit)? = null
            /**
             * Defaults to true, so runs replace each other unless told otherwise.
             */
            private var disposePrevious = true

            fun onStart(onStart: () -> Unit) {
                this.onStart = onStart
            }

            fun onSuccess(onSuccess: (T) -> Unit) {
                this.onSuccess = onSuccess
            }

            fun onError(onError: (Throwable) -> Unit) {
                this.onError = onError
            }

            /**
             * It writes the same field as onError, so whichever of the two is called last wins.
             */
            fun withErrorHandling(handler: (Throwable) -> Unit = UseCaseErrorHandler.globalOnErrorLogger) {
                this.onError = handler
            }

            fun disposePrevious(disposePrevious: Boolean) {
                this.disposePrevious = disposePrevious
            }

            /**
             * Callbacks that were never set become no-ops. A synchronous failure without onError
             * is then dropped silently, while a suspending one is still rethrown into its
             * Deferred.
             */
            fun build() = UseCaseConfig(
                onStart = onStart ?: { },
                onSuccess = onSuccess ?: { },
                onError = onError ?: { },
                disposePrevious = disposePrevious,
            )
        }
    }
}
