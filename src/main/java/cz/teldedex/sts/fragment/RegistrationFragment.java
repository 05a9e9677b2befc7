/*
 * Hosts the registration web form in a WebView. When the view is created, CoroutineHelper first
 * checks whether registration is allowed at the current location. Only then does loadContent clear
 * web storage and load the form URL with app headers; otherwise a geo-lock dialog offers login or
 * back. shouldOverrideUrlLoading watches the form's URLs. A session_id URL stores the session and,
 * after FINISH_REG_DELAY, starts ACTION_REFRESH, whose exec and finish steps reload client info
 * and, when logged on, fire the login and finish-registration events. The fragment also serves the
 * page's file uploads from a picker or the camera, opens downloaded files through FileProvider,
 * and passes received SMS codes to the page as an 'otp' event.
 */
package cz.teldedex.sts.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.selrevan.core.WebViewUtils;
import com.selrevan.core.infrastructure.services.appsflyer.AppsFlyerTool;
import com.selrevan.tool.survey.SurveyTool;
import com.selrevan.util.CoroutineCallback;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.Server;
import cz.teldedex.lib.api.StorageApi;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.MessageDialog;
import cz.teldedex.sts.dialog.OpenPdfDialog;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.dialog.RegistrationGeoLockDialog;
import cz.teldedex.sts.tool.CookieConsentTool;
import cz.teldedex.sts.tool.CoroutineHelper;
import cz.teldedex.sts.tool.InsiderKeeper;
import cz.teldedex.sts.tool.SMSParser;
import cz.teldedex.sts.tool.tracking.FacebookTool;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class RegistrationFragment extends AppFragment {
    /**
     * Milliseconds to wait after storing the session before ACTION_REFRESH starts.
     */
    public static final int FINISH_REG_DELAY = 2000;
    /**
     * Request code used only by the openFileChooser path; onActivityResult does not act on it.
     */
    private static final int FILECHOOSER_RESULTCODE=1;
    /**
     * Request code of the picker started in onShowFileChooser; onActivityResult handles only this
     * code.
     */
    public final static int REQUEST_SELECT_FILE = 100;
    /**
     * Matched in onRequestPermissionsResult to show or hide the permission warning.
     */
    public final static int PERMISSIONS_REG_REQUEST = 12;
    final static int ACTION_REFRESH = 1;
    private static final Lazy<AppsFlyerTool> appsFlyer = KoinJavaComponent.inject(AppsFlyerTool.class);

    ValueCallback<Uri> mUploadMessage;
    /**
     * Pending result for the page's file input; the WebView waits until it receives a value or
     * null, so each path below answers it once and clears it.
     */
    ValueCallback<Uri[]> uploadMessage;
    /**
     * Absolute path of the temp file the camera writes into; used as the result when the picker
     * returns no data.
     */
    private String mCameraPhotoPath;

    WebView webView;
    TextView textViewPermWarning;
    /**
     * Set when the session URL is seen and reset in onCreateView.
     */
    private boolean registrationCompleted;

    /**
     * Arguments passed through contextData by openAdd; only url is read in this class.
     */
    static class Data {
        int idTitle;
        int idIcon;
        String url;
    }

    public static void openAdd(int idTitle, int idIcon, String url){
        Data data = new Data();
        data.idTitle = idTitle;
        data.idIcon = idIcon;
        data.url = url;
        // The sign-up start is logged before the screen is added.
        appsFlyer.getValue().logStartedSignUp();
        App.screen.contentAdd(RegistrationFragment.class, data);
    }

    public boolean isRegistrationCompleted() {
        return registrationCompleted;
    }

    Data data;

    @Override
    public int getLayerId() {
        return R.layout.registration_fragment;
    }

    @Override
    protected void onCreateView() {
        // Without contextData an empty Data is used, so url is null.
        data = (Data)contextData;
        if(data == null){
            data = new Data();
        }
        registrationCompleted = false;
        webView=(WebView)findView(R.id.webview);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebViewUtils.setWebViewCommonSettings(webView);
        textViewPermWarning = (TextView) findView(R.id.textview_perm_warning);
        // Content loads only after the geo check succeeds. On error a message is shown and the
        // check runs again once it is confirmed.
        checkGeoLock();
    }

    /**
     * The progress dialog is closed in both callbacks; on error, confirming the message starts the
     * whole check again, as many times as it fails.
     */
    private void checkGeoLock() {
        ProgressDialog.open(R.string.loading);
        CoroutineHelper.checkGeoRegistrationAllowed(this, new CoroutineCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                ProgressDialog.close();
                if (result) {
                    loadContent();
                } else {
                    showGeoLockDialog();
                }
            }

            @Override
            public void onError(Throwable error) {
                ProgressDialog.close();
                Timber.e(error);
                MessageDialog.open(requireContext(), "Error", "Registration could not be loaded. Please try again.", (dialogInterface, i) -> checkGeoLock());
            }
        });
    }

    private void showGeoLockDialog() {
        // Login replaces the current content, while dismissing only steps back from the
        // registration screen.
        new RegistrationGeoLockDialog(requireContext()).show(new RegistrationGeoLockDialog.DialogListener() {
            @Override
            public void onLoginClick() {
                App.screen.contentSet(LoginFragmentRouterKt.getLoginFragment(), null);
            }

            @Override
            public void onDismiss() {
                App.screen.contentBack();
            }
        });
    }

    private void loadContent(){
        ProgressDialog.open(R.string.loading);

        // Platform, language and app-id headers are sent with the first load only; links the page
        // follows do not get them from this map.
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Mobile-Auth-Key", "MDfvLfA2RjauKUg0DXD");
        headers.put("X-Platform", "ANDROIDAPP");
        headers.put("accept-language", App.envrs.lang);
        headers.put("X-Accept-Language", App.envrs.lang);
        headers.put("X-Fingerprint", App.envrs.appId);
        headers.put("X-Additional-Parameters", "");

        // Clears all web storage so the form starts without data left by earlier loads.
        WebStorage.getInstance().deleteAllData();
        String url = CookieConsentTool.noteCookieConsent(data.url);
        Timber.d("Opening webview url: %s", url);
        webView.loadUrl(url, headers);
        webView.setVisibility(View.INVISIBLE);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                ProgressDialog.open(R.string.loading);
                    // The name is everything after the last '/': ".../docs/terms.pdf?x=1" gives
                    // "terms.pdf?x=1", and fileExt later cuts it at '?'.
                    String fileName = url.substring( url.lastIndexOf('/') + 1, url.length() );
                    // Kept in a field because progress.onFinish reads it after the download.
                    file = new File( App.envrs.getStorageDir(true), fileName );
                    // The fetch runs on a new thread and reports back through progress.
                    new Thread(() -> {
                        Server.getFile( url, file, true, progress );
                    }).start();
            }
        });
    }

    private File file;
    private final Server.Progress progress = new Server.Progress() {
        @Override
        protected void onFinish(int code) {
            // Only code 0 opens the file; other codes just close the progress dialog.
            if ( code == 0 ) {
                String extension = fileExt( file.getAbsolutePath() );
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                Intent intent = new Intent( Intent.ACTION_VIEW );
                String type = mime.getMimeTypeFromExtension( extension );

                // The file is exposed as a content URI under the app's provider authority, and
                // each app able to view it gets read and write access to that URI.
                Uri uri = FileProvider.getUriForFile( App.screen, "cz.teldedex.sts.provider", file.getAbsoluteFile() );
                intent.setDataAndType(uri, type);
                List<ResolveInfo> resInfoList = App.screen.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    App.screen.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    App.screen.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(App.screen.getApplicationContext(), "Cannot open file", Toast.LENGTH_LONG).show();
                }

            }
            ProgressDialog.close();
        }

        @Override
        protected void onStep( long doneLength, long totalLength) {
        }
    };

    /**
     * Returns the lower-cased extension or null when there is no dot; "/d/terms.PDF?x=1" becomes
     * "/d/terms.PDF", then "pdf", and "/a.b/file" gives "b/file", then "b".
     */
    private String fileExt(String url) {
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();

        }
    }

    final WebChromeClient webChromeClient = new WebChromeClient(){
        // Not an override of the current API; it takes images only and stores its callback in
        // mUploadMessage.
        protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Needs both storage permissions granted; otherwise the user sees a message, and
            // returning false leaves the page without a file.
            if(checkStoragePerm()) {
                // Any earlier unanswered request is cancelled with null before the new callback is
                // stored.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                Intent intentPhoto = fileChooserParams.createIntent();
                intentPhoto.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
                intentPhoto.setAction(Intent.ACTION_GET_CONTENT);
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // The camera is offered only when a camera app resolves and the temp file could be
                // created; otherwise takePictureIntent is null.
                if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        Dev.log.err(ex, ex);
                    }

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        mCameraPhotoPath = photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), "cz.teldedex.sts.provider", photoFile));
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        takePictureIntent = null;
                    }
                }

                Intent intentChooser = Intent.createChooser(intentPhoto, "Select or take a new Picture");
                // The camera intent, if any, appears as an extra choice next to the image picker.
                intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, takePictureIntent != null ? new Intent[]{takePictureIntent} : new Intent[0]);

                try {
                    startActivityForResult(Intent.createChooser(intentChooser, "Select Picture"), REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // On failure the callback is dropped and false is returned, so the WebView
                    // itself cancels the request.
                    uploadMessage = null;
                    Toast.makeText(App.screen.getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            } else {
                MessageDialog.open(getContext(), "Permisions denied", "Please confirm permisions for Read External Storage", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                return false;
            }
        }
    };

    final WebViewClient webViewClient = new WebViewClient(){

        @Override
        public void onPageFinished(WebView view, String url) {
            webView.setVisibility(View.VISIBLE);
            ProgressDialog.close();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if(url !=null) {
                if(url.contains(Const.PL_STS_BETAPP)){
                    Uri placeUri = Uri.parse(url);
                    Intent placeIntent = new Intent();
                    placeIntent.setAction(Intent.ACTION_VIEW);
                    placeIntent.setData(placeUri);
                    InsiderKeeper.intentPrepare(placeIntent, true);
                    return true;
                }else if(url.contains("login?registered=1")){
                    App.screen.contentAdd(LoginFragmentRouterKt.getLoginFragment(), "registration");
                    return true;
                }else if(url.contains("form_close")){
                    App.screen.contentOpenHome();
                    FacebookTool.logIncompleteRegistrationEvent();
                    App.getSurveyTool().checkAndShowSurvey(SurveyTool.SurveyType.REGISTRATION_DROP);
                    return true;
                }else if(url.contains("login/?session_id")){
                    Uri uri = Uri.parse(url);
                    String sessionId = uri.getQueryParameter("session_id");
                    if(Func.isNoEmpty(sessionId)) {
                        App.server.setSession(sessionId);
                        view.postDelayed(() -> {
                            startAction(ACTION_REFRESH);
                        }, FINISH_REG_DELAY);
                        FacebookTool.logCompleteRegistrationEvent();
                    }
                    App.properts.isFirsRegistration = true;
                    App.properts.save();
                    registrationCompleted = true;
                    return true;
                }else if (url.contains(".pdf")) {
                    ProgressDialog.open(R.string.loading);
                    OpenPdfDialog.Factory.open(getContext(), url);
                    return true;
                }
            }
            return false;
        }

    };
    @Override
    protected void onActionStart(int action) {
        super.onActionStart(action);
        ProgressDialog.open("");
    }

    @Override
    protected void onActionExec(int action) {
        // For ACTION_REFRESH, client info is reloaded with the stored session and the socket is
        // connected.
        super.onActionExec(action);
        if(action == ACTION_REFRESH){
            App.server.clientInfo(true);
            StorageApi.socketConnect();
        }
    }

    @Override
    protected void onActionFinish(int action) {
        super.onActionFinish(action);
        ProgressDialog.close();
        // After the refresh, a logged-on client triggers the success logging and the CLIENT_LOGIN
        // and FINISH_REGISTRATION events; otherwise the screen goes back.
        if(action == ACTION_REFRESH){
            if(App.server.isClientLoggedOnLocal()) {
                App.bsLib.getClient().logSuccessfulEnteringApp();
                App.eventCall(Const.Event.CLIENT_LOGIN);
                App.eventCall(Const.Event.FINISH_REGISTRATION);
                appsFlyer.getValue().logCompleteSignUp();
            }else{
                App.screen.contentBack();
            }
        }
    }

    private boolean checkCameraPerm(){
        return ContextCompat.checkSelfPermission(getLibActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }


    private boolean checkStoragePerm(){
        int permissionExternalStorage = ContextCompat.checkSelfPermission(getLibActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionExternalWrite = ContextCompat.checkSelfPermission(getLibActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // True only when READ is granted and WRITE has the same result, so both must be granted.
        return permissionExternalStorage==PackageManager.PERMISSION_GRANTED && permissionExternalWrite==permissionExternalStorage;
    }

    @Override
    public void onShowView() {
        super.onShowView();
        SMSParser.bindReceiver(this);
        App.screen.topBarShow(false);
        App.screen.softInputOpenResizeLayout(true);
        App.screen.closePopups();
        SMSParser.listenForSMS(this);
    }


    @Override
    public boolean allowOpenCoupon() {
        return false;
    }

    @Override
    public boolean allowOpenSideMenu() {
        return false;
    }

    @Override
    public boolean allowSwipeLeftBack(){
        return false;
    }

    @Override
    public String getSectionName() {
        return "Registration";
    }


    /**
     * The name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp, and createTempFile adds random
     * characters and ".jpg" inside the app's external pictures directory.
     */
    public static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = App.screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    @Override
    public void onHideView() {
        super.onHideView();
        SMSParser.disconnectReceiver(this);
        App.screen.softInputOpenResizeLayout(false);
        App.screen.topBarShow(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The warning is hidden only when both storage permissions and the camera permission are
        // granted.
        if(requestCode==PERMISSIONS_REG_REQUEST){
            if(checkStoragePerm() && checkCameraPerm()){
                textViewPermWarning.setVisibility(View.GONE);
            } else {
                textViewPermWarning.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);

                // Check that the response is a good one
                if (results == null) {
                    // When the picker returns no URIs, the camera photo path is used as the only
                    // result.
                    if (mCameraPhotoPath != null) {
                        // If there is not data, then we may have taken a photo
                        results = new Uri[]{Uri.fromFile(new File(mCameraPhotoPath))};
                    }
                }
                uploadMessage.onReceiveValue(results);
                uploadMessage = null;
            }
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * JSONObject.quote escapes the code into a JS string, so 1234 is sent as detail: "1234"; a
     * null code sends nothing.
     */
    public void onSMSCodeReceived(String smsCode){
        String jsCode = "";
        if(smsCode != null) {
            // The code is passed as a quoted JS string literal
            jsCode = String.format("javascript:window.dispatchEvent(new CustomEvent('otp',{detail: %s}));", JSONObject.quote(smsCode));
            webView.evaluateJavascript(jsCode, null);
        }
    }

}
