/*
 * Base adapter for an expandable list of groups, each an EntityExpandItem whose items are its
 * children. It uses the same double buffer as EntityAdapter: refreshData fills a new list off the
 * UI thread through onRefreshData, and refreshView swaps it in on the UI thread. On a swap, each
 * group takes its open state from the old group with the same child id, and that state is then
 * applied to the list view. Group clicks keep isOpen in step with what the user expands.
 */
package cz.teldedex.lib.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import cz.teldedex.lib.Dev;

public abstract class EntityExpandAdapter extends BaseExpandableListAdapter
        implements ExpandableListView.OnGroupClickListener {

    LibActivity mActivity = null;
    protected LayoutInflater inflater = null;

    protected EntityExpandList<EntityExpandItem> mData = new EntityExpandList<>();
    /**
     * New list waiting for refreshView; guarded by the instance lock.
     */
    protected EntityExpandList<EntityExpandItem> mCache = null;

    boolean mIsSleep = true;
    boolean lockRefreshUI = false;

    public EntityExpandAdapter(LibActivity activity) {
        this.mActivity = activity;
        inflater = activity.getLayoutInflater();
    }

    protected abstract ViewHolder<?> onCreateGroup(int type, EntityExpandItem data, ViewGroup parent);

    protected abstract ViewHolder<?> onCreateView(int type, EntityItem data, ViewGroup parent);

    protected abstract boolean onRefreshData(EntityExpandList<EntityExpandItem> data);

    /**
     * Passing null only swaps and notifies; with a view, every group is then expanded or collapsed
     * to match isOpen.
     */
    public void refreshView(final ExpandableListView mExpandableListView) {
        if (lockRefreshUI) {
            return;
        }
        LibMain.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EntityExpandList<EntityExpandItem> oldData = null;
                synchronized (EntityExpandAdapter.this) {
                    if (mIsSleep && mCache != null) {
                        // The old list is kept only to look up each group's previous open state.
                        oldData = mData;
                        mData = mCache;
                        mCache = null;
                    }
                }
                notifyDataSetChanged();

                if (mExpandableListView != null) {
                    int countGroup = getGroupCount();
                    for (int i = 0; i < countGroup; i++) {
                        EntityExpandItem item = getGroup(i);
                        if (oldData != null) {
                            // Groups are matched by child id, so a rebuilt group with the same
                            // header entity stays open or closed as before; new groups keep their
                            // own isOpen, which is true by default.
                            EntityExpandItem oldItem = oldData.getId(item.child.id);
                            if (oldItem != null) {
                                item.isOpen = oldItem.isOpen;
                            }
                        }
                        if (item.isOpen) {
                            mExpandableListView.expandGroup(i);
                        } else {
                            mExpandableListView.collapseGroup(i);
                        }
                        // Reading the view's state back keeps isOpen true to what is shown.
                        item.isOpen = mExpandableListView.isGroupExpanded(i);
                    }
                }
            }
        });
    }

    public void refreshData() {
        Dev.check.notUIThread(this, "refreshData");
        // Skipped while a load is already running; a false onRefreshData result discards the new
        // list.
        if (mIsSleep) {
            mIsSleep = false;
            EntityExpandList<EntityExpandItem> cache = new EntityExpandList<>();
            boolean ok = onRefreshData(cache);
            synchronized (this) {
                mCache = ok ? cache : null;
            }
            mIsSleep = true;
        }
    }

    // -------------------------------------------------------------------------------------------
    // -- Getter & Setter --------------------------------------------------------------------
    // -------------------------------------------------------------------------------------------
    @Override
    public EntityExpandItem getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        EntityExpandItem i = mData.get(groupPosition);
        // Falls back to the position when the group or its child is missing, e.g. an out-of-range
        // position 7 returns 7.
        return ((i == null || i.child == null) ? groupPosition
                : mData.get(groupPosition).child.id);
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public EntityItem getChild(int groupPosition, int childPosition) {
        // Child lookups go through EntityList.get, which returns null for an out-of-range child
        // position.
        return mData.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return mData.get(groupPosition).items.get(childPosition).id;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mData.get(groupPosition).items.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        EntityExpandItem data = getGroup(groupPosition);
        int type = getGroupType(groupPosition);
        ViewHolder hold = null;
        // Holders are created once per view and kept in its tag for recycling.
        if (convertView == null) {
            hold = onCreateGroup(type, data, parent);
            hold.contentView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }
        if (hold != null) {
            hold.fillView(data, groupPosition);
        }
        return hold.contentView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        EntityItem data = getChild(groupPosition, childPosition);
        int type = getChildType(groupPosition, childPosition);
        ViewHolder hold = null;
        if (convertView == null) {
            hold = onCreateView(type, data, parent);
            hold.contentView.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }
        if (hold != null) {
            // Child holders also receive their parent group.
            hold.fillView(data, groupPosition, childPosition, getGroup(groupPosition));
        }
        return hold.contentView;
    }

    @Override
    public boolean onGroupClick(ExpandableListView eList, View v, int groupPosition, long id) {
        EntityExpandItem item = mData.get(groupPosition);
        // The listener runs before the list toggles the group, so the new state is the inverse of
        // the current one; a group with no children is marked closed.
        if (item.items.size() > 0) {
            item.isOpen = !eList.isGroupExpanded(groupPosition);
        } else {
            item.isOpen = false;
        }
        // Returning false lets the list perform its own expand or collapse.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
