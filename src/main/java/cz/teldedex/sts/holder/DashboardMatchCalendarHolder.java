/*
 * Binds one match row of the dashboard calendar: fillView writes the league path, the sport name
 * and icon, the contestants and the stream badge, attaches a click handler, then updateTimeLabel
 * styles the time area. The time texts come from SportDetailLiveItemHolder.getDashboardTimeLabel,
 * whose element 0 is shown as the time state and element 1 as the time. A tap flags the adapter's
 * fragment as having a live detail open, logs the click and opens DetailLiveFragment for the
 * match.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.DashboardCalendarMatchAdapter;
import cz.teldedex.sts.fragment.DetailLiveFragment;

public class DashboardMatchCalendarHolder extends ViewHolder<EntityItem> {

    private DashboardCalendarMatchAdapter mAdapter;
    /**
     * Last bound match, read by updateTimeLabel; fillView sets it before that call.
     */
    private MatchItem mItem;

    private ImageView imageRegion, imageTvstream, liveIcon;
    private TextView textSportName, textRegionName, textTime, textTimeState, textContestants;
    private View textTimeSeparator;

    public DashboardMatchCalendarHolder(View contentView, DashboardCalendarMatchAdapter adapter) {
        this.contentView = contentView;
        this.mAdapter = adapter;

        imageRegion = (ImageView) findView(R.id.image_dashboard_matchcalendar_region);
        imageTvstream = (ImageView) findView(R.id.image_dashboard_match_tvstream);
        textSportName = (TextView) findView(R.id.text_dashboard_match_sport);
        textRegionName = (TextView) findView(R.id.text_dashboard_match_region);
        liveIcon = (ImageView) findView(R.id.dashboard_match_detail_live_icon);
        textTime = (TextView) findView(R.id.text_dashboard_match_time);
        textTimeState = (TextView) findView(R.id.text_dashboard_match_timestate);
        textTimeSeparator = findView(R.id.view_dashboard_match_timeseparator);
        textContestants = (TextView) findView(R.id.text_dashboard_match_contestants);

    }

    @Override
    public void fillView(EntityItem itemEntity, int position) {
        MatchItem item = (MatchItem) itemEntity;
        mItem = item;

        textRegionName.setText(item.league.region.name + "  |  " + item.league.name);
        UIHolder.showView(imageRegion, true);
        // Esport matches take their sport name and icon from the league's region instead of from
        // getSport().
        if (item.isEsport()) {

            textSportName.setText(item.league.region.sportName);
            imageRegion.setImageDrawable(item.league.region.getEsportNewIcon(App.getColorRes(R.color._new_white), 3));
        } else {
            textSportName.setText(item.getSport().name);
            imageRegion.setImageDrawable(item.getSport().getIconByColorSize(App.getColorRes(R.color._new_white), 3));
        }
        textContestants.setText(item.contestant1Name + " - " + item.contestant2Name);

        // The stream badge shows only for a live match that has a stream.
        if (item.isLive) {
            imageTvstream.setVisibility(item.hasStream ? View.VISIBLE : View.GONE);
        } else {
            imageTvstream.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and captures this call's item, so a reused row opens
        // the match it currently shows.
        contentView.setOnClickListener(view -> {
            mAdapter.mFragment.isLiveDetailOpen = true;
            App.getTracking().logMatchClick(item.name, item.contestant1Name, item.contestant2Name, item.displayType, item.regionName, "Calendar", 0);
            App.screen.contentAdd(DetailLiveFragment.class, item);
        });
        updateTimeLabel();

    }

    private void updateTimeLabel() {

        // The whole time area is left untouched when the layout has no time-state view.
        if (textTimeState != null) {
            String time = SportDetailLiveItemHolder.getDashboardTimeLabel(mItem, true)[1];
            String timeState = SportDetailLiveItemHolder.getDashboardTimeLabel(mItem, true)[0];
            // display type 2: match is running
            if (mItem.displayType == 2) {
                // Running matches get a red live icon and white texts; every other display type
                // gets a grey icon and orange texts.
                if (liveIcon != null)
                    liveIcon.setImageResource(R.drawable.icon_live_red);
                textTimeState.setTextColor(App.getColorRes(R.color._new_white));
                textTime.setTextColor(App.getColorRes(R.color._new_white));
            } else {
                if (liveIcon != null)
                    liveIcon.setImageResource(R.drawable.icon_live_gray);
                textTimeState.setTextColor(App.getColorRes(R.color._new_accent_orange));
                textTime.setTextColor(App.getColorRes(R.color._new_accent_orange));
            }

            textTimeState.setText(timeState);
            textTime.setText(time);

            // Each text is hidden when empty, and the separator shows only when both are present.
            UIHolder.showView(textTimeState, Func.isNoEmpty(timeState));
            UIHolder.showView(textTime, Func.isNoEmpty(time));
            UIHolder.showView(textTimeSeparator, Func.isNoEmpty(timeState) && Func.isNoEmpty(time));
        }
    }

}
