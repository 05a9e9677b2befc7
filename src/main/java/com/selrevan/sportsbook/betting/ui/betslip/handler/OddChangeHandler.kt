/*
 * Holds each odds change for its own duration, then publishes it through a state flow, with at
 * most one pending timer per id. A new value for a known id cancels and replaces the old timer,
 * while a repeat of the same value is ignored.
 */
package com.selrevan.sportsbook.betting.ui.betslip.handler

import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddChangeType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Tracks odds changes and emits each one once its duration has elapsed.
 */
class OddChangeHandler(
    private val scope: CoroutineScope
) {
    private val items = mutableMapOf<Long, OddChangeItem>()

    data class OddChangeData(
        val id: Long,
        val value: Double,
        val changeType: OddChangeType,
        val duration: Long
    )

    private data class OddChangeItem(
        val item: OddChangeData,
        val job: Job
    )

    private val _itemsFinished = MutableStateFlow<OddChangeData?>(null)
    val itemsFinished: Flow<OddChangeData?> = _itemsFinished

    fun handleOddsVisibility(item: OddChangeData) {
        val oldItem = items[item.id]

        if (oldItem != null) {
            // An unchanged value keeps the running timer, so repeated updates don't restart the
            // countdown.
            if(oldItem.item.value == item.value) {
                return
            }
            oldItem.job.cancel()
        }

        items[item.id] = OddChangeItem(item, scope.launch {
            delay(item.duration)
            // StateFlow skips a value equal to the current one, so an identical change that
            // finishes twice in a row is emitted only once.
            _itemsFinished.value = item
        })
    }

    fun clearAll() {
        items.forEach {
            it.value.job.cancel()
        }
    }
}
