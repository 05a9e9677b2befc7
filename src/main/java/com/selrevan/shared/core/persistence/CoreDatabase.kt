package com.selrevan.shared.core.persistence

import com.selrevan.shared.core.persistence.persistence.getSchema
import com.selrevan.shared.core.persistence.persistence.newInstance
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

public interface CoreDatabase : Transacter {
  public val appFilesQueries: AppFilesQueries

  public companion object {
    /**
     * Uses a getter, so getSchema runs again on every access instead of being cached.
     */
    public val Schema: SqlDriver.Schema
      get() = getSchema(CoreDatabase::class)

    /**
     * The operator lets callers write CoreDatabase(driver) to get an instance.
     */
    public operator fun invoke(driver: SqlDriver): CoreDatabase = newInstance(CoreDatabase::class,
        driver)
  }
}
