/*
 * Exposes the top markets list as a property whose getter calls premApi afresh and wraps the
 * result on every read.
 */
package com.selrevan.repo

import com.selrevan.api.PremApi
import com.selrevan.base.BaseRepo
import com.selrevan.util.TaskInfo

internal class PremRepoImpl(
        private val premApi: PremApi,
) : BaseRepo(), PremRepo {

    override val topListMarkets: TaskInfo<List<Long>>
        get() = TaskInfo(premApi.getListTopMarkets())

}
