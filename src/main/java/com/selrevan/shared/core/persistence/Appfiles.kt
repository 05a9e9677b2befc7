/*
 * Row type holding a file's name and text, with a multi-line toString.
 */
package com.selrevan.shared.core.persistence

public data class Appfiles(
  public val name: String,
  public val dataText: String,
) {
  public override fun toString(): String = """
  |Appfiles [
  |  name: $name
  |  dataText: $dataText
  |]
  """.trimMargin()
}
