/*
 * Routes intents and state through flows running in the lifecycle's coroutine scope. onCreate
 * starts the intent collector, and emitIntent only forwards while the object is started. emitState
 * builds a state with onState and publishes it. Watchers get the current state first, and all
 * coroutines end when destroy cancels the job.
 */
package com.selrevan.base

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Base abstract class which is used for triggering state events
 */
abstract class BSObservable : BSLifecycle() {

    private val mStateFlow by lazy { MutableStateFlow<BSState>(BSState.Initial) }
    /**
     * Has no replay, so an intent sent with no active collector is dropped.
     */
    private val mIntentFlow by lazy { MutableSharedFlow<BSIntent>() }

    val state: StateFlow<BSState> = mStateFlow

    override fun onCreate() {
        super.onCreate()
        launch {
            mIntentFlow.collect {
                onIntent(it)
            }
        }
    }

    open fun watchState(observer: (BSState.() -> Unit)) {
        mStateFlow
            .onEach { observer(it) }
            .launchIn(this)
    }

    open fun emitState(params: Any? = null) {
        launch {
            val newState = onState(params)
            // StateFlow skips a value equal to the current one, so watchers are not called again
            // for an equal state.
            mStateFlow.value = newState
        }
    }

    open fun emitIntent(intent: BSIntent) {
        launch {
            if (isUsable()) {
                mIntentFlow.emit(intent)
            }
        }
    }

    protected open fun onIntent(intent: BSIntent) {
    }

    protected abstract fun onState(params: Any? = null): BSState

    var counter = 0

}
