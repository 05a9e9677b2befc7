/*
 * Shows a bottom panel that lists dashboard filters in one of two modes: sport or region entries
 * taken from a map, or live opportunity filters taken from a list. A static open call builds the
 * dialog only when none is showing. onCreateView turns the input into display names, makes sure
 * the holder has a selected name, slides the panel up and binds the nested adapter. A row tap
 * writes the choice into the shared DashboardFilterHolder, remembers it per selected sport in the
 * fragment, asks the fragment to reload with CHANGE_FILTER_DASHBOARD and slides the panel away.
 */
package cz.teldedex.sts.dialog;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.model.OpptyLiveFilterItem;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;
import cz.teldedex.sts.fragment.DashBoardFragment;
import cz.teldedex.sts.holder.DashboardFilterHolder;
import cz.teldedex.sts.tool.StsTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class DashBoardFilterDialog extends FullDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final int MODE_SPORT = 1;
    private static final int MODE_OPPTY = 2;
    private static final long ANIMATION_DURATION = 200;

    /**
     * The single open instance. It is set by open and cleared only after the close animation ends
     * or when building or showing throws, so while it is non-null both open methods do nothing.
     */
    private static DashBoardFilterDialog self;
    private TextView textDialogTittle;
    private View layoutRoot;
    private LinearLayout layoutSlider;
    private ListView listViewFilter;

    /**
     * Either MODE_SPORT or MODE_OPPTY, fixed by the constructor that was used; it decides how
     * names are built, which holder field marks the checked row and what a tap stores.
     */
    private int mode;
    /**
     * Display names in row order; a row position indexes into this list, and in oppty mode into
     * opptyFilters as well.
     */
    private ArrayList<String> textFilterList;
    private HashMap<String, EntityItem> sportItemsMap;
    private ArrayList<OpptyLiveFilterItem> opptyFilters;
    private DashBoardFragment mFragment;
    private DashboardFilterHolder holder;

    public DashBoardFilterDialog(ArrayList<OpptyLiveFilterItem> opptyFilters, DashBoardFragment fragment,
                                 DashboardFilterHolder holder) {
        this.textFilterList = new ArrayList<>();
        this.opptyFilters = opptyFilters;
        this.mFragment = fragment;
        this.holder = holder;
        this.mode = MODE_OPPTY;
    }

    public DashBoardFilterDialog(HashMap<String, EntityItem> sportItemsMap, DashBoardFragment fragment,
                                 DashboardFilterHolder holder) {
        this.textFilterList = new ArrayList<>();
        this.sportItemsMap = sportItemsMap;
        this.mFragment = fragment;
        this.holder = holder;
        this.mode = MODE_SPORT;
    }

    /**
     * Does nothing while another instance is showing. If construction or show throws, the
     * exception is dropped and self is reset so a later call can try again.
     */
    public static void open(HashMap<String, EntityItem> items, DashBoardFragment fragment,
                            DashboardFilterHolder holder) {
        if (self == null) {
            try {
                self = new DashBoardFilterDialog(items, fragment, holder);
                self.show();
            } catch (Exception e) {
                self = null;
            }
        }
    }

    /**
     * Same guard as the map variant, but opens the dialog in opportunity mode.
     */
    public static void open(ArrayList<OpptyLiveFilterItem> items, DashBoardFragment fragment,
                            DashboardFilterHolder holder) {
        if (self == null) {
            try {
                self = new DashBoardFilterDialog(items, fragment, holder);
                self.show();
            } catch (Exception e) {
                self = null;
            }
        }
    }

    /**
     * Slides the panel down by the full screen height over ANIMATION_DURATION ms, and only in the
     * end action closes the dialog and clears self, so the slide stays visible and open stays
     * blocked until it finishes.
     */
    public void close() {
        layoutSlider.postDelayed(() -> App.screen.runOnUiThread(() -> layoutSlider
                .animate()
                .setDuration(ANIMATION_DURATION)
                .translationY(App.screen.height)
                .withEndAction(() -> {
                    Func.closeDialog(self);
                    self = null;
                })), 0);
    }

    @Override
    public void onBackPressed() {
        // Runs the superclass back handling first, then starts the animated close.
        super.onBackPressed();
        close();
    }

    @Override
    protected int getLayoutId() {
        return R.layout._new_dashboard_filter_dialog;
    }

    @Override
    protected void onCreateView() {
        getWindow().setBackgroundDrawableResource(R.color._new_transparent);
        textDialogTittle = findView(R.id.textview_dashboard_filter_dialog_title);
        layoutSlider = findView(R.id.layout_dashboard_filter_dialog_slider);
        layoutRoot = findView(R.id.layout_dashboard_filter_dialog_root);
        listViewFilter = findView(R.id.listview_dashboard_filter_dialog);

        int maxHeight;

        switch (mode) {
            case MODE_SPORT:
                // Map iteration order is not used: the values are copied into an EntityList and
                // sorted by StsTool.sortSportListLive, so the rows follow that sort.
                EntityList<EntityItem> tempItems = new EntityList<>();
                Set<String> set = sportItemsMap.keySet();
                for (String item : set) {
                    tempItems.add(sportItemsMap.get(item));
                }
                StsTool.sortSportListLive(tempItems);
                // Row 0 is always the "all" entry, so in this mode row i stands for the (i-1)th
                // sorted item, and a tap on row 0 clears the sport filter.
                textFilterList.add(App.getStringRes(R.string.all));
                for (Object item : tempItems) {
                    // Any entry that is not a SportItem is cast to RegionItem and listed by its
                    // sportName.
                    if (item instanceof SportItem) {
                        textFilterList.add(((SportItem) item).name);
                    } else {
                        textFilterList.add(((RegionItem) item).sportName);
                    }
                }
                textDialogTittle.setText(R.string.choose_filters_sport);

                // When nothing has been chosen yet, the "all" row becomes the checked one.
                if (Func.isEmpty(holder.selectedSportFilterName)) {
                    holder.selectedSportFilterName = textFilterList.get(0);
                }

                break;
            case MODE_OPPTY:
                textDialogTittle.setText(R.string.choose_filters);
                // No extra row is added here, so row i is exactly opptyFilters.get(i), and
                // onItemClick relies on that.
                for (OpptyLiveFilterItem item : opptyFilters) {
                    textFilterList.add(item.name);
                }

                // Defaults the checked row to the first filter; textFilterList.get(0) throws when
                // opptyFilters is empty.
                if (Func.isEmpty(holder.selectedFilterName)) {
                    holder.selectedFilterName = textFilterList.get(0);
                }

                break;
        }

        listViewFilter.setOnItemClickListener(this);
        // A tap on the root outside the list closes the dialog; onClick ignores every other view.
        layoutRoot.setOnClickListener(this);
        // The panel starts pushed down by the dialog height dimension and, 100 ms later, animates
        // up to its laid-out position.
        layoutSlider.setTranslationY((maxHeight = App.getDimenRes(R.dimen._new_height_dashboard_filter_dialog)));
        layoutSlider.postDelayed(() -> App.screen.runOnUiThread(() -> layoutSlider
                .animate()
                .setDuration(ANIMATION_DURATION)
                .translationY(0)), 100);

        listViewFilter.setAdapter(new FilterAdapter(textFilterList));
    }

    @Override
    public void onClick(View view) {
        if (view == layoutRoot) {
            close();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (mode) {
            case MODE_SPORT:
                // Row 0 clears the filter code and drops this sport's remembered entry from
                // mFragment.mLastSportFiltersUsed before the reload.
                if (i == 0) {
                    holder.selectedSportFilter = "";
                    if (mFragment.mLastSportFiltersUsed.get(mFragment.getSelectedSportCode()) != null) {
                        mFragment.mLastSportFiltersUsed.remove(mFragment.getSelectedSportCode());
                    }
                    mFragment.startAction(DashBoardFragment.CHANGE_FILTER_DASHBOARD);
                } else {
                    // The tapped display name is used as the key into sportItemsMap, so this
                    // relies on the map being keyed by the same names the list shows; the
                    // resulting code is remembered under the selected sport code.
                    if (sportItemsMap.get(textFilterList.get(i)) instanceof SportItem) {
                        holder.selectedSportFilter = ((SportItem) sportItemsMap.get(textFilterList.get(i))).code;
                    } else {
                        holder.selectedSportFilter = ((RegionItem) sportItemsMap.get(textFilterList.get(i))).code;
                    }
                    mFragment.mLastSportFiltersUsed.put(mFragment.getSelectedSportCode(), holder.selectedSportFilter);
                    mFragment.startAction(DashBoardFragment.CHANGE_FILTER_DASHBOARD);
                }
                // Both branches then store the tapped name, which the adapter compares against to
                // decide the checked row.
                holder.selectedSportFilterName = textFilterList.get(i);
                holder.setFilterChoose(holder.selectedSportFilterName);

                break;
            case MODE_OPPTY:
                // Stores the name and the matching item, and remembers the item under the selected
                // sport code before asking the fragment to reload.
                holder.selectedFilterName = textFilterList.get(i);
                holder.selectedFilter = opptyFilters.get(i);
                holder.setFilterChoose(holder.selectedFilterName);
                mFragment.mLastOpptyFiltersUsed.put(mFragment.getSelectedSportCode(),
                        holder.selectedFilter);

                mFragment.startAction(DashBoardFragment.CHANGE_FILTER_DASHBOARD);

                break;
        }
        // Every tap, in either mode, ends with the animated close.
        close();
    }

    /**
     * Renders the names built in onCreateView and marks the row whose text equals the holder's
     * selected name for the current mode.
     */
    public class FilterAdapter extends BaseAdapter {

        private ArrayList<String> mData = new ArrayList<>();
        /**
         * Fonts are loaded once per adapter: demibold for the checked row, medium for the rest.
         */
        private Typeface typefaceMedium = App.getFontRes(App.screen, R.font.supermolot_neue_demibold);
        private Typeface typefaceNormal = App.getFontRes(App.screen, R.font.supermolot_medium);

        public FilterAdapter(ArrayList<String> mData) {
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Row views are recycled. The ViewHolder kept in the view's tag caches the two child
            // views, so findViewById runs only when a new row is inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = App.getLayoutRes(R.layout._new_dashboard_filter_item, parent);
                holder.textName = convertView.findViewById(R.id.textview_dashboard_filter_item);
                holder.imageCheck = convertView.findViewById(R.id.image_dashboard_filter_item_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textName.setText(mData.get(position));

            // DashBoardFilterDialog.this.holder is needed because the local ViewHolder variable
            // shadows the field. Matching is by text, so two rows with the same name would both be
            // checked. Both branches set visibility, colour and typeface, because a recycled view
            // may still carry the other state.
            if ((mode == MODE_SPORT && mData.get(position).equals(DashBoardFilterDialog.this.holder
                    .selectedSportFilterName)) || (mode == MODE_OPPTY && mData.get(position)
                    .equals(DashBoardFilterDialog.this.holder.selectedFilterName))) {
                holder.imageCheck.setVisibility(View.VISIBLE);
                holder.textName.setTextColor(App.getColorRes(R.color._new_status_blue));
                holder.textName.setTypeface(typefaceMedium);

            } else {
                holder.imageCheck.setVisibility(View.GONE);
                holder.textName.setTextColor(App.getColorRes(R.color._new_black));
                holder.textName.setTypeface(typefaceNormal);
            }

            return convertView;
        }

        class ViewHolder {
            TextView textName;
            ImageView imageCheck;
        }
    }
}
