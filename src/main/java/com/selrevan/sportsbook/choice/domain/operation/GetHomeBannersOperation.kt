/*
 * Declares one suspending call that returns the list of home banners.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.Banner

interface GetHomeBannersOperation {
  suspend fun getHomeBanners(): List<Banner>
}
