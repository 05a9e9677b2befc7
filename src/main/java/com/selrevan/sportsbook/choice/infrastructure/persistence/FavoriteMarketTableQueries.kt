/*
 * Declares the favourite market statements, keyed by sport code and market type name together.
 * Each select comes in two overloads: one builds results through a mapper the caller supplies, the
 * other returns FavoriteMarketTable rows.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface FavoriteMarketTableQueries : Transacter {
    /**
     * The mapper receives each row's sport code and market type name and may return any non-null
     * type T.
     */
    fun <T : Any> getFavoriteMarketsBySport(
        sportCode: FavoriteMarketTable_sportCode,
        mapper: (FavoriteMarketTable_sportCode, FavoriteMarketTable_marketTypeName) -> T
    ): Query<T>

    fun getFavoriteMarketsBySport(sportCode: FavoriteMarketTable_sportCode): Query<FavoriteMarketTable>

    fun <T : Any> getFavoriteMarket(
        sportCode: FavoriteMarketTable_sportCode,
        marketTypeName: FavoriteMarketTable_marketTypeName,
        mapper: (FavoriteMarketTable_sportCode, FavoriteMarketTable_marketTypeName) -> T
    ): Query<T>

    fun getFavoriteMarket(
        sportCode: FavoriteMarketTable_sportCode,
        marketTypeName: FavoriteMarketTable_marketTypeName
    ): Query<FavoriteMarketTable>

    fun addFavoriteMarket(
        sportCode: FavoriteMarketTable_sportCode,
        marketTypeName: FavoriteMarketTable_marketTypeName
    )

    fun deleteFavoriteMarket(
        sportCode: FavoriteMarketTable_sportCode,
        marketTypeName: FavoriteMarketTable_marketTypeName
    )

}
