/*
 * Runs the match table's reads and writes against an SQL driver. Each read returns a query object
 * that runs a joined SELECT over MatchTable with its sport, league and region rows, and passes
 * each cursor row through readMatchRow or readPrematchRow to a caller-supplied mapper or a default
 * row class. Each query is created with one of eight listener lists. Each write (delete or
 * insert-or-replace) runs its statement and then calls notifyQueries on all eight lists, so that
 * observed reads of any kind run again. Values are converted by position, with custom column types
 * going through the database's match table adapters, so the bind order on writes and the read
 * order on reads must stay in line with the table's column order.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.choice

import com.selrevan.sportsbook.choice.infrastructure.persistence.MatchRowMapper
import com.selrevan.sportsbook.choice.infrastructure.persistence.MatchTable
import com.selrevan.sportsbook.choice.infrastructure.persistence.MatchTableQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.PrematchRowMapper
import com.selrevan.sportsbook.choice.infrastructure.persistence.SearchAll
import com.selrevan.sportsbook.choice.infrastructure.persistence.SelectAll
import com.selrevan.sportsbook.choice.infrastructure.persistence.SelectAllBySportId
import com.selrevan.sportsbook.choice.infrastructure.persistence.SelectById
import com.selrevan.sportsbook.choice.infrastructure.persistence.SelectByIds
import com.selrevan.sportsbook.choice.infrastructure.persistence.SelectByOpptyId
import com.selrevan.sportsbook.choice.infrastructure.persistence.SelectPrematchDataAll
import com.selrevan.sportsbook.choice.infrastructure.persistence.SelectPrematchDataBySportId
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.GameTime
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import kotlinx.datetime.Instant

/**
 * The class inherits notifyQueries and transaction support from TransacterImpl. database supplies
 * the column adapters and, through database.matchTableQueries, the listener lists that the write
 * methods notify.
 */
internal class MatchTableQueriesImpl(
  private val database: SportsbookChoiceDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MatchTableQueries {
  /**
   * Each of these eight lists holds the live queries of one read kind, and that list is passed to
   * every query of that kind. Copy-on-write lists let a listener be added or removed while
   * notifyQueries is walking a list.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val searchAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectPrematchDataAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectPrematchDataBySportId: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAllBySportId: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * This one list is shared by every selectByIds query, whatever id collection it was built with,
   * so any write re-runs all of them.
   */
  internal val selectByIds: MutableList<Query<*>> = copyOnWriteList()

  internal val selectByOpptyId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column i of the result goes to parameter i of mapper. The SELECT expands match.*, sport.*,
   * league.*, region.* and popular.* in each table's declared column order; the three inner joins
   * drop any match whose sport, league or region row is absent. Booleans are stored as 0 or 1.
   */
  private fun <T : Any> readMatchRow(cursor: SqlCursor, mapper: MatchRowMapper<T>): T = mapper(
    cursor.getLong(0)!!,
    cursor.getLong(1),
    cursor.getLong(2),
    cursor.getLong(3)?.toInt(),
    cursor.getLong(4)?.toInt(),
    cursor.getLong(5),
    cursor.getLong(6),
    cursor.getLong(7)?.let { database.matchTableAdapter.dateEndAdapter.decode(it) },
    cursor.getLong(8)?.let { database.matchTableAdapter.dateStartAdapter.decode(it) },
    database.matchTableAdapter.displayTypeAdapter.decode(cursor.getString(9)!!),
    cursor.getLong(10)?.toInt(),
    cursor.getLong(11)?.toInt(),
    cursor.getLong(12)?.toInt(),
    cursor.getLong(13)?.let { database.matchTableAdapter.gamePartsStartTimeAdapter.decode(it) },
    cursor.getLong(14)?.toInt(),
    cursor.getLong(15)?.toInt(),
    cursor.getString(16)?.let { database.matchTableAdapter.gameTimeDisplayTypeAdapter.decode(it) },
    cursor.getLong(17),
    cursor.getLong(18)?.toInt(),
    cursor.getLong(19)!! == 1L,
    cursor.getLong(20)!! == 1L,
    cursor.getLong(21),
    cursor.getString(22)!!,
    cursor.getString(23)!!,
    cursor.getString(24)!!,
    cursor.getString(25),
    cursor.getLong(26),
    cursor.getString(27)?.let { database.matchTableAdapter.streamProviderTypeAdapter.decode(it) },
    cursor.getString(28),
    cursor.getLong(29),
    cursor.getString(30),
    cursor.getLong(31)?.let { it == 1L },
    cursor.getString(32),
    cursor.getLong(33),
    cursor.getLong(34)!!,
    cursor.getString(35)!!,
    cursor.getLong(36)!! == 1L,
    cursor.getString(37)!!,
    cursor.getLong(38)!!.toInt(),
    cursor.getLong(39)!!,
    cursor.getLong(40),
    cursor.getLong(41)!!,
    cursor.getString(42)!!,
    cursor.getLong(43)!!.toInt(),
    cursor.getLong(44)!!,
    cursor.getLong(45)!!,
    cursor.getLong(46),
    cursor.getLong(47)!!,
    cursor.getString(48)!!,
    cursor.getString(49)!!,
    cursor.getLong(50)!!.toInt(),
    cursor.getString(51),
    cursor.getLong(52)
  )

  /**
   * Columns 0 and 1 are the match's dateStart and dateEnd, then sport.*, league.*, region.* and
   * the two favourite codes, which are null for rows without a favourite.
   */
  private fun <T : Any> readPrematchRow(cursor: SqlCursor, mapper: PrematchRowMapper<T>): T = mapper(
    cursor.getLong(0)?.let { database.matchTableAdapter.dateStartAdapter.decode(it) },
    cursor.getLong(1)?.let { database.matchTableAdapter.dateEndAdapter.decode(it) },
    cursor.getLong(2)!!,
    cursor.getString(3)!!,
    cursor.getLong(4)!! == 1L,
    cursor.getString(5)!!,
    cursor.getLong(6)!!.toInt(),
    cursor.getLong(7)!!,
    cursor.getLong(8),
    cursor.getLong(9)!!,
    cursor.getString(10)!!,
    cursor.getLong(11)!!.toInt(),
    cursor.getLong(12)!!,
    cursor.getLong(13)!!,
    cursor.getLong(14),
    cursor.getLong(15)!!,
    cursor.getString(16)!!,
    cursor.getString(17)!!,
    cursor.getLong(18)!!.toInt(),
    cursor.getString(19),
    cursor.getString(20),
    cursor.getLong(21)
  )

  /**
   * The mapper receives the 53 columns of match.*, sport.*, league.*, region.* and popular.*. The
   * LEFT OUTER JOIN keeps a match that has no popular row; that row's popular columns read as
   * null. Because the SQL text is fixed, a constant identifier is passed to the driver, unlike the
   * queries whose text depends on their arguments.
   */
  public override fun <T : Any> selectAll(mapper: MatchRowMapper<T>): Query<T> = Query(1633394164,
      selectAll, driver, "MatchTable.sq", "selectAll", """
      |SELECT match.*, sport.*, league.*, region.*, popular.* FROM MatchTable match
      |JOIN SportTable sport ON sport.id = match.sportId
      |JOIN LeagueTable league ON league.id = match.leagueId
      |JOIN RegionTable region ON region.id = match.regionId
      |LEFT OUTER JOIN PopularMatchTable popular ON popular.id = match.id
      """.trimMargin()) { cursor -> readMatchRow(cursor, mapper) }

  /**
   * The constructor reference only compiles if SelectAll's parameters follow MatchRowMapper's
   * order and types; the same holds for every default overload below.
   */
  public override fun selectAll(): Query<SelectAll> = selectAll(::SelectAll)

  /**
   * The search text is passed unchanged to SearchAllQuery, which binds it into five LIKE patterns.
   */
  public override fun <T : Any> searchAll(search: String, mapper: MatchRowMapper<T>): Query<T> =
      SearchAllQuery(search) { cursor -> readMatchRow(cursor, mapper) }

  public override fun searchAll(search: String): Query<SearchAll> = searchAll(search, ::SearchAll)

  /**
   * DISTINCT makes one row per distinct combination of selected columns. For example, two matches
   * in the same sport, league and region with equal dateStart and dateEnd give one row, and a
   * different dateStart gives a second row. Rows are ordered by sport.order.
   */
  public override fun <T : Any> selectPrematchDataAll(mapper: PrematchRowMapper<T>): Query<T> =
      Query(-1879820792, selectPrematchDataAll, driver, "MatchTable.sq", "selectPrematchDataAll", """
      |SELECT DISTINCT match.dateStart, match.dateEnd, sport.*, league.*, region.*, favoriteSport.*, favoriteLeague.*
      |FROM MatchTable match
      |JOIN SportTable sport ON sport.id = match.sportId
      |JOIN LeagueTable league ON league.id = match.leagueId
      |JOIN RegionTable region ON region.id = match.regionId
      |LEFT OUTER JOIN FavoriteSportTable favoriteSport ON favoriteSport.code = sport.code
      |LEFT OUTER JOIN FavoriteLeagueTable favoriteLeague ON favoriteLeague.id = league.id
      |ORDER BY sport.`order`
      """.trimMargin()) { cursor -> readPrematchRow(cursor, mapper) }

  /**
   * The default row type for the prematch query; it relies on the same positional match with
   * PrematchRowMapper.
   */
  public override fun selectPrematchDataAll(): Query<SelectPrematchDataAll> =
      selectPrematchDataAll(::SelectPrematchDataAll)

  /**
   * A null sportId is allowed. It selects matches whose sportId column is NULL, but those rows are
   * then dropped by the inner join to SportTable.
   */
  public override fun <T : Any> selectPrematchDataBySportId(sportId: Long?,
      mapper: PrematchRowMapper<T>): Query<T> =
      SelectPrematchDataBySportIdQuery(sportId) { cursor -> readPrematchRow(cursor, mapper) }

  public override fun selectPrematchDataBySportId(sportId: Long?): Query<SelectPrematchDataBySportId> =
      selectPrematchDataBySportId(sportId, ::SelectPrematchDataBySportId)

  /**
   * Works like selectAll with a filter on match.sportId. A null id uses IS, as in
   * selectPrematchDataBySportId.
   */
  public override fun <T : Any> selectAllBySportId(sportId: Long?, mapper: MatchRowMapper<T>): Query<T> =
      SelectAllBySportIdQuery(sportId) { cursor -> readMatchRow(cursor, mapper) }

  public override fun selectAllBySportId(sportId: Long?): Query<SelectAllBySportId> =
      selectAllBySportId(sportId, ::SelectAllBySportId)

  /**
   * The result is empty when no match has this id, and also when the match's sport, league or
   * region row is absent, because those joins are inner joins.
   */
  public override fun <T : Any> selectById(id: Long, mapper: MatchRowMapper<T>): Query<T> =
      SelectByIdQuery(id) { cursor -> readMatchRow(cursor, mapper) }

  public override fun selectById(id: Long): Query<SelectById> = selectById(id, ::SelectById)

  /**
   * Each element of the collection gets its own placeholder. A repeated id still returns that
   * match once, because IN only tests membership.
   */
  public override fun <T : Any> selectByIds(id: Collection<Long>, mapper: MatchRowMapper<T>): Query<T> =
      SelectByIdsQuery(id) { cursor -> readMatchRow(cursor, mapper) }

  public override fun selectByIds(id: Collection<Long>): Query<SelectByIds> = selectByIds(id, ::SelectByIds)

  /**
   * Filters on match.mainOpptyID, with the same null handling as the sport id queries.
   */
  public override fun <T : Any> selectByOpptyId(mainOpptyID: Long?, mapper: MatchRowMapper<T>): Query<T> =
      SelectByOpptyIdQuery(mainOpptyID) { cursor -> readMatchRow(cursor, mapper) }

  public override fun selectByOpptyId(mainOpptyID: Long?): Query<SelectByOpptyId> =
      selectByOpptyId(mainOpptyID, ::SelectByOpptyId)

  /**
   * Only the MatchTable row is deleted. Other tables such as PopularMatchTable are not touched
   * here, so a popular row with the same id stays until something else removes it.
   */
  public override fun deleteById(id: Long) {
    driver.execute(-1778769138, """DELETE FROM MatchTable WHERE id = ?""", 1) {
          bindLong(1, id)
        }
    // The lambda joins all eight lists into one, so a change to a single row still re-runs every
    // observed match query. Queries held by other query classes are not notified by this call.
    notifyQueries(-1778769138, {database.matchTableQueries.selectPrematchDataAll +
        database.matchTableQueries.selectById + database.matchTableQueries.selectByOpptyId +
        database.matchTableQueries.selectAllBySportId + database.matchTableQueries.searchAll +
        database.matchTableQueries.selectAll +
        database.matchTableQueries.selectPrematchDataBySportId +
        database.matchTableQueries.selectByIds})
  }

  public override fun deleteAll() {
    // The statement has no parameters, which is why the count is 0 and there is no binder.
    driver.execute(-1304306971, """DELETE FROM MatchTable""", 0)
    notifyQueries(-1304306971, {database.matchTableQueries.selectPrematchDataAll +
        database.matchTableQueries.selectById + database.matchTableQueries.selectByOpptyId +
        database.matchTableQueries.selectAllBySportId + database.matchTableQueries.searchAll +
        database.matchTableQueries.selectAll +
        database.matchTableQueries.selectPrematchDataBySportId +
        database.matchTableQueries.selectByIds})
  }

  /**
   * The parameters follow the column list in the INSERT statement one for one. INSERT OR REPLACE
   * deletes any row that conflicts on a primary or unique key and inserts the new one, so a second
   * call with the same id replaces the whole row rather than merging with it.
   */
  public override fun insertOrReplace(
    id: Long?,
    leagueId: Long?,
    mainOpptyID: Long?,
    mainOpptyInfoNumber: Int?,
    providerId: Int?,
    regionId: Long?,
    sportId: Long?,
    dateEnd: Instant?,
    `dateStart`: Instant?,
    displayType: Match.MatchDisplayType,
    gameConfig: Int?,
    gameIsTop: Int?,
    gameOnService: Int?,
    gamePartsStartTime: Instant?,
    gamePartsStartingMinute: Int?,
    gameShowTime: Int?,
    gameTimeDisplayType: GameTime.DisplayType?,
    gameTimeTimeStamp: Long?,
    gameTimeValue: Int?,
    isHidden: Boolean,
    isLive: Boolean,
    marketsCount: Long?,
    name: String,
    nameAwayTeamName: String,
    nameHomeTeamName: String,
    partName: String?,
    streamProviderId: Long?,
    streamProviderType: StreamProvider.StreamProviderType?,
    streamProviderUrl: String?,
    trackerGameDataProvider: Long?,
    trackerGameSoftnetLivetrackerId: String?,
    trackerHasBetradarTracker: Boolean?,
    trackerRegionCode: String?,
    betradarId: Long?,
  ) {
    // 34 is the parameter count. It must equal both the number of placeholders and the number of
    // bind calls below, or binding would go past the statement or leave values unbound.
    driver.execute(-630106041, """
        |INSERT OR REPLACE INTO MatchTable(id, leagueId, mainOpptyID, mainOpptyInfoNumber, providerId, regionId, sportId, dateEnd, dateStart, displayType, gameConfig, gameIsTop, gameOnService, gamePartsStartTime, gamePartsStartingMinute, gameShowTime, gameTimeDisplayType, gameTimeTimeStamp, gameTimeValue, isHidden, isLive, marketsCount, name, nameAwayTeamName, nameHomeTeamName, partName, streamProviderId, streamProviderType, streamProviderUrl, trackerGameDataProvider, trackerGameSoftnetLivetrackerId, trackerHasBetradarTracker, trackerRegionCode, betradarId)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)
        """.trimMargin(), 34) {
          // Bind indexes start at 1 and follow the column list above, so column n gets index n.
          bindLong(1, id)
          bindLong(2, leagueId)
          bindLong(3, mainOpptyID)
          // Int fields are widened to Long for storage; readMatchRow narrows the same columns back
          // with toInt.
          bindLong(4, mainOpptyInfoNumber?.toLong())
          bindLong(5, providerId?.toLong())
          bindLong(6, regionId)
          bindLong(7, sportId)
          // Dates are stored as the Long produced by the table adapter, and every read decodes
          // with the same adapter.
          bindLong(8, dateEnd?.let { database.matchTableAdapter.dateEndAdapter.encode(it) })
          // Backticks on dateStart only quote the name; the value is encoded like dateEnd.
          bindLong(9, `dateStart`?.let { database.matchTableAdapter.dateStartAdapter.encode(it) })
          // displayType is not nullable, so it is always encoded. readMatchRow reads column 9 with
          // !! and would fail on a NULL stored by some other writer.
          bindString(10, database.matchTableAdapter.displayTypeAdapter.encode(displayType))
          bindLong(11, gameConfig?.toLong())
          bindLong(12, gameIsTop?.toLong())
          bindLong(13, gameOnService?.toLong())
          // gamePartsStartTime is stored as the adapter's Long, and readMatchRow decodes it from
          // column 13 with the same adapter.
          bindLong(14, gamePartsStartTime?.let { database.matchTableAdapter.gamePartsStartTimeAdapter.encode(it) })
          bindLong(15, gamePartsStartingMinute?.toLong())
          bindLong(16, gameShowTime?.toLong())
          // Enum-like values are stored as the adapter's string form; a null value is stored as
          // NULL and read back as null.
          bindString(17, gameTimeDisplayType?.let { database.matchTableAdapter.gameTimeDisplayTypeAdapter.encode(it) })
          bindLong(18, gameTimeTimeStamp)
          bindLong(19, gameTimeValue?.toLong())
          // Booleans are stored as 1 or 0. readMatchRow maps exactly 1L to true and any other
          // stored value to false.
          bindLong(20, if (isHidden) 1L else 0L)
          bindLong(21, if (isLive) 1L else 0L)
          bindLong(22, marketsCount)
          bindString(23, name)
          bindString(24, nameAwayTeamName)
          bindString(25, nameHomeTeamName)
          bindString(26, partName)
          bindLong(27, streamProviderId)
          bindString(28, streamProviderType?.let { database.matchTableAdapter.streamProviderTypeAdapter.encode(it) })
          bindString(29, streamProviderUrl)
          bindLong(30, trackerGameDataProvider)
          bindString(31, trackerGameSoftnetLivetrackerId)
          // The nullable boolean keeps three states: null stores NULL, true stores 1 and false
          // stores 0. readMatchRow restores the same three from column 31.
          bindLong(32, trackerHasBetradarTracker?.let { if (it) 1L else 0L })
          bindString(33, trackerRegionCode)
          bindLong(34, betradarId)
        }
    // This notifies the same eight lists as the deletes, after the statement has run, so re-run
    // queries see the new row.
    notifyQueries(-630106041, {database.matchTableQueries.selectPrematchDataAll +
        database.matchTableQueries.selectById + database.matchTableQueries.selectByOpptyId +
        database.matchTableQueries.selectAllBySportId + database.matchTableQueries.searchAll +
        database.matchTableQueries.selectAll +
        database.matchTableQueries.selectPrematchDataBySportId +
        database.matchTableQueries.selectByIds})
  }

  /**
   * Same effect as insertOrReplace, but the values come from a MatchTable row object.
   */
  public override fun insertOrReplaceMatchTable(MatchTable: MatchTable) {
    // With no column list, values fill columns in the table's declared order. This is correct only
    // while that order matches the bind order below, which is the same as the named list in
    // insertOrReplace.
    driver.execute(258772144, """INSERT OR REPLACE INTO MatchTable VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        34) {
          // The binds follow MatchTable's property order, which must stay aligned with the table's
          // column declarations.
          bindLong(1, MatchTable.id)
          bindLong(2, MatchTable.leagueId)
          bindLong(3, MatchTable.mainOpptyID)
          bindLong(4, MatchTable.mainOpptyInfoNumber?.toLong())
          bindLong(5, MatchTable.providerId?.toLong())
          bindLong(6, MatchTable.regionId)
          bindLong(7, MatchTable.sportId)
          bindLong(8, MatchTable.dateEnd?.let { database.matchTableAdapter.dateEndAdapter.encode(it) })
          bindLong(9, MatchTable.dateStart?.let { database.matchTableAdapter.dateStartAdapter.encode(it) })
          bindString(10, database.matchTableAdapter.displayTypeAdapter.encode(MatchTable.displayType))
          bindLong(11, MatchTable.gameConfig?.toLong())
          bindLong(12, MatchTable.gameIsTop?.toLong())
          bindLong(13, MatchTable.gameOnService?.toLong())
          bindLong(14, MatchTable.gamePartsStartTime?.let { database.matchTableAdapter.gamePartsStartTimeAdapter.encode(it) })
          bindLong(15, MatchTable.gamePartsStartingMinute?.toLong())
          bindLong(16, MatchTable.gameShowTime?.toLong())
          bindString(17, MatchTable.gameTimeDisplayType?.let { database.matchTableAdapter.gameTimeDisplayTypeAdapter.encode(it) })
          bindLong(18, MatchTable.gameTimeTimeStamp)
          bindLong(19, MatchTable.gameTimeValue?.toLong())
          bindLong(20, if (MatchTable.isHidden) 1L else 0L)
          bindLong(21, if (MatchTable.isLive) 1L else 0L)
          bindLong(22, MatchTable.marketsCount)
          bindString(23, MatchTable.name)
          bindString(24, MatchTable.nameAwayTeamName)
          bindString(25, MatchTable.nameHomeTeamName)
          bindString(26, MatchTable.partName)
          bindLong(27, MatchTable.streamProviderId)
          bindString(28, MatchTable.streamProviderType?.let { database.matchTableAdapter.streamProviderTypeAdapter.encode(it) })
          bindString(29, MatchTable.streamProviderUrl)
          bindLong(30, MatchTable.trackerGameDataProvider)
          bindString(31, MatchTable.trackerGameSoftnetLivetrackerId)
          bindLong(32, MatchTable.trackerHasBetradarTracker?.let { if (it) 1L else 0L })
          bindString(33, MatchTable.trackerRegionCode)
          bindLong(34, MatchTable.betradarId)
        }
    // Notifies the same lists as the other writes, so a change made through either insert path is
    // seen by the same observers.
    notifyQueries(258772144, {database.matchTableQueries.selectPrematchDataAll +
        database.matchTableQueries.selectById + database.matchTableQueries.selectByOpptyId +
        database.matchTableQueries.selectAllBySportId + database.matchTableQueries.searchAll +
        database.matchTableQueries.selectAll +
        database.matchTableQueries.selectPrematchDataBySportId +
        database.matchTableQueries.selectByIds})
  }

  /**
   * The inner class uses the outer driver and registers under searchAll, so writes through this
   * instance re-run it.
   */
  private inner class SearchAllQuery<out T : Any>(
    public val search: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(searchAll, mapper) {
    /**
     * Each condition is a substring test. For example, "ars" gives the pattern %ars%, which
     * matches "Arsenal", and by default SQLite's LIKE ignores case for ASCII letters.
     * mainOpptyInfoNumber is compared as text, so "12" matches 312. An empty search gives %%,
     * which matches every non-NULL name, so all joined rows are returned. Any % or _ in the search
     * is treated as a wildcard.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(832609736, """
    |SELECT match.*, sport.*, league.*, region.*, popular.* FROM MatchTable match
    |JOIN SportTable sport ON sport.id = match.sportId
    |JOIN LeagueTable league ON league.id = match.leagueId
    |JOIN RegionTable region ON region.id = match.regionId
    |LEFT OUTER JOIN PopularMatchTable popular ON popular.id = match.id
    |WHERE (match.name LIKE '%' || ? || '%')
    |OR (match.mainOpptyInfoNumber LIKE '%' || ? || '%')
    |OR (match.nameAwayTeamName LIKE '%' || ? || '%')
    |OR (match.nameHomeTeamName LIKE '%' || ? || '%')
    |OR (league.name LIKE '%' || ? || '%')
    """.trimMargin(), 5) {
          // The same search value fills all five placeholders, because each OR branch needs its
          // own binding.
          bindString(1, search)
          bindString(2, search)
          bindString(3, search)
          bindString(4, search)
          bindString(5, search)
        }

    /**
     * The text names the .sq file and the query, which makes the query easy to tell apart in logs
     * and while debugging.
     */
    public override fun toString(): String = "MatchTable.sq:searchAll"
  }

  /**
   * Same selection as selectPrematchDataAll plus a sport filter, but the rows are ordered by
   * region.order instead of sport.order.
   */
  private inner class SelectPrematchDataBySportIdQuery<out T : Any>(
    public val sportId: Long?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectPrematchDataBySportId, mapper) {
    // A null sport id has to be matched with IS, since = never matches NULL
    public override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT DISTINCT match.dateStart, match.dateEnd, sport.*, league.*, region.*, favoriteSport.*, favoriteLeague.*
    |FROM MatchTable match
    |JOIN SportTable sport ON sport.id = match.sportId
    |JOIN LeagueTable league ON league.id = match.leagueId
    |JOIN RegionTable region ON region.id = match.regionId
    |LEFT OUTER JOIN FavoriteSportTable favoriteSport ON favoriteSport.code = sport.code
    |LEFT OUTER JOIN FavoriteLeagueTable favoriteLeague ON favoriteLeague.id = league.id
    |WHERE match.sportId ${ if (sportId == null) "IS" else "=" } ? ORDER BY region.`order`
    """.trimMargin(), 1) {
          // With a null sportId, the statement reads IS ? and binding null gives the test IS NULL.
          bindLong(1, sportId)
        }

    /**
     * Labels the query as selectPrematchDataBySportId in MatchTable.sq for logs.
     */
    public override fun toString(): String = "MatchTable.sq:selectPrematchDataBySportId"
  }

  /**
   * The identifier is null because the SQL text changes between IS and =, so one cached statement
   * cannot serve both forms.
   */
  private inner class SelectAllBySportIdQuery<out T : Any>(
    public val sportId: Long?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectAllBySportId, mapper) {
    // A null sport id has to be matched with IS, since = never matches NULL
    public override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT match.*, sport.*, league.*, region.*, popular.* FROM MatchTable match
    |JOIN SportTable sport ON sport.id = match.sportId
    |JOIN LeagueTable league ON league.id = match.leagueId
    |JOIN RegionTable region ON region.id = match.regionId
    |LEFT OUTER JOIN PopularMatchTable popular ON popular.id = match.id
    |WHERE match.sportId ${ if (sportId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
          // Binds the sport id into whichever operator was chosen above.
          bindLong(1, sportId)
        }

    public override fun toString(): String = "MatchTable.sq:selectAllBySportId"
  }

  /**
   * id is not nullable, so a plain = is enough and the SQL text never changes, which allows a
   * constant identifier.
   */
  private inner class SelectByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-904347169, """
    |SELECT match.*, sport.*, league.*, region.*, popular.*
    |FROM MatchTable match
    |JOIN SportTable sport ON sport.id = match.sportId
    |JOIN LeagueTable league ON league.id = match.leagueId
    |JOIN RegionTable region ON region.id = match.regionId
    |LEFT OUTER JOIN PopularMatchTable popular ON popular.id = match.id
    |WHERE match.id = ?
    """.trimMargin(), 1) {
          // The single placeholder takes the match id.
          bindLong(1, id)
        }

    public override fun toString(): String = "MatchTable.sq:selectById"
  }

  private inner class SelectByIdsQuery<out T : Any>(
    public val id: Collection<Long>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByIds, mapper) {
    /**
     * The SQL is rebuilt on each run because the number of placeholders depends on the collection
     * size at that moment.
     */
    public override fun execute(): SqlCursor {
      // createArguments builds the placeholder list. For ids [7, 9] it produces (?, ?), and the
      // parameter count passed below is 2.
      val idIndexes = createArguments(count = id.size)
      // The identifier is null because the text differs for each collection size.
      return driver.executeQuery(null, """
          |SELECT match.*, sport.*, league.*, region.*, popular.*
          |FROM MatchTable match
          |JOIN SportTable sport ON sport.id = match.sportId
          |JOIN LeagueTable league ON league.id = match.leagueId
          |JOIN RegionTable region ON region.id = match.regionId
          |LEFT OUTER JOIN PopularMatchTable popular ON popular.id = match.id
          |WHERE match.id IN $idIndexes
          """.trimMargin(), id.size) {
            // Bind indexes start at 1, so in the [7, 9] example 7 goes to index 1 and 9 to index
            // 2. The lambda parameter is named id_ so that it does not shadow the id collection.
            id.forEachIndexed { index, id_ ->
              bindLong(index + 1, id_)
            }
          }
    }

    /**
     * Labels the query for logs; it does not list the ids it was built with.
     */
    public override fun toString(): String = "MatchTable.sq:selectByIds"
  }

  /**
   * The null handling matches the sport id queries: a null id switches the statement to IS, and
   * the identifier stays null because the text varies.
   */
  private inner class SelectByOpptyIdQuery<out T : Any>(
    public val mainOpptyID: Long?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByOpptyId, mapper) {
    // A null oppty id has to be matched with IS, since = never matches NULL
    public override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT match.*, sport.*, league.*, region.*, popular.*
    |FROM MatchTable match
    |JOIN SportTable sport ON sport.id = match.sportId
    |JOIN LeagueTable league ON league.id = match.leagueId
    |JOIN RegionTable region ON region.id = match.regionId
    |LEFT OUTER JOIN PopularMatchTable popular ON popular.id = match.id
    |WHERE match.mainOpptyID ${ if (mainOpptyID == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
          // A null mainOpptyID binds NULL against IS, which selects matches whose mainOpptyID
          // column is NULL.
          bindLong(1, mainOpptyID)
        }

    /**
     * Labels the query as selectByOpptyId in MatchTable.sq.
     */
    public override fun toString(): String = "MatchTable.sq:selectByOpptyId"
  }
}
