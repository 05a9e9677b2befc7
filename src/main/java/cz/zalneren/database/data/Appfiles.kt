/*
 * Holds a name and its text, matching the appfiles table's two columns.
 */
package cz.zalneren.database.data

data class Appfiles(
    val name: String,
    val dataText: String
) {
    override fun toString(): String = """
    |Appfiles [
    |  name: $name
    |  dataText: $dataText
    |]
    """.trimMargin()
}
