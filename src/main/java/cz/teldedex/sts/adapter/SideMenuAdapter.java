/*
 * Builds the side menu as expandable categories taken from app info. onRefreshData adds a settings
 * entry to the first category, plus another entry in prep builds. It then runs each item through a
 * chain of hide helpers that remove it from its category. The sports_offert category instead has
 * its items replaced by the prematch sport list and a trailing expand row. That sport list is
 * cached in mPremSports until resetPrematchList clears it, and isMaxSportExpanded decides whether
 * it is cut to MAX_SPORTITEMS_VISIBLE. Group expand and collapse write their state back into app
 * info.
 */
package cz.teldedex.sts.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityExpandAdapter;
import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.EntityExpandList;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.SideCategoryMenu;
import cz.teldedex.lib.model.SideItemMenu;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.holder.SideMenuCategoryHolder;
import cz.teldedex.sts.holder.SideMenuItemExpandHolder;
import cz.teldedex.sts.holder.SideMenuItemHolder;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.WelcomeOfferTool;

/**
 * Implementation of Side menu expandable list.<br>
 * Uses {@link SideMenuCategoryHolder}, {@link SideMenuItemExpandHolder} and {@link SideMenuItemHolder}.
 */
public class SideMenuAdapter extends EntityExpandAdapter {
    /**
     * Built once when the class loads, so its name comes from the string resource at that moment;
     * loadSideMenuData puts this same instance at the top of the first category.
     */
    public static SideItemMenu SETTINGS = createSettings();
    private static SideItemMenu createSettings() {
        SideItemMenu settings = new SideItemMenu();
        settings.idText = "settingsPage";
        // The id is derived from idText through Convert.stringToId, so it follows the text key
        // rather than a server value.
        settings.id = Convert.stringToId(settings.idText);
        settings.name = App.getStringRes(R.string.settings);
        settings.type = 0;
        settings.show = 1;
        return settings;
    }

    public final int MAX_SPORTITEMS_VISIBLE = 10;

    /**
     * Child view type of the expand row. getChildType returns it for that row and 0 for every
     * other child, which is why getChildTypeCount returns 2.
     */
    private final int EXPAND_SPORT_ITEM = 1;

    /**
     * Accessible list of Prematch Sports
     */
    public EntityList<SportItem> mPremSports = new EntityList<>();
    /**
     * If flag is set, the sports list is expanded
     */
    public boolean isMaxSportExpanded = false;

    /**
     * Constructor of new adapter instance
     *
     * @param activity activity on which the adapter will be linked
     */
    public SideMenuAdapter(LibActivity activity) {
        super(activity);
    }

    @Override
    protected boolean onRefreshData(EntityExpandList<EntityExpandItem> mainList) {
        EntityExpandList<SideCategoryMenu> mData = new EntityExpandList<>();
        loadSideMenuData(mData);
        for (SideCategoryMenu category : mData) {
            if (category.items != null) {
                // The loop walks the result of copy() while each helper removes from
                // category.items, and one item may be checked by several helpers in turn.
                for (EntityItem obj : category.items.copy()) {
                    if (obj instanceof SideItemMenu) {
                        SideItemMenu item = (SideItemMenu) obj;
                        hideInvalidItems(category, item);
                        hideVirtualSportItems(category, item);
                        hideWebOneItems(category, item);
                        hideTwainItems(category, item);
                        hideStatisticsItems(category, item);
                    }
                }

                // Runs after the hide pass, so whatever that pass left in sports_offert is
                // discarded and rebuilt from the sport list.
                if (category.id.equals("sports_offert")) {
                    processSportOfferItems(category);
                }
            }
        }

        // Every category is added in source order, even one left with no items, so group positions
        // match indexes in App.data.appInfo.sideCategory.
        mainList.addAll(mData);
        return true;
    }

    private static void loadSideMenuData(EntityExpandList<SideCategoryMenu> mData) {
        for (int i = 0; i < App.data.appInfo.sideCategory.size(); i++) {
            SideCategoryMenu item = App.data.appInfo.sideCategory.get(i).copy();

            // Settings goes to index 0 first; in prep builds the RGlimitsPage item is then also
            // inserted at 0, so it ends up above settings.
            if (i == 0 && !item.items.contains(SETTINGS)) {
                item.items.add(0, SETTINGS);
            }

            if (App.envrs.isPrepVersion && i == 0) {
                SideItemMenu rg = new SideItemMenu();
                rg.iconName = "odpowiedzialna_gra.png";
                rg.idText = "RGlimitsPage";
                rg.name = "Odpowiedzialna gra - new";
                rg.id = -302624100L;
                rg.type = 0;
                rg.show = 1;
                item.items.add(0, rg);
            }

            mData.add(item);
        }
    }

    private void processSportOfferItems(SideCategoryMenu item) {
        // A null or empty cache triggers a reload from the servers; otherwise the cached sports
        // are reused with the counts they already have.
        EntityList<SportItem> list = mPremSports != null ? mPremSports.copy() : null;
        if (list == null || list.isEmpty()) {
            //vypis sportu vcetne poctu zapasu
            EntityList<SportItem> premSport = new EntityList<>();
            App.server.prem.selectSport(premSport, Const.MatchFilter.ALL_ACTIVE);
            mPremSports = premSport;
            if (!premSport.isEmpty()) {
                for (EntityItem obj : premSport) {
                    SportItem sport = (SportItem) obj;
                    sport.premCount = App.server.prem.selectMatchCount(sport);
                }
            }
            // vypis sportu s aktivnimi live zapasy
            EntityList<SportItem> liveSport = premSport;
            // liveSport is the same list object as premSport, so the live query works on the
            // prematch list and liveCount is set on those same entries.
            App.server.live.selectSportsForActiveMatch(liveSport, false);
            if (!liveSport.isEmpty()) {
                for (EntityItem obj : liveSport) {
                    SportItem sport = (SportItem) obj;
                    sport.liveCount = App.server.live.selectVisibleMatchCount(sport);
                }
            }
            mPremSports = premSport;
        }

        item.items.clear();
        if (mPremSports != null) {
            EntityItem itemExpand = new EntityItem();
            itemExpand.name = "VIEV";
            itemExpand.viewType = EXPAND_SPORT_ITEM;
            StsTool.sortSportList(mPremSports);
            if (mPremSports != null) {
                // Example: with 14 sports and the list collapsed, the first 10 after sorting are
                // shown plus the expand row, 11 children in all. Expanded, or with 10 or fewer
                // sports, every sport is shown followed by the row.
                if (!isMaxSportExpanded && MAX_SPORTITEMS_VISIBLE < mPremSports.size()) {
                    for (int i = 0; i < MAX_SPORTITEMS_VISIBLE; i++) {
                        item.items.add(mPremSports.get(i));
                    }
                } else item.items.addAll(mPremSports);
            }
            // The expand row is always the last child, whether or not the list was cut.
            item.items.add(itemExpand);
        }
    }

    private void hideInvalidItems(SideCategoryMenu category, SideItemMenu item) {
        if (!item.isValid()) {
            category.items.remove(item);
        } else if (item.isWelcomeOffer() && !WelcomeOfferTool.isWelcomeOfferViable()) {
            category.items.remove(item);
        }
    }

    /**
     * The checks are exclusive. A vsportPage with both virtual flags off, or any force-hidden
     * tile, is removed and the login checks are skipped. Types 1 to 3 are removed when the URL for
     * the current login state is empty.
     */
    private void hideVirtualSportItems(SideCategoryMenu category, SideItemMenu item) {
        // remove virtual sports when they are disabled in app info
        if (item.idText.equals("vsportPage") && !App.data.appInfo.vSportEnabled && !App.data.appInfo.vSport3Enabled) {
            category.items.remove(item);
        } else if (App.data.appInfo.isTileForceHide(item.idText)) {
            category.items.remove(item);
        } else if (item.type == 1 || item.type == 2 || item.type == 3) {
            // hide (and use) item depending on weblogout or weblogin for web type
            if (App.server.isClientLoggedOnLocal() && Func.isEmpty(item.urlLogin)) {
                category.items.remove(item);
            }
            if (!App.server.isClientLoggedOnLocal() && Func.isEmpty(item.urlLogout)) {
                category.items.remove(item);
            }
        }
    }

    private void hideWebOneItems(SideCategoryMenu category, SideItemMenu item) {
        if (item.type == 3 && StsTool.surveyHide(item.idText)) {
            category.items.remove(item);
        }
    }

    /**
     * By operator precedence this removes twain only when it is not allowed, but removes
     * statisticsPage in every case.
     */
    private void hideTwainItems(SideCategoryMenu category, SideItemMenu item) {
        if (!App.data.appInfo.allowTwain && item.idText.equals("twain")
                || item.idText.equals("statisticsPage")) {
            category.items.remove(item);
        }
    }

    private void hideStatisticsItems(SideCategoryMenu category, SideItemMenu item) {
        // Both statistics entries are removed unconditionally.
        if (item.idText.equals("statisticsPage") || item.idText.equals("matchStatisticPage")) {
            category.items.remove(item);
        }
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);

        // Only categories with a non-zero pack keep their state. pack becomes 1 on collapse and 2
        // on expand, with isOpen set to match. The state is written to the App.data.appInfo entry
        // rather than the group object in mData. The size check ignores positions past the end.
        if (App.data.appInfo.sideCategory.size() > groupPosition && App.data.appInfo.sideCategory.get(groupPosition).pack != 0) {
            App.data.appInfo.sideCategory.get(groupPosition).pack = 1;
            App.data.appInfo.sideCategory.get(groupPosition).isOpen = false;
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);

        if (App.data.appInfo.sideCategory.size() > groupPosition && App.data.appInfo.sideCategory.get(groupPosition).pack != 0) {
            App.data.appInfo.sideCategory.get(groupPosition).pack = 2;
            App.data.appInfo.sideCategory.get(groupPosition).isOpen = true;
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return super.onGroupClick(parent, v, groupPosition, id);
    }

    @Override
    protected ViewHolder<?> onCreateGroup(int groupPosition, EntityExpandItem groupData, ViewGroup parentView) {
        View view = inflater.inflate(R.layout._new_side_menu_category, parentView, false);
        return new SideMenuCategoryHolder(view);
    }

    @Override
    protected ViewHolder<?> onCreateView(int itemViewType, EntityItem itemData, ViewGroup parentView) {
        ViewHolder<?> holder;

        if (itemViewType == EXPAND_SPORT_ITEM) {
            View view = inflater.inflate(R.layout._new_side_menu_item_expand, parentView, false);
            holder = new SideMenuItemExpandHolder(view, this);
        } else {
            View view = inflater.inflate(R.layout._new_side_menu_item, parentView, false);
            holder = new SideMenuItemHolder(view);
        }

        return holder;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Any null along the path falls through to the ordinary item type 0.
        if (mData != null && mData.get(groupPosition) != null && mData.get(groupPosition).items.get(childPosition) != null && mData.get(groupPosition).items.get(childPosition).viewType == EXPAND_SPORT_ITEM) {
            return EXPAND_SPORT_ITEM;
        }
        return 0;
    }

    /**
     * Reset the accessible list of Prematch Sports
     */
    public void resetPrematchList() {
        // Setting null makes processSportOfferItems reload the sports and their counts on the next
        // refresh.
        mPremSports = null;
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }
}
