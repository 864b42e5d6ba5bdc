/*
 * Reads the data text as a Category array and hands the list to onCategoriesLoaded; subclasses
 * override that hook, since onSuccess is final.
 */
package tv.acfun.app.model.api;

import com.alibaba.fastjson.JSON;

import java.util.List;

import tv.acfun.app.model.bean.Category;

/**
 * Hands on the reply's category list.
 */
public class CategorysCallback extends BaseApiCallback {

	@Override
	public final void onSuccess(String data) {
		onCategoriesLoaded(JSON.parseArray(data, Category.class));
	}

	public void onCategoriesLoaded(List<Category> categories) {
	}
}
