/*
 * Binds a league section header row where the bound item is the LeagueItem itself, with no expand
 * state or collapsing, writing region and league name into one label with a coloured separator
 * plus the region icon and favourite star. The league is held in mItem for the star's click
 * handler, which toggles the favourite, sends a tracking event and redraws the star.
 */
package cz.teldedex.sts.holder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.UITool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

public class DashboardLeagueSectionHolder extends ViewHolder<EntityItem> implements View.OnClickListener {

    private boolean isForDashBoard;
    private LeagueItem mItem;

    private View topSpace;
    private ImageView imageRegion, favouriteImage;
    private TextView textLeagueName;

    public DashboardLeagueSectionHolder(View contentView, boolean isForDashBoard) {
        this.contentView = contentView;
        this.isForDashBoard = isForDashBoard;

        // In kiosk mode the star is hidden and gets no listener.
        topSpace = findView(R.id.space_dashboard_group_league);
        imageRegion = (ImageView) findView(R.id.image_dashboard_league_group_region);
        textLeagueName = (TextView) findView(R.id.text_dashboard_league_group_name);
        favouriteImage = (ImageView) findView(R.id.favouriteImage);

        if (App.envrs.isKioskMode) {
            UIHolder.showView(favouriteImage, false);
        } else {
            favouriteImage.setOnClickListener(this);
        }
    }

    @Override
    public void fillView(EntityItem itemExpand, int position) {


        LeagueItem item = (LeagueItem) itemExpand;
        mItem = item;

        // Only the first dashboard row loses the gap above it.
        if (position == 0 && isForDashBoard) {
            topSpace.setVisibility(View.GONE);
        } else
            topSpace.setVisibility(View.VISIBLE);


        // This separator has two spaces on each side, so the span from region length +1 to +3
        // covers the second space and the pipe: for "Europe" in "Europe  |  Cup" it runs from 7 to
        // 9.
        SpannableString spannableString = new SpannableString(item.region.name + "  |  " + item.name);
        spannableString.setSpan(new ForegroundColorSpan(App.getColorRes(R.color._new_color_text_separator)), item.region.name.length() + 1, item.region.name.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textLeagueName.setText(spannableString);

        textLeagueName.setText(spannableString);


        imageRegion.setImageBitmap(item.region.getIcon());
        float scale = App.context.getResources().getDisplayMetrics().density;
        // 12 dp in pixels, rounded to nearest: density 1.5 gives 18.5, cast to 18.
        imageRegion.setMinimumHeight((int) (12 * scale + 0.5f));
        refreshFavourite();

    }

    @Override
    public void onClick(View view) {
        // Taps before fillView has set mItem are ignored.
        if (view == favouriteImage && mItem != null) {
            mItem.favouriteInvert();
            OldTrackTool.sendEvent("click_hs_favorite_league");
            refreshFavourite();


        }
    }

    /**
     * Needs mItem set; only reached after fillView or past the null check in onClick.
     */
    private void refreshFavourite() {
        favouriteImage.setImageResource(UITool.getFavourite(mItem.isFavourite(), false));
    }
}
