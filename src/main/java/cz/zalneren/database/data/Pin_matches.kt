/*
 * Holds one Long id, matching the pin_matches table's single column.
 */
package cz.zalneren.database.data

data class Pin_matches(
    val id: Long
) {
    override fun toString(): String = """
    |Pin_matches [
    |  id: $id
    |]
    """.trimMargin()
}
