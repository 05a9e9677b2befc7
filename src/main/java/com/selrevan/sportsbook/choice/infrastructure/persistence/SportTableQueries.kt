/*
 * Declares the sport table queries, and extending Transacter lets callers wrap several calls in
 * one transaction. Each select either yields SportTable rows or passes the five columns to a
 * mapper that builds any non-null type. Writes take either separate column values, with a nullable
 * id, or a whole SportTable.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface SportTableQueries : Transacter {
    fun selectById(id: Long): Query<SportTable>

    fun <T : Any> selectById(id: Long, mapper: (
        id: Long,
        code: String,
        isEsport: Boolean,
        name: String,
        order: Int
    ) -> T): Query<T>

    fun selectAll(): Query<SportTable>

    fun <T : Any> selectAll(mapper: (
        id: Long,
        code: String,
        isEsport: Boolean,
        name: String,
        order: Int
    ) -> T): Query<T>

    fun insertOrReplace(
        id: Long?,
        code: String,
        isEsport: Boolean,
        name: String,
        order: Int
    )

    fun deleteById(id: Long)

    fun insertOrReplaceSportTable(entity: SportTable)
}
