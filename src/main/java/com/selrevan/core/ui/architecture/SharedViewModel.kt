package com.selrevan.core.ui.architecture

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.selrevan.core.domain.Error
import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.Result
import com.selrevan.core.domain.Success
import com.selrevan.core.domain.SynchronousUseCase
import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope.UseCaseConfig
import com.selrevan.core.domain.scope.FlowUseCaseExecutionScope.FlowUseCaseConfig
import com.selrevan.core.domain.scope.UseCaseExecutionScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

/**
 * Base of the MVI view models: the state (viewState), one-shot events, lifecycle actions, and use
 * cases run in viewModelScope, which ends when the instance keeper destroys the view model.
 */
abstract class SharedViewModel<VS : ViewState, E : Event<VS>> : UseCaseExecutionScope, InstanceKeeper.Instance {

    abstract val viewState: Value<VS>

    open val lifecycleActions: LifecycleActions = object : LifecycleActions {}

    override val viewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val _events = Channel<E>(Channel.UNLIMITED)

    /**
     * An event sent while nothing collects waits in the channel for the first collector (e.g. one
     * sent from init before the component collects); each event then reaches every collector
     * present once (the component's output and its page's handlers), none replayed to later ones.
     */
    val events: Flow<E> = _events.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    fun sendEvent(event: E) {
        _events.trySend(event)
    }

    fun updateViewState(block: VS.() -> VS) {
        (viewState as MutableValue<VS>).value = viewState.value.block()
    }

    @JvmName("executeUseCase")
    fun <T> execute(useCase: UseCase<Unit, T>, config: UseCaseConfig.Builder<T>.() -> Unit = {}) {
        useCase.execute(Unit, config)
    }

    @JvmName("executeUseCaseWithParam")
    fun <ARGS, T> execute(useCase: UseCase<ARGS, T>, param: ARGS, config: UseCaseConfig.Builder<T>.() -> Unit = {}) {
        useCase.execute(param, config)
    }

    /**
     * A synchronous use case runs at once on the caller's thread; its callbacks follow the same config.
     */
    @JvmName("executeSynchronousUseCase")
    fun <T> execute(useCase: SynchronousUseCase<Unit, T>, config: UseCaseConfig.Builder<T>.() -> Unit = {}) {
        useCase.execute(Unit, config)
    }

    @JvmName("executeSynchronousUseCaseWithParam")
    fun <ARGS, T> execute(useCase: SynchronousUseCase<ARGS, T>, param: ARGS, config: UseCaseConfig.Builder<T>.() -> Unit = {}) {
        useCase.execute(param, config)
    }

    /**
     * Runs the use case on workerDispatcher and returns its outcome (for calls inside coroutines,
     * e.g. launchWithHandler); cancellation is passed on.
     */
    suspend fun <T> execute(useCase: UseCase<Unit, T>): Result<T> = execute(useCase, Unit)

    suspend fun <ARGS, T> execute(useCase: UseCase<ARGS, T>, args: ARGS): Result<T> = try {
        Success(withContext(workerDispatcher) { useCase.build(args) })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Error(e)
    }

    fun <T> execute(useCase: FlowUseCase<Unit, T>, config: FlowUseCaseConfig.Builder<T, T>.() -> Unit) {
        useCase.execute(Unit, config = config)
    }

    fun <ARGS, T> execute(useCase: FlowUseCase<ARGS, T>, param: ARGS, config: FlowUseCaseConfig.Builder<T, T>.() -> Unit = {}) {
        useCase.execute(param, config = config)
    }

    fun <ARGS, T, M> executeMapped(useCase: FlowUseCase<ARGS, T>, param: ARGS, config: FlowUseCaseConfig.Builder<T, M>.() -> Unit) {
        useCase.executeMapped(param, config = config)
    }

    override fun onDestroy() {
        viewModelScope.cancel()
    }
}
