/*
 * Declares the view ids as static final ints with the 0x7f09 prefix, grouped loosely by screen
 * rather than by value, with the umeng_ prefixed ids set apart at the end. Related views often
 * take neighbouring values, so value order shows pairings that declaration order hides. As
 * compile-time constants these values are inlined into referencing classes, so a changed value
 * only reaches them after they are rebuilt. Two names holding one value would resolve to the same
 * view.
 */
package tv.acfun.animation.app;

public final class R$id
{
	/**
	 * The first seven ids declared cover 0x7f090018 through 0x7f09001e without gaps but in
	 * shuffled order; category_linear at 0x7f090018 is the lowest of them.
	 */
	public static final int bangumi_grid = 0x7f09001d;

	public static final int cache_bangumi_list = 0x7f09001e;

	public static final int category_grid = 0x7f090019;

	public static final int category_linear = 0x7f090018;

	public static final int loading_progress = 0x7f09001a;

	public static final int load_more_layout = 0x7f09001c;

	public static final int update_text = 0x7f09001b;

	public static final int tab_grid = 0x7f090033;

	public static final int main_pager = 0x7f090034;

	/**
	 * From player_video at 0x7f090036 the frames run without gaps to info_frame at 0x7f09003f:
	 * surface 37, controller 38, signin 39, danmaku 3a, unlock 3b, continue 3c, setting 3d,
	 * buffering 3e.
	 */
	public static final int player_video = 0x7f090036;

	public static final int danmaku_surface = 0x7f090037;

	public static final int controller_frame = 0x7f090038;

	public static final int continue_frame = 0x7f09003c;

	public static final int setting_frame = 0x7f09003d;

	public static final int info_frame = 0x7f09003f;

	public static final int init_text = 0x7f090040;

	public static final int recommend_web = 0x7f090041;

	public static final int signin_frame = 0x7f090039;

	public static final int unlock_frame = 0x7f09003b;

	public static final int danmaku_frame = 0x7f09003a;
	
	public static final int buffering_frame = 0x7f09003e;

	public static final int cancel_text = 0x7f09000b;

	public static final int comment_text = 0x7f090011;

	public static final int comment_linear = 0x7f090010;

	public static final int confrim_setting = 0x7f09000c;

	public static final int cover_image = 0x7f090014;

	/**
	 * favourite_image and favourite_image_selected are adjacent, at 0x7f09000e and 0x7f09000f.
	 */
	public static final int favourite_image = 0x7f09000e;

	public static final int favourite_image_selected = 0x7f09000f;

	public static final int more_image = 0x7f090013;

	public static final int release_text = 0x7f090016;

	public static final int title_text = 0x7f090015;

	public static final int introduction_text = 0x7f090017;

	/**
	 * code_ and name_ each have a linear id directly followed by its text id, 0x7f090000/01 and
	 * 0x7f090002/03; code_linear holds the lowest value in the class.
	 */
	public static final int code_linear = 0x7f090000;

	public static final int code_text = 0x7f090001;

	public static final int name_linear = 0x7f090002;

	public static final int name_text = 0x7f090003;

	public static final int qqgroup_linear = 0x7f090004;

	public static final int weibo_linear = 0x7f090005;

	public static final int evaluate_linear = 0x7f090006;

	/**
	 * The quality_ text ids run sd, hd, ud at 0x7f090007 to 0x7f090009, with video_grid following
	 * at 0x7f09000a.
	 */
	public static final int quality_sd_text = 0x7f090007;

	public static final int quality_hd_text = 0x7f090008;

	public static final int quality_ud_text = 0x7f090009;

	public static final int video_grid = 0x7f09000a;

	public static final int signup_text = 0x7f090051;

	public static final int signin_text = 0x7f090052;

	/**
	 * sina_image is declared before qq_image but holds the higher value, 0x7f090054 against
	 * 0x7f090053.
	 */
	public static final int sina_image = 0x7f090054;

	public static final int qq_image = 0x7f090053;

	public static final int resetall_linear = 0x7f09004e;

	public static final int username_edit = 0x7f09004f;

	public static final int password_edit = 0x7f090050;

	/**
	 * oauth_web at 0x7f090035 fills the slot between main_pager at 0x7f090034 and player_video at
	 * 0x7f090036.
	 */
	public static final int oauth_web = 0x7f090035;

	public static final int recommend_frame = 0x7f09008b;

	/**
	 * cancel_signin, signin and unlock take 0x7f0900b4 to 0x7f0900b6, the three highest ids in the
	 * class.
	 */
	public static final int cancel_signin = 0x7f0900b4;

	public static final int signin = 0x7f0900b5;

	public static final int unlock = 0x7f0900b6;

	public static final int captcha_edit = 0x7f090059;

	public static final int next_text = 0x7f090057;

	public static final int clear_text = 0x7f09006b;

	public static final int confirm_edit = 0x7f090058;

	/**
	 * In value order these six ids run nick_edit 0x7f090055, phone_edit 56, next_text 57,
	 * confirm_edit 58, captcha_edit 59, ok_text 5a, which differs from their declaration order.
	 */
	public static final int nick_edit = 0x7f090055;

	public static final int ok_text = 0x7f09005a;

	public static final int phone_edit = 0x7f090056;
	
	public static final int search_edit = 0x7f090061;

	public static final int search_image = 0x7f090062;
	
	public static final int user_list = 0x7f090060;
	
	/**
	 * From user_list at 0x7f090060, the values run without gaps through search, the favourite and
	 * history grids, user_linear, the avatar, more_list, signout_text, favourite_text and
	 * history_linear at 0x7f09006a.
	 */
	public static final int favourite_grid = 0x7f090063;

	public static final int history_grid = 0x7f090064;

	public static final int more_list = 0x7f090067;
	
	public static final int user_linear = 0x7f090065;

	public static final int history_linear = 0x7f09006a;

	public static final int signout_text = 0x7f090068;

	public static final int favourite_text = 0x7f090069;
	
	public static final int favourite_overlay = 0x7f09006d;
	
	public static final int history_overlay = 0x7f09006e;
	
	public static final int weibo_avatar_image = 0x7f090066;

	public static final int stick_frame0 = 0x7f090070;

	public static final int stick_image0 = 0x7f090071;

	public static final int stick_title_text0 = 0x7f090072;

	public static final int stick_subtitle_text0 = 0x7f090073;

	public static final int recommend_grid = 0x7f09006f;

	/**
	 * Each stick id of set 1 is its set 0 counterpart plus 4; for example, stick_frame0 is
	 * 0x7f090070 and stick_frame1 is 0x7f090074.
	 */
	public static final int stick_frame1 = 0x7f090074;

	public static final int stick_image1 = 0x7f090075;

	public static final int stick_title_text1 = 0x7f090076;

	public static final int stick_subtitle_text1 = 0x7f090077;

	/**
	 * video_text_0 to video_text_3 take 0x7f090079 to 0x7f09007c; video_text follows at 0x7f09007d
	 * and finish_image precedes them at 0x7f090078.
	 */
	public static final int video_text_0 = 0x7f090079;

	public static final int video_text_1 = 0x7f09007a;

	public static final int video_text_2 = 0x7f09007b;

	public static final int video_text_3 = 0x7f09007c;

	public static final int finish_image = 0x7f090078;

	public static final int video_text = 0x7f09007d;

	public static final int info_text = 0x7f090081;

	public static final int progress_text = 0x7f09007e;

	public static final int avatar_image = 0x7f090026;

	public static final int arrow_image = 0x7f090083;

	public static final int cache_image = 0x7f090012;

	public static final int content_text = 0x7f090029;

	public static final int item_text = 0x7f090084;

	public static final int record_text = 0x7f090085;

	public static final int cache_progress = 0x7f090082;

	/**
	 * check_off_image is declared first but holds the higher value, 0x7f090080 against 0x7f09007f
	 * for check_on_image.
	 */
	public static final int check_off_image = 0x7f090080;

	public static final int check_on_image = 0x7f09007f;

	/**
	 * selectall, delete, pause and start continue from cache_bangumi_list, at 0x7f09001f to
	 * 0x7f090022.
	 */
	public static final int selectall_image = 0x7f09001f;

	public static final int delete_image = 0x7f090020;

	public static final int pause_image = 0x7f090021;

	public static final int start_image = 0x7f090022;

	public static final int indicator_image = 0x7f09008c;

	public static final int indicator_line = 0x7f09008d;

	public static final int indicator_text = 0x7f090087;

	public static final int weekday_zh_text = 0x7f090089;

	public static final int weekday_en_text = 0x7f09008a;

	public static final int subtitle_text = 0x7f090088;

	public static final int new_image = 0x7f090086;

	/**
	 * The ids from content at 0x7f090023 through sending_text at 0x7f090032 form one unbroken run,
	 * though they are declared in a different order.
	 */
	public static final int comment_overlay = 0x7f090025;

	public static final int comment_list = 0x7f090024;

	public static final int content = 0x7f090023;

	public static final int floor_text = 0x7f090027;

	public static final int quote_text = 0x7f090028;

	public static final int arrow_frame = 0x7f09002a;

	public static final int quote_linear = 0x7f09002b;

	public static final int time_text = 0x7f09002c;

	public static final int emotion_image = 0x7f09002e;

	public static final int send_text = 0x7f09002f;

	public static final int reply_edit = 0x7f09002d;

	public static final int sending_progress = 0x7f090031;

	public static final int sending_text = 0x7f090032;

	public static final int feedback_grid = 0x7f090030;

	public static final int icon_linear = 0x7f09005d;

	public static final int holder_image = 0x7f09005e;

	public static final int icon_image = 0x7f09005f;

	public static final int holder_frame = 0x7f09006c;

	/**
	 * Each setting linear id is directly followed by its desc text id: quality 45/46, hardware
	 * 47/48, danmaku_size 49/4a.
	 */
	public static final int quality_linear = 0x7f090045;

	public static final int danmaku_size_linear = 0x7f090049;

	public static final int hardware_linear = 0x7f090047;

	public static final int danmaku_size_desc_text = 0x7f09004a;

	public static final int hardware_desc_text = 0x7f090048;

	public static final int quality_desc_text = 0x7f090046;

	public static final int external_overlay = 0x7f090043;

	public static final int fullscreen_overlay = 0x7f090042;

	public static final int serial_grid = 0x7f090044;

	public static final int danmaku_off_image = 0x7f09004d;

	/**
	 * The toggle container comes first at 0x7f09004b, then the on image at 4c and the off image at
	 * 4d.
	 */
	public static final int danmaku_toggle_linear = 0x7f09004b;

	public static final int danmaku_on_image = 0x7f09004c;

	public static final int danmaku_grid = 0x7f0900ae;

	public static final int volume_seek = 0x7f0900b3;

	public static final int brightness_seek = 0x7f0900b2;

	/**
	 * The values 0x7f0900a2 to 0x7f0900ad run back_image, network, battery, quality_frame,
	 * quality_text, current, progress_seek, total, send_danmaku_image, lock, danmaku_input, send.
	 */
	public static final int send_danmaku_image = 0x7f0900aa;

	public static final int send = 0x7f0900ad;

	public static final int emotion_grid = 0x7f0900af;

	public static final int danmaku_input = 0x7f0900ac;

	public static final int lock_image = 0x7f0900ab;

	public static final int progress_seek = 0x7f0900a8;

	public static final int quality_frame = 0x7f0900a5;

	public static final int total_text = 0x7f0900a9;

	public static final int current_text = 0x7f0900a7;

	public static final int quality_text = 0x7f0900a6;

	/**
	 * buffering_image and buffering_text at 0x7f09009d/9e are followed by history_progress 9f,
	 * cancel a0 and continue a1.
	 */
	public static final int buffering_image = 0x7f09009d;

	public static final int buffering_text = 0x7f09009e;

	public static final int history_progress = 0x7f09009f;

	public static final int continue_history_progress = 0x7f0900a1;

	public static final int cancel_history_progress = 0x7f0900a0;

	public static final int loading_image = 0x7f0900b1;

	public static final int sub_info_text = 0x7f0900b0;

	public static final int info_image = 0x7f09005c;

	public static final int illustration_image = 0x7f09005b;

	/**
	 * cache_video_list at 0x7f09000d fills the gap between confrim_setting at 0x7f09000c and
	 * favourite_image at 0x7f09000e.
	 */
	public static final int cache_video_list = 0x7f09000d;

	public static final int battery_text = 0x7f0900a4;

	public static final int back_image = 0x7f0900a2;

	public static final int network_text = 0x7f0900a3;
	
	//************************************************************************************************************************************************************************ Umeng

	public static final int umeng_common_icon_view = 0x7f09008e;

	/**
	 * The umeng_ prefixed ids fill 0x7f09008e to 0x7f09009c, fifteen consecutive values, and
	 * buffering_image continues the sequence at 0x7f09009d.
	 */
	public static final int umeng_common_notification_controller = 0x7f09008f;
	
	public static final int umeng_common_notification = 0x7f090092;

	public static final int umeng_common_title = 0x7f090093;

	public static final int umeng_common_rich_notification_continue = 0x7f090090;

	public static final int umeng_common_rich_notification_cancel = 0x7f090091;

	public static final int umeng_common_progress_text = 0x7f090094;

	public static final int umeng_common_progress_bar = 0x7f090095;

	public static final int umeng_update_wifi_indicator = 0x7f090096;

	public static final int umeng_update_id_close = 0x7f090097;

	public static final int umeng_update_content = 0x7f090098;

	public static final int umeng_update_id_check = 0x7f090099;

	public static final int umeng_update_id_ok = 0x7f09009a;

	public static final int umeng_update_id_cancel = 0x7f09009b;

	public static final int umeng_update_id_ignore = 0x7f09009c;
}
