/*
 * Exposes BonusSerieInfo as a Flow, so callers collect successive values rather than awaiting a
 * single one.
 */
package com.selrevan.acquisition.client.domain.operation

import com.selrevan.acquisition.client.integration.domain.entity.BonusSerieInfo

import kotlinx.coroutines.flow.Flow

interface ObserveBonusSerieOperation {
    fun observeBonusSerie(): Flow<BonusSerieInfo>
}
