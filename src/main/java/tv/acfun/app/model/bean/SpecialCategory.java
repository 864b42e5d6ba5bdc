/*
 * Pairs a category name with its count, both set by the constructor.
 */
package tv.acfun.app.model.bean;

public class SpecialCategory {
	public String name;
	public int count;

	public SpecialCategory(String name, int count) {
		this.name = name;
		this.count = count;
	}
}
