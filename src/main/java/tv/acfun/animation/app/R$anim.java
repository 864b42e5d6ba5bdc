/*
 * Names five animation resources as int ids; the values fill 0x7f040000 to 0x7f040004 but are
 * declared out of numeric order.
 */
package tv.acfun.animation.app;

public final class R$anim
{
	//右侧滑入动画
	public static final int slide_in_from_right = 0x7f040002;

	//左侧滑出动画
	public static final int slide_out_from_left = 0x7f040004;

	//顶部滑入动画
	public static final int slide_in_from_top = 0x7f040003;

	//向上淡入动画
	public static final int fade_in_up = 0x7f040000;

	//向下淡出动画
	public static final int fade_out_down = 0x7f040001;
}
