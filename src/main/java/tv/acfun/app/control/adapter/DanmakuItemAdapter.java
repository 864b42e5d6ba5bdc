/*
 * Supplies list rows of short strings. fillItems rebuilds the shown list to exactly five entries,
 * taking the caller's strings first and padding with a shuffled pick from the fixed FACES table.
 * getView inflates item_danmaku only when no recycled row is offered, keeps its holder in the view
 * tag, and writes the entry at that position into the text view. Before fillItems is first called
 * the list is empty, so getCount returns 0 and no rows appear.
 */
package tv.acfun.app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.acfun.animation.R;

public class DanmakuItemAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The strings currently shown, in row order; each fillItems call rebuilds it.
	 */
	private List<String> items;
	/**
	 * Working copy of FACES that fillItems shuffles in place, so the static table itself keeps its
	 * order.
	 */
	private List<String> pool;
	private static final String[] FACES = {
			"|\u2200\uff9f", "(\u00b4\uff9f\u0414\uff9f`)", "(;\u00b4\u0414`)",
			"(\uff40\uff65\u03c9\uff65)", "(=\uff9f\u03c9\uff9f)=", "| \u03c9\u30fb\u00b4)", "|-` )", "|\u0434` )",
			"|\u30fc` )", "|\u2200` )", "(\u3064\u0434\u2282)", "(\uff9f\u0414\uff9f\u2261\uff9f\u0414\uff9f)",
			"(\uff3eo\uff3e)\uff89", "(|||\uff9f\u0414\uff9f)", "( \uff9f\u2200\uff9f)", "( \u00b4\u2200`)",
			"(*\u00b4\u2200`)", "(*\uff9f\u2207\uff9f)", "(*\uff9f\u30fc\uff9f)", "(\u3000\uff9f 3\uff9f)",
			"( \u00b4\u30fc`)", "( \u30fb_\u309d\u30fb)", "( \u00b4_\u309d`)", "(*\u00b4\u0434`)",
			"(\u30fb\u30fc\u30fb)", "(\u30fb\u2200\u30fb)", "(\u309d\u2200\uff65)", "(\u3003\u2200\u3003)",
			"(*\uff9f\u2200\uff9f*)", "( \uff9f\u2200\u3002)", "( `\u0434\u00b4)", "(`\u03b5\u00b4 )",
			"(`\u30ee\u00b4 )", "\u03c3`\u2200\u00b4)", "\uff9f\u2200\uff9f)\u03c3", "\uff9f \u2200\uff9f)\u30ce",
			"(\u256c\uff9f\u0434\uff9f)", "(|||\uff9f\u0434\uff9f)", "( \uff9f\u0434\uff9f)",
			"\u03a3( \uff9f\u0434\uff9f)", "( ;\uff9f\u0434\uff9f)", "( ;\u00b4\u0434`)",
			"(\u3000\u0434 ) \uff9f \uff9f", "( \u2609\u0434\u2299)", "(((\u3000\uff9f\u0434\uff9f)))",
			"( ` \u30fb\u00b4)", "( \u00b4\u0434`)", "( -\u0434-)", "(>\u0434<)", "\uff65\uff9f( \uff89\u0434`\uff9f)",
			"( T\u0434T)", "(\uffe3\u2207\uffe3)", "(\uffe33\uffe3)", "(\uffe3\uff70\uffe3)", "(\uffe3 . \uffe3)",
			"(\uffe3\u76bf\uffe3)", "(\uffe3\u8278\uffe3)", "(\uffe3\ufe3f\uffe3)", "(\uffe3\ufe36\uffe3)",
			"\u30fe(\u00b4\u03c9\uff9f\uff40)", "(*\u00b4\u03c9`*)", "(\u30fb\u03c9\u30fb)", "( \u00b4\u30fb\u03c9)",
			"(\uff40\u30fb\u03c9)", "(\u00b4\u30fb\u03c9\u30fb`)", "(`\u30fb\u03c9\u30fb\u00b4)", "( `_\u3063\u00b4)",
			"( `\u30fc\u00b4)", "( \u00b4_\u3063`)", "( \u00b4\u03c1`)", "( \uff9f\u03c9\uff9f)",
			"(o\uff9f\u03c9\uff9fo)", "(\u3000^\u03c9^)", "(\uff61\u25d5\u2200\u25d5\uff61)",
			"/( \u25d5\u203f\u203f\u25d5 )\\", "\u30fe(\u00b4\u03b5`\u30fe)", "(\u30ce\uff9f\u2200\uff9f)\u30ce",
			"(\u03c3\uff9f\u0434\uff9f)\u03c3", "(\u03c3\uff9f\u2200\uff9f)\u03c3", "|\u0434\uff9f )",
			"\u2503\u96fb\u67f1\u2503", "\uff9f(\u3064\u0434`\uff9f)", "\uff9f\u212b\uff9f )\u3000",
			"\u2282\u5f61\u2606))\u0434`)", "\u2282\u5f61\u2606))\u0434\u00b4)", "\u2282\u5f61\u2606))\u2200`)",
			"(\u00b4\u2200((\u2606\u30df\u3064" };

	public DanmakuItemAdapter(Context context) {
		this.context = context;
		items = new ArrayList<String>();
		pool = new ArrayList<String>();
		for (String s : FACES) {
			pool.add(s);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public final String getEntry(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DanmakuItemAdapter$ViewHolder holder;
		// A null convertView means no recycled row is available, so one is inflated and its holder
		// stored as the tag; recycled rows take the holder back from the tag and skip the view
		// lookups.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_danmaku, parent, false);
			holder = new DanmakuItemAdapter$ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (DanmakuItemAdapter$ViewHolder) convertView.getTag();
		}
		final String entry = this.getEntry(position);
		holder.itemText.setText(entry);
		return convertView;
	}

	// Takes up to five entries from the dataset and tops the rest up with random faces.
	public final void fillItems(List<String> dataset) {
		// Clearing first makes repeated calls replace the rows rather than append to them. This
		// method does not call notifyDataSetChanged, so callers with the adapter already attached
		// must call it afterwards.
		items.clear();
		if (dataset != null) {
			for (int i = 0; i < dataset.size(); i++) {
				// Only the first five dataset entries are copied; for example, a dataset of 7
				// keeps indices 0 to 4 and skips the top-up below.
				if (i == 5) {
					break;
				}
				items.add(dataset.get(i));
			}
		}

		// Example: a dataset of 2 gives cur = 2, so after the shuffle pool positions 0, 1 and 2
		// are appended; a null or empty dataset takes five. No pool position is used twice in one
		// call, though a picked string may still match one already taken from the dataset.
		if (items.size() < 5) {
			Collections.shuffle(pool);
			int cur = items.size();
			for (int i = 0; i < 5 - cur; i++) {
				// Relies on pool holding at least five strings, which the FACES table does.
				items.add(pool.get(i));
			}
		}
	}
}
