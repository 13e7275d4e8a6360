package com.gallefen.umengshare;

/**
 * 用于屏蔽和友盟冲突的资源文件
 */

public final class R {
    private R() {
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131689849;
        public static final int umeng_socialize_popup_dialog = 2131690025;

        private style() {
        }
    }

    public static final class string {
        public static final int umeng_socialize_sharetodouban = 2131624014;
        public static final int umeng_socialize_sharetolinkin = 2131624015;
        public static final int umeng_socialize_sharetorenren = 2131624016;
        public static final int umeng_socialize_sharetosina = 2131624017;
        public static final int umeng_socialize_sharetotencent = 2131624018;
        public static final int umeng_socialize_sharetotwitter = 2131624019;
        private string() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131427579;
        public static final int umeng_socialize_oauth_dialog = 2131427604;
        public static final int umeng_socialize_share = 2131427605;

        private layout() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131231219;
        public static final int root = 2131231295;
        public static final int socialize_image_view = 2131231342;
        public static final int socialize_text_view = 2131231343;
        public static final int umeng_back = 2131231630;
        public static final int umeng_del = 2131231631;
        public static final int umeng_image_edge = 2131231632;
        public static final int umeng_share_btn = 2131231633;
        public static final int umeng_share_icon = 2131231634;
        public static final int umeng_socialize_follow = 2131231635;
        public static final int umeng_socialize_follow_check = 2131231636;
        public static final int umeng_socialize_share_bottom_area = 2131231637;
        public static final int umeng_socialize_share_edittext = 2131231638;
        public static final int umeng_socialize_share_titlebar = 2131231639;
        public static final int umeng_socialize_share_word_num = 2131231640;
        public static final int umeng_socialize_titlebar = 2131231641;
        public static final int umeng_title = 2131231642;
        public static final int umeng_web_title = 2131231643;
        public static final int webView = 2131231665;

        private id() {
        }
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131165561;
        public static final int umeng_socialize_btn_bg = 2131165562;
        public static final int umeng_socialize_copy = 2131165563;
        public static final int umeng_socialize_copyurl = 2131165564;
        public static final int umeng_socialize_delete = 2131165565;
        public static final int umeng_socialize_edit_bg = 2131165566;
        public static final int umeng_socialize_fav = 2131165567;
        public static final int umeng_socialize_menu_default = 2131165568;
        public static final int umeng_socialize_more = 2131165569;
        public static final int umeng_socialize_qq = 2131165570;
        public static final int umeng_socialize_qzone = 2131165571;
        public static final int umeng_socialize_share_music = 2131165572;
        public static final int umeng_socialize_share_video = 2131165573;
        public static final int umeng_socialize_share_web = 2131165574;
        public static final int umeng_socialize_sina = 2131165575;
        public static final int umeng_socialize_wechat = 2131165576;
        public static final int umeng_socialize_wxcircle = 2131165577;

        private drawable() {
        }
    }
}
