/*
 * Holds one row returned by the sport queries; toString prints each column on its own indented
 * line via trimMargin.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

data class SportTable(
        val id: Long,
        val code: String,
        val isEsport: Boolean,
        val name: String,
        val order: Int
) {
    override fun toString(): String = """
  |SportTable [
  |  id: $id
  |  code: $code
  |  isEsport: $isEsport
  |  name: $name
  |  order: $order
  |]
  """.trimMargin()
}
