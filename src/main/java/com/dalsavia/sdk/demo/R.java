package com.dalsavia.sdk.demo;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int colorAccent = 0x7f030000;
        public static final int colorPrimary = 0x7f030001;
        public static final int colorPrimaryDark = 0x7f030002;

        private color() {
        }
    }

    public static final class drawable {
        public static final int qijisdk_bg_auth_btn = 0x7f05001f;
        public static final int qijisdk_bg_auth_txt = 0x7f050020;
        public static final int qijisdk_btn_color_blue = 0x7f050021;
        public static final int qijisdk_btn_color_org = 0x7f050022;
        public static final int qijisdk_commonsdk_dialog_bg = 0x7f050023;
        public static final int qijisdk_commonsdk_dialog_close = 0x7f050024;
        public static final int qijisdk_commonsdk_dialog_tip = 0x7f050025;
        public static final int qijisdk_dialog_permision_bg = 0x7f050026;
        public static final int qijisdk_shape_bg_white = 0x7f050027;
        public static final int toast_bg = 0x7f050028;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Fusion_common_sv_content = 0x7f060000;
        public static final int bind_alipay_account = 0x7f060007;
        public static final int bt_init = 0x7f060008;
        public static final int bt_pay_save = 0x7f060009;
        public static final int bt_person_save = 0x7f06000a;
        public static final int btn_get_info = 0x7f06000b;
        public static final int btn_init_tt = 0x7f06000c;
        public static final int btn_pay = 0x7f06000d;
        public static final int confi = 0x7f060013;
        public static final int et_pay_url = 0x7f06001d;
        public static final int et_person_url = 0x7f06001e;
        public static final int et_track_app_key = 0x7f06001f;
        public static final int et_tt_app_id = 0x7f060020;
        public static final int et_tt_app_name = 0x7f060021;
        public static final int exit_game = 0x7f060022;
        public static final int fusion_commonsdk_dialog_re = 0x7f060023;
        public static final int fusion_commonsdk_line = 0x7f060024;
        public static final int fusion_commonsdk_re_button = 0x7f060025;
        public static final int fusion_commonsdk_tv_cancel = 0x7f060026;
        public static final int fusion_commonsdk_tv_comfi = 0x7f060027;
        public static final int fusion_commonsdk_tv_content = 0x7f060028;
        public static final int fusion_commonsdk_tv_title = 0x7f060029;
        public static final int fusion_img_btn_close = 0x7f06002a;
        public static final int img = 0x7f06003f;
        public static final int ll = 0x7f060041;
        public static final int llPolicy = 0x7f060042;
        public static final int llPolicyUpdate = 0x7f060043;
        public static final int llPolicy_lsdl = 0x7f060044;
        public static final int llPolicy_lxzc = 0x7f060045;
        public static final int login = 0x7f060046;
        public static final int logout_user = 0x7f060048;
        public static final int qiji_sdk_anno_close = 0x7f06004d;
        public static final int qiji_sdk_anno_webView = 0x7f06004e;
        public static final int qiji_sdk_coupon_webView = 0x7f06004f;
        public static final int rl_confrim = 0x7f060050;
        public static final int rl_container = 0x7f060051;
        public static final int root = 0x7f060052;
        public static final int sdk_ys_webview = 0x7f060057;
        public static final int sub_create = 0x7f06005e;
        public static final int sub_data = 0x7f06005f;
        public static final int sub_update = 0x7f060060;
        public static final int switch_user = 0x7f060061;
        public static final int tvProtol = 0x7f06006d;
        public static final int tvProtolUpdate = 0x7f06006e;
        public static final int tvProtol_lsdl = 0x7f06006f;
        public static final int tvProtol_lxzc = 0x7f060070;
        public static final int tv_cancel = 0x7f060071;
        public static final int tv_msg = 0x7f060072;
        public static final int tv_ok = 0x7f060073;
        public static final int tv_ret = 0x7f060074;
        public static final int tv_title = 0x7f060075;

        private id() {
        }
    }

    public static final class layout {
        public static final int qiji_activity_main = 0x7f070010;
        public static final int qijisdk_anno = 0x7f070011;
        public static final int qijisdk_auth_permission = 0x7f070012;
        public static final int qijisdk_auth_preview = 0x7f070013;
        public static final int qijisdk_auth_tips = 0x7f070014;
        public static final int qijisdk_commonsdk_cut = 0x7f070015;
        public static final int qijisdk_commonsdk_ndialog = 0x7f070016;
        public static final int qijisdk_commonsdk_pdialog = 0x7f070017;
        public static final int qijisdk_commonsdk_wdialog = 0x7f070018;
        public static final int qijisdk_coupon = 0x7f070019;
        public static final int qijisdk_permission_preview_land = 0x7f07001a;
        public static final int qijisdk_permission_preview_port = 0x7f07001b;
        public static final int toast_with_title_layout = 0x7f07001c;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f080000;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f090023;
        public static final int permission_btn_next = 0x7f090056;
        public static final int permission_camera = 0x7f090057;
        public static final int permission_cancel = 0x7f090058;
        public static final int permission_denied = 0x7f090059;
        public static final int permission_denied_with_naac = 0x7f09005a;
        public static final int permission_dialog_msg = 0x7f09005b;
        public static final int permission_dialog_title = 0x7f09005c;
        public static final int permission_ensure = 0x7f09005d;
        public static final int permission_go_to_setting = 0x7f09005e;
        public static final int permission_location = 0x7f09005f;
        public static final int permission_reject = 0x7f090060;
        public static final int permission_storage = 0x7f090061;
        public static final int permission_title = 0x7f090062;
        public static final int tips_user_info_policy = 0x7f090063;
        public static final int tips_user_info_title = 0x7f090064;

        private string() {
        }
    }

    public static final class style {
        public static final int qiji_sdk_customDialog = 0x7f0a000a;
        public static final int qiji_sdk_updata_dialog = 0x7f0a000b;

        private style() {
        }
    }
}
