/*
 * Removes the current client's stored bet data through myBetsQueries.deleteAllClient.
 */
package com.selrevan.repo

import cz.zalneren.database.SelrevanDatabase

internal class ClearDbDataAction(
	private val db: SelrevanDatabase,
	private val impl: ClientRepoImpl,
) {
	
	fun run() {
		db.myBetsQueries.deleteAllClient(impl.platform.clientId)
	}
}
