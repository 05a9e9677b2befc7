/*
 * Holds the four ticket values in the same order the MyBetsQueries mappers receive them.
 */
package cz.zalneren.database.data

data class Tickets(
    val number: String,
    val state: String,
    val dataText: String,
    val clientId: String
) {
    override fun toString(): String = """
    |Tickets [
    |  number: $number
    |  state: $state
    |  dataText: $dataText
    |  clientId: $clientId
    |]
    """.trimMargin()
}
