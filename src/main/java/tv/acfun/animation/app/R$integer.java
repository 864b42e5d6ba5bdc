/*
 * Names seven column-count integer resources filling 0x7f080000 to 0x7f080006 without gaps;
 * recommend and serial, declared third and fourth, hold the two highest values.
 */
package tv.acfun.animation.app;

public final class R$integer
{
	//番剧列数
	public static final int bangumi_column_count = 0x7f080000;

	//分类列数
	public static final int category_column_count = 0x7f080001;

	//推荐列数
	public static final int recommend_column_count = 0x7f080005;

	//连载列数
	public static final int serial_column_count = 0x7f080006;

	//收藏列数
	public static final int favourite_column_count = 0x7f080002;

	//历史列数
	public static final int history_column_count = 0x7f080004;

	//反馈列数
	public static final int feedback_column_count = 0x7f080003;
}
