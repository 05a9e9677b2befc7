package com.selrevan.design.components.layout

import android.content.Context
import androidx.compose.runtime.Stable
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * This state covers:
 * - showing/hiding new toasts
 */
@Stable
class ToastState {
    var items = SnapshotStateList<ToastData>()
        private set

    private var closeWithDelayJob: Job? = null
    private val mutex = Mutex()

    /**
     * Shows a toast with a specific data. If there is already one, the existing will be closed - either animated or
     * immediately.
     * If [ToastData.duration] is not [PERMANENT], the toast will automatically be closed after this time in milliseconds.
     */
    suspend fun showToast(data: ToastData) {
        // The mutex serialises showToast and closeToast so list edits never interleave. Mutex is
        // not reentrant, so closeToast must not be awaited while this lock is held.
        mutex.lock()
        try {
            // Cancels the previous auto-close so only the newest toast's timer runs.
            closeWithDelayJob?.cancel()
            // This is -1 when the list is empty, but an empty list takes the clear branch.
            val toDelete = items.lastIndex
            // no toast visible -> drop the hidden ones, otherwise hide the last one.
            if (items.none { it.isVisible }) {
                // Every remaining entry is already hidden, so dropping them loses nothing on
                // screen.
                items.clear()
            } else {
                items.lastOrNull()?.let {
                    // Only the last entry is hidden. It is replaced at the same index, so its
                    // position in the list is kept.
                    items.removeAt(toDelete)
                    items.add(toDelete, it.copy(isVisible = false))
                }
            }

            // show new toast
            when {
                data.duration == PERMANENT -> {
                    val clickButton = data.onButtonClick
                    // The permanent toast's button and close actions both hide it by id, so user
                    // action is the only way it goes away.
                    items.add(data.copy(onButtonClick = {
                        clickButton()
                        closePermanentToast(data.id)
                    }, onClose = {
                        closePermanentToast(data.id)
                    }))
                }

                else -> {
                    items.add(data)
                }
            }

            // Automatically close, if we have a delay set
            if (data.duration != PERMANENT) {
                // The job is stored so the next showToast can cancel it. With DELAY, the toast
                // hides after 4000 ms.
                closeWithDelayJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(data.duration)
                    closeToast(data)
                }
            }
        } finally {
            mutex.unlock()
        }
    }

    // Internal, because we need to call that in the onClick of permanent tasks. As this is a non-suspending function
    // we need to launch a coroutine scope for it.
    internal fun closePermanentToast(id: String) {
        // Launched because click handlers cannot suspend.
        CoroutineScope(Dispatchers.Main).launch {
            closeToast(id)
        }
    }

    /**
     * A two-label toast of this state with an optional reminder checkbox; it appears on
     * [ToastViewState.show].
     */
    @Suppress("UNUSED_PARAMETER")
    fun current(
        context: Context,
        text: String,
        leftLabel: String?,
        rightLabel: String?,
        leftIcon: Int?,
        reminder: ToastViewState.Reminder?,
        onLabelClick: () -> Unit,
    ): ToastViewState = ToastViewState(this, text, leftLabel, rightLabel, leftIcon, reminder, onLabelClick)

    /**
     * Closes an existing toast -> animated
     */
    suspend fun closeToast(data: ToastData) {
        closeToast(data.id)
    }

    /**
     * Closes an existing toast -> animated
     */
    suspend fun closeToast(id: String) {
        mutex.lock()
        try {
            items.apply {
                // An unknown id gives index -1 and a null item, so nothing changes.
                val index = indexOfFirst { it.id == id }
                val item = firstOrNull { it.id == id }
                if (item != null) {
                    removeAt(index)
                    // The toast is kept but hidden so it can animate out. The next showToast drops
                    // it once nothing is visible.
                    add(index, item.copy(isVisible = false))
                }
                this@ToastState.items = this
            }
        } finally {
            mutex.unlock()
        }
    }

    companion object {
        /**
         * Default amount of time in milliseconds a toast will show.
         */
        const val DELAY = 4000L

        /**
         * If set as delay, a Toast will(/can) not automatically close itself. It has a close button for the user instead.
         */
        const val PERMANENT: Long = -1

        /**
         * The standard amount the toast is scaled at the beginning in order to avoid popping up from nothing at the top
         * of the screen.
         */
        const val SCALE = .8f
    }
}
