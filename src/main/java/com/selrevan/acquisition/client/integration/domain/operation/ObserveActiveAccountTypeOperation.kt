/*
 * Functional interface returning a Flow of MyAccountActiveAccountType; fun interface allows a
 * lambda implementation, and operator invoke lets callers write op().
 */
package com.selrevan.acquisition.client.integration.domain.operation

import com.selrevan.acquisition.client.integration.domain.model.MyAccountActiveAccountType
import kotlinx.coroutines.flow.Flow

fun interface ObserveActiveAccountTypeOperation {
    operator fun invoke(): Flow<MyAccountActiveAccountType>
}
