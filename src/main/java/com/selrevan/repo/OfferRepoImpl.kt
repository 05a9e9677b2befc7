/*
 * Implements OfferRepo on BaseRepo and adds a parameterless getSports method.
 */
package com.selrevan.repo

import com.selrevan.base.BaseRepo

class OfferRepoImpl : OfferRepo, BaseRepo() {

    fun getSports() {
    }
}
