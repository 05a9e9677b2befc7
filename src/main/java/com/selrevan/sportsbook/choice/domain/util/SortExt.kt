/*
 * Sorts sports by name and region blocks by region name with a Polish Collator, so the order
 * follows locale rules for accents rather than raw character codes.
 */
package com.selrevan.sportsbook.choice.domain.util

import com.selrevan.sportsbook.choice.domain.model.prematch.sport.RegionBlock
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import java.text.Collator
import java.util.Locale

/**
 * Each call creates a fresh Collator, and sortedWith only sorts once the sequence is iterated.
 */
fun Sequence<Sport>.sortSportsByLocale(): Sequence<Sport> =
    sortedWith(
        compareBy(
            Collator.getInstance(
                Locale(
                    Constants.Sort.localeLanguage,
                    Constants.Sort.localeCountry
                )
            )
        ) { sport -> sport.name }
    )

fun Sequence<RegionBlock>.sortRegionBlocksByLocale(): Sequence<RegionBlock> =
    sortedWith(
        compareBy(
            Collator.getInstance(
                Locale(
                    Constants.Sort.localeLanguage,
                    Constants.Sort.localeCountry
                )
            )
        ) { regionBlock -> regionBlock.region.name }
    )
