/*
 * Collects drawable resource ids for selectors, shapes, icons, images and the umeng_ prefixed
 * graphics, as static final ints sharing the 0x7f02 prefix. The groups are declared by kind, but
 * their values run in a different order. Icons start at 0x7f020000, the image, indicator, loading
 * and overlay entries follow them, and the selectors and shapes come only after those. Because the
 * values are compile-time constants, referencing classes copy them in at build time and must be
 * rebuilt if one changes.
 */
package tv.acfun.animation.app;

public final class R$drawable
{
	// Selector
	public static final int selector_transparent = 0x7f020067;

	/**
	 * The twelve selector ids take the twelve values 0x7f02005c to 0x7f020067 with none repeated.
	 * selector_transparent, declared above, holds the highest of them, and this circle variant
	 * holds the next one down.
	 */
	public static final int selector_trans_black_circle = 0x7f020065;

	/**
	 * At 0x7f020066 this id lies between the circle selector at 0x7f020065 and
	 * selector_transparent at 0x7f020067.
	 */
	public static final int selector_trans_black_rounded = 0x7f020066;

	/**
	 * The five selector_overlay_ ids run from 0x7f020060 to 0x7f020064 in alphabetical order of
	 * their suffix: comment, external, favourite, fullscreen, history.
	 */
	public static final int selector_overlay_comment = 0x7f020060;

	public static final int selector_overlay_history = 0x7f020064;

	public static final int selector_overlay_external = 0x7f020061;

	public static final int selector_overlay_favourite = 0x7f020062;

	/**
	 * The four selector_card_ ids are the lowest in the selector run, 0x7f02005c to 0x7f02005f, in
	 * the order green, red, theme, white.
	 */
	public static final int selector_card_green = 0x7f02005c;

	public static final int selector_card_red = 0x7f02005d;

	public static final int selector_overlay_fullscreen = 0x7f020063;

	public static final int selector_card_theme = 0x7f02005e;

	public static final int selector_card_white = 0x7f02005f;

	// Shape
	public static final int shape_theme_circle = 0x7f020068;

	public static final int shape_theme_rounded = 0x7f020069;

	/**
	 * Each shape_trans_black_ base id is directly followed by its _selected variant: circle
	 * 0x7f02006a then 0x7f02006b, and rounded 0x7f02006c then 0x7f02006d.
	 */
	public static final int shape_trans_black_circle = 0x7f02006a;

	public static final int shape_trans_black_circle_selected = 0x7f02006b;

	public static final int shape_trans_black_rounded = 0x7f02006c;

	public static final int shape_trans_black_rounded_selected = 0x7f02006d;

	// Icon
	public static final int icon_actionbar = 0x7f020000;

	/**
	 * The icon ids are declared in value order, one apart, from icon_actionbar at 0x7f020000 to
	 * icon_volume at 0x7f02001d, thirty names for thirty values.
	 */
	public static final int icon_arrow_right = 0x7f020001;

	public static final int icon_back = 0x7f020002;

	public static final int icon_battery = 0x7f020003;

	public static final int icon_brightness = 0x7f020004;

	public static final int icon_cache = 0x7f020005;

	/**
	 * Off variants take the lower id of each pair: check_off 0x7f020006 comes before check_on
	 * 0x7f020007, and danmaku_off 0x7f020009 before danmaku_on 0x7f02000a.
	 */
	public static final int icon_check_off = 0x7f020006;

	public static final int icon_check_on = 0x7f020007;

	public static final int icon_comment = 0x7f020008;

	public static final int icon_danmaku_off = 0x7f020009;

	public static final int icon_danmaku_on = 0x7f02000a;

	public static final int icon_delete = 0x7f02000b;

	public static final int icon_emotion = 0x7f02000c;

	public static final int icon_favourite = 0x7f02000d;

	public static final int icon_favourite_selected = 0x7f02000e;

	public static final int icon_launcher = 0x7f02000f;

	public static final int icon_lock = 0x7f020010;

	public static final int icon_more = 0x7f020011;

	public static final int icon_password = 0x7f020012;

	/**
	 * Each _dark icon is its plain partner plus one: password 0x7f020012 and 0x7f020013, username
	 * 0x7f02001b and 0x7f02001c.
	 */
	public static final int icon_password_dark = 0x7f020013;

	public static final int icon_pause = 0x7f020014;

	public static final int icon_search = 0x7f020015;

	public static final int icon_selectall = 0x7f020016;

	public static final int icon_send = 0x7f020017;

	public static final int icon_send_danmaku = 0x7f020018;

	public static final int icon_start = 0x7f020019;

	public static final int icon_unlock = 0x7f02001a;

	public static final int icon_username = 0x7f02001b;

	public static final int icon_username_dark = 0x7f02001c;

	public static final int icon_volume = 0x7f02001d;
	
	// Indicator
	public static final int indicator_quality = 0x7f02004f;
	
	// Image
	public static final int image_comment_detail_backgourd_arrow = 0x7f02001e;

	/**
	 * The image ids continue directly after the icons, starting at 0x7f02001e. indicator_quality
	 * is declared before them but lies after the whole image run, at 0x7f02004f.
	 */
	public static final int image_comment_detail_theme_arrow = 0x7f02001f;

	public static final int image_comment_detail_white_arrow = 0x7f020020;

	public static final int image_default_avater = 0x7f020021;

	public static final int image_disable_card = 0x7f020022;

	public static final int image_empty_holder = 0x7f020023;

	/**
	 * For each aspect ratio the loading image is 0x10 above the error image: 1x1 is 0x7f020024
	 * against 0x7f020034, 2x1 is 0x7f020025 against 0x7f020035, and 3x4 is 0x7f020026 against
	 * 0x7f020036.
	 */
	public static final int image_error_1x1 = 0x7f020024;

	public static final int image_error_2x1 = 0x7f020025;

	public static final int image_error_3x4 = 0x7f020026;

	/**
	 * Every card image sits next to its _selected partner: green 0x7f020027/28, red 0x7f020042/43,
	 * theme 0x7f020049/4a, white 0x7f02004d/4e.
	 */
	public static final int image_green_card = 0x7f020027;

	public static final int image_green_card_selected = 0x7f020028;

	public static final int image_indicator_finish = 0x7f020029;

	public static final int image_indicator_new = 0x7f02002a;

	/**
	 * The nine light loading frames hold consecutive values, so frame n is 0x7f02002b plus n minus
	 * 1; for example, frame 05 gives 0x7f02002f.
	 */
	public static final int image_loading_01 = 0x7f02002b;

	public static final int image_loading_02 = 0x7f02002c;

	public static final int image_loading_03 = 0x7f02002d;

	public static final int image_loading_04 = 0x7f02002e;

	public static final int image_loading_05 = 0x7f02002f;

	public static final int image_loading_06 = 0x7f020030;

	public static final int image_loading_07 = 0x7f020031;

	public static final int image_loading_08 = 0x7f020032;

	public static final int image_loading_09 = 0x7f020033;

	public static final int image_loading_1x1 = 0x7f020034;

	public static final int image_loading_2x1 = 0x7f020035;

	public static final int image_loading_3x4 = 0x7f020036;

	/**
	 * The dark frames are also consecutive, each 0x0c above its light counterpart: frame 01 is
	 * 0x7f020037 against 0x7f02002b, and frame 09 is 0x7f02003f.
	 */
	public static final int image_loading_dark_01 = 0x7f020037;

	public static final int image_loading_dark_02 = 0x7f020038;

	public static final int image_loading_dark_03 = 0x7f020039;

	public static final int image_loading_dark_04 = 0x7f02003a;

	public static final int image_loading_dark_05 = 0x7f02003b;

	public static final int image_loading_dark_06 = 0x7f02003c;

	public static final int image_loading_dark_07 = 0x7f02003d;

	public static final int image_loading_dark_08 = 0x7f02003e;

	public static final int image_loading_dark_09 = 0x7f02003f;

	public static final int image_quote_card = 0x7f020040;

	public static final int image_rating = 0x7f020041;

	public static final int image_red_card = 0x7f020042;

	public static final int image_red_card_selected = 0x7f020043;

	public static final int image_signin_qq = 0x7f020044;

	public static final int image_signin_sina = 0x7f020045;

	public static final int image_splash_icon = 0x7f020046;

	public static final int image_splash_illustration = 0x7f020047;

	public static final int image_splash_info = 0x7f020048;

	public static final int image_theme_card = 0x7f020049;

	public static final int image_theme_card_selected = 0x7f02004a;

	public static final int image_timeline = 0x7f02004b;

	public static final int image_weibo_avatar = 0x7f02004c;

	public static final int image_white_card = 0x7f02004d;

	public static final int image_white_card_selected = 0x7f02004e;

	/**
	 * loading and loading_dark take 0x7f020050 and 0x7f020051, just after indicator_quality at
	 * 0x7f02004f.
	 */
	public static final int loading = 0x7f020050;

	public static final int loading_dark = 0x7f020051;

	/**
	 * Each overlay_ base id is followed by its _selected id, in the order comment, external,
	 * favourite, fullscreen, history, from 0x7f020052 to 0x7f02005b.
	 */
	public static final int overlay_comment = 0x7f020052;

	public static final int overlay_comment_selected = 0x7f020053;

	public static final int overlay_external = 0x7f020054;

	public static final int overlay_external_selected = 0x7f020055;

	public static final int overlay_favourite = 0x7f020056;

	public static final int overlay_favourite_selected = 0x7f020057;

	public static final int overlay_fullscreen = 0x7f020058;

	public static final int overlay_fullscreen_selected = 0x7f020059;

	public static final int overlay_history = 0x7f02005a;

	public static final int overlay_history_selected = 0x7f02005b;

	// UMeng
	public static final int umeng_common_gradient_green = 0x7f02006e;
	/**
	 * The umeng_ prefixed ids are declared in value order and fill 0x7f02006e through 0x7f020085:
	 * twenty-four names for twenty-four consecutive values.
	 */
	public static final int umeng_common_gradient_orange = 0x7f02006f;
	public static final int umeng_common_gradient_red = 0x7f020070;
	/**
	 * The three check_off states take 0x7f020071 to 0x7f020073 and the three check_on states
	 * 0x7f020074 to 0x7f020076, each in the order focused, plain, pressed.
	 */
	public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f020071;
	public static final int umeng_update_btn_check_off_holo_light = 0x7f020072;
	public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020073;
	public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020074;
	public static final int umeng_update_btn_check_on_holo_light = 0x7f020075;
	public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020076;
	/**
	 * Each umeng_update_button_ok_bg_ state id is 6 above its cancel counterpart; for example,
	 * focused is 0x7f020077 for cancel and 0x7f02007d for ok.
	 */
	public static final int umeng_update_button_cancel_bg_focused = 0x7f020077;
	public static final int umeng_update_button_cancel_bg_normal = 0x7f020078;
	public static final int umeng_update_button_cancel_bg_selector = 0x7f020079;
	public static final int umeng_update_button_cancel_bg_tap = 0x7f02007a;
	public static final int umeng_update_button_check_selector = 0x7f02007b;
	public static final int umeng_update_button_close_bg_selector = 0x7f02007c;
	public static final int umeng_update_button_ok_bg_focused = 0x7f02007d;
	public static final int umeng_update_button_ok_bg_normal = 0x7f02007e;
	public static final int umeng_update_button_ok_bg_selector = 0x7f02007f;
	public static final int umeng_update_button_ok_bg_tap = 0x7f020080;
	public static final int umeng_update_close_bg_normal = 0x7f020081;
	public static final int umeng_update_close_bg_tap = 0x7f020082;
	public static final int umeng_update_dialog_bg = 0x7f020083;
	public static final int umeng_update_title_bg = 0x7f020084;
	/**
	 * At 0x7f020085 this is the highest drawable id declared.
	 */
	public static final int umeng_update_wifi_disable = 0x7f020085;
}
