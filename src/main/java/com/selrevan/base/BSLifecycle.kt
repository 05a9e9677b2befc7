package com.selrevan.base

import com.selrevan.tool.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base abstract class, which is used to initially handle setting and processing all lifecycle events which are happening to application
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class BSLifecycle : CoroutineScope, KoinComponent {

    /**
     * Koin resolves this lazily on first access, so Koin must be started before any lifecycle
     * method logs.
     */
    val logger: Logger by inject()

    /**
     * Property with job object to handle canceling jobs
     * By canceling job, all children will cancel too
     */
    private val coroutineJob: CompletableJob = Job()

    /**
     * Override default coroutine context with our custom main coroutines
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob

    /**
     * Property with current lifecycle phase
     */
    var phase = Phase.INITIAL
        private set

    /**
     * Check if current instance is in the STARTED lifecycle phase
     *
     * @return true if our CustomLife flow is in STARTED phase, false otherwise
     */
    open fun isUsable(): Boolean {
        return phase == Phase.STARTED
    }

    /**
     * Method which is used as a proxy to trigger lifecycle event 'onCreate'
     */
    fun create() {
        if (phase == Phase.INITIAL) {
            try {
                logger.i("$this onCreate")
                onCreate()
            } catch (e: Exception) {
                logger.e(e,"Failed to initialize class:'$this'")
            }
            // The phase advances even if onCreate throws, so a failed create is never retried and
            // start() still proceeds.
            phase = Phase.CREATED
        }
    }

    /**
     * Method which is used as a proxy to trigger lifecycle event 'onStart'
     */
    fun start() {
        // Creating first lets one start() call move an INITIAL instance straight to STARTED.
        create()
        // STOPPED is accepted so a stopped instance can be started again without running onCreate
        // a second time.
        if (phase == Phase.CREATED || phase == Phase.STOPPED) {
            try {
                logger.i("$this onStart")
                onStart()
            } catch (e: Exception) {
                logger.e(e,"Failed to start class '$this'")
            }
            phase = Phase.STARTED
        }
    }

    /**
     * Method which is used as a proxy to trigger lifecycle event 'onStop'
     */
    fun stop() {
        if (phase == Phase.STARTED) {
            try {
                logger.i("$this onStop")
                onStop()
            } catch (e: Exception) {
                logger.e(e, "Failed to stop class '$this'")
            }
            phase = Phase.STOPPED
        }
    }

    /**
     * Method which is used as a proxy to trigger lifecycle event 'onDestroy'
     */
    fun destroy() {
        // Stopping first ensures onStop always runs before onDestroy for a started instance.
        stop()
        // Cancelling here cancels every coroutine launched in this scope before onDestroy runs.
        // Coroutines launched after this point never execute.
        coroutineJob.cancel()

        // Only a STOPPED instance reaches onDestroy. One that was created but never started stays
        // CREATED, although its job is already cancelled.
        if (phase == Phase.STOPPED) {
            try {
                logger.i("$this onDestroy")
                onDestroy()
            } catch (e: Exception) {
                logger.e(e,"Failed to destroy class:'$this'")
            }
            phase = Phase.DESTROY
        }
    }

    /**
     * Our own lifecycle methods which just imitate android behaviour
     *
     * <code>onCreate</code>
     * <code>onStart</code>
     * <code>onStop</code>
     * <code>onDestroy</code>
     */
    protected open fun onCreate() {}
    protected open fun onStart() {}
    protected open fun onStop() {}
    protected open fun onDestroy() {}

    override fun toString(): String {
        return this::class.simpleName ?: ""
    }

    /**
     * Phases only move forward, except STOPPED back to STARTED. DESTROY is final because no method
     * accepts it.
     */
    enum class Phase {
        INITIAL,
        CREATED,
        STARTED,
        STOPPED,
        DESTROY
    }
}
