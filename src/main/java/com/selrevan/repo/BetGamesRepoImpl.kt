/*
 * Implements the member-less BetGamesRepo, adding nothing beyond what BaseRepo provides.
 */
package com.selrevan.repo

import com.selrevan.base.BaseRepo

class BetGamesRepoImpl : BaseRepo(), BetGamesRepo {

}
