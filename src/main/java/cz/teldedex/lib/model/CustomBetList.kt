/*
 * Keeps custom bet batches keyed by integer, and getOddIds flattens every batch's odd ids into one
 * list.
 */
package cz.teldedex.lib.model

class CustomBetList {

    val data: MutableMap<Int, CustomBetBatch> = mutableMapOf()

    fun getOddIds() = data.values.map {
        it.oddList.map { customBetOddItem -> customBetOddItem.id }
    }.flatten()

}
