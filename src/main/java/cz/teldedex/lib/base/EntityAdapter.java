/*
 * Base list adapter that double-buffers its data. refreshData runs off the UI thread and has the
 * subclass fill a fresh list in onRefreshData, parking it in mCache when that returns true.
 * refreshView then posts to the UI thread, swaps mCache into mData and notifies the list. The
 * instance lock guards the handoff of mCache between threads, and rows reuse the ViewHolder stored
 * as their content view's tag.
 */
package cz.teldedex.lib.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cz.teldedex.lib.Dev;

public abstract class EntityAdapter
        extends BaseAdapter {

    LibActivity mActivity = null;
    LayoutInflater mInflater = null;

    protected EntityList<EntityItem> mData = new EntityList<>();
    EntityList<EntityItem> mCache = null;

    /**
     * False only while a refreshData load is running; refreshView swaps mCache in only while this
     * is true.
     */
    boolean mIsSleep = true;

    /**
     * When set, refreshView returns at once and no pending data is swapped in.
     */
    public boolean lockRefreshUI = false;

    public EntityAdapter(LibActivity activity) {
        mActivity = activity;
        mInflater = mActivity.getLayoutInflater();
    }

    protected abstract ViewHolder<?> onCreateView(final LibActivity activity, final LayoutInflater inflater,
            final int viewType, final int position, final ViewGroup parent);

    protected abstract boolean onRefreshData(EntityList<EntityItem> data);

    // ===========================================================================================
    // -- Getter & Setter -----------------------------------------------------------------------
    // ===========================================================================================
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public EntityItem getItem(final int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return getItem(position).id;
    }

    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        EntityItem data = getItem(position);
        int viewType = getItemViewType(position);
        ViewHolder hold;
        // A new row view carries its holder as tag, so a recycled view is refilled without
        // inflating it again.
        if (v == null) {
            hold = onCreateView(mActivity, mInflater, viewType, position, parent);
            hold.contentView.setTag(hold);
        } else {
            hold = (ViewHolder) v.getTag();
        }
        if (hold != null) {
            hold.fillView(data, position);
        }
        return hold.contentView;
    }

    @Override
    public boolean isEmpty() {
        // A pending load counts: once mCache holds data, emptiness reflects that data before it is
        // shown.
        return (mCache == null ? mData : mCache).isEmpty();
    }

    public boolean isSleep() {
        return mIsSleep;
    }

    protected String getString(int resId) {
        return mActivity.getString(resId);
    }

    // ===========================================================================================
    // -- Public Method -------------------------------------------------------------------------
    // ===========================================================================================
    public void refreshView() {
        if (lockRefreshUI) {
            return;
        }
        LibMain.runOnUiThread(() -> {
            synchronized (EntityAdapter.this) {
                if (mIsSleep && mCache != null) {
                    mData = mCache;
                    mCache = null;
                }
            }
            notifyDataSetChanged();
        });
    }

    public void refreshData() {
        Dev.check.notUIThread(this, "refreshData");
        // A call made while a load is already running returns without loading.
        if (mIsSleep) {
            mIsSleep = false;
            EntityList<EntityItem> cache = new EntityList<>();
            boolean ok = onRefreshData(cache);
            synchronized (this) {
                // A false result discards the new list and leaves mData unchanged.
                mCache = ok ? cache : null;
            }
            mIsSleep = true;
        }
    }

}
