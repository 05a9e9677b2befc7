package com.selrevan.acquisition.client.domain.operation

import com.selrevan.acquisition.client.integration.domain.entity.BonusSerieInfo

import kotlinx.coroutines.flow.Flow

/**
 * The element type is nullable, so collectors must handle null emissions.
 */
interface ObserveBonusSerieOperation {
    fun observeBonusSerie(): Flow<BonusSerieInfo?>
}
