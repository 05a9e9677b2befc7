/*
 * Carries the flag that makes GetAccountItemsUseCase keep only Settings items.
 */
package com.selrevan.acquisition.client.domain.usecase

data class GetAccountItemsArgs(
    val isIncomplete: Boolean
)
