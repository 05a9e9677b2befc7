/*
 * Declares OfferRepo as an interface with no members.
 */
package com.selrevan.repo

interface OfferRepo {

}
