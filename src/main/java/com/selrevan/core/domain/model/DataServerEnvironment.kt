/*
 * Holds one server environment's identity, endpoint URLs and accounts as a serializable value.
 */
package com.selrevan.core.domain.model

import kotlinx.serialization.Serializable

/**
 * Because istest defaults to null, input lacking that key still decodes.
 */
@Serializable
data class DataServerEnvironment(
  val accounts: List<AppInfoAccount>,
  val apiurl: String,
  val id: String,
  val liveurl: String,
  val name: String,
  val shortname: String,
  val socketurl: String,
  val istest: String? = null
)
