/*
 * An insight entity with a text and a nullable list of tips.
 */
package cz.teldedex.lib.model

import cz.teldedex.lib.base.EntityItem

class BetboosterInsightsItem : EntityItem() {
    var text: String = ""
    var opportunities: ArrayList<BetboosterOppItem>? = null
}
