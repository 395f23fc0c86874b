package com.ralvitia.zxinglib;

public final class R {

    public static final class id {
        public static final int action_settings = 2131494406;
        public static final int include1 = 2131493010;
        public static final int iv_click_left = 2131493189;
        public static final int iv_click_right = 2131493190;
        public static final int iv_reusable_left = 2131493157;
        public static final int preview_view = 2131493008;
        public static final int view_topview = 2131493164;
        public static final int viewfinder_view = 2131493009;
    }

    public static final class layout {
        public static final int activity_capture = 2130903067;
        public static final int activity_title = 2130903082;
        public static final int click_layout = 2130903092;
    }

    public static final class menu {
        public static final int menu_main = 2131558400;
    }

    public static final class string {
        public static final int action_settings = 2131099665;
        public static final int app_name = 2131099667;
        public static final int scan_text = 2131099709;
        public static final int scanning = 2131099710;
    }

    public static final class drawable {
        public static final int back = 2130837589;
        public static final int ic_launcher = 2130838613;
        public static final int iconfont_iconfontsaoyisao = 2130838653;
        public static final int iconfont_light_off = 2130838654;
        public static final int iconfont_light_on = 2130838655;
        public static final int iconfont_myscanning_off = 2130838656;
        public static final int iconfont_myscanning_on = 2130838657;
        public static final int mm_title_back_btn = 2130838759;
        public static final int mm_title_back_focused = 2130838760;
        public static final int mm_title_back_normal = 2130838761;
        public static final int mm_title_back_pressed = 2130838762;
        public static final int mmtitle_bg_alpha = 2130838764;
        public static final int selector_click_left_image = 2130838933;
        public static final int selector_click_right_image = 2130838934;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165208;
        public static final int activity_vertical_margin = 2131165334;
    }

    public static final class color {
        public static final int kingcolor = 2131427506;
        public static final int possible_result_points = 2131427534;
        public static final int result_view = 2131427555;
        public static final int viewfinder_mask = 2131427607;
    }

    public static final class raw {
        public static final int beep = 2131034112;
        public static final int realm_properties = 2131034113;
    }
}
