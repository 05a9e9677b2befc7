// Stand-in for the LiveChat in-app chat SDK (not served here): only the members the app calls; it connects to nothing.
package com.livechatinc.inappchat;

public enum ChatWindowErrorType {
}
