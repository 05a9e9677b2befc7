/*
 * Plays a live match stream in a tab, either in the native video view or, for web streams, in an
 * embedded web view, and shows an info text in its place when the stream can't be shown.
 * startVideo checks the sport's stream settings and the client's login, then loadVideo picks a
 * background action. onActionExec fetches the stream URL or the stream permission, and
 * onActionFinish checks the settings again and calls processStreamUrl (native) or startWebVideo
 * (web). The playing view is moved into a full-screen frame in landscape and put back afterwards.
 * stopVideo resets the state and shows the matching info text.
 */
package cz.teldedex.sts.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.MatchDetail;
import cz.teldedex.lib.ui.UIVideo;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.TabFragment;
import cz.teldedex.sts.tool.CookieConsentTool;
import cz.teldedex.sts.ui.ProgresWheel;

import im.delight.android.webview.AdvancedWebView;

import timber.log.Timber;

public class DetailLiveFragmentVideo extends TabFragment {
    TextView mInfoText;
    ProgresWheel mProgress;

    UIVideo mVideo;
    AdvancedWebView mWebVideo;
    /**
     * Base address for the web player, used only when the match has no primary stream URL; the
     * match's stream identification is appended directly.
     */
    static final String WEB_URL = "https://content.betapp.example/devices/android/pl/custom-video/?id=";

    /**
     * The view that onShowLand and onHideLand move between layouts; it starts as mVideo, and
     * loadWebViewVideo and startUiVideo switch it.
     */
    View videoView;

    /**
     * An empty value means no URL has been fetched yet; stopVideo clears it so the next
     * MATCH_STREAM_URL_LOAD fetches again.
     */
    public String streamUrl = "";

    @Override
    public int getLayerId() {
        return R.layout.detail_live_fragment_video;
    }

    @Override
    protected void onCreateView() {
        videoView = mVideo = findView(R.id.streamVideo);
        mWebVideo = findView(R.id.webVideo);
        mProgress = findView(R.id.streamProgress);
        mInfoText = findView(R.id.infoText);

        // In store or kiosk mode the install hint replaces the spinner, and only store mode makes
        // the hint clickable.
        if(App.envrs.isStoreMode || App.envrs.isKioskMode) {
            UIHolder.setText(mInfoText, R.string.install_app_info);
            mProgress.setVisibility(View.GONE);

            if(App.envrs.isStoreMode)
                mInfoText.setOnClickListener(click);
        }
    }

    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v==mInfoText)
                WebViewFragment.openAdd(R.string.app_name, -1, "https://android.betapp.example/");
        }
    };

    @Override
    public void onShowView() {
        super.onShowView();

        mInfoText.setVisibility(View.GONE);
        // A null listener turns rotation handling off, so landscape full screen is offered only
        // while native video plays, or in test builds.
        App.screen.setOrientationListener(mVideo.isPlaying() || App.envrs.isTestVersion ? this : null);
        // Attached again on each show because stopVideo removes it.
        mVideo.setOnErrorListener(videoErrorListener);

        startVideo();
    }

    public void allowChangeOrientation(){
        App.screen.setOrientationListener(mVideo.isPlaying() || App.envrs.isTestVersion ? this : null);
    }

    @Override
    public void onHideView() {
        super.onHideView();

        App.screen.setOrientationListener(null);
        // Drops a pending 30 s retry so a hidden tab does not restart the stream.
        if(mVideo!=null) mVideo.removeCallbacks(retryStartVideo);
        if(mVideo!=null && mVideo.isPlaying()) stopVideo();
        // Replaces the web page so the player stops running while hidden; onPageFinished ignores
        // this URL.
        if(mWebVideo!=null) mWebVideo.loadUrl("about:blank");
    }

    public void startWebVideo(){
        String sportCode = App.server.live.matchDetail.parent.getSport().code;
        boolean isPublic = App.data.appInfo.sportConf.isStreamPublic(sportCode);

        // A public stream needs no account check; otherwise isAccountValid decides and itself
        // calls stopVideo when it fails.
        if(isPublic || isAccountValid())
            loadWebViewVideo();
    }

    private void loadWebViewVideo(){
        // Makes the web view the one moved to full screen on rotation.
        videoView = mWebVideo;

        mInfoText.setVisibility(View.GONE);
        mVideo.setVisibility(View.GONE);
        mWebVideo.setVisibility(View.VISIBLE);

        mWebVideo.getSettings().setJavaScriptEnabled(true);

        mWebVideo.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The blank page loaded by onHideView must not enable rotation on the hidden tab.
                if ("about:blank".equals(url)) return;
                mProgress.setVisibility(View.GONE);
                App.screen.setOrientationListener(DetailLiveFragmentVideo.this);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the web view from following links or redirects itself, and
                // nothing else loads them, so the player page stays in place.
                return true;
            }
        });

        String webViewVideoUrl = CookieConsentTool.noteCookieConsent(getWebViewVideoUrl());

        Timber.d("Opening webview url: %s", webViewVideoUrl);
        mWebVideo.loadUrl(webViewVideoUrl);
    }

    private String getWebViewVideoUrl() {
        String webViewVideoUrl = App.server.live.matchDetail.gameStreamPrimaryURL;

        // Fallback order: the primary URL as is, else WEB_URL plus the identification (id "123"
        // gives WEB_URL + "123"), else an empty string.
        if(webViewVideoUrl==null) {
            if(App.server.live.matchDetail.gameStreamIdentificationUnasTv == null)
                webViewVideoUrl = "";
            else
                webViewVideoUrl = WEB_URL + App.server.live.matchDetail.gameStreamIdentificationUnasTv;
        }
        return webViewVideoUrl;
    }

    public void startUiVideo(){
        videoView = mVideo;

        mWebVideo.setVisibility(View.GONE);
        mVideo.setVisibility(View.VISIBLE);

        if(App.server.live.matchDetail!=null) startAction(Const.action.MATCH_STREAM_URL_LOAD);
    }

    public void startVideo() {
        // Kiosk mode never plays; it only shows the install hint through stopVideo.
        if(App.envrs.isKioskMode) {
            stopVideo();
            return;
        }

        boolean isShow = App.data.appInfo.sportConf.isStreamShow(App.server.live.matchDetail.parent);
        boolean isPublic = App.data.appInfo.sportConf.isStreamPublic(App.server.live.matchDetail.parent);

        // Order matters: a hidden stream stops, a public one loads even when logged out, and a
        // private one needs a local login and a valid account.
        if(!isShow) stopVideo();
        else if(isPublic) loadVideo();
        else if(!App.server.isClientLoggedOnLocal() || !isAccountValid()) stopVideo();
        else loadVideo();
    }

    private void loadVideo() {
        mInfoText.setVisibility(View.GONE);

        // Nothing is restarted while native playback runs.
        if(!mVideo.isPlaying()){
            mProgress.setVisibility(View.VISIBLE);
            // The primary URL always goes the web route; a stream identification goes web or
            // native per the match; with neither, the native URL is fetched from the server.
            if(App.server.live.matchDetail.gameStreamPrimaryURL!=null)
                startAction(Const.action.MATCH_STREAM_URL_LOAD_WEB);
            else if(App.server.live.matchDetail.gameStreamIdentificationUnasTv!=null)
                if(App.server.live.matchDetail.parent.streamIsWeb())
                    startAction(Const.action.MATCH_STREAM_URL_LOAD_WEB);
                else startUiVideo();
            else
                startAction(Const.action.MATCH_STREAM_URL_LOAD);
        }
    }

    public void stopVideo() {
        mProgress.setVisibility(View.GONE);

        App.screen.setOrientationListener(null);

        if(mVideo!=null) {
            mVideo.stopPlayback();
            mVideo.setVisibility(View.GONE);
            mVideo.setOnErrorListener(null);
        }

        if(mWebVideo!=null) {
            mWebVideo.setVisibility(View.GONE);
        }

        // Clearing the URL forces a fresh fetch, since onActionExec reuses a non-empty one.
        streamUrl = "";
        setInfoTextShow();
    }

    @Override
    public void onAppEvent(int eventCode) {
        super.onAppEvent(eventCode);

        switch (eventCode) {
            case Const.Event.CLIENT_LOGOUT:
                stopVideo();
                break;

            case Const.Event.CLIENT_LOGIN:
                startVideo();
                break;

            case Const.Event.BETTING_ACCEPTED_FINISHED:
                // Re-queries the stream permission; onActionFinish then starts the video if it is
                // not already playing.
                startAction(Const.action.MATCH_STREAM_REFRESH_CLIENT);
                break;
        }
    }

    @Override
    protected void onActionExec(int actionId) {
        super.onActionExec(actionId);

        if (actionId == Const.action.MATCH_STREAM_URL_LOAD) {
            // Guarded so overlapping loads don't fetch the URL twice; a URL already set is reused.
            synchronized (this) {
                if(Func.isEmpty(streamUrl)) {
                    MatchDetail matchDetail = App.server.live.matchDetail;

                    // A missing match or parent, or a Betradar stream, is allowed without asking
                    // the server.
                    if(matchDetail==null || matchDetail.parent==null || matchDetail.parent.streamIsBetradar()) LibMain.data.clientInfo.is_allowed_stream = true;
                    else App.server.isAllowedStream();

                    streamUrl = App.server.matchStreamUrl(matchDetail);
                }
            }
        }

        if (actionId == Const.action.MATCH_STREAM_URL_LOAD_WEB || actionId == Const.action.MATCH_STREAM_REFRESH_CLIENT)
            App.server.isAllowedStream();
    }

    @Override
    protected void onActionFinish(int actionId) {
        super.onActionFinish(actionId);

        // The public case skips the permission checks; for private streams permission and account
        // are checked before playing.
        if(actionId==Const.action.MATCH_STREAM_URL_LOAD || actionId==Const.action.MATCH_STREAM_REFRESH_CLIENT) {
            if (App.data.appInfo.sportConf.isStreamPublic(App.server.live.matchDetail.parent))
                processStreamUrl();
            else if(!App.data.appInfo.sportConf.isStreamShow(App.server.live.matchDetail.parent))
                stopVideo();
            else if(!App.data.clientInfo.is_allowed_stream) stopVideo();
                else if(isAccountValid()){
                    // A refresh with no playback runs the whole startVideo flow again; an empty
                    // URL after a normal load retries after BAD_STREAM_URL_REQUEST_DELAY.
                    if(actionId==Const.action.MATCH_STREAM_REFRESH_CLIENT && !mVideo.isPlaying())
                        startVideo();
                    else if (Func.isNoEmpty(streamUrl)) processStreamUrl();
                        else mVideo.postDelayed(retryStartVideo, BAD_STREAM_URL_REQUEST_DELAY);
                }
        }

        if(actionId==Const.action.MATCH_STREAM_URL_LOAD_WEB){
            if (App.data.appInfo.sportConf.isStreamPublic(App.server.live.matchDetail.parent))
                startWebVideo();
            else if(!App.data.appInfo.sportConf.isStreamShow(App.server.live.matchDetail.parent))
                stopVideo();
            else if(!App.data.clientInfo.is_allowed_stream) stopVideo();
            else startWebVideo();
        }
    }

    /**
     * Has a side effect: when streaming is not allowed or credit is below zero it calls stopVideo
     * before returning false.
     */
    private boolean isAccountValid() {
        boolean isValid = false;

        if (!App.data.clientInfo.is_allowed_stream || App.data.clientInfo.credit < 0) stopVideo();
        else isValid = true;

        return isValid;
    }

    /**
     * Milliseconds for postDelayed, so 30000 is 30 seconds.
     */
    static final int BAD_STREAM_URL_REQUEST_DELAY = 30000;

    private final Runnable retryStartVideo = this::startVideo;

    protected void processStreamUrl() {
        if(Func.isNoEmpty(streamUrl)) {

            // Playback, hiding the spinner and rotation support wait until the player has prepared
            // the URI.
            MediaPlayer.OnPreparedListener listener = mp -> {
                mProgress.setVisibility(View.GONE);
                mVideo.start();
                App.screen.setOrientationListener(DetailLiveFragmentVideo.this);
            };

            mVideo.setVisibility(View.VISIBLE);
            mVideo.setOnPreparedListener(listener);
            mVideo.setVideoURI(Uri.parse(streamUrl));

        } else {
            mVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Only I/O errors (extra == -1004) trigger a restart; returning true marks every error as
     * handled.
     */
    private final MediaPlayer.OnErrorListener videoErrorListener = (mp, what, extra) -> {
        if (extra == MEDIA_ERROR_IO && mWebVideo != null) startVideo();
        return true;
    };

    static final int MEDIA_ERROR_IO = -1004;

    @Override
    public void onShowLand() {
        // Detaches the current player and hangs it in the full-screen frame, filling it and
        // centred.
        if(videoView!=null) {
            ViewGroup parent = (ViewGroup) videoView.getParent();
            if(parent!=null) {
                videoView.setVisibility(View.INVISIBLE);
                parent.removeView(videoView);
            }

            ViewGroup fullScreen = (ViewGroup) App.screen.getContentView().findViewById(R.id.framelayout_fullscreen_video);
            if(fullScreen!=null) {
                fullScreen.addView(videoView);
                fullScreen.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.VISIBLE);

                FrameLayout.LayoutParams wl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                wl.gravity = Gravity.CENTER;
                videoView.setLayoutParams(wl);
            }
        }
    }

    @Override
    public void onHideLand() {
        if(videoView!=null) {
            ViewGroup parent = (ViewGroup) videoView.getParent();
            if(parent!=null) {
                videoView.setVisibility(View.INVISIBLE);
                parent.removeView(videoView);
                parent.setVisibility(View.GONE);
            }

            // Reinserts the player as the first child of the fragment's root and hides the
            // full-screen frame.
            ViewGroup original = (ViewGroup) contentView;
            if(original!=null) {
                original.addView(videoView, 0);
                videoView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setInfoTextShow(){
        // Posted to the UI thread so stopVideo can be called from any thread.
        App.screen.runOnUiThread(() -> {
            mVideo.setVisibility(View.INVISIBLE);
            mWebVideo.setVisibility(View.INVISIBLE);

            mInfoText.setVisibility(View.VISIBLE);
            // The first matching case sets the text: kiosk, logged out, negative credit, streaming
            // not allowed; if none matches, the text is left unchanged.
            if(App.envrs.isKioskMode){
                UIHolder.setText(mInfoText, R.string.install_app_info);

            } else if(!App.server.isClientLoggedOnLocal())
                UIHolder.setText(mInfoText, R.string.stream_info_text);
            else if(App.data.clientInfo.credit < 0)
                UIHolder.setText(mInfoText, R.string.stream_info_text_video_negativ);
            else if(!App.data.clientInfo.is_allowed_stream)
                UIHolder.setText(mInfoText, R.string.stream_info_text_video_disable);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the spinner again when returning without active native playback.
        if(!mVideo.isPlaying()) mProgress.setVisibility(View.VISIBLE);
    }
}
