/*
 * Maps nullable strings and booleans onto the fixed label strings in AnalyticsValues, so callers
 * report the same spellings.
 */
package com.selrevan.core.domain.firebase

import com.selrevan.core.domain.firebase.AnalyticsValues.FALSE_OPTION
import com.selrevan.core.domain.firebase.AnalyticsValues.NO_OPTION
import com.selrevan.core.domain.firebase.AnalyticsValues.TRUE_OPTION
import com.selrevan.core.domain.firebase.AnalyticsValues.UNDEFINED
import com.selrevan.core.domain.firebase.AnalyticsValues.YES_OPTION

/**
 * Only null becomes UNDEFINED; any non-null string, including an empty one, passes through
 * unchanged.
 */
fun String?.orUndefined() = this ?: UNDEFINED

fun Boolean.toYesOrNo() = if (this) YES_OPTION else NO_OPTION

fun Boolean.trueOrFalse() = if (this) TRUE_OPTION else FALSE_OPTION
