/*
 * Runs FlowUseCase flows in the owner's viewModelScope and routes their lifecycle events to
 * callbacks configured through a builder. Each execute call builds an immutable config, optionally
 * cancels the owner's current job, then collects the use case's flow on workerDispatcher, applying
 * debounce, and stores the resulting Job in that shared job property. The mapped variants add a
 * transform step, so onNext receives mapped values. Each call ends in exactly one of onError or
 * onComplete, or neither when cancelled.
 */
package com.selrevan.core.domain.scope

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.throwable.UseCaseErrorHandler

import java.util.concurrent.CancellationException

import kotlin.time.Duration

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

interface FlowUseCaseExecutionScope : CoroutineScopeOwner {

    fun <T> FlowUseCase<Unit, T>.execute(
        debounce: Duration = Duration.ZERO,
        config: FlowUseCaseConfig.Builder<T, T>.() -> Unit,
    ) {
        execute(Unit, debounce, config)
    }

    fun <ARGS, T> FlowUseCase<ARGS, T>.execute(
        args: ARGS,
        debounce: Duration = Duration.ZERO,
        config: FlowUseCaseConfig.Builder<T, T>.() -> Unit,
    ) {

        val cfg = FlowUseCaseConfig.Builder<T, T>().apply(config).build()

        // With the default true, a new call stops the running collection. With false, the earlier
        // collection keeps running, but the job property then points only at the new one.
        if (cfg.disposePrevious) job?.cancel()

        // flowOn moves only the upstream flow from build onto workerDispatcher; the callbacks
        // below run in viewModelScope's context.
        job = build(args).flowOn(workerDispatcher).debounce(debounce)
            .onStart { cfg.onStart() }
            .onEach { cfg.onNext(it) }
            .onCompletion { when {
                // Cancellation, including the job?.cancel above, is silent: neither onError nor
                // onComplete runs.
                it is CancellationException -> Unit
                // Failures other than cancellation are delivered to onError here.
                it != null -> cfg.onError(it)
                else -> cfg.onComplete()
            } }
            // errors were already passed to onError above
            .catch { }
            .launchIn(viewModelScope)
    }

    fun <T, M> FlowUseCase<Unit, T>.executeMapped(
        debounce: Duration = Duration.ZERO,
        config: FlowUseCaseConfig.Builder<T, M>.() -> Unit,
    ) {
        executeMapped(Unit, debounce, config)
    }

    fun <ARGS, T, M> FlowUseCase<ARGS, T>.executeMapped(
        args: ARGS,
        debounce: Duration = Duration.ZERO,
        config: FlowUseCaseConfig.Builder<T, M>.() -> Unit,
    ) {

        val cfg = FlowUseCaseConfig.Builder<T, M>().apply(config).build()

        if (cfg.disposePrevious) job?.cancel()

        job = build(args).flowOn(workerDispatcher).debounce(debounce)
            .onStart { cfg.onStart() }
            .transform { el -> cfg.onMap?.invoke(el)?.let { emit(it) } }
            .onEach { cfg.onNext(it) }
            .onCompletion { when {
                it is CancellationException -> Unit
                it != null -> cfg.onError(it)
                else -> cfg.onComplete()
            } }
            // errors were already passed to onError above
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * The finished callbacks for one execute call; build fills in defaults for any that were not
     * set.
     */
    class FlowUseCaseConfig<T, M> private constructor(
        val onStart: () -> Unit,
        val onNext: (M) -> Unit,
        val onError: (Throwable) -> Unit,
        val onComplete: () -> Unit,
        val disposePrevious: Boolean,
        val onMap: ((T) -> M)? = null,
    ) {

        class Builder<T, M> {
            private var onStart: (() -> Unit)? = null
            private var onNext: ((M) -> Unit)? = null
            private var onMap: ((T) -> M)? = null
            private var onError: ((Throwable) -> Unit)? = null
            private var onComplete: (() -> Unit)? = null
            /**
             * Defaults to true, so consecutive execute calls replace each other unless a caller
             * opts out.
             */
            private var disposePrevious = true

            fun onStart(onStart: () -> Unit) {
                this.onStart = onStart
            }

            fun onNext(onNext: (M) -> Unit) {
                this.onNext = onNext
            }

            fun onMap(onMap: (T) -> M) {
                this.onMap = onMap
            }

            fun onError(onError: (Throwable) -> Unit) {
                this.onError = onError
            }

            fun onComplete(onComplete: () -> Unit) {
                this.onComplete = onComplete
            }

            fun disposePrevious(disposePrevious: Boolean) {
                this.disposePrevious = disposePrevious
            }

            /**
             * Errors go to handler (by default the global use-case error logger) instead of being
             * rethrown.
             */
            fun withErrorHandling(handler: (Throwable) -> Unit = UseCaseErrorHandler.globalOnErrorLogger) {
                // Sets the same field as onError, so whichever of the two is called last takes
                // effect.
                this.onError = handler
            }

            /**
             * Unset callbacks become no-ops, except onError, which defaults to rethrowing the
             * error.
             */
            fun build() = FlowUseCaseConfig(
                onStart = onStart ?: { },
                onNext = onNext ?: { },
                onError = onError ?: { throw it },
                onComplete = onComplete ?: { },
                disposePrevious = disposePrevious,
                onMap = onMap,
            )

        }

    }

}
