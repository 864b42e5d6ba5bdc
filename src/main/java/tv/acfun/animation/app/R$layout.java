/*
 * Lists the layout ids as static final ints, declared in strictly ascending value order with no
 * gaps from activity_about at 0x7f030000 to widget_unlock at 0x7f030040, sixty-five in all. The
 * values also follow the alphabetical order of the names, so the activity_, fragment_, item_,
 * umeng_ and widget_ groups each occupy one unbroken block. Being compile-time constants, the
 * values are copied into referencing classes.
 */
package tv.acfun.animation.app;

public final class R$layout
{
	//关于界面
	public static final int activity_about = 0x7f030000;

	//番剧缓存界面
	public static final int activity_bangumi_cache = 0x7f030001;
	
	//番剧详情界面
	public static final int activity_bangumi_detail = 0x7f030002;

	//番剧详情头布局
	public static final int activity_bangumi_detail_header = 0x7f030003;

	//在线番剧界面
	public static final int activity_bangumi_online =0x7f030004;

	//缓存番剧界面
	public static final int activity_cache_bangumi = 0x7f030005;

	//缓存视频界面
	public static final int activity_cache_video = 0x7f030006;

	//评论界面
	public static final int activity_comment = 0x7f030007;

	//评论详情界面
	public static final int activity_comment_detail = 0x7f030008;

	//评论详情头布局
	public static final int activity_comment_detail_header = 0x7f030009;

	//评论编辑界面
	public static final int activity_comment_editor = 0x7f03000a;

	//反馈界面
	public static final int activity_feedback = 0x7f03000b;

	//主界面
	public static final int activity_main = 0x7f03000c;

	//第三方登录界面
	public static final int activity_oauth = 0x7f03000d;

	/**
	 * activity_player and activity_playerweb take the two values directly after activity_oauth,
	 * 0x7f03000e and 0x7f03000f.
	 */
	public static final int activity_player = 0x7f03000e;

	public static final int activity_playerweb = 0x7f03000f;

	public static final int activity_recomenndweb = 0x7f030010;

	public static final int activity_serial = 0x7f030011;

	public static final int activity_setting = 0x7f030012;

	public static final int activity_signin = 0x7f030013;

	public static final int activity_signup_first = 0x7f030014;

	public static final int activity_signup_second = 0x7f030015;

	//应用启动界面
	public static final int activity_splash = 0x7f030016;

	/**
	 * At 0x7f030017 this is the last activity_ id; fragment_category follows at 0x7f030018.
	 */
	public static final int activity_user = 0x7f030017;

	//分类Fragment
	public static final int fragment_category = 0x7f030018;

	//收藏
	public static final int fragment_favourite = 0x7f030019;

	//历史
	public static final int fragment_history = 0x7f03001a;

	//更多
	public static final int fragment_more = 0x7f03001b;

	//我的
	public static final int fragment_my = 0x7f03001c;

	//推荐Fragment
	public static final int fragment_recommend = 0x7f03001d;

	//推荐Fragment头布局
	public static final int fragment_recommend_header = 0x7f03001e;

	//番剧列表项
	public static final int item_bangumi = 0x7f03001f;

	/**
	 * The item_bangumi_ variants directly follow item_bangumi, from 0x7f030020 to 0x7f030022.
	 */
	public static final int item_bangumi_category = 0x7f030020;

	public static final int item_bangumi_video = 0x7f030021;

	public static final int item_bangumi_video_cache = 0x7f030022;

	//缓存番剧列表项
	public static final int item_cache_bangumi = 0x7f030023;

	//缓存视频列表项
	public static final int item_cache_video = 0x7f030024;

	//分类列表项
	public static final int item_category = 0x7f030025;

	public static final int item_comment = 0x7f030026;

	public static final int item_comment_detail = 0x7f030027;

	public static final int item_danmaku = 0x7f030028;

	public static final int item_emotion = 0x7f030029;

	public static final int item_favourite = 0x7f03002a;

	public static final int item_feedback = 0x7f03002b;

	public static final int item_history = 0x7f03002c;

	public static final int item_more = 0x7f03002d;

	public static final int item_recommned = 0x7f03002e;

	public static final int item_serial = 0x7f03002f;

	public static final int item_serial_stick = 0x7f030030;

	public static final int item_tab = 0x7f030031;

	public static final int item_user = 0x7f030032;

	/**
	 * The two umeng_ layouts sit between item_user at 0x7f030032 and widget_abs_footer at
	 * 0x7f030035.
	 */
	public static final int umeng_common_download_notification = 0x7f030033;

	public static final int umeng_update_dialog = 0x7f030034;

	public static final int widget_abs_footer = 0x7f030035;

	public static final int widget_buffering = 0x7f030036;

	public static final int widget_continue = 0x7f030037;

	public static final int widget_controller = 0x7f030038;

	public static final int widget_danmaku = 0x7f030039;

	public static final int widget_emotion_panel = 0x7f03003a;

	public static final int widget_empty_holder = 0x7f03003b;

	public static final int widget_info = 0x7f03003c;

	public static final int widget_loading_holder = 0x7f03003d;

	public static final int widget_more = 0x7f03003e;

	public static final int widget_signin = 0x7f03003f;
	
	/**
	 * widget_unlock holds 0x7f030040, the highest layout id.
	 */
	public static final int widget_unlock = 0x7f030040;
}
