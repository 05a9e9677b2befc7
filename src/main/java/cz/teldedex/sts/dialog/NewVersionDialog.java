/*
 * Lists changelog entries from Data.changeLog and, when the app is outdated, downloads a new APK
 * and launches its installation. The constructor filters the changelog into VersionItem rows and
 * puts a warning row holding the joined header texts in front. Adapter binds these rows through
 * VersionHolder and WarningHolder. In the outdated case the main button starts downloadAction on a
 * new thread. The progress callbacks drive the progress bar and, on success, rewire the button to
 * installApk. A static self reference keeps one instance open; close() and any dismissal clear it.
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cz.teldedex.lib.Data;
import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.api.DataApiList;
import cz.teldedex.lib.api.Server;
import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.ProgressView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The whole dialog is built in the constructor; isOldVer chooses between the download flow and a
 * plain acknowledgement.
 */
@Deprecated
public class NewVersionDialog extends Dialog implements View.OnClickListener {
    private final String NEW_FILE_NAME = "new_version.apk";
    /**
     * Download target in the storage directory; downloadAction writes it and installApk hands it
     * to the system installer.
     */
    private File mFile = new File(App.envrs.getStorageDir(true), NEW_FILE_NAME);
    /**
     * Row data for the list: index 0 is always the warning entry, and the rest are changelog
     * versions in changelog order.
     */
    private EntityList<VersionItem> versionItems = new EntityList<>();
    /**
     * True when the installed app is outdated; switches the main button between downloading and
     * simply closing.
     */
    private boolean isOldVer = false;
    private ProgressView progressBar = null;
    private View buttonVersionDialog;
    private DataApiItem mInitialApiItem;
    private DataApiItem appApiItem;
    private DialogInterface.OnClickListener mListener = null;
    private TextView textLater;
    private Context mContext;
    private RelativeLayout layutProgress;
    private TextView textInfo;
    private Adapter mAdapter;
    static NewVersionDialog self;

    public static void open(LibActivity activity, boolean isOldVer, DialogInterface.OnClickListener listener) {
        // A finishing activity is skipped so no dialog window is attached to an activity that is
        // going away.
        if (self == null && !activity.isFinishing()) {
            self = new NewVersionDialog(activity, isOldVer, listener);
            self.setCanceledOnTouchOutside(false);
            self.show();
        }
    }

    public static void close() {
        Func.closeDialog(self);
        self = null;
    }

    private NewVersionDialog(LibActivity activity, boolean isOldVer, DialogInterface.OnClickListener listener) {
        super(activity);
        this.mContext = activity;
        this.isOldVer = isOldVer;
        mListener = listener;
        mInitialApiItem = Data.changeLog;
        // The "application" object supplies url, apk_size and minVer; each "changelog" entry
        // supplies build, verze, datum, header_text and items.
        appApiItem = mInitialApiItem.getObject("application");
        DataApiList changeLog = mInitialApiItem.getArray("changelog");
        String headerText = "";
        for (DataApiItem version : changeLog) {
            int currentVersion = 0;
            try {
                // A missing build falls back to "0" and an unparsable one leaves 0; in both cases
                // the entry is skipped below.
                currentVersion = Integer.parseInt(version.getString("build", "0"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Keeps any non-zero build not above App.envrs.newestVersion; with newestVersion 120,
            // builds 118 and 120 are kept, while 121 and 0 are dropped.
            if (currentVersion <= App.envrs.newestVersion && currentVersion != 0) {
                DataApiList items = version.getArray("items");
                ArrayList<InfoItem> mInfoItems = new ArrayList<>();
                for (DataApiItem permit : items) {
                    // Rows without a permit default to "1111" before Func.isAllowed decides
                    // whether they are shown.
                    if (Func.isAllowed(permit.getString("permit", "1111"))) {
                        mInfoItems.add(new InfoItem(permit.getString("text", ""), permit.getString("mark_text", ""), permit.getInteger("mark_type", 0)));
                    }
                }
                String tempText = version.getString("header_text", "");
                // Non-empty header texts are joined with newlines in changelog order; headers "A",
                // "" and "B" give "A\nB".
                if (!tempText.equals("")) {
                    if (headerText.equals("")) {
                        headerText = tempText;
                    } else {
                        headerText = headerText + "\n" + tempText;
                    }
                }
                versionItems.add(new VersionItem(version.getString("verze", ""), version.getString("datum", ""), Adapter.VIEW_TYPE_VERSION, mInfoItems));
            }
        }
        // Inserted at index 0 so the warning sits above all versions; its version field carries
        // the header text, and its items list is null.
        versionItems.add(0, new VersionItem(headerText, "", Adapter.VIEW_TYPE_WARNING, null));

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Android requires requestWindowFeature to run before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutForDialog(R.layout._new_new_version_dialog1));

        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;

        mAdapter = new Adapter(activity);
        ((ListView) findViewById(R.id.versionInfoListView)).setAdapter(mAdapter);

        // refreshData copies versionItems into the adapter data before refreshView draws it.
        mAdapter.refreshData();
        mAdapter.refreshView();

        textLater = findViewById(R.id.button_later);
        layutProgress = findViewById(R.id.dialog_progress_panel);
        progressBar = findViewById(R.id.progressBar);
        textInfo = findViewById(R.id.textview_info);
        buttonVersionDialog = findViewById(R.id.button_ok);
        buttonVersionDialog.setOnClickListener(this);
        // Sets the initial button labels and, for an outdated app, shows the later button with its
        // click handler.
        setButtonOkText(true);
        // A missing minVer gives -1, which a non-negative version code never falls below, so the
        // later button then keeps its normal text.
        int minVersion = appApiItem.getInteger("minVer", -1);
        if (App.envrs.getVersionCode() < minVersion) {
            textLater.setText(R.string.min_ver_reject);
        }
        setOnDismissListener(dismissListener);
    }

    final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        public void onDismiss(DialogInterface dialog) {
            // Clears self on any dismissal so a later open() can show a new instance.
            close();
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        App.getTracking().logPageviewEvent("update_visit", "Update");
    }

    /**
     * start is true for the initial state and false once the APK has been downloaded.
     */
    void setButtonOkText(boolean start) {
        if (buttonVersionDialog != null) {
            TextView textOk = buttonVersionDialog.findViewById(R.id.button_ok_text);
            TextView textSize = buttonVersionDialog.findViewById(R.id.button_ok_size);
            if (start) {
                if (isOldVer) {
                    UIHolder.showView(textOk, true);
                    textOk.setText(R.string.download_new_version_1);

                    UIHolder.showView(textLater, true);
                    textLater.setOnClickListener(this);

                    // The APK size label is shown only when apk_size is non-empty.
                    String size = Data.changeLog.getObject("application").getString("apk_size", "");
                    if (Func.isEmpty(size)) {
                        UIHolder.showView(textSize, false);
                    } else {
                        UIHolder.showView(textSize, true);
                        textSize.setText(size);
                    }
                } else {
                    UIHolder.showView(textLater, false);
                    UIHolder.showView(textSize, false);
                    textOk.setText(R.string.ok);
                }
            } else {
                UIHolder.showView(textOk, true);
                UIHolder.showView(textSize, false);
                textOk.setText(R.string.download_new_version_2);
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v == buttonVersionDialog) {
            if (isOldVer) {
                // Swaps the buttons for the progress panel and runs the download on a new thread,
                // so the network transfer does not run on the main thread.
                buttonVersionDialog.setVisibility(View.GONE);
                textLater.setVisibility(View.GONE);
                layutProgress.setVisibility(View.VISIBLE);
                textInfo.setVisibility(View.VISIBLE);
                Thread downloadThread = new Thread(downloadAction);
                downloadThread.start();
            } else {
                NewVersionDialog.close();
            }
        }
        if (v == textLater) {
            // Choosing later records the outdated state on App.envrs, closes the dialog and
            // reports BUTTON_NEGATIVE.
            App.envrs.isOldVersion = true;
            NewVersionDialog.close();
            if (mListener != null) {
                mListener.onClick(NewVersionDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mListener != null) {
            mListener.onClick(NewVersionDialog.this, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    private final Server.Progress progress = new Server.Progress() {

        @Override
        protected void onStep(long total, long progress) {
            // A step with progress 0 sets the bar maximum to total; later steps move the bar
            // forward.
            if (progress == 0) {
                progressBar.setMax(total);
            } else {
                progressBar.setProgress(progress);
            }
        }

        @Override
        protected void onFinish(int error) {
            // On success the same button triggers installApk instead of a new download.
            if (error == 0) {
                buttonVersionDialog.setVisibility(View.VISIBLE);
                buttonVersionDialog.setOnClickListener(installApk);
                setButtonOkText(false);
                textLater.setVisibility(View.VISIBLE);
                layutProgress.setVisibility(View.GONE);
                textInfo.setVisibility(View.GONE);
            } else {
                // On failure the button keeps this dialog as its click handler, so pressing it
                // again restarts the download; the info line stays visible and shows the error
                // text.
                buttonVersionDialog.setVisibility(View.VISIBLE);
                textLater.setVisibility(View.VISIBLE);
                layutProgress.setVisibility(View.GONE);
                UIHolder.setText(textInfo, R.string.downloadErrorText);

            }
        }
    };

    final View.OnClickListener installApk = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Uri uri;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(App.screen, "cz.teldedex.sts.provider", mFile.getAbsoluteFile());
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                uri = Uri.fromFile(mFile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // Grants read and write access to the URI to every activity that can handle the
            // install intent, on top of the intent flags.
            List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                mContext.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            mContext.startActivity(intent);
        }
    };

    private final Runnable downloadAction = new Runnable() {

        @Override
        public void run() {
            FileOutputStream fos;
            String url = appApiItem.getString("url", "");
            fos = null;
            try {
                // Opening the stream truncates any earlier file at the same path.
                fos = new FileOutputStream(mFile);
                Server.callOk(url, fos, "", progress);
            } catch (Exception e) {
                // This runs on the download thread, so the view changes are posted to the UI
                // thread.
                buttonVersionDialog.post(new Runnable() {
                    @Override
                    public void run() {
                        buttonVersionDialog.setVisibility(View.VISIBLE);
                        textLater.setVisibility(View.VISIBLE);
                        layutProgress.setVisibility(View.GONE);
                        UIHolder.setText(textInfo, R.string.downloadErrorText);
                    }
                });
            } finally {
                // Runs on success and on failure; fos is still null if the stream could not be
                // opened.
                Func.close(fos);
            }
        }
    };

    /**
     * Prefers a layout named "_new_" plus the given layout's entry name and otherwise returns the
     * given id. For example, _new_new_version_dialog1 looks up _new__new_new_version_dialog1 and
     * returns the original id when getIdentifier gives 0. An id of -1 is returned without any
     * lookup.
     */
    public int getLayoutForDialog(int id) {
        if (id != -1) {
            String resName = mContext.getResources().getResourceEntryName(id);
            String newResName = "_new_" + resName;
            String mPackageName = mContext.getPackageName();
            int newResId = mContext.getResources().getIdentifier(newResName, "layout", mPackageName);

            if (newResId != 0) {
                return newResId;
            } else {
                return id;
            }
        } else {
            return id;
        }
    }

    /****************** adaptery *************************************************************************************************************************************************/

    class Adapter extends EntityAdapter {
        public static final int VIEW_TYPE_VERSION = 0;
        public static final int VIEW_TYPE_WARNING = 1;

        public Adapter(LibActivity activity) {
            super(activity);
        }

        /**
         * Refills the adapter data from versionItems on each refresh, so both lists keep the same
         * order.
         */
        @Override
        protected boolean onRefreshData(EntityList<EntityItem> data) {
            data.clear();
            data.add(versionItems);
            return true;
        }

        @Override
        protected ViewHolder<?> onCreateView(LibActivity activity, LayoutInflater inflater, int viewType, int position, ViewGroup parent) {
            ViewHolder<?> holder;
            View view;
            // Type 0 is VIEW_TYPE_VERSION; any other type gets the warning layout.
            if (viewType == 0) {
                view = inflater.inflate(getLayoutForDialog(R.layout._new_new_version_dialog_item), parent, false);
                holder = new VersionHolder(view);
            } else {
                view = inflater.inflate(getLayoutForDialog(R.layout._new_new_version_dialog_warning_item), parent, false);
                holder = new WarningHolder(view);
            }
            return holder;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Reads the type straight from versionItems, which relies on the adapter data matching
         * that list index for index.
         */
        @Override
        public int getItemViewType(int position) {
            return versionItems.get(position).viewType;
        }
    }

    class VersionHolder extends ViewHolder<EntityItem> {
        private TextView textVersion;
        private TextView textDate;
        private LinearLayout layoutList;

        public VersionHolder(View view) {
            this.contentView = view;
            textVersion = findView(R.id.textVersion);
            textDate = findView(R.id.textDate);
            layoutList = findView(R.id.layoutList);
        }

        @Override
        public void fillView(EntityItem entity, int position) {
            VersionItem versionItem = (VersionItem) entity;
            // Rebuilds the change rows inside layoutList for this version on every bind.
            new LayoutListHolder(layoutList, versionItem.items);

            textVersion.setText(mContext.getString(R.string.version) + " " + versionItem.version);
            textDate.setText(versionItem.date);

        }
    }

    class WarningHolder extends ViewHolder<EntityItem> {
        private TextView textContent;

        public WarningHolder(View view) {
            this.contentView = view;
            textContent = findView(R.id.textContent);
        }

        @Override
        public void fillView(EntityItem entity, int position) {
            VersionItem versionItem = (VersionItem) entity;
            if (versionItem != null) {
                // An empty header text hides the warning row and collapses it to height 1, so no
                // blank space appears above the versions.
                if (Func.isEmpty(versionItem.version)) {
                    contentView.setVisibility(View.GONE);
                    contentView.getLayoutParams().height = 1;
                } else {
                    contentView.setVisibility(View.VISIBLE);
                    textContent.setText(versionItem.version);
                }
            }
        }
    }

    class LayoutListHolder extends UIHolder {

        LayoutListHolder(LinearLayout convertView, ArrayList<InfoItem> infoItems) {
            // The layout may still hold rows from an earlier binding, so they are removed before
            // this version's rows are added.
            contentView = convertView;
            ((ViewGroup) contentView).removeAllViews();
            for (InfoItem item : infoItems) {
                View view = LayoutInflater.from(mContext).inflate(getLayoutForDialog(R.layout._new_new_version_dialog_item_row), (ViewGroup) contentView, false);
                TextView textViewText = view.findViewById(R.id.text_new_version_info_row);
                textViewText.setText(item.text);

                TextView textState = view.findViewById(R.id.text_new_version_state_row);
                // A positive mark type shows the mark text with a trailing space; zero or a
                // negative value hides the mark.
                if (item.typeMark > 0) {
                    textState.setVisibility(View.VISIBLE);
                    textState.setText(item.textMark + " ");
                } else {
                    textState.setVisibility(View.GONE);
                }
                ((ViewGroup) contentView).addView(view);
            }
        }
    }

    /************************************
     ***** tridy
     *************************************************************************************************************************************************/
    class InfoItem {
        int typeMark;
        String text;
        String textMark;

        private InfoItem(String text, String textMark, int type) {
            this.typeMark = type;
            this.text = text;
            this.textMark = textMark;
        }
    }

    class VersionItem extends EntityItem {
        /**
         * For the warning entry this holds the joined header text rather than a version name.
         */
        String version;
        String date;
        ArrayList<InfoItem> items;

        private VersionItem(String version, String date, int typeItem, ArrayList<InfoItem> infoItems) {
            this.version = version;
            this.date = date;
            this.items = infoItems;
            this.viewType = typeItem;
        }
    }
}
