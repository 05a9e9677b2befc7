/*
 * Declares PremRepo, exposing topListMarkets as a List<Long> wrapped in TaskInfo.
 */
package com.selrevan.repo

import com.selrevan.util.TaskInfo

interface PremRepo {

    val topListMarkets: TaskInfo<List<Long>>

}
