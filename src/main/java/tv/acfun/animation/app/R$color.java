/*
 * Gives fifteen colors int ids that exactly fill 0x7f050000 through 0x7f05000e, one value each.
 * Declaration order is not value order: backgound holds the lowest value, and white, declared
 * fourth, holds the highest. As compile-time constants these values are copied into referencing
 * classes at build time.
 */
package tv.acfun.animation.app;

public final class R$color
{
	//透明
	public static final int transparent = 0x7f05000d;
	
	//半透明
	public static final int trans_black = 0x7f05000b;
	
	//半透明（选中）
	public static final int trans_black_selected = 0x7f05000c;

	//白色
	public static final int white = 0x7f05000e;
	
	//主题色
	public static final int theme = 0x7f05000a;
	
	//绿色
	public static final int green = 0x7f050003;
	
	//灰色
	public static final int gray = 0x7f050002;

	//分隔线颜色
	public static final int divider = 0x7f050001;

	//次要字体颜色
	public static final int secondary_text = 0x7f050007;
	
	//第三级字体颜色
	public static final int tertiary_text = 0x7f050009;
	
	//提示字体颜色
	public static final int hint = 0x7f050004;

	//主要字体颜色
	public static final int primary_text = 0x7f050006;

	//选择颜色
	public static final int selected = 0x7f050008;

	//背景颜色
	public static final int backgound = 0x7f050000;
	
	//链接颜色
	public static final int link = 0x7f050005;
}
