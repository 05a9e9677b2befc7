/*
 * Groups an odd list with its total odd, optional combination and id type. group() falls back to
 * "A" when no combination name exists.
 */
package cz.teldedex.lib.model

data class CustomBetBatch(
    val oddList: OddList,
    val totalOdd: Double?,
    val combi: CombiItem? = null,
    val viableCombinationIds: List<Long>? = null,
    val idType: IdType,
) {
    fun group(): String {
        return combi?.name?.toString() ?: "A"
    }

    enum class IdType {
        OPPTY,
        ODD,
    }
}
