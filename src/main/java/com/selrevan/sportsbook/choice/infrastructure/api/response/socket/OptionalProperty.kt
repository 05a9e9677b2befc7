package com.selrevan.sportsbook.choice.infrastructure.api.response.socket

import com.selrevan.sportsbook.choice.infrastructure.api.serialization.OptionalPropertySerializer
import kotlinx.serialization.Serializable

/**
 * If the property is absent, the property should not change.
 * If the property is present, the property should be updated with the new value.
 */
@Serializable(OptionalPropertySerializer::class)
sealed class OptionalProperty<out T> {
  /**
   * Cannot tell NotPresent from Present(null); check isPresent for that.
   */
  fun getOrNull(): T? = when (this) {
    NotPresent -> null
    is Present<T> -> value
  }

  val isPresent get() = this is Present<T>

  data object NotPresent : OptionalProperty<Nothing>()
  data class Present<T>(val value: T) : OptionalProperty<T>()
}

/**
 * Present replaces the receiver even when its value is null; only NotPresent keeps the current
 * value.
 */
fun <T : Any?> T.updateWith(optionalProperty: OptionalProperty<T>): T =
  when (optionalProperty) {
    is OptionalProperty.Present<T> -> optionalProperty.value
    OptionalProperty.NotPresent -> this
  }
