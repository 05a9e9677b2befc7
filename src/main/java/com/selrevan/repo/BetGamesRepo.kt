/*
 * Repository interface with no members; BetGamesRepoImpl implements it on top of BaseRepo.
 */
package com.selrevan.repo

interface BetGamesRepo {

}
