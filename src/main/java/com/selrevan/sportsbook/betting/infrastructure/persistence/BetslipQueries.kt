/*
 * Declares the SQLDelight query API for betslip data: setup and teardown (create, clean, exists),
 * whole-row and per-column reads, and matching writes. Each read comes in two forms. One takes a
 * mapper over the selected nullable columns; the other returns the generated row class.
 */
package com.selrevan.sportsbook.betting.infrastructure.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface BetslipQueries : Transacter {
  public fun clean()

  public fun create()

  public fun exists(): Query<Boolean>

  public fun <T : Any> getAll(mapper: (betgames: String?, live: String?, prematch: String?) -> T):
      Query<T>

  public fun getAll(): Query<GetAll>

  public fun <T : Any> getBetgames(mapper: (betgames: String?) -> T): Query<T>

  public fun getBetgames(): Query<GetBetgames>

  public fun <T : Any> getLive(mapper: (live: String?) -> T): Query<T>

  public fun getLive(): Query<GetLive>

  public fun <T : Any> getPrematch(mapper: (prematch: String?) -> T): Query<T>

  public fun getPrematch(): Query<GetPrematch>

  /**
   * Writes all three columns in one call, where the single-column setters write one each.
   */
  public fun setAll(
    betgames: String?,
    live: String?,
    prematch: String?,
  )

  public fun setBetgames(betgames: String?)

  public fun setLive(live: String?)

  public fun setPrematch(prematch: String?)
}
