/*
 * Lists three bet kinds: one live solo ako and two prem variants.
 */
package com.selrevan.entity

enum class BSBetType {
    LIVE_SOLO_AKO,
    PREM_MAXICOMBI,
    PREM_SOLO_AKO
}
