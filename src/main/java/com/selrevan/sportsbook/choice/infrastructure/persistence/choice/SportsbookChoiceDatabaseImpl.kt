/*
 * Defines the database object behind the sportsbook choice store and the schema that builds its
 * tables. The constructor takes one driver plus three table adapters, then builds one query object
 * per table, handing each this instance and the same driver so that they share its transactions.
 * The nested Schema issues every CREATE TABLE statement on a fresh database and reports version 1.
 * Two extensions on the interface's class let callers get the schema and build an instance without
 * naming the internal class, and the schema should have run on the driver before any query object
 * is used.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.MatchTable
import com.selrevan.sportsbook.choice.infrastructure.persistence.OddTable
import com.selrevan.sportsbook.choice.infrastructure.persistence.OpptyTable
import com.selrevan.sportsbook.choice.infrastructure.persistence.SportsbookChoiceDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

/**
 * The three adapters are kept as fields because only the match, odd and oppty tables take them;
 * query objects get this instance and can read them from there.
 */
internal class SportsbookChoiceDatabaseImpl(
  driver: SqlDriver,
  internal val matchTableAdapter: MatchTable.Adapter,
  internal val oddTableAdapter: OddTable.Adapter,
  internal val opptyTableAdapter: OpptyTable.Adapter
) : TransacterImpl(driver), SportsbookChoiceDatabase {
  /**
   * Every query object below is built eagerly during construction, each with this instance as its
   * transacter and the same driver, so a transaction opened here covers statements from any of
   * them.
   */
  public override val collapsedLeagueTableQueries: CollapsedLeagueTableQueriesImpl =
      CollapsedLeagueTableQueriesImpl(this, driver)

  public override val favoriteLeagueTableQueries: FavoriteLeagueTableQueriesImpl =
      FavoriteLeagueTableQueriesImpl(this, driver)

  public override val favoriteMarketTableQueries: FavoriteMarketTableQueriesImpl =
      FavoriteMarketTableQueriesImpl(this, driver)

  public override val favoriteRegionTableQueries: FavoriteRegionTableQueriesImpl =
      FavoriteRegionTableQueriesImpl(this, driver)

  public override val favoriteSportTableQueries: FavoriteSportTableQueriesImpl =
      FavoriteSportTableQueriesImpl(this, driver)

  public override val leagueTableQueries: LeagueTableQueriesImpl = LeagueTableQueriesImpl(this,
      driver)

  public override val matchTableQueries: MatchTableQueriesImpl = MatchTableQueriesImpl(this,
      driver)

  public override val oddTableQueries: OddTableQueriesImpl = OddTableQueriesImpl(this, driver)

  public override val opptyTableQueries: OpptyTableQueriesImpl = OpptyTableQueriesImpl(this,
      driver)

  public override val pinMatchesQueries: PinMatchesQueriesImpl = PinMatchesQueriesImpl(this,
      driver)

  public override val popularMatchTableQueries: PopularMatchTableQueriesImpl =
      PopularMatchTableQueriesImpl(this, driver)

  public override val regionTableQueries: RegionTableQueriesImpl = RegionTableQueriesImpl(this,
      driver)

  public override val searchHistoryQueries: SearchHistoryQueriesImpl = SearchHistoryQueriesImpl(this,
      driver)

  public override val sportTableQueries: SportTableQueriesImpl = SportTableQueriesImpl(this,
      driver)

  /**
   * A single object shared by all database instances; it carries no state, so create can be called
   * with any driver.
   */
  object Schema : SqlDriver.Schema {
    // Fixed at 1, so a driver comparing stored and current versions never finds a difference to
    // migrate.
    override val version: Int
      get() = 1

    // Runs one statement per table, fourteen in all, in the order written; each call passes a null
    // identifier, zero parameters and no binder, so no statement is cached or bound.
    override fun create(driver: SqlDriver): Unit {
      // trimMargin drops everything up to and including each leading bar, so a line written as
      // indented "|id INTEGER" reaches the driver as "id INTEGER". The `order` column is quoted
      // with backticks because ORDER is an SQL keyword.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS RegionTable (
          |id INTEGER NOT NULL PRIMARY KEY,
          |idOppty INTEGER,
          |sportId INTEGER NOT NULL,
          |code TEXT NOT NULL,
          |name TEXT NOT NULL,
          |`order` INTEGER NOT NULL,
          |sportName TEXT
          |)
          """.trimMargin(), 0, null)
      // Unlike the tables marked IF NOT EXISTS, this one and the other plain CREATE TABLE
      // statements raise an error if the table is already present.
      driver.execute(null, """
          |CREATE TABLE FavoriteSportTable (
          |  code TEXT NOT NULL PRIMARY KEY
          |)
          """.trimMargin(), 0, null)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS SportTable (
          |id INTEGER NOT NULL PRIMARY KEY,
          |code TEXT NOT NULL,
          |isEsport INTEGER NOT NULL,
          |name TEXT NOT NULL,
          |`order` INTEGER NOT NULL
          |)
          """.trimMargin(), 0, null)
      driver.execute(null, """
          |CREATE TABLE FavoriteLeagueTable (
          |  id INTEGER NOT NULL PRIMARY KEY
          |)
          """.trimMargin(), 0, null)
      driver.execute(null, """
          |CREATE TABLE CollapsedLeagueTable (
          |  id INTEGER NOT NULL PRIMARY KEY
          |)
          """.trimMargin(), 0, null)
      // No primary key or unique constraint, so the schema itself allows the same sport code and
      // market type name to be stored twice.
      driver.execute(null, """
          |CREATE TABLE FavoriteMarketTable (
          |  sportCode TEXT NOT NULL,
          |  marketTypeName TEXT NOT NULL
          |)
          """.trimMargin(), 0, null)
      // Each oppty row points at a match through matchId, and odd rows point back at oppty rows,
      // forming a match to oppty to odd chain.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS OpptyTable (
          |id INTEGER NOT NULL PRIMARY KEY,
          |idOpptyType INTEGER,
          |matchId INTEGER NOT NULL,
          |aggregateTimestamp INTEGER,
          |allowCombinationMask TEXT NOT NULL,
          |bundles TEXT,
          |canBeMain INTEGER NOT NULL,
          |handicap REAL NOT NULL,
          |infoNumber INTEGER,
          |isTypeGamer INTEGER NOT NULL,
          |name TEXT NOT NULL,
          |note TEXT NOT NULL,
          |opptyName TEXT NOT NULL,
          |`order` INTEGER NOT NULL,
          |state TEXT NOT NULL,
          |FOREIGN KEY (matchId) REFERENCES MatchTable(id)
          |)
          """.trimMargin(), 0, null)
      // Holds only match ids; the primary key keeps any id from being stored more than once.
      driver.execute(null, """
          |CREATE TABLE pin_matches (
          |  id INTEGER NOT NULL PRIMARY KEY
          |)
          """.trimMargin(), 0, null)
      // Nullable columns such as valueOldValue and valueLastChange may be empty on a row while
      // value must always be set.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS OddTable (
          |id INTEGER NOT NULL PRIMARY KEY,
          |opptyId INTEGER NOT NULL,
          |groupId INTEGER,
          |isHome INTEGER NOT NULL,
          |name TEXT NOT NULL,
          |nameLong TEXT NOT NULL,
          |`order` INTEGER NOT NULL,
          |state TEXT NOT NULL,
          |value REAL NOT NULL,
          |valueLastChange INTEGER,
          |valueOldValue REAL,
          |win INTEGER,
          |FOREIGN KEY (opptyId) REFERENCES OpptyTable(id)
          |)
          """.trimMargin(), 0, null)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS LeagueTable (
          |id INTEGER NOT NULL PRIMARY KEY,
          |leagueId INTEGER,
          |regionId INTEGER NOT NULL,
          |name TEXT NOT NULL,
          |`order` INTEGER NOT NULL,
          |sportId INTEGER NOT NULL
          |)
          """.trimMargin(), 0, null)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS PopularMatchTable (
          |id INTEGER NOT NULL PRIMARY KEY
          |)
          """.trimMargin(), 0, null)
      // The query text itself is the key, so storing the same search twice is rejected rather than
      // duplicated.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS SearchHistoryTable (
          |    searchQuery TEXT PRIMARY KEY
          |)
          """.trimMargin(), 0, null)
      // The widest table; its leagueId, regionId and sportId columns reference the league, region
      // and sport tables, yet all three are nullable, so a match row may have none of them set.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS MatchTable (
          |id INTEGER NOT NULL PRIMARY KEY,
          |leagueId INTEGER,
          |mainOpptyID INTEGER,
          |mainOpptyInfoNumber INTEGER,
          |providerId INTEGER,
          |regionId INTEGER,
          |sportId INTEGER,
          |dateEnd INTEGER,
          |dateStart INTEGER,
          |displayType TEXT NOT NULL,
          |gameConfig INTEGER,
          |gameIsTop INTEGER,
          |gameOnService INTEGER,
          |gamePartsStartTime INTEGER,
          |gamePartsStartingMinute INTEGER,
          |gameShowTime INTEGER,
          |gameTimeDisplayType TEXT,
          |gameTimeTimeStamp INTEGER,
          |gameTimeValue INTEGER,
          |isHidden INTEGER NOT NULL,
          |isLive INTEGER NOT NULL,
          |marketsCount INTEGER,
          |name TEXT NOT NULL,
          |nameAwayTeamName TEXT NOT NULL,
          |nameHomeTeamName TEXT NOT NULL,
          |partName TEXT,
          |streamProviderId INTEGER,
          |streamProviderType TEXT,
          |streamProviderUrl TEXT,
          |trackerGameDataProvider INTEGER,
          |trackerGameSoftnetLivetrackerId TEXT,
          |trackerHasBetradarTracker INTEGER,
          |trackerRegionCode TEXT,
          |betradarId INTEGER,
          |FOREIGN KEY (leagueId) REFERENCES LeagueTable(id),
          |FOREIGN KEY (regionId) REFERENCES RegionTable(id),
          |FOREIGN KEY (sportId) REFERENCES SportTable(id)
          |)
          """.trimMargin(), 0, null)
      driver.execute(null, """
          |CREATE TABLE FavoriteRegionTable (
          |  code TEXT NOT NULL PRIMARY KEY
          |)
          """.trimMargin(), 0, null)
    }

    // Runs no statements, so moving between versions leaves every table as it is.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
    }
  }
}

/**
 * Lets callers write SportsbookChoiceDatabase::class.schema to reach the shared Schema object
 * while the class itself stays internal.
 */
public val KClass<SportsbookChoiceDatabase>.schema: SqlDriver.Schema
    get() = SportsbookChoiceDatabaseImpl.Schema

/**
 * Passes the driver and the three adapters straight to the internal constructor in the same order
 * and returns the instance typed as the public interface.
 */
public fun KClass<SportsbookChoiceDatabase>.newInstance(
  driver: SqlDriver,
  MatchTableAdapter: MatchTable.Adapter,
  OddTableAdapter: OddTable.Adapter,
  OpptyTableAdapter: OpptyTable.Adapter
): SportsbookChoiceDatabase = SportsbookChoiceDatabaseImpl(driver, MatchTableAdapter,
    OddTableAdapter, OpptyTableAdapter)
