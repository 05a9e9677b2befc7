// Stand-in for the LiveChat in-app chat SDK (not served here): only the members the app calls; it connects to nothing.
package com.livechatinc.inappchat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.livechatinc.inappchat.models.NewMessageModel;

public class ChatWindowView extends FrameLayout {
    private ChatWindowEventsListener listener;
    private boolean initialized;

    public ChatWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The configuration is dropped and nothing loads; in the LiveChat SDK it carries the licence,
     * group and visitor details the chat window opens with.
     */
    public void setUpWindow(ChatWindowConfiguration configuration) {
    }

    public void setUpListener(ChatWindowEventsListener listener) {
        this.listener = listener;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        initialized = true;
    }

    public void showChatWindow() {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onChatWindowVisibilityChanged(true);
        }
    }

    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public interface ChatWindowEventsListener {
        void onChatWindowVisibilityChanged(boolean visible);

        void onNewMessage(NewMessageModel message, boolean windowVisible);

        void onStartFilePickerActivity(Intent intent, int requestCode);

        boolean handleUri(Uri uri);

        boolean onError(ChatWindowErrorType errorType, int errorCode, String errorDescription);
    }
}
