/*
 * Wraps a remote config source. It offers a fetch-and-activate call that reports through
 * callbacks, typed reads by key, and two reads that return the model objects below.
 */
package com.selrevan.core.domain.services.firebase

import com.selrevan.core.domain.services.firebase.model.RemoteConfigBetGamesPolishPokerData
import com.selrevan.core.domain.services.firebase.model.RemoteConfigHomeSectionsOrder

interface RemoteConfig {
    fun fetchAndActivateWithCallback(onComplete: () -> Unit, onError: (err: Throwable) -> Unit)

    /**
     * These getters return non-null types, so a missing key cannot be signalled with null.
     */
    fun getString(key: String): String
    fun getBoolean(key: String): Boolean
    fun getInt(key: String): Int
    fun getLong(key: String): Long
    fun getDouble(key: String): Double

    fun getHomeSectionsOrder(): RemoteConfigHomeSectionsOrder
    fun getBetGamesPolishPokerData(): RemoteConfigBetGamesPolishPokerData
}
