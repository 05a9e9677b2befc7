/*
 * Declares a store for the current client information that callers can read once through current
 * or watch through the clientInfo flow. update replaces the whole record, while updateBonusSerie
 * and updateCreditInfo supply bonus series and credit data separately. The suspending clearCache
 * and initializeStored operations clear the store and initialize it from stored data.
 */
package com.selrevan.acquisition.client.domain.cache

import com.selrevan.acquisition.client.integration.domain.entity.BonusSerieInfo
import com.selrevan.acquisition.client.integration.domain.entity.ClientCreditInfo
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import kotlinx.coroutines.flow.Flow

interface ClientInfoCache {

    fun update(clientInfo: ClientInfo)

    val current: ClientInfo?

    val clientInfo: Flow<ClientInfo?>

    fun updateBonusSerie(bonusSerieInfo: BonusSerieInfo)

    fun updateCreditInfo(creditInfo: ClientCreditInfo)

    suspend fun clearCache()

    suspend fun initializeStored()

}
