/*
 * Serializable odd entry from a REST response, with its value kept as String.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.response.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Odd(
  val id: Long,
  @SerialName(value = "is_home_team")
  val isHomeTeam: Boolean?,
  val selection: OddSelection,
  val value: String
)
