package com.microsoft.clarity;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int enable_system_alarm_service_default = 2131034114;
        public static int enable_system_foreground_service_default = 2131034115;
        public static int enable_system_job_service_default = 2131034116;
        public static int workmanager_test_configuration = 2131034121;

        private bool() {
        }
    }

    public static final class id {
        public static int clarity_fragment_tag = 2131362127;
        public static int clarity_tag = 2131362128;

        private id() {
        }
    }

    public static final class string {
        public static int androidx_startup = 2131886145;

        private string() {
        }
    }
}
