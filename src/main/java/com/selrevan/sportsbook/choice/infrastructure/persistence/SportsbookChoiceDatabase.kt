/*
 * Defines the database handle, which exposes one query object per table and, through Transacter,
 * transactions that span them. The companion builds the implementation by calling newInstance on
 * the class reference with a driver and the adapters for the match, odd and oppty tables. It
 * exposes the schema the same way, so callers never name the implementing class.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.infrastructure.persistence.choice.newInstance
import com.selrevan.sportsbook.choice.infrastructure.persistence.choice.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

public interface SportsbookChoiceDatabase : Transacter {
    public val sportTableQueries: SportTableQueries

    public val regionTableQueries: RegionTableQueries

    public val oddTableQueries: OddTableQueries

    public val opptyTableQueries: OpptyTableQueries

    public val leagueTableQueries: LeagueTableQueries

    public val collapsedLeagueTableQueries: CollapsedLeagueTableQueries

    public val favoriteSportTableQueries: FavoriteSportTableQueries

    public val favoriteLeagueTableQueries: FavoriteLeagueTableQueries

    public val favoriteRegionTableQueries: FavoriteRegionTableQueries

    public val searchHistoryQueries: SearchHistoryQueries

    public val favoriteMarketTableQueries: FavoriteMarketTableQueries

    public val pinMatchesQueries: PinMatchesQueries

    public val popularMatchTableQueries: PopularMatchTableQueries

    public val matchTableQueries: MatchTableQueries

    public companion object {
        /**
         * Operator invoke lets callers write SportsbookChoiceDatabase(driver, ...) as if calling a
         * constructor. The three adapters are passed by position, so their order must stay as
         * declared.
         */
        public operator fun invoke(
            driver: SqlDriver,
            MatchTableAdapter: MatchTable.Adapter,
            OddTableAdapter: OddTable.Adapter,
            OpptyTableAdapter: OpptyTable.Adapter
        ): SportsbookChoiceDatabase = SportsbookChoiceDatabase::class.newInstance(driver,
        MatchTableAdapter, OddTableAdapter, OpptyTableAdapter)

        /**
         * Resolved on each access rather than stored, and used to create or migrate the tables
         * through a SqlDriver.
         */
        public val Schema: SqlDriver.Schema
            get() = SportsbookChoiceDatabase::class.schema
    }
}
