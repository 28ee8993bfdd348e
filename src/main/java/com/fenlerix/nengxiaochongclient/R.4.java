package com.fenlerix.nengxiaochongclient;

public final class R {
    public static final class styleable {
        public static int[] BarGraphView = {2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
                2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
                2130969207, 2130970099, 2130970100};
        public static int BarGraphView_graphBarNum;

        public static int BarGraphView_graphBgColor = 1;
        public static int BarGraphView_graphHDarkColor = 2;
        public static int BarGraphView_graphHTintColor = 3;
        public static int BarGraphView_graphKindOfColor = 4;
        public static int BarGraphView_graphLDarkColor = 5;
        public static int BarGraphView_graphLTintColor = 6;
        public static int BarGraphView_graphLineColor = 7;
        public static int BarGraphView_graphMDarkColor = 8;
        public static int BarGraphView_graphMTintColor = 9;
        public static int BarGraphView_graphMaxLabel = 10;
        public static int BarGraphView_graphShowText = 11;
        public static int BarGraphView_graphTextColor = 12;
        public static int BarGraphView_graphTextSize = 13;
        public static int BarGraphView_graphValueTextSize = 14;
        public static int BarGraphView_setGradient = 15;
        public static int BarGraphView_setRadius = 16;
        public static int[] ChargeParamItemView = {2130969306, 2130969308, 2130969309, 2130970517, 2130970519,
                2130970520};
        public static int ChargeParamItemView_labelColor;

        public static int ChargeParamItemView_labelText = 1;
        public static int ChargeParamItemView_labelTextSize = 2;
        public static int ChargeParamItemView_valueColor = 3;
        public static int ChargeParamItemView_valueText = 4;
        public static int ChargeParamItemView_valueTextSize = 5;
        public static int[] CircleProgressBar = {2130968641, 2130968648, 2130968657, 2130968659, 2130968744, 2130968745,
                2130969046, 2130969047, 2130969185, 2130969186, 2130969187, 2130969222, 2130969224, 2130969226,
                2130969394, 2130969478, 2130969622, 2130970213, 2130970251, 2130970371, 2130970509, 2130970510,
                2130970511, 2130970516, 2130970517, 2130970518};
        public static int CircleProgressBar_animTime;
        public static int CircleProgressBar_antiAlias = 1;
        public static int CircleProgressBar_arcColors = 2;
        public static int CircleProgressBar_arcWidth = 3;
        public static int CircleProgressBar_bgArcColor = 4;
        public static int CircleProgressBar_bgArcWidth = 5;
        public static int CircleProgressBar_dottedLineCount = 6;
        public static int CircleProgressBar_dottedLineWidth = 7;
        public static int CircleProgressBar_foreCenColor = 8;
        public static int CircleProgressBar_foreEndColor = 9;
        public static int CircleProgressBar_foreStartColor = 10;
        public static int CircleProgressBar_hint = 11;
        public static int CircleProgressBar_hintColor = 12;
        public static int CircleProgressBar_hintSize = 13;
        public static int CircleProgressBar_lineDistance = 14;
        public static int CircleProgressBar_maxValue = 15;
        public static int CircleProgressBar_precision = 16;
        public static int CircleProgressBar_startAngle = 17;
        public static int CircleProgressBar_sweepAngle = 18;
        public static int CircleProgressBar_textOffsetPercentInRadius = 19;
        public static int CircleProgressBar_unit = 20;
        public static int CircleProgressBar_unitColor = 21;
        public static int CircleProgressBar_unitSize = 22;
        public static int CircleProgressBar_value = 23;
        public static int CircleProgressBar_valueColor = 24;
        public static int CircleProgressBar_valueSize = 25;
        public static int[] CircularRing = {2130968847, 2130968848, 2130968849, 2130968850, 2130968852, 2130968853,
                2130968854, 2130968855, 2130969266, 2130970076};
        public static int CircularRing_circleColor1;
        public static int CircularRing_circleColor2 = 1;
        public static int CircularRing_circleColor3 = 2;
        public static int CircularRing_circleNumber = 3;
        public static int CircularRing_circleRoundWidth = 4;
        public static int CircularRing_circleTextColor = 5;
        public static int CircularRing_circleTextSize = 6;
        public static int CircularRing_circleWidth = 7;
        public static int CircularRing_isLine = 8;
        public static int CircularRing_roundColor = 9;
        public static int[] CommonTabLayout = {2130970423, 2130970424, 2130970425, 2130970426, 2130970427, 2130970428,
                2130970429, 2130970430, 2130970431, 2130970432, 2130970433, 2130970434, 2130970435, 2130970436,
                2130970437, 2130970438, 2130970439, 2130970440, 2130970441, 2130970442, 2130970443, 2130970445,
                2130970446, 2130970447, 2130970448, 2130970449, 2130970450, 2130970452, 2130970453, 2130970454,
                2130970455, 2130970456};
        public static int CommonTabLayout_tl_divider_color;
        public static int CommonTabLayout_tl_divider_padding = 1;
        public static int CommonTabLayout_tl_divider_width = 2;
        public static int CommonTabLayout_tl_iconGravity = 3;
        public static int CommonTabLayout_tl_iconHeight = 4;
        public static int CommonTabLayout_tl_iconMargin = 5;
        public static int CommonTabLayout_tl_iconVisible = 6;
        public static int CommonTabLayout_tl_iconWidth = 7;
        public static int CommonTabLayout_tl_indicator_anim_duration = 8;
        public static int CommonTabLayout_tl_indicator_anim_enable = 9;
        public static int CommonTabLayout_tl_indicator_bounce_enable = 10;
        public static int CommonTabLayout_tl_indicator_color = 11;
        public static int CommonTabLayout_tl_indicator_corner_radius = 12;
        public static int CommonTabLayout_tl_indicator_gravity = 13;
        public static int CommonTabLayout_tl_indicator_height = 14;
        public static int CommonTabLayout_tl_indicator_margin_bottom = 15;
        public static int CommonTabLayout_tl_indicator_margin_left = 16;
        public static int CommonTabLayout_tl_indicator_margin_right = 17;
        public static int CommonTabLayout_tl_indicator_margin_top = 18;
        public static int CommonTabLayout_tl_indicator_style = 19;
        public static int CommonTabLayout_tl_indicator_width = 20;
        public static int CommonTabLayout_tl_tab_padding = 21;
        public static int CommonTabLayout_tl_tab_space_equal = 22;
        public static int CommonTabLayout_tl_tab_width = 23;
        public static int CommonTabLayout_tl_textAllCaps = 24;
        public static int CommonTabLayout_tl_textBold = 25;
        public static int CommonTabLayout_tl_textSelectColor = 26;
        public static int CommonTabLayout_tl_textUnselectColor = 27;
        public static int CommonTabLayout_tl_text_size = 28;
        public static int CommonTabLayout_tl_underline_color = 29;
        public static int CommonTabLayout_tl_underline_gravity = 30;
        public static int CommonTabLayout_tl_underline_height = 31;
        public static int[] MsgView = {2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552};
        public static int MsgView_mv_backgroundColor;
        public static int MsgView_mv_cornerRadius = 1;
        public static int MsgView_mv_isRadiusHalfHeight = 2;
        public static int MsgView_mv_isWidthHeightEqual = 3;
        public static int MsgView_mv_strokeColor = 4;
        public static int MsgView_mv_strokeWidth = 5;
        public static int[] PasswordEditText = {2130968746, 2130968747, 2130968748, 2130969044, 2130969045, 2130969590,
                2130969592, 2130969594};
        public static int PasswordEditText_bgCorner;
        public static int PasswordEditText_bgKColor = 1;
        public static int PasswordEditText_bgSize = 2;
        public static int PasswordEditText_divisionLineColor = 3;
        public static int PasswordEditText_divisionLineSize = 4;
        public static int PasswordEditText_passwordColor = 5;
        public static int PasswordEditText_passwordNumber = 6;
        public static int PasswordEditText_passwordRadius = 7;
        public static int[] PasswordView = {2130968750, 2130968753, 2130968846, 2130969004, 2130969006, 2130969264,
                2130969499, 2130969591, 2130969593};
        public static int PasswordView_borderColor;
        public static int PasswordView_borderWidth = 1;
        public static int PasswordView_cipherEnable = 2;
        public static int PasswordView_cursorColor = 3;
        public static int PasswordView_cursorFlashTime = 4;
        public static int PasswordView_isCursorEnable = 5;
        public static int PasswordView_mode = 6;
        public static int PasswordView_passwordLength = 7;
        public static int PasswordView_passwordPadding = 8;
        public static int[] SettingOptionView = {2130968675, 2130968676, 2130968990, 2130969030, 2130969031, 2130969270,
                2130970071, 2130970072, 2130970121, 2130970124, 2130970408, 2130970457, 2130970594, 2130970595};
        public static int SettingOptionView_avatarBgColor;
        public static int SettingOptionView_avatarSrc = 1;
        public static int SettingOptionView_cornerRadius = 2;
        public static int SettingOptionView_descColor = 3;
        public static int SettingOptionView_description = 4;
        public static int SettingOptionView_isOn = 5;
        public static int SettingOptionView_rightLayoutGravity = 6;
        public static int SettingOptionView_rightText = 7;
        public static int SettingOptionView_showRightArrow = 8;
        public static int SettingOptionView_showToggle = 9;
        public static int SettingOptionView_title = 10;
        public static int SettingOptionView_toggleBgDrawable = 11;
        public static int SettingOptionView_wrappedPaddingHorizontal = 12;
        public static int SettingOptionView_wrappedPaddingVertical = 13;
        public static int[] SignalWaveView = {2130968646, 2130968673, 2130969260, 2130969261, 2130969477, 2130969486,
                2130969487, 2130969573, 2130969574};
        public static int SignalWaveView_animationDuration;
        public static int SignalWaveView_autoStart = 1;
        public static int SignalWaveView_innerColor = 2;
        public static int SignalWaveView_innerDiameter = 3;
        public static int SignalWaveView_maxScale = 4;
        public static int SignalWaveView_middleColor = 5;
        public static int SignalWaveView_middleDiameter = 6;
        public static int SignalWaveView_outerColor = 7;
        public static int SignalWaveView_outerDiameter = 8;
        public static int[] SlidingTabLayout = {2130970423, 2130970424, 2130970425, 2130970434, 2130970435, 2130970436,
                2130970437, 2130970438, 2130970439, 2130970440, 2130970441, 2130970442, 2130970443, 2130970444,
                2130970445, 2130970446, 2130970447, 2130970448, 2130970449, 2130970450, 2130970451, 2130970452,
                2130970453, 2130970454, 2130970455, 2130970456};
        public static int SlidingTabLayout_tl_divider_color;
        public static int SlidingTabLayout_tl_divider_padding = 1;
        public static int SlidingTabLayout_tl_divider_width = 2;
        public static int SlidingTabLayout_tl_indicator_color = 3;
        public static int SlidingTabLayout_tl_indicator_corner_radius = 4;
        public static int SlidingTabLayout_tl_indicator_gravity = 5;
        public static int SlidingTabLayout_tl_indicator_height = 6;
        public static int SlidingTabLayout_tl_indicator_margin_bottom = 7;
        public static int SlidingTabLayout_tl_indicator_margin_left = 8;
        public static int SlidingTabLayout_tl_indicator_margin_right = 9;
        public static int SlidingTabLayout_tl_indicator_margin_top = 10;
        public static int SlidingTabLayout_tl_indicator_style = 11;
        public static int SlidingTabLayout_tl_indicator_width = 12;
        public static int SlidingTabLayout_tl_indicator_width_equal_title = 13;
        public static int SlidingTabLayout_tl_tab_padding = 14;
        public static int SlidingTabLayout_tl_tab_space_equal = 15;
        public static int SlidingTabLayout_tl_tab_width = 16;
        public static int SlidingTabLayout_tl_textAllCaps = 17;
        public static int SlidingTabLayout_tl_textBold = 18;
        public static int SlidingTabLayout_tl_textSelectColor = 19;
        public static int SlidingTabLayout_tl_textSelectSize = 20;
        public static int SlidingTabLayout_tl_textUnselectColor = 21;
        public static int SlidingTabLayout_tl_text_size = 22;
        public static int SlidingTabLayout_tl_underline_color = 23;
        public static int SlidingTabLayout_tl_underline_gravity = 24;
        public static int SlidingTabLayout_tl_underline_height = 25;

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths_public = 2132082690;
        public static int network_security_config = 2132082691;

        private xml() {
        }
    }
}
