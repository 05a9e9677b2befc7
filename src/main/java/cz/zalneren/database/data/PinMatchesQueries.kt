/*
 * Declares queries on pinned match ids, returned as Long queries; addPinMatch accepts a nullable
 * id.
 */
package cz.zalneren.database.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface PinMatchesQueries : Transacter {
    fun getPinMatche(id: Long): Query<Long>

    fun getPinMatches(): Query<Long>

    fun addPinMatch(id: Long?)

    fun deletePinMatch(id: Long)
}
