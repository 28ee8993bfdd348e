package com.example.base;

public final class R {
    private R() {

    }
    public static final class drawable {
        private drawable() {
        }
        public static int power_gradient = 2131231074;
        public static int soc_gradient = 2131231243;
        public static int temp_gradient = 2131231245;
    }
    public static final class color {
        private color() {
        }
        public static int color409EFA = 2131099716;
        public static int colorB2D8FD = 2131099722;
        public static int colorFF1E96FF = 2131099733;
        public static int colorFF7F1E = 2131099735;
        public static int color_F97EE6 = 2131099767;
        public static int color_FFB46D = 2131099771;
    }
}
