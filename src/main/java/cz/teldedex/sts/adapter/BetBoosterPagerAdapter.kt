package cz.teldedex.sts.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import cz.teldedex.lib.model.BetBoosterCardData
import cz.teldedex.sts.holder.OddItemHolder
import cz.teldedex.sts.ui.BetBoosterCardView
import cz.teldedex.sts.util.dpToPx

/**
 * Pager of bet booster cards. As the odd refresh callback, it refreshes every card currently in the pager.
 */
class BetBoosterPagerAdapter(
    private val context: Context,
    val items: List<BetBoosterCardData>,
    private val onCardClicked: ((BetBoosterCardData, BetBoosterCardView) -> Unit),
) : PagerAdapter(),
    OddItemHolder.OddRefreshCallback {

    companion object {
        const val CARD_HEIGHT = 160 // card height in dp
    }

    /**
     * Every card made in instantiateItem is added here, and refreshOdds walks this list.
     */
    private val cardItems = mutableListOf<BetBoosterCardView>()
    var state: BetBoosterCardView.CardState = BetBoosterCardView.CardState.COLLAPSED

    override fun getCount() = items.size

    /**
     * instantiateItem returns the card view itself as the page key, so an identity check is
     * enough.
     */
    override fun isViewFromObject(view: View, any: Any) = view === any

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].title
    }

    override fun refreshOdds() {
        cardItems.forEach { it.fillOddItemHolder() }
    }

    // creates a card view and inserts it into the collection (viewpager)
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val card = BetBoosterCardView(context).apply {
            setDataItem(items[position], false)
            setOddItemHolder(this@BetBoosterPagerAdapter)
            fillOddItemHolder()
            cardItems.add(this)
            setOnClick(onCardClicked)

            // Fixed card height: CARD_HEIGHT dp converted to pixels.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dpToPx(
                CARD_HEIGHT))
        }
        collection.addView(card)
        return card
    }

    // removes a card view from the collection (viewpager)
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // The card is detached from the pager and dropped from cardItems.
        collection.removeView(view as View)
        cardItems.remove(view)
    }
}
