package com.google.android.gms.tagmanager.impl;

public final class R {

    public static final class string {
        public static int tagmanager_preview_dialog_button = 2131888230;
        public static int tagmanager_preview_dialog_message = 2131888231;
        public static int tagmanager_preview_dialog_title = 2131888232;

        private string() {
        }
    }

    private R() {
    }
}
