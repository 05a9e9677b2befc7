/*
 * Shows the scoreboard and the match-notification switch for a live match, picking an esport or
 * default layout and a background for that match. onCreateView builds a ScoreboardHolder over the
 * scoreboard pane and hands the switch's listener to the parent DetailLiveFragment. The background
 * uses a bitmap from the app's live background info when one exists, and otherwise a drawable
 * chosen from the match's esport flag, region and sport. The board is refilled from the shared
 * App.server.live.matchDetail on each refresh and on either live-detail app event.
 */
package cz.teldedex.sts.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.SwitchCompat;

import cz.teldedex.lib.model.MatchDetail;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.TabFragment;
import cz.teldedex.sts.holder.ScoreboardHolder;
import cz.teldedex.sts.tool.ResourceTool;

public class DetailLiveFragmentSurvey extends TabFragment
{
    ScoreboardHolder mScoreboardHolder = null;
    public SwitchCompat tabNotiMatchSwitch;
    MatchItem matchItem;
    DetailLiveFragment pFragment;

    /**
     * Leaves matchItem and pFragment null, which gives the default layout and background and no
     * listener on the switch.
     */
    public DetailLiveFragmentSurvey() { }

    public DetailLiveFragmentSurvey(MatchItem iMatchItem, DetailLiveFragment pFragment)
    {
        this.matchItem = iMatchItem;
        this.pFragment = pFragment;
    }

    public static final DetailLiveFragmentSurvey newInstance()
    {
        Bundle bundle = new Bundle();
        DetailLiveFragmentSurvey fragment = new DetailLiveFragmentSurvey();
        fragment.setArguments(bundle);
        return fragment;
    }

    @DrawableRes
    private int getResBgPane() {

        // Without a match the default live background is used; otherwise the drawable depends on
        // the esport flag, the league's region code and the sport code.
        if (matchItem == null) return R.drawable.bg_live_default;
        return ResourceTool.INSTANCE.getDetailBackground(matchItem.isEsport(),
                matchItem.league.region.code,
                matchItem.getSport().code);
    }

    @Override
    public int getLayerId() {

        // The esport layout is used only when a match is known and is an esport; every other case,
        // including a null match, gets the default layout.
        if (matchItem != null) {
            if (matchItem.isEsport()) {
                return R.layout._new_esport_detail_live_fragment_survey;
            }
        }
        return R.layout._new_detail_live_fragment_survey;
    }

    @Override
    protected void onCreateView()
    {
        mScoreboardHolder = new ScoreboardHolder(findView(R.id.scoreboardPane),matchItem);
        tabNotiMatchSwitch = (SwitchCompat)findView(R.id.detailLiveNotiMatchSwitch);
        // The switch may be missing from the chosen layout, and the listener belongs to the parent
        // fragment, so both are null-checked.
        if (tabNotiMatchSwitch != null && pFragment != null)
            tabNotiMatchSwitch.setOnCheckedChangeListener(pFragment.onCheckedChangeListener);

        ImageView background = (ImageView)findView(R.id.image_bg_fragment_live_survey);
        // matchItem is passed to getIcon even when null.
        Bitmap liveImageInfo = App.data.appInfo.liveBgInfo.getIcon(matchItem);
        if (liveImageInfo != null) {

            background.setImageBitmap(liveImageInfo);
        } else {
            @DrawableRes int backgroundResId = getResBgPane();
            background.setImageResource(backgroundResId);
        }
    }

    @Override
    public void onShowView()
    {
    }

    @Override
    public void onAppEvent(int iKind) {

        super.onAppEvent(iKind);

        // Both live-detail events repaint the board directly, without starting an action.
        if (iKind == Const.Event.LIVE_DETAIL_FINISH) onRefreshView();

        if (iKind == Const.Event.LIVE_NOTIFY_DETAIL_FINISH) onRefreshView();
    }

    @Override
    public void onRefreshView()
    {
        super.onRefreshView();

        MatchDetail pDetail = App.server.live.matchDetail;

        // The holder is null before onCreateView and the shared detail is null until it has been
        // loaded; in either case the refresh does nothing.
        if (mScoreboardHolder != null && pDetail != null)
            mScoreboardHolder.fillView(pDetail, -1);
    }
}
