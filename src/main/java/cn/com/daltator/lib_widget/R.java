package cn.com.daltator.lib_widget;

public final class R {
	private R() {
	}

	public static final class anim {
		public static final int activity_translate_up_in = 2130771980;
		public static final int dialog_enter = 2130771985;
		public static final int dialog_exit = 2130771986;
		public static final int loading_animation = 2130771987;
		public static final int progress_status = 2130771994;
		public static final int push_bottom_in = 2130771995;
		public static final int push_bottom_out = 2130771996;

		private anim() {
		}
	}

	public static final class id {
		public static final int MARK_SHOW_MODE_FOLLOW_TEXT = 2131230729;
		public static final int MARK_SHOW_MODE_FOLLOW_TOP = 2131230730;
		public static final int MODE_ADAPTIVE = 2131230732;
		public static final int MODE_DIVIDE = 2131230733;
		public static final int MODE_FIXED_WIDTH = 2131230734;
		public static final int MODE_SHOW_APOSTROPHE = 2131230735;
		public static final int MODE_SHOW_PLUS_SIGN = 2131230736;
		public static final int blue = 2131230781;
		public static final int btn_right = 2131230801;
		public static final int btn_todo = 2131230802;
		public static final int cancel = 2131230808;
		public static final int cb_pwd_mode = 2131230810;
		public static final int citiesWheel = 2131230818;
		public static final int content = 2131230825;
		public static final int countiesWheel = 2131230828;
		public static final int done = 2131230843;
		public static final int et_content = 2131230863;
		public static final int gone = 2131230933;
		public static final int horizontal = 2131230940;
		public static final int image_status = 2131230946;
		public static final int img_check = 2131230949;
		public static final int img_right = 2131230955;
		public static final int item_popupwindows_Photo = 2131230973;
		public static final int item_popupwindows_camera = 2131230974;
		public static final int item_popupwindows_cancel = 2131230975;
		public static final int item_touch_helper_previous_elevation = 2131230976;
		public static final int iv_selected = 2131230980;
		public static final int layout_main = 2131230987;
		public static final int layout_parent = 2131230991;
		public static final int layout_right = 2131230993;
		public static final int layout_root = 2131230994;
		public static final int layout_title = 2131230997;
		public static final int lin_bottom = 2131231001;
		public static final int line_bottom = 2131231006;
		public static final int line_btn = 2131231007;
		public static final int list_view = 2131231010;
		public static final int ll_content = 2131231011;
		public static final int ll_main = 2131231012;
		public static final int ll_popup = 2131231013;
		public static final int llayout = 2131231014;
		public static final int message = 2131231024;
		public static final int multiple = 2131231066;
		public static final int negativeButton = 2131231070;
		public static final int parent = 2131231083;
		public static final int pb = 2131231086;
		public static final int positiveButton = 2131231090;
		public static final int provinceWheel = 2131231097;
		public static final int rb = 2131231100;
		public static final int red = 2131231103;
		public static final int single = 2131231139;
		public static final int sv = 2131231160;
		public static final int tag_obj = 2131231163;
		public static final int tag_position = 2131231164;
		public static final int title = 2131231178;
		public static final int tv_item_name = 2131231200;
		public static final int tv_select = 2131231206;
		public static final int txt = 2131231209;
		public static final int txt_btn = 2131231212;
		public static final int txt_content = 2131231217;
		public static final int txt_count = 2131231219;
		public static final int txt_mark = 2131231232;
		public static final int txt_title = 2131231239;
		public static final int v_dismiss = 2131231246;
		public static final int v_div = 2131231247;
		public static final int v_ind = 2131231248;
		public static final int v_mask = 2131231249;
		public static final int vertical = 2131231250;
		public static final int view_line_left = 2131231254;
		public static final int view_line_right = 2131231255;
		public static final int visible = 2131231261;
		public static final int vp = 2131231262;

		private id() {
		}
	}

	public static final class string {
		public static final int app_name = 2131689512;
		public static final int btn_cancel = 2131689515;
		public static final int btn_pick_photo = 2131689516;
		public static final int btn_take_photo = 2131689517;
		public static final int date = 2131689532;
		public static final int err_get_area = 2131689535;
		public static final int error_photo_path = 2131689545;
		public static final int error_take_photo = 2131689546;
		public static final int get_data_busy = 2131689554;
		public static final int month = 2131689576;
		public static final int please_input = 2131689670;
		public static final int please_select = 2131689672;
		public static final int txt_cancel = 2131689690;
		public static final int txt_select = 2131689691;
		public static final int year = 2131689699;

		private string() {
		}
	}

	public static final class mipmap {
		public static final int default_checked = 2131492870;
		public static final int eye_close = 2131492871;
		public static final int eye_open = 2131492872;
		public static final int fail = 2131492873;
		public static final int loading = 2131492875;
		public static final int snake = 2131492890;
		public static final int success = 2131492891;
		public static final int warning = 2131492899;

		private mipmap() {
		}
	}

	public static final class layout {
		public static final int dialog_city_picker = 2131427388;
		public static final int dialog_common = 2131427390;
		public static final int dialog_jd_address_select = 2131427391;
		public static final int item_bm_check_item2_view = 2131427399;
		public static final int item_bm_check_item_view = 2131427400;
		public static final int item_bm_check_list = 2131427401;
		public static final int item_bm_radio_item2_view = 2131427402;
		public static final int item_bm_radio_item_view = 2131427403;
		public static final int item_bm_radio_list = 2131427404;
		public static final int item_bm_radio_list2 = 2131427405;
		public static final int item_bm_selector = 2131427406;
		public static final int item_jd_select_list_pager = 2131427407;
		public static final int item_jd_select_view = 2131427408;
		public static final int item_popupwindows = 2131427409;
		public static final int layout_bm_angle_btn = 2131427410;
		public static final int layout_bm_cell_paragraph = 2131427411;
		public static final int layout_bm_cell_text = 2131427412;
		public static final int layout_bm_field_arrow1 = 2131427413;
		public static final int layout_bm_field_arrow2 = 2131427414;
		public static final int layout_bm_field_btn1 = 2131427415;
		public static final int layout_bm_field_btn2 = 2131427416;
		public static final int layout_bm_field_paragraph = 2131427417;
		public static final int layout_bm_field_pwd = 2131427418;
		public static final int layout_bm_field_text1 = 2131427419;
		public static final int layout_bm_field_text2 = 2131427420;
		public static final int layout_bm_listpagination = 2131427421;
		public static final int layout_bm_mark = 2131427422;
		public static final int layout_bm_radio = 2131427423;
		public static final int layout_bm_radio_list = 2131427424;
		public static final int layout_bm_rank_star1 = 2131427425;
		public static final int layout_bm_rank_star2 = 2131427426;
		public static final int layout_bm_selector = 2131427427;
		public static final int view_jd_select_address = 2131427502;
		public static final int wheel_text = 2131427504;

		private layout() {
		}
	}

	public static final class color {
		public static final int blue = 2131034142;
		public static final int bm_selector_text = 2131034145;
		public static final int gray_deep = 2131034220;
		public static final int grep = 2131034221;
		public static final int line_e5 = 2131034226;
		public static final int transparent = 2131034334;
		public static final int txt_333 = 2131034335;
		public static final int txt_999 = 2131034336;
		public static final int txt_blue = 2131034337;
		public static final int white = 2131034338;

		private color() {
		}
	}

	public static final class dimen {
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099811;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131099812;
		public static final int item_touch_helper_swipe_escape_velocity = 2131099813;
		public static final int max_width = 2131099814;
		public static final int point_padding = 2131099954;
		public static final int space_1 = 2131099958;
		public static final int space_10 = 2131099959;
		public static final int space_100 = 2131099960;
		public static final int space_11 = 2131099961;
		public static final int space_12 = 2131099962;
		public static final int space_13 = 2131099963;
		public static final int space_14 = 2131099964;
		public static final int space_15 = 2131099965;
		public static final int space_16 = 2131099966;
		public static final int space_17 = 2131099967;
		public static final int space_18 = 2131099968;
		public static final int space_19 = 2131099969;
		public static final int space_2 = 2131099970;
		public static final int space_20 = 2131099971;
		public static final int space_21 = 2131099972;
		public static final int space_22 = 2131099973;
		public static final int space_23 = 2131099974;
		public static final int space_24 = 2131099975;
		public static final int space_25 = 2131099976;
		public static final int space_26 = 2131099977;
		public static final int space_27 = 2131099978;
		public static final int space_28 = 2131099979;
		public static final int space_29 = 2131099980;
		public static final int space_3 = 2131099981;
		public static final int space_30 = 2131099982;
		public static final int space_35 = 2131099983;
		public static final int space_4 = 2131099984;
		public static final int space_49 = 2131099985;
		public static final int space_5 = 2131099986;
		public static final int space_6 = 2131099987;
		public static final int space_60 = 2131099988;
		public static final int space_7 = 2131099989;
		public static final int space_8 = 2131099990;
		public static final int space_9 = 2131099991;
		public static final int text_size_10 = 2131099996;
		public static final int text_size_11 = 2131099997;
		public static final int text_size_12 = 2131099998;
		public static final int text_size_13 = 2131099999;
		public static final int text_size_14 = 2131100000;
		public static final int text_size_15 = 2131100001;
		public static final int text_size_16 = 2131100002;
		public static final int text_size_17 = 2131100003;
		public static final int text_size_18 = 2131100004;
		public static final int text_size_19 = 2131100005;
		public static final int text_size_20 = 2131100006;
		public static final int text_size_21 = 2131100007;
		public static final int text_size_22 = 2131100008;
		public static final int text_size_23 = 2131100009;
		public static final int text_size_24 = 2131100010;
		public static final int text_size_25 = 2131100011;
		public static final int text_size_26 = 2131100012;
		public static final int text_size_27 = 2131100013;
		public static final int text_size_28 = 2131100014;
		public static final int text_size_29 = 2131100015;
		public static final int text_size_30 = 2131100016;
		public static final int text_size_31 = 2131100017;
		public static final int text_size_32 = 2131100018;
		public static final int text_size_7 = 2131100019;
		public static final int text_size_8 = 2131100020;
		public static final int text_size_9 = 2131100021;
		public static final int txt_12 = 2131100030;

		private dimen() {
		}
	}

	public static final class drawable {
		public static final int address_bottom_gradient = 2131165274;
		public static final int address_top_gradient = 2131165275;
		public static final int bg_transparent = 2131165278;
		public static final int bm_btn_oval_red = 2131165279;
		public static final int bm_check_disable = 2131165280;
		public static final int bm_check_normal = 2131165281;
		public static final int bm_check_selected = 2131165282;
		public static final int bm_radio_disable = 2131165283;
		public static final int bm_radio_normal = 2131165284;
		public static final int bm_radio_selected = 2131165285;
		public static final int bm_rank_star1_layer_list = 2131165286;
		public static final int bm_rank_star2_layer_list = 2131165287;
		public static final int bm_selector_btn = 2131165288;
		public static final int btn_blue = 2131165289;
		public static final int btn_disable = 2131165290;
		public static final int btn_white = 2131165291;
		public static final int btn_white_shape = 2131165292;
		public static final int btn_white_shape_bottom = 2131165293;
		public static final int btn_white_shape_left = 2131165294;
		public static final int btn_white_shape_right = 2131165295;
		public static final int btn_white_shape_top = 2131165296;
		public static final int check_show_password_selector = 2131165298;
		public static final int dialog_btn_white = 2131165305;
		public static final int dialog_btn_white_left = 2131165306;
		public static final int dialog_btn_white_right = 2131165307;
		public static final int dialog_white_bg = 2131165308;
		public static final int gradient_transparent_bf = 2131165310;
		public static final int ic_arrow = 2131165311;
		public static final int ic_clear = 2131165315;
		public static final int loading = 2131165328;
		public static final int segment_tab_bg = 2131165371;
		public static final int segment_tab_bg_rip = 2131165372;
		public static final int star_1_background = 2131165374;
		public static final int star_1_progress = 2131165375;
		public static final int star_2 = 2131165376;
		public static final int wheel_hight_bg = 2131165386;

		private drawable() {
		}
	}

	public static final class attr {
		public static final int alpha_btn_alpha_enable = 2130903086;
		public static final int alpha_btn_alpha_no_enable = 2130903087;
		public static final int alpha_btn_text_color_enable = 2130903088;
		public static final int alpha_btn_text_color_no_enable = 2130903089;
		public static final int backdropC = 2130903099;
		public static final int backdropH = 2130903100;
		public static final int bg = 2130903115;
		public static final int bgChecked = 2130903116;
		public static final int btn_color_disable = 2130903135;
		public static final int btn_color_normal = 2130903136;
		public static final int btn_color_pressed = 2130903137;
		public static final int btn_enable = 2130903138;
		public static final int btn_height = 2130903139;
		public static final int btn_marginBottom = 2130903140;
		public static final int btn_marginLeft = 2130903141;
		public static final int btn_marginRight = 2130903142;
		public static final int btn_marginTop = 2130903143;
		public static final int btn_paddingBottom = 2130903144;
		public static final int btn_paddingLeft = 2130903145;
		public static final int btn_paddingRight = 2130903146;
		public static final int btn_paddingTop = 2130903147;
		public static final int btn_radius = 2130903148;
		public static final int btn_text = 2130903149;
		public static final int btn_text_color = 2130903150;
		public static final int btn_text_size = 2130903151;
		public static final int btn_translationZ = 2130903152;
		public static final int btn_type = 2130903153;
		public static final int cell_paragraph_content_color = 2130903174;
		public static final int cell_paragraph_content_size = 2130903175;
		public static final int cell_paragraph_line_color = 2130903176;
		public static final int cell_paragraph_line_height = 2130903177;
		public static final int cell_paragraph_line_paddingleft = 2130903178;
		public static final int cell_paragraph_line_paddingright = 2130903179;
		public static final int cell_paragraph_title_color = 2130903180;
		public static final int cell_paragraph_title_size = 2130903181;
		public static final int cell_paragraph_txt_content = 2130903182;
		public static final int cell_paragraph_txt_title = 2130903183;
		public static final int cell_text_content_color = 2130903184;
		public static final int cell_text_content_isBold = 2130903185;
		public static final int cell_text_content_size = 2130903186;
		public static final int cell_text_line_color = 2130903187;
		public static final int cell_text_line_height = 2130903188;
		public static final int cell_text_line_isshow = 2130903189;
		public static final int cell_text_line_paddingleft = 2130903190;
		public static final int cell_text_line_paddingright = 2130903191;
		public static final int cell_text_min_height = 2130903192;
		public static final int cell_text_paddingleft = 2130903193;
		public static final int cell_text_paddingright = 2130903194;
		public static final int cell_text_title_color = 2130903195;
		public static final int cell_text_title_isBold = 2130903196;
		public static final int cell_text_title_size = 2130903197;
		public static final int cell_text_txt_content = 2130903198;
		public static final int cell_text_txt_title = 2130903199;
		public static final int check_disable = 2130903201;
		public static final int check_item_layout = 2130903202;
		public static final int check_single_choice = 2130903203;
		public static final int color_bg = 2130903256;
		public static final int debugDraw = 2130903288;
		public static final int defTab = 2130903289;
		public static final int field_arrow_content = 2130903350;
		public static final int field_arrow_content_color = 2130903351;
		public static final int field_arrow_content_size = 2130903352;
		public static final int field_arrow_hint = 2130903353;
		public static final int field_arrow_hint_color = 2130903354;
		public static final int field_arrow_img = 2130903355;
		public static final int field_arrow_img_clickable = 2130903356;
		public static final int field_arrow_line_color = 2130903357;
		public static final int field_arrow_line_padding_left = 2130903358;
		public static final int field_arrow_line_padding_right = 2130903359;
		public static final int field_arrow_min_height = 2130903360;
		public static final int field_arrow_title = 2130903361;
		public static final int field_arrow_title_color = 2130903362;
		public static final int field_arrow_title_isBold = 2130903363;
		public static final int field_arrow_title_size = 2130903364;
		public static final int field_btn1_btn_txt = 2130903365;
		public static final int field_btn1_btn_txt_color = 2130903366;
		public static final int field_btn1_btn_txt_size = 2130903367;
		public static final int field_btn1_content = 2130903368;
		public static final int field_btn1_content_color = 2130903369;
		public static final int field_btn1_content_maxLength = 2130903370;
		public static final int field_btn1_content_size = 2130903371;
		public static final int field_btn1_hint = 2130903372;
		public static final int field_btn1_hint_color = 2130903373;
		public static final int field_btn1_line_color = 2130903374;
		public static final int field_btn1_line_padding_left = 2130903375;
		public static final int field_btn1_line_padding_right = 2130903376;
		public static final int field_btn1_title = 2130903377;
		public static final int field_btn1_title_color = 2130903378;
		public static final int field_btn1_title_size = 2130903379;
		public static final int field_btn2_btn_alpha_no_enable = 2130903380;
		public static final int field_btn2_btn_bg = 2130903381;
		public static final int field_btn2_btn_clickable = 2130903382;
		public static final int field_btn2_btn_margin_left = 2130903383;
		public static final int field_btn2_btn_txt = 2130903384;
		public static final int field_btn2_btn_txt_color = 2130903385;
		public static final int field_btn2_btn_txt_color_no_enable = 2130903386;
		public static final int field_btn2_btn_txt_size = 2130903387;
		public static final int field_btn2_content = 2130903388;
		public static final int field_btn2_content_clean_res = 2130903389;
		public static final int field_btn2_content_color = 2130903390;
		public static final int field_btn2_content_maxLength = 2130903391;
		public static final int field_btn2_content_size = 2130903392;
		public static final int field_btn2_hint = 2130903393;
		public static final int field_btn2_hint_color = 2130903394;
		public static final int field_btn2_line_color = 2130903395;
		public static final int field_btn2_line_padding_left = 2130903396;
		public static final int field_btn2_line_padding_right = 2130903397;
		public static final int field_btn2_title = 2130903398;
		public static final int field_btn2_title_color = 2130903399;
		public static final int field_btn2_title_size = 2130903400;
		public static final int field_content = 2130903401;
		public static final int field_content_color = 2130903402;
		public static final int field_content_maxLength = 2130903403;
		public static final int field_content_size = 2130903404;
		public static final int field_count_color = 2130903405;
		public static final int field_count_size = 2130903406;
		public static final int field_count_visible = 2130903407;
		public static final int field_hint = 2130903408;
		public static final int field_hint_color = 2130903409;
		public static final int field_line_color = 2130903410;
		public static final int field_line_padding_left = 2130903411;
		public static final int field_line_padding_right = 2130903412;
		public static final int field_pwd_cb_margin_left = 2130903413;
		public static final int field_pwd_cb_res = 2130903414;
		public static final int field_pwd_clean_res = 2130903415;
		public static final int field_pwd_content = 2130903416;
		public static final int field_pwd_content_color = 2130903417;
		public static final int field_pwd_content_maxLength = 2130903418;
		public static final int field_pwd_content_size = 2130903419;
		public static final int field_pwd_hint = 2130903420;
		public static final int field_pwd_hint_color = 2130903421;
		public static final int field_pwd_line_color = 2130903422;
		public static final int field_pwd_line_padding_left = 2130903423;
		public static final int field_pwd_line_padding_right = 2130903424;
		public static final int field_pwd_title = 2130903425;
		public static final int field_pwd_title_color = 2130903426;
		public static final int field_pwd_title_size = 2130903427;
		public static final int field_text1_content = 2130903428;
		public static final int field_text1_content_clean_res = 2130903429;
		public static final int field_text1_content_color = 2130903430;
		public static final int field_text1_content_inputType = 2130903431;
		public static final int field_text1_content_maxLength = 2130903432;
		public static final int field_text1_content_size = 2130903433;
		public static final int field_text1_hint = 2130903434;
		public static final int field_text1_hint_color = 2130903435;
		public static final int field_text1_line_color = 2130903436;
		public static final int field_text1_line_padding_left = 2130903437;
		public static final int field_text1_line_padding_right = 2130903438;
		public static final int field_text1_title = 2130903439;
		public static final int field_text1_title_color = 2130903440;
		public static final int field_text1_title_size = 2130903441;
		public static final int field_title = 2130903442;
		public static final int field_title_color = 2130903443;
		public static final int field_title_size = 2130903444;
		public static final int horizontalSpacing = 2130903475;
		public static final int layoutManager = 2130903517;
		public static final int layout_horizontalSpacing = 2130903573;
		public static final int layout_newLine = 2130903576;
		public static final int layout_verticalSpacing = 2130903582;
		public static final int margin_width = 2130903613;
		public static final int mark_doubleWidth = 2130903614;
		public static final int mark_height = 2130903615;
		public static final int mark_numTextColor = 2130903616;
		public static final int mark_numTextSize = 2130903617;
		public static final int mark_omitWidth = 2130903618;
		public static final int mark_show_mode = 2130903619;
		public static final int mark_singleWidth = 2130903620;
		public static final int mark_threeWidth = 2130903621;
		public static final int max_depth = 2130903629;
		public static final int max_tab_width = 2130903630;
		public static final int normal_item_color = 2130903644;
		public static final int normal_tab_color = 2130903645;
		public static final int orientation = 2130903647;
		public static final int paddingBottom = 2130903649;
		public static final int paddingLeft = 2130903652;
		public static final int paddingRight = 2130903653;
		public static final int paddingTop = 2130903655;
		public static final int pag_line_color = 2130903657;
		public static final int pag_line_size = 2130903658;
		public static final int pag_text = 2130903659;
		public static final int pag_text_color = 2130903660;
		public static final int prefix_content_text = 2130903678;
		public static final int prefix_null_data_is_show = 2130903679;
		public static final int prefix_null_data_show = 2130903680;
		public static final int prefix_rmb = 2130903681;
		public static final int prefix_text = 2130903682;
		public static final int prospectC = 2130903689;
		public static final int prospectH = 2130903690;
		public static final int prospectW = 2130903691;
		public static final int radio_item_drawable_disable = 2130903695;
		public static final int radio_item_drawable_normal = 2130903696;
		public static final int radio_item_drawable_select = 2130903697;
		public static final int radio_item_img_margin_right = 2130903698;
		public static final int radio_item_layout = 2130903699;
		public static final int radio_item_line_color = 2130903700;
		public static final int radio_item_line_padding_left = 2130903701;
		public static final int radio_item_line_padding_right = 2130903702;
		public static final int radio_item_line_size = 2130903703;
		public static final int radio_item_line_visible = 2130903704;
		public static final int radio_item_text = 2130903705;
		public static final int radio_item_text_color_disable = 2130903706;
		public static final int radio_item_text_color_normal = 2130903707;
		public static final int radio_item_text_color_select = 2130903708;
		public static final int radio_item_text_size = 2130903709;
		public static final int radio_line_color = 2130903710;
		public static final int radio_line_padding_left = 2130903711;
		public static final int radio_line_padding_right = 2130903712;
		public static final int radio_line_size = 2130903713;
		public static final int radio_line_visible = 2130903714;
		public static final int radio_title = 2130903715;
		public static final int radio_title_color = 2130903716;
		public static final int radio_title_size = 2130903717;
		public static final int rank_star1_backgroundDrawable = 2130903718;
		public static final int rank_star1_progressDrawable = 2130903719;
		public static final int rank_star1_rating = 2130903720;
		public static final int rank_star1_titleColor = 2130903721;
		public static final int rank_star1_titleSize = 2130903722;
		public static final int rank_star1_titleText = 2130903723;
		public static final int rank_star2_backgroundDrawable = 2130903724;
		public static final int rank_star2_height = 2130903725;
		public static final int rank_star2_progressDrawable = 2130903726;
		public static final int rank_star2_rating = 2130903727;
		public static final int rank_star2_titleColor = 2130903728;
		public static final int rank_star2_titleSize = 2130903729;
		public static final int rank_star2_titleText = 2130903730;
		public static final int reverseLayout = 2130903736;
		public static final int segmentview_backdropLineHeight = 2130903745;
		public static final int segmentview_backdropLineIsShow = 2130903746;
		public static final int segmentview_backdropLinecolorBg = 2130903747;
		public static final int segmentview_clickIsChangeUI = 2130903748;
		public static final int segmentview_colorBg = 2130903749;
		public static final int segmentview_height = 2130903750;
		public static final int segmentview_interiorMarkShowMode = 2130903751;
		public static final int segmentview_isRipple = 2130903752;
		public static final int segmentview_markColorBg = 2130903753;
		public static final int segmentview_markShowMode = 2130903754;
		public static final int segmentview_markTopMargin = 2130903755;
		public static final int segmentview_paddingLeft = 2130903756;
		public static final int segmentview_paddingRight = 2130903757;
		public static final int segmentview_prospectLineBottomMargin = 2130903758;
		public static final int segmentview_prospectLineHeight = 2130903759;
		public static final int segmentview_prospectLineIsShow = 2130903760;
		public static final int segmentview_prospectLineWidth = 2130903761;
		public static final int segmentview_prospectLinecolorBg = 2130903762;
		public static final int segmentview_showMode = 2130903763;
		public static final int segmentview_textColorCheck = 2130903764;
		public static final int segmentview_textColorUnCheck = 2130903765;
		public static final int segmentview_textIsBoldCheck = 2130903766;
		public static final int segmentview_textIsBoldUnCheck = 2130903767;
		public static final int segmentview_textSizeCheck = 2130903768;
		public static final int segmentview_textSizeUnCheck = 2130903769;
		public static final int segmentview_time = 2130903770;
		public static final int segmentview_translationZ = 2130903771;
		public static final int segmentview_width = 2130903772;
		public static final int selected_item_color = 2130903775;
		public static final int selected_item_pic = 2130903776;
		public static final int selected_tab_color = 2130903777;
		public static final int selector_item_layout = 2130903778;
		public static final int selector_line_color = 2130903779;
		public static final int selector_line_padding_left = 2130903780;
		public static final int selector_line_padding_right = 2130903781;
		public static final int selector_line_size = 2130903782;
		public static final int selector_line_visible = 2130903783;
		public static final int selector_mode = 2130903784;
		public static final int selector_title = 2130903785;
		public static final int selector_title_color = 2130903786;
		public static final int selector_title_size = 2130903787;
		public static final int selector_title_visible = 2130903788;
		public static final int spanCount = 2130903803;
		public static final int stackFromEnd = 2130903845;
		public static final int tabNumber = 2130903882;
		public static final int txtColor = 2130903954;
		public static final int txtColorChecked = 2130903955;
		public static final int txtSize = 2130903956;
		public static final int txt_number = 2130903957;
		public static final int verticalSpacing = 2130903959;

		private attr() {
		}
	}

	public static final class style {
		public static final int AnimBottom = 2131755010;
		public static final int Dialog = 2131755208;
		public static final int DialogAnimation = 2131755209;
		public static final int theme_jd_address_select_dialog = 2131755530;

		private style() {
		}
	}

	public static final class styleable {
		public static final int BMAlphaButton[] = {
				2130903086, 2130903087, 2130903088, 2130903089
		};
		public static final int BMAlphaButton_alpha_btn_alpha_enable = 0;
		public static final int BMAlphaButton_alpha_btn_alpha_no_enable = 1;
		public static final int BMAlphaButton_alpha_btn_text_color_enable = 2;
		public static final int BMAlphaButton_alpha_btn_text_color_no_enable = 3;
		public static final int BMAngleBtn1View[] = {
				2130903135, 2130903136, 2130903137, 2130903138, 2130903139,
				2130903140, 2130903141, 2130903142, 2130903143, 2130903144,
				2130903145, 2130903146, 2130903147, 2130903148, 2130903149,
				2130903150, 2130903151, 2130903152, 2130903153
		};
		public static final int BMAngleBtn1View_btn_color_disable = 0;
		public static final int BMAngleBtn1View_btn_color_normal = 1;
		public static final int BMAngleBtn1View_btn_color_pressed = 2;
		public static final int BMAngleBtn1View_btn_enable = 3;
		public static final int BMAngleBtn1View_btn_height = 4;
		public static final int BMAngleBtn1View_btn_marginBottom = 5;
		public static final int BMAngleBtn1View_btn_marginLeft = 6;
		public static final int BMAngleBtn1View_btn_marginRight = 7;
		public static final int BMAngleBtn1View_btn_marginTop = 8;
		public static final int BMAngleBtn1View_btn_paddingBottom = 9;
		public static final int BMAngleBtn1View_btn_paddingLeft = 10;
		public static final int BMAngleBtn1View_btn_paddingRight = 11;
		public static final int BMAngleBtn1View_btn_paddingTop = 12;
		public static final int BMAngleBtn1View_btn_radius = 13;
		public static final int BMAngleBtn1View_btn_text = 14;
		public static final int BMAngleBtn1View_btn_text_color = 15;
		public static final int BMAngleBtn1View_btn_text_size = 16;
		public static final int BMAngleBtn1View_btn_translationZ = 17;
		public static final int BMAngleBtn1View_btn_type = 18;
		public static final int BMFieldArrow1View[] = {
				2130903350, 2130903351, 2130903352, 2130903353, 2130903354,
				2130903355, 2130903356, 2130903357, 2130903358, 2130903359,
				2130903360, 2130903361, 2130903362, 2130903363, 2130903364
		};
		public static final int BMFieldArrow1View_field_arrow_content = 0;
		public static final int BMFieldArrow1View_field_arrow_content_color = 1;
		public static final int BMFieldArrow1View_field_arrow_content_size = 2;
		public static final int BMFieldArrow1View_field_arrow_hint = 3;
		public static final int BMFieldArrow1View_field_arrow_hint_color = 4;
		public static final int BMFieldArrow1View_field_arrow_img = 5;
		public static final int BMFieldArrow1View_field_arrow_img_clickable = 6;
		public static final int BMFieldArrow1View_field_arrow_line_color = 7;
		public static final int BMFieldArrow1View_field_arrow_line_padding_left = 8;
		public static final int BMFieldArrow1View_field_arrow_line_padding_right = 9;
		public static final int BMFieldArrow1View_field_arrow_min_height = 10;
		public static final int BMFieldArrow1View_field_arrow_title = 11;
		public static final int BMFieldArrow1View_field_arrow_title_color = 12;
		public static final int BMFieldArrow1View_field_arrow_title_isBold = 13;
		public static final int BMFieldArrow1View_field_arrow_title_size = 14;
		public static final int BMFieldBtn1View[] = {
				2130903365, 2130903366, 2130903367, 2130903368, 2130903369,
				2130903370, 2130903371, 2130903372, 2130903373, 2130903374,
				2130903375, 2130903376, 2130903377, 2130903378, 2130903379
		};
		public static final int BMFieldBtn1View_field_btn1_btn_txt = 0;
		public static final int BMFieldBtn1View_field_btn1_btn_txt_color = 1;
		public static final int BMFieldBtn1View_field_btn1_btn_txt_size = 2;
		public static final int BMFieldBtn1View_field_btn1_content = 3;
		public static final int BMFieldBtn1View_field_btn1_content_color = 4;
		public static final int BMFieldBtn1View_field_btn1_content_maxLength = 5;
		public static final int BMFieldBtn1View_field_btn1_content_size = 6;
		public static final int BMFieldBtn1View_field_btn1_hint = 7;
		public static final int BMFieldBtn1View_field_btn1_hint_color = 8;
		public static final int BMFieldBtn1View_field_btn1_line_color = 9;
		public static final int BMFieldBtn1View_field_btn1_line_padding_left = 10;
		public static final int BMFieldBtn1View_field_btn1_line_padding_right = 11;
		public static final int BMFieldBtn1View_field_btn1_title = 12;
		public static final int BMFieldBtn1View_field_btn1_title_color = 13;
		public static final int BMFieldBtn1View_field_btn1_title_size = 14;
		public static final int BMFieldBtn2View[] = {
				2130903380, 2130903381, 2130903382, 2130903383, 2130903384,
				2130903385, 2130903386, 2130903387, 2130903388, 2130903389,
				2130903390, 2130903391, 2130903392, 2130903393, 2130903394,
				2130903395, 2130903396, 2130903397, 2130903398, 2130903399,
				2130903400
		};
		public static final int BMFieldBtn2View_field_btn2_btn_alpha_no_enable = 0;
		public static final int BMFieldBtn2View_field_btn2_btn_bg = 1;
		public static final int BMFieldBtn2View_field_btn2_btn_clickable = 2;
		public static final int BMFieldBtn2View_field_btn2_btn_margin_left = 3;
		public static final int BMFieldBtn2View_field_btn2_btn_txt = 4;
		public static final int BMFieldBtn2View_field_btn2_btn_txt_color = 5;
		public static final int BMFieldBtn2View_field_btn2_btn_txt_color_no_enable = 6;
		public static final int BMFieldBtn2View_field_btn2_btn_txt_size = 7;
		public static final int BMFieldBtn2View_field_btn2_content = 8;
		public static final int BMFieldBtn2View_field_btn2_content_clean_res = 9;
		public static final int BMFieldBtn2View_field_btn2_content_color = 10;
		public static final int BMFieldBtn2View_field_btn2_content_maxLength = 11;
		public static final int BMFieldBtn2View_field_btn2_content_size = 12;
		public static final int BMFieldBtn2View_field_btn2_hint = 13;
		public static final int BMFieldBtn2View_field_btn2_hint_color = 14;
		public static final int BMFieldBtn2View_field_btn2_line_color = 15;
		public static final int BMFieldBtn2View_field_btn2_line_padding_left = 16;
		public static final int BMFieldBtn2View_field_btn2_line_padding_right = 17;
		public static final int BMFieldBtn2View_field_btn2_title = 18;
		public static final int BMFieldBtn2View_field_btn2_title_color = 19;
		public static final int BMFieldBtn2View_field_btn2_title_size = 20;
		public static final int BMFieldParagraphView[] = {
				2130903401, 2130903402, 2130903403, 2130903404, 2130903405,
				2130903406, 2130903407, 2130903408, 2130903409, 2130903410,
				2130903411, 2130903412, 2130903442, 2130903443, 2130903444
		};
		public static final int BMFieldParagraphView_field_content = 0;
		public static final int BMFieldParagraphView_field_content_color = 1;
		public static final int BMFieldParagraphView_field_content_maxLength = 2;
		public static final int BMFieldParagraphView_field_content_size = 3;
		public static final int BMFieldParagraphView_field_count_color = 4;
		public static final int BMFieldParagraphView_field_count_size = 5;
		public static final int BMFieldParagraphView_field_count_visible = 6;
		public static final int BMFieldParagraphView_field_hint = 7;
		public static final int BMFieldParagraphView_field_hint_color = 8;
		public static final int BMFieldParagraphView_field_line_color = 9;
		public static final int BMFieldParagraphView_field_line_padding_left = 10;
		public static final int BMFieldParagraphView_field_line_padding_right = 11;
		public static final int BMFieldParagraphView_field_title = 12;
		public static final int BMFieldParagraphView_field_title_color = 13;
		public static final int BMFieldParagraphView_field_title_size = 14;
		public static final int BMFieldPwdView[] = {
				2130903413, 2130903414, 2130903415, 2130903416, 2130903417,
				2130903418, 2130903419, 2130903420, 2130903421, 2130903422,
				2130903423, 2130903424, 2130903425, 2130903426, 2130903427
		};
		public static final int BMFieldPwdView_field_pwd_cb_margin_left = 0;
		public static final int BMFieldPwdView_field_pwd_cb_res = 1;
		public static final int BMFieldPwdView_field_pwd_clean_res = 2;
		public static final int BMFieldPwdView_field_pwd_content = 3;
		public static final int BMFieldPwdView_field_pwd_content_color = 4;
		public static final int BMFieldPwdView_field_pwd_content_maxLength = 5;
		public static final int BMFieldPwdView_field_pwd_content_size = 6;
		public static final int BMFieldPwdView_field_pwd_hint = 7;
		public static final int BMFieldPwdView_field_pwd_hint_color = 8;
		public static final int BMFieldPwdView_field_pwd_line_color = 9;
		public static final int BMFieldPwdView_field_pwd_line_padding_left = 10;
		public static final int BMFieldPwdView_field_pwd_line_padding_right = 11;
		public static final int BMFieldPwdView_field_pwd_title = 12;
		public static final int BMFieldPwdView_field_pwd_title_color = 13;
		public static final int BMFieldPwdView_field_pwd_title_size = 14;
		public static final int BMFieldText1View[] = {
				2130903428, 2130903429, 2130903430, 2130903431, 2130903432,
				2130903433, 2130903434, 2130903435, 2130903436, 2130903437,
				2130903438, 2130903439, 2130903440, 2130903441
		};
		public static final int BMFieldText1View_field_text1_content = 0;
		public static final int BMFieldText1View_field_text1_content_clean_res = 1;
		public static final int BMFieldText1View_field_text1_content_color = 2;
		public static final int BMFieldText1View_field_text1_content_inputType = 3;
		public static final int BMFieldText1View_field_text1_content_maxLength = 4;
		public static final int BMFieldText1View_field_text1_content_size = 5;
		public static final int BMFieldText1View_field_text1_hint = 6;
		public static final int BMFieldText1View_field_text1_hint_color = 7;
		public static final int BMFieldText1View_field_text1_line_color = 8;
		public static final int BMFieldText1View_field_text1_line_padding_left = 9;
		public static final int BMFieldText1View_field_text1_line_padding_right = 10;
		public static final int BMFieldText1View_field_text1_title = 11;
		public static final int BMFieldText1View_field_text1_title_color = 12;
		public static final int BMFieldText1View_field_text1_title_size = 13;
		public static final int BMListPaginationView[] = {
				2130903657, 2130903658, 2130903659, 2130903660
		};
		public static final int BMListPaginationView_pag_line_color = 0;
		public static final int BMListPaginationView_pag_line_size = 1;
		public static final int BMListPaginationView_pag_text = 2;
		public static final int BMListPaginationView_pag_text_color = 3;
		public static final int BMPrefixTextView[] = {
				2130903678, 2130903679, 2130903680, 2130903681, 2130903682
		};
		public static final int BMPrefixTextView_prefix_content_text = 0;
		public static final int BMPrefixTextView_prefix_null_data_is_show = 1;
		public static final int BMPrefixTextView_prefix_null_data_show = 2;
		public static final int BMPrefixTextView_prefix_rmb = 3;
		public static final int BMPrefixTextView_prefix_text = 4;
		public static final int BMRadioItemView[] = {
				2130903695, 2130903696, 2130903697, 2130903698, 2130903700,
				2130903701, 2130903702, 2130903703, 2130903704, 2130903705,
				2130903706, 2130903707, 2130903708, 2130903709
		};
		public static final int BMRadioItemView_radio_item_drawable_disable = 0;
		public static final int BMRadioItemView_radio_item_drawable_normal = 1;
		public static final int BMRadioItemView_radio_item_drawable_select = 2;
		public static final int BMRadioItemView_radio_item_img_margin_right = 3;
		public static final int BMRadioItemView_radio_item_line_color = 4;
		public static final int BMRadioItemView_radio_item_line_padding_left = 5;
		public static final int BMRadioItemView_radio_item_line_padding_right = 6;
		public static final int BMRadioItemView_radio_item_line_size = 7;
		public static final int BMRadioItemView_radio_item_line_visible = 8;
		public static final int BMRadioItemView_radio_item_text = 9;
		public static final int BMRadioItemView_radio_item_text_color_disable = 10;
		public static final int BMRadioItemView_radio_item_text_color_normal = 11;
		public static final int BMRadioItemView_radio_item_text_color_select = 12;
		public static final int BMRadioItemView_radio_item_text_size = 13;
		public static final int BMRadioView[] = {
				2130903699, 2130903710, 2130903711, 2130903712, 2130903713,
				2130903714, 2130903715, 2130903716, 2130903717
		};
		public static final int BMRadioView_radio_item_layout = 0;
		public static final int BMRadioView_radio_line_color = 1;
		public static final int BMRadioView_radio_line_padding_left = 2;
		public static final int BMRadioView_radio_line_padding_right = 3;
		public static final int BMRadioView_radio_line_size = 4;
		public static final int BMRadioView_radio_line_visible = 5;
		public static final int BMRadioView_radio_title = 6;
		public static final int BMRadioView_radio_title_color = 7;
		public static final int BMRadioView_radio_title_size = 8;
		public static final int BMSelectorView[] = {
				2130903778, 2130903779, 2130903780, 2130903781, 2130903782,
				2130903783, 2130903784, 2130903785, 2130903786, 2130903787,
				2130903788
		};
		public static final int BMSelectorView_selector_item_layout = 0;
		public static final int BMSelectorView_selector_line_color = 1;
		public static final int BMSelectorView_selector_line_padding_left = 2;
		public static final int BMSelectorView_selector_line_padding_right = 3;
		public static final int BMSelectorView_selector_line_size = 4;
		public static final int BMSelectorView_selector_line_visible = 5;
		public static final int BMSelectorView_selector_mode = 6;
		public static final int BMSelectorView_selector_title = 7;
		public static final int BMSelectorView_selector_title_color = 8;
		public static final int BMSelectorView_selector_title_size = 9;
		public static final int BMSelectorView_selector_title_visible = 10;
		public static final int BaseCheckListView[] = {
				2130903201, 2130903202, 2130903203
		};
		public static final int BaseCheckListView_check_disable = 0;
		public static final int BaseCheckListView_check_item_layout = 1;
		public static final int BaseCheckListView_check_single_choice = 2;
		public static final int BmCellParagraphView[] = {
				2130903174, 2130903175, 2130903176, 2130903177, 2130903178,
				2130903179, 2130903180, 2130903181, 2130903182, 2130903183
		};
		public static final int BmCellParagraphView_cell_paragraph_content_color = 0;
		public static final int BmCellParagraphView_cell_paragraph_content_size = 1;
		public static final int BmCellParagraphView_cell_paragraph_line_color = 2;
		public static final int BmCellParagraphView_cell_paragraph_line_height = 3;
		public static final int BmCellParagraphView_cell_paragraph_line_paddingleft = 4;
		public static final int BmCellParagraphView_cell_paragraph_line_paddingright = 5;
		public static final int BmCellParagraphView_cell_paragraph_title_color = 6;
		public static final int BmCellParagraphView_cell_paragraph_title_size = 7;
		public static final int BmCellParagraphView_cell_paragraph_txt_content = 8;
		public static final int BmCellParagraphView_cell_paragraph_txt_title = 9;
		public static final int BmCellTextView[] = {
				2130903184, 2130903185, 2130903186, 2130903187, 2130903188,
				2130903189, 2130903190, 2130903191, 2130903192, 2130903193,
				2130903194, 2130903195, 2130903196, 2130903197, 2130903198,
				2130903199
		};
		public static final int BmCellTextView_cell_text_content_color = 0;
		public static final int BmCellTextView_cell_text_content_isBold = 1;
		public static final int BmCellTextView_cell_text_content_size = 2;
		public static final int BmCellTextView_cell_text_line_color = 3;
		public static final int BmCellTextView_cell_text_line_height = 4;
		public static final int BmCellTextView_cell_text_line_isshow = 5;
		public static final int BmCellTextView_cell_text_line_paddingleft = 6;
		public static final int BmCellTextView_cell_text_line_paddingright = 7;
		public static final int BmCellTextView_cell_text_min_height = 8;
		public static final int BmCellTextView_cell_text_paddingleft = 9;
		public static final int BmCellTextView_cell_text_paddingright = 10;
		public static final int BmCellTextView_cell_text_title_color = 11;
		public static final int BmCellTextView_cell_text_title_isBold = 12;
		public static final int BmCellTextView_cell_text_title_size = 13;
		public static final int BmCellTextView_cell_text_txt_content = 14;
		public static final int BmCellTextView_cell_text_txt_title = 15;
		public static final int BmMarkView[] = {
				2130903256, 2130903614, 2130903615, 2130903616, 2130903617,
				2130903618, 2130903619, 2130903620, 2130903621, 2130903957
		};
		public static final int BmMarkView_color_bg = 0;
		public static final int BmMarkView_mark_doubleWidth = 1;
		public static final int BmMarkView_mark_height = 2;
		public static final int BmMarkView_mark_numTextColor = 3;
		public static final int BmMarkView_mark_numTextSize = 4;
		public static final int BmMarkView_mark_omitWidth = 5;
		public static final int BmMarkView_mark_show_mode = 6;
		public static final int BmMarkView_mark_singleWidth = 7;
		public static final int BmMarkView_mark_threeWidth = 8;
		public static final int BmMarkView_txt_number = 9;
		public static final int BmRankStar1[] = {
				2130903718, 2130903719, 2130903720, 2130903721, 2130903722,
				2130903723
		};
		public static final int BmRankStar1_rank_star1_backgroundDrawable = 0;
		public static final int BmRankStar1_rank_star1_progressDrawable = 1;
		public static final int BmRankStar1_rank_star1_rating = 2;
		public static final int BmRankStar1_rank_star1_titleColor = 3;
		public static final int BmRankStar1_rank_star1_titleSize = 4;
		public static final int BmRankStar1_rank_star1_titleText = 5;
		public static final int BmRankStar2[] = {
				2130903724, 2130903725, 2130903726, 2130903727, 2130903728,
				2130903729, 2130903730
		};
		public static final int BmRankStar2_rank_star2_backgroundDrawable = 0;
		public static final int BmRankStar2_rank_star2_height = 1;
		public static final int BmRankStar2_rank_star2_progressDrawable = 2;
		public static final int BmRankStar2_rank_star2_rating = 3;
		public static final int BmRankStar2_rank_star2_titleColor = 4;
		public static final int BmRankStar2_rank_star2_titleSize = 5;
		public static final int BmRankStar2_rank_star2_titleText = 6;
		public static final int BmSegmentView[] = {
				2130903745, 2130903746, 2130903747, 2130903748, 2130903749,
				2130903750, 2130903751, 2130903752, 2130903753, 2130903754,
				2130903755, 2130903756, 2130903757, 2130903758, 2130903759,
				2130903760, 2130903761, 2130903762, 2130903763, 2130903764,
				2130903765, 2130903766, 2130903767, 2130903768, 2130903769,
				2130903770, 2130903771, 2130903772
		};
		public static final int BmSegmentView_segmentview_backdropLineHeight = 0;
		public static final int BmSegmentView_segmentview_backdropLineIsShow = 1;
		public static final int BmSegmentView_segmentview_backdropLinecolorBg = 2;
		public static final int BmSegmentView_segmentview_clickIsChangeUI = 3;
		public static final int BmSegmentView_segmentview_colorBg = 4;
		public static final int BmSegmentView_segmentview_height = 5;
		public static final int BmSegmentView_segmentview_interiorMarkShowMode = 6;
		public static final int BmSegmentView_segmentview_isRipple = 7;
		public static final int BmSegmentView_segmentview_markColorBg = 8;
		public static final int BmSegmentView_segmentview_markShowMode = 9;
		public static final int BmSegmentView_segmentview_markTopMargin = 10;
		public static final int BmSegmentView_segmentview_paddingLeft = 11;
		public static final int BmSegmentView_segmentview_paddingRight = 12;
		public static final int BmSegmentView_segmentview_prospectLineBottomMargin = 13;
		public static final int BmSegmentView_segmentview_prospectLineHeight = 14;
		public static final int BmSegmentView_segmentview_prospectLineIsShow = 15;
		public static final int BmSegmentView_segmentview_prospectLineWidth = 16;
		public static final int BmSegmentView_segmentview_prospectLinecolorBg = 17;
		public static final int BmSegmentView_segmentview_showMode = 18;
		public static final int BmSegmentView_segmentview_textColorCheck = 19;
		public static final int BmSegmentView_segmentview_textColorUnCheck = 20;
		public static final int BmSegmentView_segmentview_textIsBoldCheck = 21;
		public static final int BmSegmentView_segmentview_textIsBoldUnCheck = 22;
		public static final int BmSegmentView_segmentview_textSizeCheck = 23;
		public static final int BmSegmentView_segmentview_textSizeUnCheck = 24;
		public static final int BmSegmentView_segmentview_time = 25;
		public static final int BmSegmentView_segmentview_translationZ = 26;
		public static final int BmSegmentView_segmentview_width = 27;
		public static final int FlowLayout[] = {
				2130903115, 2130903116, 2130903288, 2130903475, 2130903505,
				2130903586, 2130903647, 2130903649, 2130903652, 2130903653,
				2130903655, 2130903954, 2130903955, 2130903956, 2130903959
		};
		public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 0;
		public static final int FlowLayout_LayoutParams_layout_newLine = 1;
		public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
		public static final int FlowLayout_LayoutParams[] = {
				2130903573, 2130903576, 2130903582
		};
		public static final int FlowLayout_bg = 0;
		public static final int FlowLayout_bgChecked = 1;
		public static final int FlowLayout_debugDraw = 2;
		public static final int FlowLayout_horizontalSpacing = 3;
		public static final int FlowLayout_itemSpacing = 4;
		public static final int FlowLayout_lineSpacing = 5;
		public static final int FlowLayout_orientation = 6;
		public static final int FlowLayout_paddingBottom = 7;
		public static final int FlowLayout_paddingLeft = 8;
		public static final int FlowLayout_paddingRight = 9;
		public static final int FlowLayout_paddingTop = 10;
		public static final int FlowLayout_txtColor = 11;
		public static final int FlowLayout_txtColorChecked = 12;
		public static final int FlowLayout_txtSize = 13;
		public static final int FlowLayout_verticalSpacing = 14;
		public static final int JDAddressSelectView[] = {
				2130903613, 2130903629, 2130903630, 2130903644, 2130903645,
				2130903775, 2130903776, 2130903777
		};
		public static final int JDAddressSelectView_margin_width = 0;
		public static final int JDAddressSelectView_max_depth = 1;
		public static final int JDAddressSelectView_max_tab_width = 2;
		public static final int JDAddressSelectView_normal_item_color = 3;
		public static final int JDAddressSelectView_normal_tab_color = 4;
		public static final int JDAddressSelectView_selected_item_color = 5;
		public static final int JDAddressSelectView_selected_item_pic = 6;
		public static final int JDAddressSelectView_selected_tab_color = 7;
		public static final int RecyclerView[] = {
				16842948, 16842993, 2130903332, 2130903333, 2130903334,
				2130903335, 2130903336, 2130903517, 2130903736, 2130903803,
				2130903845
		};
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_fastScrollEnabled = 2;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
		public static final int RecyclerView_layoutManager = 7;
		public static final int RecyclerView_reverseLayout = 8;
		public static final int RecyclerView_spanCount = 9;
		public static final int RecyclerView_stackFromEnd = 10;
		public static final int TabChangAnimationView[] = {
				2130903099, 2130903100, 2130903289, 2130903689, 2130903690,
				2130903691, 2130903882
		};
		public static final int TabChangAnimationView_backdropC = 0;
		public static final int TabChangAnimationView_backdropH = 1;
		public static final int TabChangAnimationView_defTab = 2;
		public static final int TabChangAnimationView_prospectC = 3;
		public static final int TabChangAnimationView_prospectH = 4;
		public static final int TabChangAnimationView_prospectW = 5;
		public static final int TabChangAnimationView_tabNumber = 6;

		private styleable() {
		}
	}
}
