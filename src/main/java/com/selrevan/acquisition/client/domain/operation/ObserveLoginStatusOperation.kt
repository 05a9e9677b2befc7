/*
 * Exposes the login state as a Flow of Boolean values for collectors.
 */
package com.selrevan.acquisition.client.domain.operation

import kotlinx.coroutines.flow.Flow

interface ObserveLoginStatusOperation {

    fun observeIsLoggedIn(): Flow<Boolean>
}
