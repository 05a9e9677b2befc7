package cz.teldedex.sts.tool

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DebounceTool : CoroutineScope {
    private const val DEBOUNCE_DEFAULT_DELAY = 500L

    /**
     * The getter builds a fresh Job on every access, so each launch gets its own parent and no
     * single job cancels them all.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Default

    /**
     * Wraps [destinationFunction] so it is invoked on [dispatcher] only after [delayMs]
     * passed without another call; each new call cancels the pending one.
     */
    fun <T> debounce(
        delayMs: Long = DEBOUNCE_DEFAULT_DELAY,
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        destinationFunction: (T) -> Unit
    ): (T) -> Unit {

        // Captured by the returned lambda, so each debounce() result tracks its own pending call
        // independently.
        var debounceJob: Job? = null

        return { value: T ->
            debounceJob?.cancel()
            debounceJob = launch {
                delay(delayMs)
                withContext(dispatcher) {
                    destinationFunction(value)
                }
            }
        }
    }
}
