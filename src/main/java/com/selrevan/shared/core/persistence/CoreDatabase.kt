package com.selrevan.shared.core.persistence

import com.selrevan.shared.core.persistence.persistence.schema
import com.selrevan.shared.core.persistence.persistence.newInstance
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

public interface CoreDatabase : Transacter {
  public val appFilesQueries: AppFilesQueries

  public companion object {
    /**
     * Uses a getter, so the schema is looked up again on every access instead of being cached.
     */
    public val Schema: SqlDriver.Schema
      get() = CoreDatabase::class.schema

    /**
     * The operator lets callers write CoreDatabase(driver) to get an instance.
     */
    public operator fun invoke(driver: SqlDriver): CoreDatabase = CoreDatabase::class.newInstance(driver)
  }
}
