/*
 * Function object that returns a Feed's id as an untyped key.
 */
package com.selrevan.sportsbook.choice.gui.home

import com.selrevan.sportsbook.choice.domain.entity.Feed

object FeedIdSelector : (Feed) -> Any {
    override fun invoke(item: Feed): Any {
        return item.id
    }
}
