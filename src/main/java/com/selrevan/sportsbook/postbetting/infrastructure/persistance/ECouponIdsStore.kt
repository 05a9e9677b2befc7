/*
 * Keeps a list of e-coupon ticket ids in key-value storage and pushes each change to observers. On
 * construction the stored comma-prefixed string is loaded and split into a list. Each add or
 * delete updates both the list and the string, writes the string back, then emits a copy of the
 * list. Readers can either collect the flow or take its latest value.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.persistance

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ECouponIdsStore(storage: KeyValueStorage.Factory) {

    private val keyValueStorage = storage.create(STORAGE_FILE)

    // Ids are persisted as one string with a comma before each id, such as ",id1,id2"
    private var ids = keyValueStorage.getString(ECOUPON_LIST, "")
    /**
     * Empty pieces are dropped, so "" gives an empty list and ",a,b" gives [a, b].
     */
    private val idsWithoutSepar: MutableList<String> = ids.split(",").filter { it.isNotEmpty() }.toMutableList()

    /**
     * Seeded with the loaded ids, so a new collector gets the current list at once.
     */
    private val eCouponIdsFlow: MutableSharedFlow<List<String>> = MutableStateFlow(idsWithoutSepar.toList())

    suspend fun addECoupon(id: String) {
        // A duplicate id is not appended, but storage is still rewritten and the list emitted
        // again.
        if (id in idsWithoutSepar) {
            // do nothing
        } else {
            idsWithoutSepar.add(id)
            ids = "$ids,$id"
        }
        keyValueStorage.putString(ECOUPON_LIST, ids)
        eCouponIdsFlow.emit(idsWithoutSepar.toList())
    }

    suspend fun deleteECoupon(id: String) {
        if (id in idsWithoutSepar) {
            idsWithoutSepar.remove(id)
            // Rebuilds the string from the remaining ids, for example [a, c] becomes ",a,c".
            ids = idsWithoutSepar.joinToString("") { ",$it" }
        }
        keyValueStorage.putString(ECOUPON_LIST, ids)
        eCouponIdsFlow.emit(idsWithoutSepar.toList())
    }

    suspend fun deleteAllECoupons() {
        keyValueStorage.remove(ECOUPON_LIST)
        idsWithoutSepar.clear()
        ids = ""
        eCouponIdsFlow.emit(emptyList())
    }

    fun observeECoupons(): Flow<List<String>> {
        return eCouponIdsFlow
    }

    suspend fun getECoupons(): List<String> {
        // A MutableStateFlow keeps its current value in replayCache, so this returns the last
        // emitted list.
        return eCouponIdsFlow.replayCache.lastOrNull() ?: listOf()
    }

    companion object {
        private const val STORAGE_FILE = "ECouponStoreFile"
        private const val ECOUPON_LIST = "ECOUPON_LIST"
    }

}
