/*
 * SQLDelight queries over Appfiles rows, with transactions available through Transacter.
 */
package com.selrevan.shared.core.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface AppFilesQueries : Transacter {
  fun appFileExists(name: String): Query<Long>

  fun selectByName(name: String): Query<Appfiles>

  /**
   * This variant takes a mapper that turns the two column values into any non-null type instead of
   * Appfiles.
   */
  fun <T : Any> selectByName(name: String,
                             mapper: (name: String, dataText_: String) -> T): Query<T>

  fun delete(name: String)

  fun deleteAll()

  fun insertAppFile(
    name: String,
    dataText: String,
  )
}
