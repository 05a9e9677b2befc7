/*
 * Three special offer states, with EMPTY first at ordinal zero.
 */
package cz.teldedex.sts.gui.betslip

enum class SpecialOfferState {
    EMPTY,
    SUPEROFERTA,
    HIT_DNIA
}
