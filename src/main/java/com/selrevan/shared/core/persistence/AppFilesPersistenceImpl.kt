/*
 * Backs AppFilesPersistence with AppFilesQueries, mapping each operation to query calls.
 */
package com.selrevan.shared.core.persistence

class AppFilesPersistenceImpl(
    private val queries: AppFilesQueries,
) : AppFilesPersistence {

    override suspend fun getFileByName(name: String): Appfiles? =
        queries.selectByName(name).executeAsOneOrNull()

    override fun storeFile(name: String, dataText: String) {
        // Deleting before inserting lets storeFile overwrite an existing entry under the same
        // name.
        queries.delete(name)
        queries.insertAppFile(name = name, dataText = dataText)
    }

    override suspend fun deleteFile(name: String) {
        queries.delete(name)
    }
}
