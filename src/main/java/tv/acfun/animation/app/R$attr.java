/*
 * Maps thirteen custom attributes to int ids that fill 0x7f010000 to 0x7f01000c with none
 * repeated. item_margin is declared last but sits at 0x7f010008, between the column counts and the
 * grid paddings. Static final ints are copied into the classes that reference them.
 */
package tv.acfun.animation.app;

public final class R$attr
{
	//转角半径
	public static final int corner_radius = 0x7f010000;

	//边框宽度
	public static final int border_width = 0x7f010001;

	//边框颜色
	public static final int border_color = 0x7f010002;

	//是否对背景调用mutate
	public static final int mutate_background = 0x7f010003;

	//是否为椭圆
	public static final int oval = 0x7f010004;

	//列数
	public static final int column_count = 0x7f010005;

	//竖屏列数
	public static final int column_count_portrait = 0x7f010006;

	//横屏列数
	public static final int column_count_landscape = 0x7f010007;

	//GridView左侧填充
	public static final int grid_paddingLeft = 0x7f010009;

	//GridView右侧填充
	public static final int grid_paddingRight = 0x7f01000a;

	//GridView顶部填充
	public static final int grid_paddingTop = 0x7f01000b;

	//GridView底部填充
	public static final int grid_paddingBottom = 0x7f01000c;


	//Item间距
	public static final int item_margin = 0x7f010008;
}
