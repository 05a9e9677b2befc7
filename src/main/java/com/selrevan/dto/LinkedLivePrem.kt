/*
 * Serializable list of id pairs, keyed id_prem and id_live in JSON.
 */
package com.selrevan.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LinkedLivePrem {
  /**
   * A missing data key decodes to this empty list.
   */
  var data: List<LivePremId> = ArrayList()

  @Serializable
  data class LivePremId(
      @SerialName("id_prem")
      val idPrem: Long,
      @SerialName("id_live")
      val idLive: Long)
}
