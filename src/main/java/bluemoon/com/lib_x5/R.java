package bluemoon.com.lib_x5;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int title_bar_bg = 0x7f0500db;
        public static final int white = 0x7f0500e2;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_share = 0x7f07008e;
        public static final int icon_back = 0x7f07008f;
        public static final int loading_logo = 0x7f070091;
        public static final int pro_web_bg = 0x7f0700b1;
        public static final int progress_back = 0x7f0700b2;
        public static final int progress_bar = 0x7f0700b3;
        public static final int progress_bg = 0x7f0700b4;
        public static final int x5_dialog_btn_white = 0x7f0700d2;
        public static final int x5_dialog_btn_white_left = 0x7f0700d3;
        public static final int x5_dialog_btn_white_right = 0x7f0700d4;
        public static final int x5_dialog_white_bg = 0x7f0700d5;

        private drawable() {
        }
    }

    public static final class id {
        public static final int content = 0x7f080069;
        public static final int ewj_progress_body = 0x7f080094;
        public static final int img_back = 0x7f0800e4;
        public static final int img_right = 0x7f0800eb;
        public static final int layout_title = 0x7f080115;
        public static final int layout_top = 0x7f080116;
        public static final int lin_bottom = 0x7f080119;
        public static final int line_bottom = 0x7f08011e;
        public static final int line_btn = 0x7f08011f;
        public static final int ll_main = 0x7f080124;
        public static final int message = 0x7f080130;
        public static final int negativeButton = 0x7f08015e;
        public static final int positiveButton = 0x7f080172;
        public static final int pro_web = 0x7f080175;
        public static final int title = 0x7f0801ca;
        public static final int title_bar = 0x7f0801cc;
        public static final int tv_left = 0x7f0801e1;
        public static final int tv_right = 0x7f0801e5;
        public static final int tv_tbb_title = 0x7f0801e7;
        public static final int view_empty = 0x7f080215;
        public static final int vs_above = 0x7f08021f;
        public static final int web_view = 0x7f080222;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_x5webview = 0x7f0b002a;
        public static final int dialog_progress = 0x7f0b0040;
        public static final int dialog_x5 = 0x7f0b0041;
        public static final int title_bar_x5 = 0x7f0b00ac;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f0f0028;
        public static final int camera_fail = 0x7f0f0036;
        public static final int data_loading = 0x7f0f003b;
        public static final int err_download_url_empty = 0x7f0f003e;
        public static final int err_no_contract_read_private = 0x7f0f0040;
        public static final int help = 0x7f0f0053;
        public static final int mini_share_fail = 0x7f0f0066;
        public static final int no_file_permission = 0x7f0f006b;
        public static final int no_permissions = 0x7f0f006c;
        public static final int not_found_activity = 0x7f0f006d;
        public static final int not_found_weixin = 0x7f0f006f;
        public static final int quit = 0x7f0f00ca;
        public static final int service_call = 0x7f0f00ce;
        public static final int service_call_btn = 0x7f0f00cf;
        public static final int service_dialog_title = 0x7f0f00d0;
        public static final int service_phone = 0x7f0f00d1;
        public static final int service_weixin = 0x7f0f00d2;
        public static final int service_weixin_btn = 0x7f0f00d3;
        public static final int settings = 0x7f0f00d4;
        public static final int string_help_text = 0x7f0f00d6;
        public static final int view_error = 0x7f0f00dc;

        private string() {
        }
    }

    public static final class style {
        public static final int Dialog = 0x7f1000c8;
        public static final int progress_bar = 0x7f100209;

        private style() {
        }
    }
}
