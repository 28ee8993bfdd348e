package com.alvevik.quickstart;

public final class R {

    public static final class attr {
        public static int checked = 2130968814;
        public static int container_background_color = 2130968957;
        public static int container_border_color = 2130968958;
        public static int container_border_radius = 2130968959;
        public static int container_border_width = 2130968960;
        public static int container_drag_sensitivity = 2130968961;
        public static int container_enable_drag = 2130968962;
        public static int container_gravity = 2130968963;
        public static int container_max_lines = 2130968964;
        public static int horizontal_interval = 2130969233;
        public static int ios = 2130969263;
        public static int leftSwipe = 2130969389;
        public static int maxHeight = 2130969473;
        public static int pic_normal = 2130969607;
        public static int pic_off = 2130969608;
        public static int pic_on = 2130969609;
        public static int pic_pressed = 2130969610;
        public static int swipeEnable = 2130970252;
        public static int tag_background = 2130970287;
        public static int tag_background_color = 2130970288;
        public static int tag_bd_distance = 2130970289;
        public static int tag_border_color = 2130970290;
        public static int tag_border_width = 2130970291;
        public static int tag_clickable = 2130970292;
        public static int tag_corner_radius = 2130970293;
        public static int tag_cross_area_padding = 2130970294;
        public static int tag_cross_color = 2130970295;
        public static int tag_cross_line_width = 2130970296;
        public static int tag_cross_width = 2130970297;
        public static int tag_enable_cross = 2130970298;
        public static int tag_horizontal_padding = 2130970299;
        public static int tag_max_length = 2130970300;
        public static int tag_ripple_alpha = 2130970301;
        public static int tag_ripple_color = 2130970302;
        public static int tag_ripple_duration = 2130970303;
        public static int tag_selectable = 2130970304;
        public static int tag_support_letters_rlt = 2130970305;
        public static int tag_text_color = 2130970306;
        public static int tag_text_direction = 2130970307;
        public static int tag_text_size = 2130970308;
        public static int tag_theme = 2130970309;
        public static int tag_vertical_padding = 2130970310;
        public static int vertical_interval = 2130970524;

        private attr() {
        }
    }

    public static final class id {
        public static int center = 2131296453;
        public static int left = 2131297010;
        public static int ltr = 2131297108;
        public static int none = 2131297198;
        public static int pure_cyan = 2131297286;
        public static int pure_teal = 2131297287;
        public static int random = 2131297319;
        public static int right = 2131297350;
        public static int rtl = 2131297366;

        private id() {
        }
    }

    public static final class mipmap {
        public static int ic_place = 2131689536;

        private mipmap() {
        }
    }

    public static final class styleable {
        public static int AndroidTagView_container_background_color = 0;
        public static int AndroidTagView_container_border_color = 1;
        public static int AndroidTagView_container_border_radius = 2;
        public static int AndroidTagView_container_border_width = 3;
        public static int AndroidTagView_container_drag_sensitivity = 4;
        public static int AndroidTagView_container_enable_drag = 5;
        public static int AndroidTagView_container_gravity = 6;
        public static int AndroidTagView_container_max_lines = 7;
        public static int AndroidTagView_horizontal_interval = 8;
        public static int AndroidTagView_tag_background = 9;
        public static int AndroidTagView_tag_background_color = 10;
        public static int AndroidTagView_tag_bd_distance = 11;
        public static int AndroidTagView_tag_border_color = 12;
        public static int AndroidTagView_tag_border_width = 13;
        public static int AndroidTagView_tag_clickable = 14;
        public static int AndroidTagView_tag_corner_radius = 15;
        public static int AndroidTagView_tag_cross_area_padding = 16;
        public static int AndroidTagView_tag_cross_color = 17;
        public static int AndroidTagView_tag_cross_line_width = 18;
        public static int AndroidTagView_tag_cross_width = 19;
        public static int AndroidTagView_tag_enable_cross = 20;
        public static int AndroidTagView_tag_horizontal_padding = 21;
        public static int AndroidTagView_tag_max_length = 22;
        public static int AndroidTagView_tag_ripple_alpha = 23;
        public static int AndroidTagView_tag_ripple_color = 24;
        public static int AndroidTagView_tag_ripple_duration = 25;
        public static int AndroidTagView_tag_selectable = 26;
        public static int AndroidTagView_tag_support_letters_rlt = 27;
        public static int AndroidTagView_tag_text_color = 28;
        public static int AndroidTagView_tag_text_direction = 29;
        public static int AndroidTagView_tag_text_size = 30;
        public static int AndroidTagView_tag_theme = 31;
        public static int AndroidTagView_tag_vertical_padding = 32;
        public static int AndroidTagView_vertical_interval = 33;
        public static int ImageButton_pic_normal = 0;
        public static int ImageButton_pic_pressed = 1;
        public static int ImageSwitch_checked = 0;
        public static int ImageSwitch_pic_off = 1;
        public static int ImageSwitch_pic_on = 2;
        public static int MaxHeightRecyclerView_maxHeight = 0;
        public static int SwipeMenuLayout_ios = 0;
        public static int SwipeMenuLayout_leftSwipe = 1;
        public static int SwipeMenuLayout_swipeEnable = 2;
        public static int[] AndroidTagView = {R.attr.container_background_color, R.attr.container_border_color, R.attr.container_border_radius, R.attr.container_border_width, R.attr.container_drag_sensitivity, R.attr.container_enable_drag, R.attr.container_gravity, R.attr.container_max_lines, R.attr.horizontal_interval, R.attr.tag_background, R.attr.tag_background_color, R.attr.tag_bd_distance, R.attr.tag_border_color, R.attr.tag_border_width, R.attr.tag_clickable, R.attr.tag_corner_radius, R.attr.tag_cross_area_padding, R.attr.tag_cross_color, R.attr.tag_cross_line_width, R.attr.tag_cross_width, R.attr.tag_enable_cross, R.attr.tag_horizontal_padding, R.attr.tag_max_length, R.attr.tag_ripple_alpha, R.attr.tag_ripple_color, R.attr.tag_ripple_duration, R.attr.tag_selectable, R.attr.tag_support_letters_rlt, R.attr.tag_text_color, R.attr.tag_text_direction, R.attr.tag_text_size, R.attr.tag_theme, R.attr.tag_vertical_padding, R.attr.vertical_interval};
        public static int[] ImageButton = {R.attr.pic_normal, R.attr.pic_pressed};
        public static int[] ImageSwitch = {R.attr.checked, R.attr.pic_off, R.attr.pic_on};
        public static int[] MaxHeightRecyclerView = {R.attr.maxHeight};
        public static int[] SwipeMenuLayout = {R.attr.ios, R.attr.leftSwipe, R.attr.swipeEnable};

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132082689;

        private xml() {
        }
    }

    private R() {
    }
}
