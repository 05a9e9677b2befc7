/*
 * Builds the horizontal product menu from the app's product menu items, keeping only those that
 * pass checks on validity, login state, feature flags and forced hiding. refreshData only marks
 * the adapter dirty, and the next refreshView rebuilds the parent's child views. Each kept item
 * gets its own ProductItemHolder, which reports clicks to onItemClick. A click opens the item's
 * target and sends both a legacy tracking event and a product_menu_click event. On construction
 * the scroll view may play a one-time hint animation.
 */
package cz.teldedex.sts.adapter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.model.ProductMenuItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.SideMenuFragment;
import cz.teldedex.sts.holder.ProductItemHolder;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.WelcomeOfferTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of new Product Menu with horizontal scroll.
 * Uses {@link ProductItemHolder}
 */
public class ProductMenuAdapter {
    private static final String SCROLL_X_DIRECTION = "scrollX";
    private static final int SECOND_SCROLL = 0;
    /**
     * Three quarters of one product item's width, so the hint scroll reveals part of the next tile
     * before returning to SECOND_SCROLL, position 0.
     */
    private static final int FIRST_SCROLL = (int) (App.getDimenRes(R.dimen._new_product_item_width) * 0.75);

    private static final long WAIT_DURATION = 1300;
    private static final long SCROLL_DURATION = 1000;
    private static final long AFTER_SCROLL_WAIT_DURATION = 1500;

    private boolean isRefresh = false;
    private final ViewGroup parentView;

    /**
     * Constructor of new Product Menu adapter instance
     *
     * @param hsv  product menu horizontal scroll view
     * @param view product menu parent view
     */
    public ProductMenuAdapter(HorizontalScrollView hsv, ViewGroup view) {
        parentView = view;
        showScrollEffect(hsv);
    }

    /**
     * Timeline: after AFTER_SCROLL_WAIT_DURATION (1500 ms) the view scrolls out over 1000 ms.
     * WAIT_DURATION (1300 ms) after that starts, it scrolls back over 1000 ms, so it rests at the
     * far point for 300 ms and settles about 3800 ms after construction.
     */
    private void showScrollEffect(HorizontalScrollView hsv) {
        // show scroll animation only for the first time after app is installed
        if (App.setting.loadBoolean("product_menu_first_scroll", true)) {
            // The flag is cleared before the animation is posted, so the hint plays at most once
            // per stored setting, even if the view goes away before it runs.
            App.setting.saveBoolean("product_menu_first_scroll", false);
            hsv.postDelayed(() -> {
                ObjectAnimator.ofInt(hsv, SCROLL_X_DIRECTION, FIRST_SCROLL).setDuration(SCROLL_DURATION).start();
                hsv.postDelayed(() -> ObjectAnimator.ofInt(hsv, SCROLL_X_DIRECTION, SECOND_SCROLL).setDuration(SCROLL_DURATION).start(), WAIT_DURATION);
            }, AFTER_SCROLL_WAIT_DURATION);
        }
    }

    /**
     * Mark the adapter for refresh
     *
     * @return always <i>true</i>
     */
    public boolean refreshData() {
        isRefresh = true;
        return true;
    }

    /**
     * Refresh UI of the View according to current data
     */
    public boolean refreshView() {
        // Returns false without touching any views when refreshData has not been called since the
        // last rebuild.
        if (isRefresh) {
            parentView.removeAllViews();

            ArrayList<ProductMenuItem> productMenuItems = new ArrayList<>();
            for (ProductMenuItem item : App.data.appInfo.productMenuItems) {
                // Items skipped here never reach the type checks below.
                if (!item.isValid()
                        || (item.isWelcomeOffer() && !WelcomeOfferTool.isWelcomeOfferViable())
                        || item.isRemovedForFavouritesVariant(App.data.appInfo.liveFavouriteSectionVariant)
                        || (item.idText.equals("twain") && !App.data.appInfo.allowTwain)) {
                    continue;
                }

                // Type 3 items must first get true from StsTool.productMenuHide. After that, like
                // types 1 and 2, they are kept only when the URL for the current login state is
                // non-empty: urlLogin when logged in, urlLogout otherwise. Any other type is kept
                // unless its tile is force-hidden.
                if (item.type == 3) {
                    if (StsTool.productMenuHide(item)) {
                        if (App.server.isClientLoggedOnLocal()) {
                            if (Func.isNoEmpty(item.urlLogin)) {
                                productMenuItems.add(item);
                            }
                        } else if (Func.isNoEmpty(item.urlLogout)) {
                            productMenuItems.add(item);
                        }
                    }
                } else if (item.type == 1 || item.type == 2) {
                    if (App.server.isClientLoggedOnLocal()) {
                        if (Func.isNoEmpty(item.urlLogin)) {
                            productMenuItems.add(item);
                        }
                    } else if (Func.isNoEmpty(item.urlLogout)) {
                        productMenuItems.add(item);
                    }
                } else {
                    if (!App.data.appInfo.isTileForceHide(item.idText)) {
                        productMenuItems.add(item);
                    }
                }
                // Runs for every item that passed the first filter, whether or not it was added.
                // It removes vsportPage from the list afterwards when both virtual sport flags are
                // off.
                hideItemProductMenu(item, productMenuItems);
            }

            int i = 0;
            for (ProductMenuItem item : productMenuItems) {
                View view = getItemView();
                ProductItemHolder holder = new ProductItemHolder(view, this);
                // i counts only the kept items, not positions in the full source list.
                holder.fillView(item, i);
                parentView.addView(view);
                i++;
            }

            // Clearing the flag makes later refreshView calls no-ops until refreshData is called
            // again.
            isRefresh = false;
            return true;
        }

        return false;
    }

    private void hideItemProductMenu(ProductMenuItem item, ArrayList<ProductMenuItem> items) {
        if (item.idText.equals("vsportPage") && !App.data.appInfo.vSportEnabled && !App.data.appInfo.vSport3Enabled) {
            items.remove(item);
        }
    }

    /**
     * Process all the click actions associated with selected item in Product Menu
     *
     * @param index index of selected Product Menu item in the list
     * @param item  the selected Product Menu item
     */
    public void onItemClick(int index, ProductMenuItem item) {
        if (item.type == 3) {
            StsTool.productMenuOpened(item);
        }
        SideMenuFragment.openMenuItem(item);

        // The total sent here is the size of the unfiltered source list, while index comes from
        // the holder.
        OldTrackTool.sendProductMenuEvent(item, index, App.data.appInfo.productMenuItems.size());

        logOnProductMenuClick(item);
    }

    /**
     * Process the logging of selected Product Menu item
     *
     * @param item Product Menu item which will be selected
     */
    public void logOnProductMenuClick(ProductMenuItem item) {
        // The HashMap copy constructor keeps the event-specific keys below out of the tracking's
        // own user params map.
        Map<String, String> params = new HashMap<>(App.getTracking().getUserParams());

        params.put("section_name", App.screen.contentGetCurrent().getSectionName());
        params.put("event_click", "product_menu");
        params.put("event_details", item.name);
        params.put("project_name", "app25");
        params.put("element_name", item.name);
        params.put("element_type", "menu_item");
        params.put("exp_new_dash_tab", App.data.appInfo.dashboardVariant.getLogValue());
        App.getTracking().logEvent("product_menu_click", params);
    }

    private View getItemView() {
        return App.getLayoutRes(R.layout._new_product_item, parentView);
    }
}
