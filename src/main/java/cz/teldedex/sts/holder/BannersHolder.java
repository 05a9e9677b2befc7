/*
 * Runs a horizontal, snapping banner carousel for one screen location. setBanners filters the
 * shared App.data banner list by screen, sport, league, match, validity and user, then posts a
 * bind to the main-thread handler. The bind waits 500 ms when the holder had no banners before,
 * and otherwise runs on the next handler turn. A touch listener records whether a finger is on the
 * carousel. A scroll listener reports the first fully visible banner to analytics when scrolling
 * stops, and clicks are logged with the section name and the last seen ListView row. The nested
 * BannerViewHolder draws a single banner: its background, an optional match panel with up to three
 * odds over blurred crops of that background, and a deep-link click.
 */
package cz.teldedex.sts.holder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.Banner;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.BannersAdapter;
import cz.teldedex.sts.decoration.BannerItemDecoration;
import cz.teldedex.sts.fragment.DetailPremFragment;
import cz.teldedex.sts.model.DefaultBannerItem;
import cz.teldedex.sts.model.RealBannerItem;
import cz.teldedex.sts.tool.InsiderKeeper;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.ui.BlurDrawable;
import cz.teldedex.sts.util.BannerAnalyticUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class BannersHolder extends UIHolder {

    /**
     * Milliseconds to wait before binding when the holder had no banners yet; later updates bind
     * on the next handler turn.
     */
    private static final long INITIAL_LOAD_DELAY = 500;
    private final BannersAdapter adapter;
    private final RecyclerView recycler;
    private final LinearLayoutManager layoutManager;
    /**
     * Banners that passed every filter in setBanners, in source order; while real banners are
     * shown, adapter position i holds banners.get(i), which onBannerDisplayEvent relies on.
     */
    public EntityList<Banner> banners = new EntityList<>();
    /**
     * First visible row last seen on the ListView given to setListView, also sent as the scroll
     * value of click events; stays 0 without a ListView.
     */
    private int listViewLastPosition = 0;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the recycler, so isTouchSource
     * tells callers a finger is on the banners.
     */
    private boolean touchSource = false;
    private final Handler handler = new Handler();
    private final String location;
    private final long leagueId;
    private final long sportId;
    /**
     * When false, bindAdapterData submits an empty list whatever banners holds.
     */
    private boolean showBanners;
    private final long matchId;
    private final boolean isDefaultBannerEsport;
    private final boolean useDefaultBanner;
    private String sectionName;
    private BannerAnalyticUtil analyticUtil;

    public BannersHolder(
        View contentView,
        String location,
        boolean useDefaultBanner,
        long leagueId,
        long sportId,
        long matchId,
        boolean isDefaultBannerEsport,
        boolean showBanners,
        String sectionName
    ) {
        super();

        this.contentView = contentView;
        this.location = location;
        this.leagueId = leagueId;
        this.sportId = sportId;
        this.matchId = matchId;
        this.useDefaultBanner = useDefaultBanner;
        this.isDefaultBannerEsport = isDefaultBannerEsport;
        this.showBanners = showBanners;
        this.sectionName = sectionName;

        // Every banner click reported by the adapter goes to logBannerClickEvent.
        adapter = new BannersAdapter(banner -> {
            logBannerClickEvent(banner);
            return null;
        });

        recycler = (RecyclerView) findView(R.id.layout_banner_recycler);
        layoutManager = new LinearLayoutManager(
            recycler.getContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        );

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        // The two top-of-section locations get a dimension resource for vertical padding; every
        // other location passes null to the decoration.
        recycler.addItemDecoration(
            new BannerItemDecoration(getVerticalPadding(location))
        );

        // The snap helper settles each fling on one banner, which gives
        // findFirstCompletelyVisibleItemPosition a single answer for analytics and
        // scrollToNextBanner.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recycler);

        // Listeners are attached before setBanners, whose bind is only posted and runs after
        // construction finishes.
        noteTouches();
        setupAnalyticEvents();
        setBanners();
    }

    /**
     * Only observes gestures: onInterceptTouchEvent always returns false, so the recycler still
     * scrolls and its children still receive taps.
     */
    private void noteTouches() {
        recycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchSource = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touchSource = false;
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) { }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
        });
    }

    /**
     * Any earlier analytics helper is destroyed before the new one replaces it; the listener
     * reports a banner each time scrolling comes to rest.
     */
    private void setupAnalyticEvents() {
        if(analyticUtil != null) {
            analyticUtil.destroy();
        }

        analyticUtil = new BannerAnalyticUtil();

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onBannerDisplayEvent();
                }
            }
        });
    }

    /**
     * Reports the first fully visible banner. The catch covers banners.get with a position outside
     * the list, such as position 0 while only the default banner is shown; nothing is reported
     * then.
     */
    private void onBannerDisplayEvent() {
        try {
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            Banner banner = banners.get(position);
            if(analyticUtil != null && banner != null) {
                analyticUtil.onBannerVisible(banner);
            }
        } catch (IndexOutOfBoundsException e) {
            // no fully visible banner
        }
    }

    @Override
    public void refreshView() {
        // Re-filters only while App.server.isNetwork is true; offline the list is emptied and the
        // empty state binds on the next handler turn.
        super.refreshView();
        if(App.server.isNetwork) {
            setBanners();
        } else {
            clearBanners();
        }
    }

    /**
     * Builds one RealBannerItem per banner in order. When no banner passed the filters and
     * useDefaultBanner is set, it builds a single DefaultBannerItem instead; otherwise the list is
     * empty.
     */
    private void bindAdapterData() {
        List list = new ArrayList<>();

        if(this.showBanners) {
            if (!banners.isEmpty()) {
                for (Banner banner : banners) {
                    list.add(new RealBannerItem(banner));
                }
            } else if(useDefaultBanner) {
                list.add(new DefaultBannerItem(isDefaultBannerEsport));
            }
        }

        // onBannerDisplayEvent is handed to the adapter together with the list, so the visible
        // banner is reported again for the new items.
        adapter.submitList(list, this::onBannerDisplayEvent);
    }

    /**
     * Sends the payload "payload_refresh_odds" to each real banner position so bound views can
     * refresh odds as a partial rebind; default banner items are skipped.
     */
    public void refreshHolders() {
        for(int i = 0; i < adapter.getItemCount(); i++) {
            if(adapter.getItemViewType(i) == BannersAdapter.ViewType.REAL_BANNER.ordinal()) {
                adapter.notifyItemChanged(i, "payload_refresh_odds");
            }
        }
    }

    /**
     * Replaces the ListView's scroll listener. Holders refresh only when the first visible row
     * changes to 0: going from row 3 to row 0 refreshes once, and further onScroll calls at row 0
     * do nothing because listViewLastPosition is already 0.
     */
    public void setListView(ListView listView) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (listViewLastPosition != firstVisibleItem) {
                    listViewLastPosition = firstVisibleItem;
                    if (firstVisibleItem == 0) {
                        refreshHolders();
                    }
                }
            }
        });
    }

    private void setBanners() {
        // Emptiness is read before clearing, so the first load, and any load after an empty
        // result, waits INITIAL_LOAD_DELAY before binding.
        boolean isEmpty = banners.isEmpty();
        banners.clear();
        // Filters a copy of the shared list; a banner is kept only if it is non-null and passes
        // all six checks.
        EntityList<Banner> bannerCopy = App.data.banners.copy();
        for (Banner banner : bannerCopy) {
            if (banner != null && banner.isAllowedForScreen(location) &&
                banner.isAllowedForSport(sportId) && banner.isAllowedForLeague(leagueId) &&
                banner.isAllowedForMatch(matchId) && banner.isValid() && banner.isAllowedForUser()
            ){
                this.banners.add(banner);
            }
        }
        postDisplayUpdate(isEmpty);
    }

    /**
     * Removing the pending runnable first keeps at most one bind queued. For example, a 500 ms
     * bind from the first load is dropped if showBanners(false) arrives 100 ms later, and the
     * single immediate bind then uses the newest state.
     */
    private void postDisplayUpdate(boolean isEmpty) {
        handler.removeCallbacks(bindDataRunnable);
        if (isEmpty) {
            handler.postDelayed(bindDataRunnable, INITIAL_LOAD_DELAY);
        } else {
            handler.post(bindDataRunnable);
        }
    }

    private void clearBanners() {
        banners.clear();
        postDisplayUpdate(false);
    }

    /**
     * Changes visibility without re-filtering; the current banners are rebound on the next handler
     * turn.
     */
    public void showBanners(boolean showBanners) {
        this.showBanners = showBanners;
        postDisplayUpdate(false);
    }

    /**
     * Advances one banner and wraps around: with 3 items and item 2 fully visible, nextItem is (2
     * + 1) % 3 = 0. Nothing happens when no item is fully visible or there is at most one item.
     */
    public void scrollToNextBanner() {
        int currentItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (currentItem == RecyclerView.NO_POSITION || adapter.getItemCount() <= 1) {
            return;
        }

        int nextItem = (currentItem + 1) % adapter.getItemCount();
        recycler.smoothScrollToPosition(nextItem);
    }

    public boolean isTouchSource() {
        return touchSource;
    }

    /**
     * Any exception from bindAdapterData is logged at info level and dropped, leaving the adapter
     * with its previous list.
     */
    private final Runnable bindDataRunnable = () -> {
        try {
            bindAdapterData();
        } catch (Exception e) {
            Timber.i("Consumed error in BannerHolder %s", e.getMessage());
        }
    };

    /**
     * Returns a dimension resource id, not a pixel size.
     */
    private static Integer getVerticalPadding(String location) {
        if (isTopLocation(location)) {
            return R.dimen._new_space_32;
        }
        return null;
    }

    /**
     * location must be non-null, since equals is called on it.
     */
    private static boolean isTopLocation(String location) {
        return location.equals("MOBILE,LEAGUE_SECTION")
                || location.equals("MOBILE,SPORT_SECTION");
    }

    /**
     * banner.name must be non-null; an empty name is replaced by the banner id in event_details.
     */
    private void logBannerClickEvent(Banner banner) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("section_name", sectionName);
        eventParams.put("event_click", "Promo Banner");
        eventParams.put("event_details", banner.name.isEmpty() ? String.valueOf(banner.id) : banner.name);
        eventParams.put("scroll", String.valueOf(listViewLastPosition));
        App.getTracking().logEvent("promo_banner_click", eventParams);
    }

    /**
     * Binds one banner into its item view; refreshView re-runs fillView for the last bound banner.
     */
    public static class BannerViewHolder extends UIHolder {
        private final ImageView imageViewBg;
        private final View layoutMatch;
        private final LinearLayout layoutOdd;
        private final AppCompatButton buttonSideCount;
        private final View textLive;
        private final TextView textMatchTitle;
        private final TextView textContestant1;
        private final TextView textMatchLiveTime;
        /**
         * Maximum number of odd views added to layoutOdd in one fill.
         */
        private static final int MAX_ODD_COUNT = 3;
        private Banner banner;
        private final HolderCallback holderCallback;

        private static final String HTTPS = "https";

        public BannerViewHolder(View view, HolderCallback holderCallback) {
            contentView = view;
            imageViewBg = (ImageView) findView(R.id.imageview_banner_background);
            layoutMatch = findView(R.id.layout_banner_matchpanel);
            layoutOdd = (LinearLayout) findView(R.id.layout_banner_oddpanel);
            buttonSideCount = (AppCompatButton) findView(R.id.button_banner_sidecount);
            textLive = findView(R.id.layout_banner_match_live_text);
            textMatchLiveTime = (TextView) findView(R.id.textview_banner_match_time);
            textMatchTitle = (TextView) findView(R.id.textview_banner_match_tittle);
            textContestant1 = (TextView) findView(R.id.textview_banner_match_contestant1);
            this.holderCallback = holderCallback;
        }

        /**
         * Running x offset for cropping each odd's blur out of the banner image. fillView resets
         * it to layoutMatch's start margin, and each odd's posted runnable adds that odd's width
         * after cropping. With a 16 px margin and a first odd 100 px wide, the second crop
         * therefore starts at 116 px plus its padding.
         */
        int posNext = 0;
        public void fillView(Banner banner) {
            this.banner = banner;

            // A null icon leaves whatever image the recycled view already shows.
            Bitmap bgBitmap = banner.getIcon();
            if (bgBitmap != null) {
                imageViewBg.setImageBitmap(bgBitmap);
            }

            // The match panel stays visible only when prematchEventId is non-empty and
            // App.server.prem finds that match; otherwise it is hidden and no odds are built.
            if (banner.showOdds) {
                showView(layoutMatch, true);
                MatchItem fullMatchItem = null;

                if (Func.isNoEmpty(banner.prematchEventId)) {
                    MatchItem prematchItem = App.server.prem.selectMatch(banner.prematchEventId);
                    showView(textMatchTitle, true);
                    showView(textLive, false);
                    showView(textMatchLiveTime, false);
                    if (prematchItem != null) {
                        textMatchTitle.setText(banner.title);
                        // Shows "+N" for N side bets and opens the match detail on tap; with fewer
                        // than one side bet the button is hidden.
                        if (prematchItem.countOfSidebets < 1) {
                            showView(buttonSideCount, false);
                        } else {
                            showView(buttonSideCount, true);
                            buttonSideCount.setBackground(createBgCountSelector());
                            buttonSideCount.setText("+" + prematchItem.countOfSidebets);
                            buttonSideCount.setOnClickListener(view1 -> App.screen.contentAdd(DetailPremFragment.class, prematchItem));
                        }
                    } else {
                        showView(layoutMatch, false);
                    }
                    fullMatchItem = prematchItem;
                }
                else {
                    showView(layoutMatch, false);
                }

                if (fullMatchItem != null) {
                    // Old odd views are removed first because fillView runs again on refreshView
                    // and on recycled views.
                    layoutOdd.removeAllViews();
                    if ( fullMatchItem.mainOppty != null) {
                        // With a single odd, layoutOdd gets a fixed width of half the screen minus
                        // twice the tile margin; otherwise it takes width 0 with weight 1 and
                        // fills the space its parent leaves.
                        if( fullMatchItem.mainOppty.odds.size() == 1){
                            int width = ((App.screen.width / 2) - (App.getDimenRes(R.dimen._new_sport_tile_layout_full_margin) * 2));
                            layoutOdd.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
                        }
                        else {
                            layoutOdd.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                        }
                        Drawable bg = createBgDrawable();
                        posNext = ((ViewGroup.MarginLayoutParams) layoutMatch.getLayoutParams()).getMarginStart();
                        for (OddItem oddItem : fullMatchItem.mainOppty.odds) {
                            View v = App.getLayoutRes(R.layout._new_odd_item_banner, layoutOdd);
                            ImageView blur = v.findViewById(R.id.image_blur);
                            View root = v.findViewById(R.id.layout_odd_root);
                            root.setBackground(createBgSelector(bg));
                            // The child count before addView is this odd's zero-based index.
                            new OddItemHolder(v).fillView(oddItem, layoutOdd.getChildCount());

                            layoutOdd.addView(v);

                            // The last odd counts both start and end padding, the others only
                            // start padding.
                            int padding = fullMatchItem.mainOppty.odds.size() == layoutOdd.getChildCount()
                                ? v.getPaddingStart() + v.getPaddingEnd() : v.getPaddingStart();

                            // The background is redrawn into a bitmap for each odd; it is null
                            // while imageViewBg is unmeasured, and then no blur is set.
                            final Bitmap bannerBitmap = getBitmapFromView(imageViewBg);
                            // Posted so that v has been laid out and getWidth returns its real
                            // size.
                            v.post(() -> {
                                if (bannerBitmap != null) {
                                    int x = padding + posNext;
                                    int y = contentView.getHeight() - v.getPaddingTop() - layoutMatch.getPaddingBottom() - App.getDimenRes(R.dimen._new_oddrow_banner_height);
                                    int width = v.getWidth();
                                    int height = App.getDimenRes(R.dimen._new_oddrow_banner_height);

                                    // Crops only when the odd has a width and the row top lies
                                    // inside the item. x and y are pulled back so the crop fits:
                                    // with a bitmap 1000 px wide, x 950 and width 100, x becomes
                                    // 900.
                                    if (width > 0 && y >= 0) {
                                        x = x + width > bannerBitmap.getWidth() ? bannerBitmap.getWidth() - width : x;
                                        y = y + height > bannerBitmap.getHeight() ? bannerBitmap.getHeight() - height : y;

                                        Bitmap bitmapNew = Bitmap.createBitmap(bannerBitmap, x, y, width, height);

                                        BlurDrawable drawable = new BlurDrawable(bitmapNew, 5);
                                        blur.setBackground(drawable);
                                    }
                                }

                                posNext += v.getWidth();
                            });

                            // Stops at MAX_ODD_COUNT views even if the main opportunity has more
                            // odds.
                            if( layoutOdd.getChildCount() == MAX_ODD_COUNT) {
                                break;
                            }
                        }
                    }
                    textContestant1.setText(banner.subtitle);
                }
            }
            else {
                showView(layoutMatch, false);
            }

            // Only deep links containing Const.PL_STS_BETAPP get a click handler; any other link
            // clears it, so a recycled view does not keep the previous banner's action. deepLink
            // must be non-null.
            if (banner.deepLink.contains(Const.PL_STS_BETAPP)) {
                contentView.setOnClickListener(view1 -> {
                    // On click the banner is tracked and holderCallback is told, then an
                    // ACTION_VIEW intent for the deep link goes to InsiderKeeper.intentPrepare.
                    OldTrackTool.sendBannerClick(banner);

                    if (holderCallback != null) {
                        holderCallback.onClick(banner);
                    }

                    Uri uri = Uri.parse(banner.deepLink);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    InsiderKeeper.intentPrepare(intent, true);
                });
            } else {
                contentView.setOnClickListener(null);
            }
        }

        /**
         * Draws the view at its measured size into a new ARGB_8888 bitmap; returns null before the
         * view has been measured.
         */
        private Bitmap getBitmapFromView(View view) {
            int height = view.getMeasuredHeight();
            int width = view.getMeasuredWidth();
            if (height > 0 && width > 0) {
                Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(returnedBitmap);
                view.draw(canvas);
                return returnedBitmap;
            }
            else {
                return null;
            }
        }

        /**
         * Needs a bound banner. The intent starts directly only when the banner url starts with
         * "https" and the banner has no deep link; any other banner goes through
         * InsiderKeeper.intentPrepare.
         */
        public void setRedirectUrlOrDeeplink(String deepLinkUrl) {
            Uri uri = Uri.parse(deepLinkUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!banner.url.isEmpty() && banner.url.startsWith(HTTPS) && banner.deepLink.isEmpty()) {
                App.screen.startActivity(intent);
            } else {
                InsiderKeeper.intentPrepare(intent, true);
            }
        }

        /**
         * Rounded rectangle filled with the banner's background colour and stroked with its frame
         * colour.
         */
        private Drawable createBgDrawable() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(App.getDimenRes(R.dimen._new_radius_low));
            drawable.setColor(banner.getBgColorWithAlpha());
            drawable.setStroke(App.getDimenRes(R.dimen._new_space_2), banner.getFrameColor());
            return drawable;
        }

        /**
         * The selected state is added first because a StateListDrawable uses the first matching
         * entry, and the empty state set matches every state.
         */
        private StateListDrawable createBgSelector(Drawable bg) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(App.context, R.drawable._new_bg_selected_odd));
            stateListDrawable.addState(new int[]{}, bg);
            return stateListDrawable;
        }

        /**
         * Unpressed, the count button shows only the banner's frame stroke with no fill; pressed,
         * it shows the orange stroke drawable. The empty state again comes last.
         */
        private StateListDrawable createBgCountSelector() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(App.getDimenRes(R.dimen._new_radius_low));

            drawable.setStroke(App.getDimenRes(R.dimen._new_space_2), banner.getFrameColor());

            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(App.context, R.drawable._new_bg_normal_stroke_orange_transparent_low_radius));
            stateListDrawable.addState(new int[]{}, drawable);
            return stateListDrawable;
        }

        /**
         * Does nothing until fillView has given the holder a banner.
         */
        @Override
        public void refreshView() {
            super.refreshView();
            if (banner != null) {
                fillView(banner);
            }
        }

        /**
         * Called with the banner on click, before the deep-link intent is prepared.
         */
        public interface HolderCallback {
            void onClick(Banner banner);
        }
    }
}
