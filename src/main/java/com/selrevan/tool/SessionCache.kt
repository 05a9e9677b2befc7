/*
 * Holds the latest list of LivePremId pairs in an AtomicWrapper and builds a fresh id map from it
 * on each read.
 */
package com.selrevan.tool

import com.selrevan.dto.LinkedLivePrem
import com.selrevan.multithread.AtomicWrapper

object SessionCache {

    private var linkedPremLiveIds: AtomicWrapper<List<LinkedLivePrem.LivePremId>> = AtomicWrapper()

    fun updateLinkedPremLiveIds(list: List<LinkedLivePrem.LivePremId>) {
        // The whole list replaces the cached one; an empty list clears it.
        linkedPremLiveIds.replace(list)
    }

    /**
     * Keys are idPrem and values are idLive. If no list has been stored yet the map is empty, and
     * for a repeated idPrem the last pair wins.
     */
    val linkedPremLiveIdsCopy: Map<Long, Long>
        get() {
            val map = LinkedHashMap<Long, Long>()
            linkedPremLiveIds.get()?.forEach {
                map[it.idPrem] = it.idLive
            }
            return map
        }
}
