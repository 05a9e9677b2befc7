/*
 * Binds a list of home-page tiles into a RecyclerView and sends taps to the matching screen.
 * onBindViewHolder handles two kinds of tile. A static tile shows only a text resource and an
 * image resource. A sport tile shows the sport's name, an image chosen by setTileImage, and
 * optional new and favourite badges. Clickable tiles log tracking data and then call performClick,
 * which opens a fragment based on the sport's kind or opens a side-menu item named by the tile
 * type. All rows share one LayoutParams object whose height comes from UITool.
 */
package cz.teldedex.sts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cz.teldedex.lib.model.SideItemMenu
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.NewHomepageTileItemBinding
import cz.teldedex.sts.esports.EsportFragment
import cz.teldedex.sts.fragment.RecommendationsFragment
import cz.teldedex.sts.fragment.SideMenuFragment
import cz.teldedex.sts.fragment.SportDetailFragment
import cz.teldedex.sts.gui.virtualSports.VirtualSportFragment
import cz.teldedex.sts.model.SportHomePageTile
import cz.teldedex.sts.tool.StsTool
import cz.teldedex.sts.tool.UITool
import cz.teldedex.sts.vsport.VsportFragment

class HomePageTilesAdapter(private val tilesList: ArrayList<SportHomePageTile>) : RecyclerView.Adapter<HomePageTilesAdapter.ViewHolder>() {

    /**
     * A single instance is created per adapter and assigned to every row root, so all tiles are
     * full width and share one height.
     */
    val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UITool.getHomePageTileHeight())

    override fun getItemCount(): Int {
        return tilesList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is inflated without a parent, so the root gets no parent layout params here;
        // they are set at bind time instead.
        val binding: NewHomepageTileItemBinding = NewHomepageTileItemBinding.inflate(inflater)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tile = tilesList[position]

        val binding = holder.binding

        binding.root.layoutParams = params

        // Tiles without a sportItem are described only by resource ids and always hide both
        // badges.
        if (tile.sportItem == null) {
            binding.sportName.setText(tile.textRes)
            binding.sportImage.setImageResource(tile.imageRes)
            binding.sportFavourite.visibility = View.GONE
            binding.newText.visibility = View.GONE
        } else {

            setTileImage(tile, binding.sportImage)
            // The new badge is visible only when the sport's code is in the sportsTileShowNewIcon
            // collection from app info.
            binding.newText.visibility =
                if (App.data.appInfo.sportsTileShowNewIcon.contains(tile.sportItem!!.code)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.sportName.text = tile.sportItem!!.name
            binding.sportFavourite.visibility =
                if (tile.sportItem!!.isFavourite) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        // Alpha is applied in both branches, so static and sport tiles can both be dimmed.
        binding.sportName.alpha = tile.alpha
        binding.sportImage.alpha = tile.alpha

        // Rows are recycled, so both branches set the background and the listener. Passing null in
        // the else branch stops a reused row from still reacting as a previous clickable tile.
        if (tile.clickable) {
            binding.tilelayout.setBackgroundResource(R.drawable._new_sport_tile_selector)
            binding.root.setOnClickListener {
                CrashlyticsHelper.buttonClicked("HomePageTileClicked")
                // Tracking runs only for sport tiles with a non-null name; static tiles go
                // straight to performClick.
                tile.sportItem?.name?.let {
                    trackingTileWithFilter(it)
                }
                performClick(tile)
            }
        } else {
            binding.tilelayout.setBackgroundResource(R.color._new_primary_mediumdark)
            binding.root.setOnClickListener(null)
        }
    }

    /**
     * Logs a "tile_click" pageview on "Dashboard" with the selected bottom-navigation tab name
     * under "filter_tab" and the tile name under "event_details".
     */
    private fun trackingTileWithFilter(name: String) {
        with(HashMap<String, Any>()) {
            put(
                "filter_tab",
                App.screen.bottomNavigation.selectedName
            )
            put("event_details", name)
            App.getTracking().logPageviewEvent(
                "tile_click",
                "Dashboard",
                this
            )
        }
    }

    class ViewHolder(
        val binding: NewHomepageTileItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Virtual and recommendation sports get fixed drawables; any other sport item sets its own
     * icon on the view.
     */
    private fun setTileImage(tile: SportHomePageTile, imageView: ImageView) {
        if (StsTool.isVirtual(tile.sportItem)) {
            imageView.setImageResource(R.drawable._new_ic_vsport)
        } else if (StsTool.isRecommendationForYou(tile.sportItem)) {
            imageView.setImageResource(R.drawable.sport_recommendation_for_you)
        } else {
            tile.sportItem?.setNewIconBySize(imageView, 0, -1)
        }
    }

    private fun performClick(tile: SportHomePageTile) {
        // When App.screen is null a tap does nothing.
        if (App.screen != null) {

            // The checks run in order, so a sport matching several of them opens the first match.
            // For virtual sports, vSport3Enabled picks between the two fragment classes.
            if (tile.mType == "openSportPage" && tile.sportItem != null) {
                if (StsTool.isVirtual(tile.sportItem)) {
                    if (App.data.appInfo.vSport3Enabled) {
                        App.screen.contentAdd(VirtualSportFragment::class.java, tile.sportItem)
                    } else {
                        App.screen.contentAdd(VsportFragment::class.java, tile.sportItem)
                    }
                } else if (StsTool.isEsport(tile.sportItem)) {
                    App.screen.contentAdd(EsportFragment::class.java, tile.sportItem)
                } else if (StsTool.isBetGames(tile.sportItem)) {
                    SideMenuFragment.openBetGames()
                } else if (StsTool.isRecommendationForYou(tile.sportItem)) {
                    App.screen.contentAdd(RecommendationsFragment::class.java, tile.sportItem)
                } else {
                    App.screen.contentAdd(SportDetailFragment::class.java, tile.sportItem)
                }
            } else {
                // Every other tile, meaning another mType or a missing sportItem, is wrapped as a
                // side-menu item of type 0 whose idText is the tile's mType.
                val sideItem = SideItemMenu()
                sideItem.type = 0
                sideItem.idText = tile.mType

                SideMenuFragment.openMenuItem(sideItem)
            }
        }
    }

}
