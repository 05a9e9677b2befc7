/*
 * Pairs a serializer for a typed error body with the response code it applies to.
 */
package com.selrevan.core.infrastructure.network.apimanager

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
abstract class CustomError<E>(
    val errorSerializer: KSerializer<E>,
    val responseCode: Int,
)
