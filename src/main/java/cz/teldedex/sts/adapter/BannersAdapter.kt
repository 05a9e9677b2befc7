/*
 * Feeds a RecyclerView with two kinds of banner items. A default banner shows a background picture
 * read from the icons directory, or an asset picture when that fails. A real banner hands its
 * drawing to BannersHolder.BannerViewHolder. Both kinds inflate the same layout, and
 * getItemViewType maps each item class to a ViewType ordinal that onCreateViewHolder turns back
 * into a holder. The diff callback and the PAYLOAD_REFRESH_ODDS payload let banners that show odds
 * be redrawn, or only have their odds refreshed.
 */
package cz.teldedex.sts.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.lib.Dev
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.model.Banner
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.holder.BannersHolder
import cz.teldedex.sts.model.BannerItem
import cz.teldedex.sts.model.DefaultBannerItem
import cz.teldedex.sts.model.RealBannerItem
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.layoutInflater
import cz.teldedex.sts.util.show
import java.io.File

class BannersAdapter(
    val onBannerClick: (Banner) -> Unit
) : ListAdapter<BannerItem, BannersAdapter.ViewHolder>(DiffCallback) {

    companion object {
        /**
         * When a RealBannerViewHolder gets this payload, it only refreshes its odds instead of
         * doing a full bind.
         */
        const val PAYLOAD_REFRESH_ODDS = "payload_refresh_odds"
    }

    /**
     * The ordinals serve as RecyclerView view type ints, and onCreateViewHolder reads them back
     * with values()[viewType].
     */
    enum class ViewType {
        DEFAULT_BANNER,
        REAL_BANNER
    }

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: BannerItem)
    }

    class DefaultBannerViewHolder(
        itemView: View
    ) : ViewHolder(itemView) {

        companion object {
            const val FALLBACK_BANNER_ESPORT = "baner_bg_esport.jpg"

            const val FALLBACK_BANNER_HOME = "baner_bg_home.jpg"
        }
        private val backgroundImage: AppCompatImageView = itemView.findViewById(R.id.imageview_banner_background)
        private val matchLayout: ViewGroup = itemView.findViewById(R.id.layout_banner_matchpanel)

        override fun bind(item: BannerItem) {
            // Throws IllegalStateException if this holder is ever paired with the other item kind.
            check(item is DefaultBannerItem) { "item is not DefaultBannerItem" }
            // Both kinds share one layout, so the match panel must be hidden and the background
            // shown explicitly on every bind.
            matchLayout.hide()
            backgroundImage.show()

            // real bitmap load, fallback on failure
            val path = run {
                // The primary path joins the icons directory with an app-configured file name
                // picked by isEsport.
                if (item.isEsport)
                    LibMain.envrs.pathToIconsDirectory + App.data.appInfo.bannerDefaultBGEsportPath
                else
                    LibMain.envrs.pathToIconsDirectory + App.data.appInfo.bannerDefaultBGHomePath
            }
            val file = File(path)
            // Three cases end in the asset fallback: a missing file, decodeFile returning null,
            // and a thrown exception, which is also logged.
            val bitmap = when {
                file.exists() -> runCatching {
                    with(BitmapFactory.decodeFile(path)) {
                        if (this != null) this else {
                            fallbackBitmap(item.isEsport)
                        }
                    }
                }.getOrElse {
                    Dev.log.err(this@DefaultBannerViewHolder, it)
                    fallbackBitmap(item.isEsport)
                }
                else -> fallbackBitmap(item.isEsport)
            }

            backgroundImage.setImageBitmap(bitmap)
        }

        private fun fallbackBitmap(isEsport: Boolean): Bitmap {
            val fileName = if (isEsport) {
                FALLBACK_BANNER_ESPORT
            } else {
                FALLBACK_BANNER_HOME
            }
            // The asset picture is chosen by the same isEsport flag as the primary path.
            return LibMain.data.pictures.getFromAssets(fileName)
        }
    }

    class RealBannerViewHolder(
        itemView: View,
        holderInterface: BannersHolder.BannerViewHolder.HolderCallback
    ) : ViewHolder(itemView) {

        private val holderInternal = BannersHolder.BannerViewHolder(itemView, holderInterface)

        override fun bind(item: BannerItem) {
            check(item is RealBannerItem) { "item is not RealBannerItem" }
            holderInternal.fillView(item.banner)
        }

        fun refreshOdds() {
            holderInternal.refreshView()
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<BannerItem>() {
        override fun areItemsTheSame(
            oldItem: BannerItem,
            newItem: BannerItem
        ): Boolean {
            // Any two default items count as the same item, real items match by banner id, and
            // mixed kinds never match.
            return (oldItem is DefaultBannerItem && newItem is DefaultBannerItem)
                    || (oldItem is RealBannerItem && newItem is RealBannerItem && oldItem.banner.id == newItem.banner.id)
        }

        override fun areContentsTheSame(
            oldItem: BannerItem,
            newItem: BannerItem
        ): Boolean {
            return when {
                oldItem is DefaultBannerItem && newItem is DefaultBannerItem -> oldItem == newItem
                // A banner that shows odds is never reported as unchanged, so every list
                // submission rebinds it.
                oldItem is RealBannerItem && newItem is RealBannerItem && !oldItem.banner.showOdds && !newItem.banner.showOdds -> oldItem == newItem
                else -> false
            }
        }
    }

    /**
     * The when covers both item classes without an else, so every item gets one of the two
     * ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is DefaultBannerItem -> ViewType.DEFAULT_BANNER.ordinal
            is RealBannerItem -> ViewType.REAL_BANNER.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = parent.layoutInflater()
        val holderView = layoutInflater.inflate(R.layout._new_banner_layout, parent, false)

        return when (ViewType.values()[viewType]) {
            ViewType.DEFAULT_BANNER -> DefaultBannerViewHolder(holderView)
            // The holder callback only forwards the clicked banner to onBannerClick.
            ViewType.REAL_BANNER -> RealBannerViewHolder(holderView, BannersHolder.BannerViewHolder.HolderCallback { banner ->
                onBannerClick(banner)
            })
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A full bind runs for an empty payload list, for any other payload, and for default
        // holders.
        if (payloads.contains(PAYLOAD_REFRESH_ODDS) && holder is RealBannerViewHolder) {
            holder.refreshOdds()
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        if (holder is RealBannerViewHolder) {
            val position = holder.adapterPosition
            // NO_POSITION shows up while the holder's position is pending or removed, and getItem
            // would fail on it.
            if (position == RecyclerView.NO_POSITION) return
            val item = getItem(position) as RealBannerItem
            // Banners with odds refresh whenever they are attached again, for example after
            // scrolling back into view.
            if (item.banner.showOdds) {
                holder.refreshOdds()
            }
        }
    }
}
