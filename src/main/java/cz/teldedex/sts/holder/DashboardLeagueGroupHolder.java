/*
 * Binds one expandable league header row, either collapsing it when the group is alone or writing
 * region, league name and, for a closed group, the child count into a coloured label with the
 * region icon and favourite star. The bound league is kept in mItem, which onClick and
 * refreshFavourite read. Since holders are reused, the height removed by a collapse is restored on
 * the next visible bind.
 */
package cz.teldedex.sts.holder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.UITool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

public class DashboardLeagueGroupHolder extends ViewHolder<EntityExpandItem> implements View.OnClickListener {

    private boolean isForDashBoard;
    private LeagueItem mItem;
    /**
     * Original layout height, captured on the first collapse only; the null check keeps a later
     * collapse from overwriting it with the collapsed height of 1, which would then be "restored".
     */
    private Integer normalHeight;

    private View topSpace;
    private ImageView imageRegion, favouriteImage;
    private TextView textLeagueName;

    public DashboardLeagueGroupHolder(View contentView, boolean isForDashBoard) {
        this.contentView = contentView;
        this.isForDashBoard = isForDashBoard;

        topSpace = findView(R.id.space_dashboard_group_league);
        imageRegion = (ImageView) findView(R.id.image_dashboard_league_group_region);
        textLeagueName = (TextView) findView(R.id.text_dashboard_league_group_name);
        favouriteImage = (ImageView) findView(R.id.favouriteImage);

        // In kiosk mode the star is hidden and never gets this holder as listener, so onClick
        // cannot fire for it there.
        if (App.envrs.isKioskMode) {
            UIHolder.showView(favouriteImage, false);
        } else {
            favouriteImage.setOnClickListener(this);
        }
    }

    @Override
    public void fillView(EntityExpandItem itemExpand, int position) {
        if (itemExpand.isAlone) {
            if (normalHeight == null) normalHeight = contentView.getLayoutParams().height;
            contentView.setVisibility(View.GONE);
            contentView.getLayoutParams().height = 1;
            return;
        }
        contentView.setVisibility(View.VISIBLE);
        if (normalHeight != null) contentView.getLayoutParams().height = normalHeight;

        LeagueItem item = (LeagueItem) itemExpand.child;
        mItem = item;

        // The gap above the header is dropped only for the first row of the dashboard list.
        if (position == 0 && isForDashBoard) {
            topSpace.setVisibility(View.GONE);
        } else
            topSpace.setVisibility(View.VISIBLE);

        SpannableString spannableString;
        if (itemExpand.isOpen) {
            spannableString = new SpannableString(item.region.name + " | " + item.name);
            // Colours the pipe and the space after it: for region "Europe" (length 6) in "Europe |
            // Cup" the span runs from 7 to 9.
            spannableString.setSpan(new ForegroundColorSpan(App.getColorRes(R.color._new_color_text_separator)), item.region.name.length() + 1, item.region.name.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textLeagueName.setText(spannableString);
        } else {
            // A closed group also shows its child count: with region "Europe", league "Cup" and 4
            // items, input is 13 chars, so the region is grey over 0 to 6, the separator over 7 to
            // 9 and "[4]" orange over 13 to 16.
            String count = "[" + itemExpand.items.size() + "]";
            String input = item.region.name + " | " + item.name + " ";

            spannableString = new SpannableString(input + count);
            spannableString.setSpan(new ForegroundColorSpan(App.getColorRes(R.color._new_color_text_gray)), 0, item.region.name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(App.getColorRes(R.color._new_color_text_separator)), item.region.name.length() + 1, item.region.name.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(App.getColorRes(R.color._new_accent_orange)), input.length(), input.length() + count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        textLeagueName.setText(spannableString);


        imageRegion.setImageBitmap(item.region.getIcon());
        float scale = App.screen.getResources().getDisplayMetrics().density;
        // Converts 12 dp to pixels rounded to nearest: density 2.0 gives 24.5, cast to 24.
        imageRegion.setMinimumHeight((int) (12 * scale + 0.5f));
        refreshFavourite();

    }

    @Override
    public void onClick(View view) {
        // mItem stays null until the first fillView, so taps before binding are ignored.
        if (view == favouriteImage && mItem != null) {
            CrashlyticsHelper.INSTANCE.buttonClicked("DashboardLeagueGroupHolder_favouriteImage");
            mItem.favouriteInvert();
            OldTrackTool.sendEvent("click_hs_favorite_league");
            refreshFavourite();


        }
    }

    /**
     * Needs mItem set; fillView assigns it before calling, and onClick checks it.
     */
    private void refreshFavourite() {
        favouriteImage.setImageResource(UITool.getFavourite(mItem.isFavourite(), false));
    }
}
