package com.solsatra.android.GAND.GloftRFHP;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class attr {
	}

	public static final class color {
		public static final int background = 0x7f080004;
		public static final int black = 0x7f080003;
		public static final int button_text = 0x7f080000;
		public static final int image_game_background = 0x7f080008;
		public static final int info_text = 0x7f080001;
		public static final int light_blue = 0x7f080007;
		public static final int separation = 0x7f080005;
		public static final int tittle_text = 0x7f080002;
		public static final int wrong_lbl_info = 0x7f080006;
	}

	public static final class dimen {
		public static final int ab_EditText_height = 0x7f050029;
		public static final int ab_EditText_text_size = 0x7f05002a;
		public static final int ab_aux_text_size = 0x7f050007;
		public static final int ab_bottom_msg_text_size = 0x7f05001f;
		public static final int ab_button_bottom_lr_margin = 0x7f05000b;
		public static final int ab_button_bottom_margin = 0x7f05000c;
		public static final int ab_button_center_margin = 0x7f05000d;
		public static final int ab_button_text_size = 0x7f05000f;
		public static final int ab_button_tcs_text_size = 0x7f050010;
		public static final int ab_button_width = 0x7f050011;
		public static final int ab_buttons_gap = 0x7f05000e;
		public static final int ab_cc_button_height = 0x7f050027;
		public static final int ab_cc_card_number_padding_right = 0x7f050023;
		public static final int ab_cc_holder_padding_right = 0x7f050022;
		public static final int ab_cc_secure_code_margin_left = 0x7f050024;
		public static final int ab_cc_transaction_failed_text_size = 0x7f050025;
		public static final int ab_cc_transaction_success_text_size = 0x7f050026;
		public static final int ab_ccard_form_aux_text_size = 0x7f05001d;
		public static final int ab_ccard_form_text_size = 0x7f05001c;
		public static final int ab_ccard_header_padding = 0x7f050021;
		public static final int ab_ccard_header_text_size = 0x7f050020;
		public static final int ab_ccard_help_text_size = 0x7f05001e;
		public static final int ab_center_margin_bottom = 0x7f05002f;
		public static final int ab_center_margin_top = 0x7f05002e;
		public static final int ab_expiration_padding_r = 0x7f05002b;
		public static final int ab_form_padding_lr = 0x7f05001a;
		public static final int ab_large_button_width = 0x7f050012;
		public static final int ab_left_column_max_width = 0x7F050030;
		public static final int ab_logo_tittle_gap = 0x7f050002;
		public static final int ab_main_layout_padding = 0x7f050000;
		public static final int ab_main_layout_padding_top = 0x7f050019;
		public static final int ab_password_margin_left = 0x7f05002d;
		public static final int ab_progress_center_gap = 0x7f050016;
		public static final int ab_secure_code_width = 0x7f05002c;
		public static final int ab_separation_height = 0x7f050017;
		public static final int ab_separation_padding = 0x7f050018;
		public static final int ab_small_button_width = 0x7f050013;
		public static final int ab_tcs_bottom_margin = 0x7f05000a;
		public static final int ab_tcs_text_size = 0x7f050008;
		public static final int ab_tcs_top_margin = 0x7f050009;
		public static final int ab_text_size = 0x7f050006;
		public static final int ab_text_tittle_size = 0x7f050003;
		public static final int ab_textview_margin_from_header = 0x7f050005;
		public static final int ab_textview_min_padding = 0x7f05001b;
		public static final int ab_textview_padding_lr = 0x7f050004;
		public static final int ab_tittle_bar_size_h = 0x7f050001;
		public static final int ab_transaction_failed_yn_lr_margin = 0x7f050028;
		public static final int ab_unlock_code_gap = 0x7f050015;
		public static final int ab_unlock_code_width = 0x7f050014;
		public static final int image_game_border_size = 0x7f050033;
		public static final int image_game_height = 0x7f050032;
		public static final int image_game_width = 0x7f050031;
	}

	public static final class drawable {
		public static final int ab_alpha_box = 0x7f020000;
		public static final int ab_background = 0x7f020001;
		public static final int ab_solsatra_logo = 0x7f020002;
		public static final int ab_lock = 0x7f020003;
		public static final int ab_logo_creditcards = 0x7f020004;
		public static final int ab_logo_tittle = 0x7f020005;
		public static final int ab_logo_tittle_horiz = 0x7f020006;
		public static final int ab_top_bar = 0x7f020007;
		public static final int backward = 0x7f020008;
		public static final int forward = 0x7f020009;
		public static final int icon = 0x7f02000a;
		public static final int icon72x72_ = 0x7f02000b;
		public static final int icon_demo = 0x7f02000c;
		public static final int icon_full = 0x7f02000d;
		public static final int icon_original = 0x7f02000e;
		public static final int pause = 0x7f02000f;
		public static final int play = 0x7f020010;
		public static final int skip = 0x7f020011;
		public static final int stop = 0x7f020012;
	}

	public static final class id {
		public static final int ImageViewGame = 0x7f090017;
		public static final int ImageViewLock = 0x7f090041;
		public static final int LinearLayout01 = 0x7f090000;
		public static final int LinearLayout02 = 0x7f09005e;
		public static final int LinearLayoutBottomMsg = 0x7f090010;
		public static final int LinearLayoutButtonBuyNow = 0x7f09003f;
		public static final int LinearLayoutCN = 0x7f09002f;
		public static final int LinearLayoutDialog = 0x7f090051;
		public static final int LinearLayoutDialogTop = 0x7f090004;
		public static final int LinearLayoutED = 0x7f090038;
		public static final int LinearLayoutExpirationText = 0x7f090035;
		public static final int LinearLayoutForm = 0x7f09000b;
		public static final int LinearLayoutGLAccount = 0x7f090042;
		public static final int LinearLayoutNoGLAccount = 0x7f090045;
		public static final int LinearLayoutParent = 0x7f090003;
		public static final int LinearLayoutSecureCode = 0x7f09003c;
		public static final int LinearLayoutSeparation = 0x7f09000a;
		public static final int FrameLayout00 = 0x7f090001;
		public static final int FrameLayoutDialog = 0x7f090002;
		public static final int FrameLayoutHeader = 0x7f090012;
		
		public static final int FrameLayout01 = 0x7f09005d;
		public static final int ImageView01 = 0x7f090056;
		public static final int ImageViewCCLogos = 0x7f090014;
		public static final int ImageViewGLLogo = 0x7f090013;
		public static final int ProgressBar01 = 0x7f09000e;
		public static final int ProgressBarFP = 0x7f090059;
		public static final int RelativeLayoutBottomMsg = 0x7f09000f;
		public static final int RelativeLayoutButtons = 0x7f090019;
		public static final int ScrollViewInfo = 0x7f090076;
		public static final int TableLayout01 = 0x7f090005;
		public static final int TableLayoutForm = 0x7f090022;
		public static final int TableRowCardNumber = 0x7f09002d;
		public static final int TableRowEmail = 0x7f090023;
		public static final int TableRowExpiration = 0x7f090034;
		public static final int TableRowName = 0x7f090029;
		public static final int TableRowPassword = 0x7f090026;
		public static final int TableRowSecureCode = 0x7f09003a;
		public static final int backward = 0x7f090080;
		public static final int bt_ly_cc_thanks_for_the_purchase_exit = 0x7f09001a;
		public static final int bt_ly_cc_thanks_for_the_purchase_play_game = 0x7f090016;
		public static final int bt_ly_cc_transaction_failed_no = 0x7f09001c;
		public static final int bt_ly_cc_transaction_failed_yes = 0x7f09001b;
		public static final int bt_ly_create_new_account_buy_now = 0x7f090040;
		public static final int bt_ly_create_new_account_email_exists_back = 0x7f09001f;
		public static final int bt_ly_create_new_account_email_exists_create_account = 0x7f09001e;
		public static final int bt_ly_create_new_account_email_exists_exit = 0x7f090020;
		public static final int bt_ly_create_new_account_email_exists_login = 0x7f09001d;
		public static final int bt_ly_create_new_account_exit = 0x7f090049;
		public static final int bt_ly_create_new_account_login = 0x7f090044;
		public static final int bt_ly_create_new_account_pay_wo_account = 0x7f090047;
		public static final int bt_ly_create_new_account_tcs = 0x7f090048;
		public static final int bt_ly_create_new_account_wrong_data_buy_now = 0x7f09004a;
		public static final int bt_ly_create_new_account_wrong_data_exit = 0x7f09004c;
		public static final int bt_ly_create_new_account_wrong_data_tcs = 0x7f09004b;
		public static final int bt_ly_credit_card_expired_back = 0x7f09004e;
		public static final int bt_ly_credit_card_expired_buy_now = 0x7f09004d;
		public static final int bt_ly_credit_card_expired_exit = 0x7f090050;
		public static final int bt_ly_credit_card_expired_tcs = 0x7f09004f;
		public static final int bt_ly_enter_unlock_code_exit = 0x7f090055;
		public static final int bt_ly_forgot_password_back = 0x7f09005a;
		public static final int bt_ly_forgot_password_exit = 0x7f09005c;
		public static final int bt_ly_forgot_password_ok = 0x7f090058;
		public static final int bt_ly_forgot_password_tcs = 0x7f09005b;
		public static final int bt_ly_get_full_version_question_cancel = 0x7f090061;
		public static final int bt_ly_get_full_version_question_exit = 0x7f090063;
		public static final int bt_ly_get_full_version_question_get_now = 0x7f090060;
		public static final int bt_ly_get_full_version_question_tcs = 0x7f090062;
		public static final int bt_ly_login_back = 0x7f090066;
		public static final int bt_ly_login_buy_now = 0x7f090064;
		public static final int bt_ly_login_exit = 0x7f090068;
		public static final int bt_ly_login_forgot_password = 0x7f090065;
		public static final int bt_ly_login_tcs = 0x7f090067;
		public static final int bt_ly_login_wrong_email_password_back = 0x7f09006b;
		public static final int bt_ly_login_wrong_email_password_buy_now = 0x7f090069;
		public static final int bt_ly_login_wrong_email_password_exit = 0x7f09006d;
		public static final int bt_ly_login_wrong_email_password_forgot_password = 0x7f09006a;
		public static final int bt_ly_login_wrong_email_password_tcs = 0x7f09006c;
		public static final int bt_ly_no_data_connection_detected_cancel = 0x7f09006f;
		public static final int bt_ly_no_data_connection_detected_exit = 0x7f090070;
		public static final int bt_ly_no_data_connection_detected_retry = 0x7f09006e;
		public static final int bt_ly_pay_wo_account_back = 0x7f090072;
		public static final int bt_ly_pay_wo_account_buy_now = 0x7f090071;
		public static final int bt_ly_pay_wo_account_exit = 0x7f090074;
		public static final int bt_ly_pay_wo_account_tcs = 0x7f090073;
		public static final int bt_ly_tcs_back = 0x7f090078;
		public static final int bt_ly_tcs_exit = 0x7f090079;
		public static final int bt_ly_thanks_for_the_purchase_exit = 0x7f09007b;
		public static final int bt_ly_thanks_for_the_purchase_play = 0x7f09007a;
		public static final int bt_ly_transaction_failed_ccard = 0x7f09007d;
		public static final int bt_ly_transaction_failed_exit = 0x7f09007e;
		public static final int bt_ly_transaction_failed_retry = 0x7f09007c;
		public static final int enter_unlock_code_ok = 0x7f090054;
		public static final int etCardNumber1 = 0x7f09002c;
		public static final int etCardNumber2 = 0x7f090030;
		public static final int etCardNumber3 = 0x7f090031;
		public static final int etCardNumber4 = 0x7f090032;
		public static final int etEmail = 0x7f090025;
		public static final int etExpirationMonth = 0x7f090033;
		public static final int etExpirationYear = 0x7f090039;
		public static final int etName = 0x7f09002b;
		public static final int etPassword = 0x7f090028;
		public static final int etSecureCode = 0x7f09003d;
		public static final int etUnlockCode = 0x7f090053;
		public static final int forward = 0x7f090083;
		public static final int lblAccountCreated = 0x7f09000c;
		public static final int lblBottomMsg = 0x7f090011;
		public static final int lblCardNumber = 0x7f09002e;
		public static final int lblDialogTop = 0x7f090021;
		public static final int lblEmail = 0x7f090024;
		public static final int lblExpiration = 0x7f090036;
		public static final int lblExpirationHelp = 0x7f090037;
		public static final int lblForgotPassword = 0x7f090057;
		public static final int lblFormBottom = 0x7f090018;
		public static final int lblFormQuestion = 0x7f09000d;
		public static final int lblFormTop = 0x7f090015;
		public static final int lblGLAccount = 0x7f090043;
		public static final int lblGameName = 0x7f090007;
		public static final int lblGameNameInfo = 0x7f090006;
		public static final int lblGamePrice = 0x7f090009;
		public static final int lblGamePriceInfo = 0x7f090008;
		public static final int lblMessageInfo = 0x7f090052;
		public static final int lblMessageInfo2 = 0x7f09005f;
		public static final int lblMessagePleaseWait = 0x7f090075;
		public static final int lblName = 0x7f09002a;
		public static final int lblNoGLAccount = 0x7f090046;
		public static final int lblPassword = 0x7f090027;
		public static final int lblSecureCode = 0x7f09003b;
		public static final int lblSecureCodeHelp = 0x7f09003e;
		public static final int pause = 0x7f090082;
		public static final int play = 0x7f090081;
		public static final int skip = 0x7f090085;
		public static final int stop = 0x7f090084;
		public static final int surface_view = 0x7f09007f;
		public static final int tvTCSInfo = 0x7f090077;
	}

	public static final class layout {
		public static final int ab_layout_cc_please_wait_purchase_progress = 0x7f030000;
		public static final int ab_layout_cc_thanks_for_the_purchase = 0x7f030001;
		public static final int ab_layout_cc_transaction_failed = 0x7f030002;
		public static final int ab_layout_create_new_account_email_exists = 0x7f030003;
		public static final int ab_layout_create_new_account_portrait = 0x7f030004;
		public static final int ab_layout_create_new_account_wrong_data = 0x7f030005;
		public static final int ab_layout_credit_card_expired = 0x7f030006;
		public static final int ab_layout_enter_unlock_code = 0x7f030007;
		public static final int ab_layout_forgot_password = 0x7f030008;
		public static final int ab_layout_get_full_version_question = 0x7f030009;
		public static final int ab_layout_login = 0x7f03000a;
		public static final int ab_layout_login_wrong_email_password = 0x7f03000b;
		public static final int ab_layout_no_data_connection_detected = 0x7f03000c;
		public static final int ab_layout_pay_wo_account = 0x7f03000d;
		public static final int ab_layout_please_wait_purchase_progress = 0x7f03000e;
		public static final int ab_layout_tcs = 0x7f03000f;
		public static final int ab_layout_thanks_for_the_purchase = 0x7f030010;
		public static final int ab_layout_transaction_failed = 0x7f030011;
		public static final int main = 0x7f030012;
		public static final int videoview = 0x7f030013;
	}

	public static final class raw {
		public static final int font_menu = 0x7f040000;
		public static final int font_menu_01 = 0x7f040001;
		public static final int solsatra_logo = 0x7f040002;
		public static final int solsatra_logo_01 = 0x7f040003;
		public static final int hdprofiles = 0x7f040004;
		public static final int installer_000 = 0x7f040005;
		public static final int installer_001 = 0x7f040006;
		public static final int installer_002 = 0x7f040007;
		public static final int interface_menu = 0x7f040008;
		public static final int interface_menu_01 = 0x7f040009;
		public static final int raw_000 = 0x7f04000a;
		public static final int serialkey = 0x7f04000b;
	}

	public static final class string {
		public static final int AB_ACTIVATE_WIFI = 0x7f06001a;
		public static final int AB_ALREADY_PURCHASED = 0x7f06003c;
		public static final int AB_CC_ACCOUNT_CREATED_SUCCESSFULLY = 0x7f060035;
		public static final int AB_CC_ALREADY_HAS_ACCOUNT = 0x7f060027;
		public static final int AB_CC_CARD_NUMBER = 0x7f060022;
		public static final int AB_CC_CREATE_ACCOUNT = 0x7f06001d;
		public static final int AB_CC_CREATE_ACCOUNT_ONE_CLICK = 0x7f06001c;
		public static final int AB_CC_CREATING_ACCOUNT_EMAIL_EXISTS = 0x7f060030;
		public static final int AB_CC_CREATING_ACCOUNT_PAY_WO_ACCOUNT = 0x7f060031;
		public static final int AB_CC_CREATING_ACCOUNT_WRONG_DATA = 0x7f06002f;
		public static final int AB_CC_CREDIT_CARD_EXPIRED = 0x7f060033;
		public static final int AB_CC_EMAIL = 0x7f06001f;
		public static final int AB_CC_EMAIL_PRIVACY = 0x7f06002b;
		public static final int AB_CC_EMAIL_PRIVACY2 = 0x7f06002c;
		public static final int AB_CC_ENTER_EMAIL_FOR_RECOVERY_PASSWORD = 0x7f060037;
		public static final int AB_CC_EXPIRATION_DATE = 0x7f060023;
		public static final int AB_CC_EXPIRATION_DATE_FORMAT = 0x7f060024;
		public static final int AB_CC_FORGOT_PASSWORD = 0x7f06001e;
		public static final int AB_CC_FORGOT_PASSWORD_QUESTION = 0x7f060036;
		public static final int AB_CC_GAME = 0x7f06002d;
		public static final int AB_CC_GL_PEACE_OF_MIND = 0x7f060029;
		public static final int AB_CC_GL_PEACE_OF_MIND2 = 0x7f06002a;
		public static final int AB_CC_INVOICE_SENT = 0x7f060034;
		public static final int AB_CC_LOGIN_WRONG_EMAIL_PASSWORD = 0x7f060032;
		public static final int AB_CC_NAME = 0x7f060021;
		public static final int AB_CC_PASSWORD = 0x7f060020;
		public static final int AB_CC_PAY_WO_ACCOUNT = 0x7f060028;
		public static final int AB_CC_PRICE = 0x7f06002e;
		public static final int AB_CC_PURCHASE_WITH_CCARD = 0x7f06001b;
		public static final int AB_CC_RECOVERY_PASSWORD_FAIL = 0x7f060038;
		public static final int AB_CC_RECOVERY_PASSWORD_SUCCES = 0x7f060039;
		public static final int AB_CC_SECURE_CODE = 0x7f060025;
		public static final int AB_CC_SECURE_CODE_HELP = 0x7f060026;
		public static final int AB_ENTER_UNLOCK_CODE = 0x7f060014;
		public static final int AB_GET_FULL_VERSION_CHARGE_APPLY = 0x7f060011;
		public static final int AB_GET_FULL_VERSION_QUESTION = 0x7f060010;
		public static final int AB_GET_IT_NOW = 0x7f06003a;
		public static final int AB_GET_THE_GAME = 0x7f06003b;
		public static final int AB_NO_DATA_CONNECTION_DETECTED = 0x7f060019;
		public static final int AB_PURCHASE_IN_PROGRESS = 0x7f060012;
		public static final int AB_SMS_SENT_WAIT_FOR_RESPONSE = 0x7f060013;
		public static final int AB_THANKS_FOR_THE_PURCHASE = 0x7f060015;
		public static final int AB_TRANSACTION_FAILED = 0x7f060016;
		public static final int AB_TRANSACTION_FAILED_OPTION = 0x7f060017;
		public static final int AB_TRANSACTION_FAILED_RETRY = 0x7f060018;
		
		public static final int ERROR_WIFI_NOT_ENABLE_SP = 0x7f0600ba;
		public static final int INVALID_LICENSE_SP = 0x7f0600b8;
		public static final int SERVER_VALIDATE_REQUIRED_SP = 0x7f0600b7;
		public static final int NO_WIFI_DETECTED_SP = 0x7f0600b5;
		public static final int SEARCHING_WIFI_SP = 0x7f0600b6;
		public static final int AIRPLANE_MODE_ENABLE_SP = 0x7f0600bb;
		public static final int DEVICE_NOT_SUPPORTED_SP = 0x7f0600b9;
		public static final int S_3G_SP = 0x7f0600b4;
		public static final int DOWNLOAD_FILES_SP = 0x7f06009d;
		public static final int DOWNLOAD_CORRUPT_FILE_SP = 0x7f06009e;
		public static final int DOWNLOADING_INITIALIZING_SP = 0x7f0600a1;
		public static final int DOWNLOADING_1_SP = 0x7f0600a0;
		public static final int DOWNLOADING_DOWNLOAD_FILES_SP = 0x7f0600a2;
		public static final int DOWNLOADING_DOWNLOAD_SUCCES_SP = 0x7f0600a3;
		public static final int DOWNLOADING_ERROR_RETRY_SP = 0x7f0600a4;
		public static final int DOWNLOADING_TRY_AGAIN_SP = 0x7f0600a5;
		public static final int WIFI_SP = 0x7f0600b2;
		public static final int CARRIER_NETWORK_SP = 0x7f0600b3;
		public static final int CLOSE_APPLICATION_SP = 0x7f06009f;
		public static final int YES_SP = 0x7f0600a6;
		public static final int NO_SP = 0x7f0600a7;
		public static final int OK_SP = 0x7f0600a8;
		public static final int CONTINUE_SP = 0x7f0600aa;
		public static final int RETRY_SP = 0x7f0600a9;
		public static final int CANCEL_SP = 0x7f0600ab;
		public static final int DOWNLOAD_NO_EXTERNAL_STORAGE_SP = 0x7f0600b1;
		public static final int DOWNLOAD_NO_NETWORK_SP = 0x7f0600b0;
		public static final int DOWNLOAD_NO_DATA_NET_SP = 0x7f0600af;
		public static final int DOWNLOAD_CONFIRM_3G_SP = 0x7f0600ae;
		public static final int DOWNLOAD_WAIT_WIFI_SP = 0x7f0600ad;
		public static final int DOWNLOAD_NO_WIFI_SP = 0x7f0600ac;

		public static final int ERROR_WIFI_NOT_ENABLE_FR = 0x7f06007c;
		public static final int INVALID_LICENSE_FR = 0x7f06007a;
		public static final int SERVER_VALIDATE_REQUIRED_FR = 0x7f060079;
		public static final int NO_WIFI_DETECTED_FR = 0x7f060077;
		public static final int SEARCHING_WIFI_FR = 0x7f060078;
		public static final int AIRPLANE_MODE_ENABLE_FR = 0x7f06007d;
		public static final int DEVICE_NOT_SUPPORTED_FR = 0x7f06007b;
		public static final int S_3G_FR = 0x7f060076;
		public static final int DOWNLOAD_FILES_FR = 0x7f06005f;
		public static final int DOWNLOAD_CORRUPT_FILE_FR = 0x7f060060;
		public static final int DOWNLOADING_INITIALIZING_FR = 0x7f060063;
		public static final int DOWNLOADING_1_FR = 0x7f060062;
		public static final int DOWNLOADING_DOWNLOAD_FILES_FR = 0x7f060064;
		public static final int DOWNLOADING_DOWNLOAD_SUCCES_FR = 0x7f060065;
		public static final int DOWNLOADING_ERROR_RETRY_FR = 0x7f060066;
		public static final int DOWNLOADING_TRY_AGAIN_FR = 0x7f060067;
		public static final int WIFI_FR = 0x7f060074;
		public static final int CARRIER_NETWORK_FR = 0x7f060075;
		public static final int CLOSE_APPLICATION_FR = 0x7f060061;
		public static final int YES_FR = 0x7f060068;
		public static final int NO_FR = 0x7f060069;
		public static final int OK_FR = 0x7f06006a;
		public static final int CONTINUE_FR = 0x7f06006c;
		public static final int RETRY_FR = 0x7f06006b;
		public static final int CANCEL_FR = 0x7f06006d;
		public static final int DOWNLOAD_NO_EXTERNAL_STORAGE_FR = 0x7f060073;
		public static final int DOWNLOAD_NO_NETWORK_FR = 0x7f060072;
		public static final int DOWNLOAD_NO_DATA_NET_FR = 0x7f060071;
		public static final int DOWNLOAD_CONFIRM_3G_FR = 0x7f060070;
		public static final int DOWNLOAD_WAIT_WIFI_FR = 0x7f06006f;
		public static final int DOWNLOAD_NO_WIFI_FR = 0x7f06006e;

		public static final int ERROR_WIFI_NOT_ENABLE_IT = 0x7f0600d9;
		public static final int INVALID_LICENSE_IT = 0x7f0600d7;
		public static final int SERVER_VALIDATE_REQUIRED_IT = 0x7f0600d6;
		public static final int NO_WIFI_DETECTED_IT = 0x7f0600d4;
		public static final int SEARCHING_WIFI_IT = 0x7f0600d5;
		public static final int AIRPLANE_MODE_ENABLE_IT = 0x7f0600da;
		public static final int DEVICE_NOT_SUPPORTED_IT = 0x7f0600d8;
		public static final int S_3G_IT = 0x7f0600d3;
		public static final int DOWNLOAD_FILES_IT = 0x7f0600bc;
		public static final int DOWNLOAD_CORRUPT_FILE_IT = 0x7f0600bd;
		public static final int DOWNLOADING_INITIALIZING_IT = 0x7f0600c0;
		public static final int DOWNLOADING_1_IT = 0x7f0600bf;
		public static final int DOWNLOADING_DOWNLOAD_FILES_IT = 0x7f0600c1;
		public static final int DOWNLOADING_DOWNLOAD_SUCCES_IT = 0x7f0600c2;
		public static final int DOWNLOADING_ERROR_RETRY_IT = 0x7f0600c3;
		public static final int DOWNLOADING_TRY_AGAIN_IT = 0x7f0600c4;
		public static final int WIFI_IT = 0x7f0600d1;
		public static final int CARRIER_NETWORK_IT = 0x7f0600d2;
		public static final int CLOSE_APPLICATION_IT = 0x7f0600be;
		public static final int YES_IT = 0x7f0600c5;
		public static final int NO_IT = 0x7f0600c6;
		public static final int OK_IT = 0x7f0600c7;
		public static final int CONTINUE_IT = 0x7f0600c9;
		public static final int RETRY_IT = 0x7f0600c8;
		public static final int CANCEL_IT = 0x7f0600ca;
		public static final int DOWNLOAD_NO_EXTERNAL_STORAGE_IT = 0x7f0600d0;
		public static final int DOWNLOAD_NO_NETWORK_IT = 0x7f0600cf;
		public static final int DOWNLOAD_NO_DATA_NET_IT = 0x7f0600ce;
		public static final int DOWNLOAD_CONFIRM_3G_IT = 0x7f0600cd;
		public static final int DOWNLOAD_WAIT_WIFI_IT = 0x7f0600cc;
		public static final int DOWNLOAD_NO_WIFI_IT = 0x7f0600cb;

		public static final int ERROR_WIFI_NOT_ENABLE_JP = 0x7f0600f8;
		public static final int INVALID_LICENSE_JP = 0x7f0600f6;
		public static final int SERVER_VALIDATE_REQUIRED_JP = 0x7f0600f5;
		public static final int NO_WIFI_DETECTED_JP = 0x7f0600f3;
		public static final int SEARCHING_WIFI_JP = 0x7f0600f4;
		public static final int AIRPLANE_MODE_ENABLE_JP = 0x7f0600f9;
		public static final int DEVICE_NOT_SUPPORTED_JP = 0x7f0600f7;
		public static final int S_3G_JP = 0x7f0600f2;
		public static final int DOWNLOAD_FILES_JP = 0x7f0600db;
		public static final int DOWNLOAD_CORRUPT_FILE_JP = 0x7f0600dc;
		public static final int DOWNLOADING_INITIALIZING_JP = 0x7f0600df;
		public static final int DOWNLOADING_1_JP = 0x7f0600de;
		public static final int DOWNLOADING_DOWNLOAD_FILES_JP = 0x7f0600e0;
		public static final int DOWNLOADING_DOWNLOAD_SUCCES_JP = 0x7f0600e1;
		public static final int DOWNLOADING_ERROR_RETRY_JP = 0x7f0600e2;
		public static final int DOWNLOADING_TRY_AGAIN_JP = 0x7f0600e3;
		public static final int WIFI_JP = 0x7f0600f0;
		public static final int CARRIER_NETWORK_JP = 0x7f0600f1;
		public static final int CLOSE_APPLICATION_JP = 0x7f0600dd;
		public static final int YES_JP = 0x7f0600e4;
		public static final int NO_JP = 0x7f0600e5;
		public static final int OK_JP = 0x7f0600e6;
		public static final int CONTINUE_JP = 0x7f0600e8;
		public static final int RETRY_JP = 0x7f0600e7;
		public static final int CANCEL_JP = 0x7f0600e9;
		public static final int DOWNLOAD_NO_EXTERNAL_STORAGE_JP = 0x7f0600ef;
		public static final int DOWNLOAD_NO_NETWORK_JP = 0x7f0600ee;
		public static final int DOWNLOAD_NO_DATA_NET_JP = 0x7f0600ed;
		public static final int DOWNLOAD_CONFIRM_3G_JP = 0x7f0600ec;
		public static final int DOWNLOAD_WAIT_WIFI_JP = 0x7f0600eb;
		public static final int DOWNLOAD_NO_WIFI_JP = 0x7f0600ea;

		public static final int ERROR_WIFI_NOT_ENABLE_PT = 0x7f060136;
		public static final int INVALID_LICENSE_PT = 0x7f060134;
		public static final int SERVER_VALIDATE_REQUIRED_PT = 0x7f060133;
		public static final int NO_WIFI_DETECTED_PT = 0x7f060131;
		public static final int SEARCHING_WIFI_PT = 0x7f060132;
		public static final int AIRPLANE_MODE_ENABLE_PT = 0x7f060137;
		public static final int DEVICE_NOT_SUPPORTED_PT = 0x7f060135;
		public static final int S_3G_PT = 0x7f060130;
		public static final int DOWNLOAD_FILES_PT = 0x7f060119;
		public static final int DOWNLOAD_CORRUPT_FILE_PT = 0x7f06011a;
		public static final int DOWNLOADING_INITIALIZING_PT = 0x7f06011d;
		public static final int DOWNLOADING_1_PT = 0x7f06011c;
		public static final int DOWNLOADING_DOWNLOAD_FILES_PT = 0x7f06011e;
		public static final int DOWNLOADING_DOWNLOAD_SUCCES_PT = 0x7f06011f;
		public static final int DOWNLOADING_ERROR_RETRY_PT = 0x7f060120;
		public static final int DOWNLOADING_TRY_AGAIN_PT = 0x7f060121;
		public static final int WIFI_PT = 0x7f06012e;
		public static final int CARRIER_NETWORK_PT = 0x7f06012f;
		public static final int CLOSE_APPLICATION_PT = 0x7f06011b;
		public static final int YES_PT = 0x7f060122;
		public static final int NO_PT = 0x7f060123;
		public static final int OK_PT = 0x7f060124;
		public static final int CONTINUE_PT = 0x7f060126;
		public static final int RETRY_PT = 0x7f060125;
		public static final int CANCEL_PT = 0x7f060127;
		public static final int DOWNLOAD_NO_EXTERNAL_STORAGE_PT = 0x7f06012d;
		public static final int DOWNLOAD_NO_NETWORK_PT = 0x7f06012c;
		public static final int DOWNLOAD_NO_DATA_NET_PT = 0x7f06012b;
		public static final int DOWNLOAD_CONFIRM_3G_PT = 0x7f06012a;
		public static final int DOWNLOAD_WAIT_WIFI_PT = 0x7f060129;
		public static final int DOWNLOAD_NO_WIFI_PT = 0x7f060128;

		public static final int ERROR_WIFI_NOT_ENABLE_DE = 0x7f06009b;
		public static final int INVALID_LICENSE_DE = 0x7f060099;
		public static final int SERVER_VALIDATE_REQUIRED_DE = 0x7f060098;
		public static final int NO_WIFI_DETECTED_DE = 0x7f060096;
		public static final int SEARCHING_WIFI_DE = 0x7f060097;
		public static final int AIRPLANE_MODE_ENABLE_DE = 0x7f06009c;
		public static final int DEVICE_NOT_SUPPORTED_DE = 0x7f06009a;
		public static final int S_3G_DE = 0x7f060095;
		public static final int DOWNLOAD_FILES_DE = 0x7f06007e;
		public static final int DOWNLOAD_CORRUPT_FILE_DE = 0x7f06007f;
		public static final int DOWNLOADING_INITIALIZING_DE = 0x7f060082;
		public static final int DOWNLOADING_1_DE = 0x7f060081;
		public static final int DOWNLOADING_DOWNLOAD_FILES_DE = 0x7f060083;
		public static final int DOWNLOADING_DOWNLOAD_SUCCES_DE = 0x7f060084;
		public static final int DOWNLOADING_ERROR_RETRY_DE = 0x7f060085;
		public static final int DOWNLOADING_TRY_AGAIN_DE = 0x7f060086;
		public static final int WIFI_DE = 0x7f060093;
		public static final int CARRIER_NETWORK_DE = 0x7f060094;
		public static final int CLOSE_APPLICATION_DE = 0x7f060080;
		public static final int YES_DE = 0x7f060087;
		public static final int NO_DE = 0x7f060088;
		public static final int OK_DE = 0x7f060089;
		public static final int CONTINUE_DE = 0x7f06008b;
		public static final int RETRY_DE = 0x7f06008a;
		public static final int CANCEL_DE = 0x7f06008c;
		public static final int DOWNLOAD_NO_EXTERNAL_STORAGE_DE = 0x7f060092;
		public static final int DOWNLOAD_NO_NETWORK_DE = 0x7f060091;
		public static final int DOWNLOAD_NO_DATA_NET_DE = 0x7f060090;
		public static final int DOWNLOAD_CONFIRM_3G_DE = 0x7f06008f;
		public static final int DOWNLOAD_WAIT_WIFI_DE = 0x7f06008e;
		public static final int DOWNLOAD_NO_WIFI_DE = 0x7f06008d;

		public static final int ERROR_WIFI_NOT_ENABLE_BR = 0x7f060117;
		public static final int INVALID_LICENSE_BR = 0x7f060115;
		public static final int SERVER_VALIDATE_REQUIRED_BR = 0x7f060114;
		public static final int NO_WIFI_DETECTED_BR = 0x7f060112;
		public static final int SEARCHING_WIFI_BR = 0x7f060113;
		public static final int AIRPLANE_MODE_ENABLE_BR = 0x7f060118;
		public static final int DEVICE_NOT_SUPPORTED_BR = 0x7f060116;
		public static final int S_3G_BR = 0x7f060111;
		public static final int DOWNLOAD_FILES_BR = 0x7f0600fa;
		public static final int DOWNLOAD_CORRUPT_FILE_BR = 0x7f0600fb;
		public static final int DOWNLOADING_INITIALIZING_BR = 0x7f0600fe;
		public static final int DOWNLOADING_1_BR = 0x7f0600fd;
		public static final int DOWNLOADING_DOWNLOAD_FILES_BR = 0x7f0600ff;
		public static final int DOWNLOADING_DOWNLOAD_SUCCES_BR = 0x7f060100;
		public static final int DOWNLOADING_ERROR_RETRY_BR = 0x7f060101;
		public static final int DOWNLOADING_TRY_AGAIN_BR = 0x7f060102;
		public static final int WIFI_BR = 0x7f06010f;
		public static final int CARRIER_NETWORK_BR = 0x7f060110;
		public static final int CLOSE_APPLICATION_BR = 0x7f0600fc;
		public static final int YES_BR = 0x7f060103;
		public static final int NO_BR = 0x7f060104;
		public static final int OK_BR = 0x7f060105;
		public static final int CONTINUE_BR = 0x7f060107;
		public static final int RETRY_BR = 0x7f060106;
		public static final int CANCEL_BR = 0x7f060108;
		public static final int DOWNLOAD_NO_EXTERNAL_STORAGE_BR = 0x7f06010e;
		public static final int DOWNLOAD_NO_NETWORK_BR = 0x7f06010d;
		public static final int DOWNLOAD_NO_DATA_NET_BR = 0x7f06010c;
		public static final int DOWNLOAD_CONFIRM_3G_BR = 0x7f06010b;
		public static final int DOWNLOAD_WAIT_WIFI_BR = 0x7f06010a;
		public static final int DOWNLOAD_NO_WIFI_BR = 0x7f060109;
		
		public static final int FIRST_STRING = 0x7f06003e;
		
		public static final int app_name = 0x7f06003d;
		
		/** The invalid license warning */
		public static final int INVALID_LICENSE = 0x7f06005a;
		
		/** The server validate required warning */
		public static final int SERVER_VALIDATE_REQUIRED = 0x7f060059;
		
		/** The device not supported warning */
		public static final int DEVICE_NOT_SUPPORTED = 0x7f06005b;

		public static final int WIFI = 0x7f060054;
		
		public static final int CARRIER_NETWORK = 0x7f060055;
		
		public static final int S_3G = 0x7f060056;
		
		/** The wifi not enable */
		public static final int ERROR_WIFI_NOT_ENABLE = 0x7f06005c;
		
		public static final int SEARCHING_WIFI = 0x7f060058;
		
		public static final int NO_WIFI_DETECTED = 0x7f060057;
		
		/** The close app text */
		public static final int CLOSE_APPLICATION = 0x7f060041;

		public static final int FINAL_STRING = 0x7f06005e;
		
		public static final int AIRPLANE_MODE_ENABLE = 0x7f06005d;
		
		public static final int DOWNLOAD_FILES = 0x7f06003f;
		public static final int DOWNLOAD_CORRUPT_FILE = 0x7f060040;
		public static final int DOWNLOADING_INITIALIZING = 0x7f060043;
		public static final int DOWNLOADING_1 = 0x7f060042;
		public static final int DOWNLOADING_DOWNLOAD_FILES = 0x7f060044;
		public static final int DOWNLOADING_DOWNLOAD_SUCCES = 0x7f060045;
		public static final int DOWNLOADING_ERROR_RETRY = 0x7f060046;
		public static final int DOWNLOADING_TRY_AGAIN = 0x7f060047;
		/** The yes text */
		public static final int YES = 0x7f060048;
		/** The no text */
		public static final int NO = 0x7f060049;
		/** The ok text */
		public static final int OK = 0x7f06004a;
		/** The retry text */
		public static final int RETRY = 0x7f06004b;
		public static final int CONTINUE = 0x7f06004c;
		public static final int CANCEL = 0x7f06004d;
		
		public static final int DOWNLOAD_NO_EXTERNAL_STORAGE = 0x7f060053;
		public static final int DOWNLOAD_NO_NETWORK = 0x7f060052;
		public static final int DOWNLOAD_NO_DATA_NET = 0x7f060051;
		public static final int DOWNLOAD_CONFIRM_3G = 0x7f060050;
		public static final int DOWNLOAD_WAIT_WIFI = 0x7f06004f;
		public static final int DOWNLOAD_NO_WIFI = 0x7f06004e;
		
		/* skb strings */
		/** The yes text */
		public static final int SKB_YES = 0x7f060000;
		/** The no text */
		public static final int SKB_NO = 0x7f060001;
		/** The ok text */
		public static final int SKB_OK = 0x7f060002;
		/** The get it now text */
		public static final int SKB_GET_NOW = 0x7f060003;
		/** The unlock game text */
		public static final int SKB_MANUAL_UNLOCK = 0x7f060004;
		/** The play game text */
		public static final int SKB_PLAY_GAME = 0x7f060005;
		/** The retry phone bill text */
		public static final int SKB_RETRY_PHONE_BILL = 0x7f060006;
		/** The pay with credit card text */
		public static final int SKB_PAY_WITH_CCARD = 0x7f060007;
		/** The cancel text */
		public static final int SKB_CANCEL = 0x7f060008;
		/** The exit text */
		public static final int SKB_EXIT = 0x7f060009;
		/** The terms and conditions text */
		public static final int SKB_TCS = 0x7f06000a;
		/** The buy now text */
		public static final int SKB_BUY_NOW = 0x7f06000b;
		/** The login text */
		public static final int SKB_LOGIN = 0x7f06000c;
		/** The back text */
		public static final int SKB_BACK = 0x7f06000d;
		/** The retry text */
		public static final int SKB_RETRY = 0x7f06000e;
		/** The pay without an account text */
		public static final int SKB_PAY_WO_ACCOUNT = 0x7f06000f;
	}

	public static final class style {
		public static final int ab_Widget_Button = 0x7f070000;
		public static final int ab_Widget_ButtonSoftkey = 0x7f070001;
		public static final int ab_Widget_TextView = 0x7f070002;
		public static final int ab_Widget_TextViewTittle = 0x7f070003;
		public static final int Theme_AndroidBilling = 0x7f070004;
		public static final int Theme_AndroidBillingNoBG = 0x7f070005;
	}
}
