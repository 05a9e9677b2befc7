/*
 * Plays a stream either in a WebView or in a UIVideo player, and setWebVideo switches which one is
 * shown. startVideo and stopVideo act on the active player and quiet the other one. Web playback
 * loads mUrl only once per start, tracked by isWebHasUrl, and loading about:blank stops it. Sound
 * calls reach both players at once, the web one through a window.postMessage script. initWebView
 * and normalizeVideoSize store the section height that offsets the progress bar and the animated
 * container. The webViewClient field logs page events, consumes play_video URLs and cancels loads
 * that hit SSL errors.
 */
package cz.teldedex.sts.holder;

import android.graphics.Color;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrevan.core.WebViewUtils;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.UIVideo;

public class VideoHolder extends UIHolder {
    /**
     * Chooses the player that startVideo and stopVideo act on.
     */
    public boolean isWebVideo = false;
    public boolean isVideoMute;
    private WebView mWebVideoView;
    private UIVideo mVideoView;
    private View mProgressBar;
    private int mVideoSectionHeight;
    /**
     * Duration in milliseconds of the scale and translate animation in normalizeVideoSize.
     */
    public static long VIDEO_SCALE_ANIMATION_DURATION = 50;
    public static double VIDEO_HEIGHT_COEFICIENT = 3.7;
    /**
     * Empty by default, so web-mode startVideo loads nothing until setUrl is called.
     */
    private String mUrl = "";

    public VideoHolder(View contentView) {
        this.contentView = contentView;
        mWebVideoView = (WebView) findView(R.id.webview_betgames_video);
        mVideoView = (UIVideo) findView(R.id.videoview_betgames);
        mProgressBar = findView(R.id.progress_video);
    }

    public View getCurrentView() {
        return contentView;
    }

    public void setSmallProgressBar(boolean isSmall) {
        if (isSmall) {
            // Lifts the bar by 5% of the section height. For example, a height of 400 moves it up
            // 20 px.
            mProgressBar.setTranslationY((float) -(mVideoSectionHeight * 0.05));
        } else {
            mProgressBar.setTranslationY(0f);
        }
        mProgressBar.getLayoutParams().height = App.getDimenRes(isSmall ? R.dimen._new_icon_size_small : R.dimen._new_icon_size_big);
        mProgressBar.getLayoutParams().width = App.getDimenRes(isSmall ? R.dimen._new_icon_size_small : R.dimen._new_icon_size_big);
    }

    public void setVideoViewListener(UIVideo.Listener lst) {
        mVideoView.setVideoListener(lst);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void stopVideo() {
        if (isWebVideo) {
            // Blanking the page ends the web stream. Clearing isWebHasUrl lets the next startVideo
            // load mUrl again.
            mWebVideoView.loadUrl("about:blank");
            isWebHasUrl = false;
        } else {
            mVideoView.videoStop();
        }
    }

    public void startVideo() {
        if (isWebVideo) {
            // Skips the load when the page already has mUrl or no URL is set, so repeated starts
            // do not restart the stream. Stopping the native player keeps only one source playing.
            if (!isWebHasUrl && !Func.isEmpty(mUrl)) {
                isWebHasUrl = true;
                mWebVideoView.loadUrl(mUrl);
                mVideoView.videoStop();
            }
        } else {
            // Blanks the web view so its stream does not keep running, and hands the URL to the
            // native player again before each start.
            isWebHasUrl = false;
            mWebVideoView.loadUrl("about:blank");
            mVideoView.setVideoUrl(mUrl);
            mVideoView.videoStart();
        }
    }

    public void setWebVideo(boolean is) {
        isWebVideo = is;
        // The progress bar is shown only in web mode.
        mVideoView.setVisibility(is ? View.GONE : View.VISIBLE);
        mWebVideoView.setVisibility(is ? View.VISIBLE : View.GONE);
        mProgressBar.setVisibility(is ? View.VISIBLE : View.GONE);
    }

    public void setVisibility(int visibility) {
        contentView.setVisibility(visibility);
    }

    public void setFocusable() {
        mVideoView.setFocusableInTouchMode(true);
        mVideoView.setFocusable(true);
    }

    /**
     * Works like mute but does not record isVideoMute, so the stored mute state survives a
     * temporary sound pause.
     */
    public void pauseSound(boolean isPause) { // disable sound
        muteLiveBetgamesWebVideo(isPause);
        mVideoView.pauseSound(isPause);
    }

    private void muteLiveBetgamesWebVideo(boolean isMute) {
        // Posts "disableSound" or "enableSound" to the page's own window. The effect depends on
        // how the loaded page handles the message.
        mWebVideoView.loadUrl("javascript:this.window.postMessage('" + (isMute ? "disableSound" : "enableSound") + "', '*');");
    }

    public void mute(boolean isMute) {
        muteLiveBetgamesWebVideo(isMute);
        mVideoView.mute(isMute);
        isVideoMute = isMute;
    }

    public void postDelayed(Runnable run, long time) {
        mVideoView.postDelayed(run, time);
    }

    public void initWebView(int videoSectionHeight) {
        mVideoSectionHeight = videoSectionHeight;
        mWebVideoView.setScaleX(1.1f);
        mWebVideoView.setScaleY(1.1f);
        mWebVideoView.setBackgroundColor(Color.TRANSPARENT);
        WebViewUtils.setWebViewCommonSettings(mWebVideoView);
        mWebVideoView.getSettings().setUseWideViewPort(false);
        // Lets the web stream start playing without a user tap.
        mWebVideoView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Both branches animate the container back to scale 1 and lift it by a fraction of the section
     * height. For example, with a height of 400 the lift is 22 px for web video, and for the
     * native player 23.2 px with a live match or 36.8 px without.
     */
    public void normalizeVideoSize(int videoSectionHeight, boolean hasLive) {
        mVideoSectionHeight = videoSectionHeight;
        setSmallProgressBar(false);
        if (isWebVideo) {
            contentView.animate()
                    .scaleY(1f)
                    .scaleX(1f)
                    .translationY(-(float) (mVideoSectionHeight * 0.055))
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(VIDEO_SCALE_ANIMATION_DURATION);
        } else {
            contentView.animate()
                    .scaleY(1f)
                    .scaleX(1f)
                    .translationY(-(float) (mVideoSectionHeight * (hasLive ? 0.058 : 0.092)))
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(VIDEO_SCALE_ANIMATION_DURATION);
        }
    }

    final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i("TEST_VIDEO", "onPageFinished " + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("TEST_VIDEO", "shouldOverrideUrlLoading " + url);
            // URLs containing play_video are consumed instead of loaded. The page is marked as
            // holding a URL, and 100 ms later a toggleMute message is posted to it. Other URLs
            // load normally.
            if (url.contains("play_video")) {
                isWebHasUrl = true;
                mWebVideoView.postDelayed(() -> {
                    mWebVideoView.evaluateJavascript("javascript:this.window.postMessage('toggleMute', '*');", value -> {
                    });
                }, 100);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Log.i("TEST_VIDEO", "onReceivedError " + error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            Log.i("TEST_VIDEO", "onReceivedHttpError " + errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.i("TEST_VIDEO", "onReceivedSslError " + error);
            // Cancelling aborts a load that hits an SSL error instead of going on with it.
            handler.cancel();
        }
    };

    /**
     * True while the web view holds mUrl. Set by startVideo and by the play_video branch, and
     * cleared by stopVideo and by a native-mode start.
     */
    boolean isWebHasUrl = false;
}
