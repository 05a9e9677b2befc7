/*
 * A Flow of card number strings in which a null element is allowed.
 */
package com.selrevan.acquisition.client.domain.operation

import kotlinx.coroutines.flow.Flow

interface ObserveStsCardNumberOperation {
    fun observeCardNumber(): Flow<String?>
}
