/*
 * Declares name/text queries: selectByName either passes both values to a caller's mapper or
 * yields Appfiles, and the rest give Long queries or change rows.
 */
package cz.zalneren.database.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface FilesQueries : Transacter {
    fun <T : Any> selectByName(name: String, mapper: (name: String, dataText: String) -> T): Query<T>

    fun selectByName(name: String): Query<Appfiles>

    fun appFileExists(name: String): Query<Long>

    fun delete(name: String)

    fun insertAppFile(name: String, dataText: String)

    fun deleteAll()
}
