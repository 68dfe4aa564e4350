/*
 * Stand-in for the app runtime's ListViewWrapper: a ListView of single-line entries, each a pair of
 * text and value, that raises <prefix>_itemclick and <prefix>_itemlongclick with position and value.
 */
package anywheresoftware.b4a.objects;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private ArrayAdapter<Pair<CharSequence, Object>> adapter;
	private SingleLineLayout singleLine;

	/** The look of single-line entries: each entry copies its label's text size and colour. */
	public static class SingleLineLayout {
		public TextView Label;
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, View v) {
		super.innerInitialize(ba, eventName, v);
		singleLine = new SingleLineLayout();
		singleLine.Label = new TextView(v.getContext());
		singleLine.Label.setTextColor(0xFFFFFFFF);
		singleLine.Label.setTextSize(20);
		adapter = new ArrayAdapter<Pair<CharSequence, Object>>(v.getContext(), android.R.layout.simple_list_item_1) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				row.setText(getItem(position).first);
				row.setTextSize(0, singleLine.Label.getTextSize());
				row.setTextColor(singleLine.Label.getTextColors());
				return row;
			}
		};
		view.setAdapter(adapter);
		view.setOnItemClickListener((parent, item, position, id) ->
				ba.raiseEvent(view, eventName + "_itemclick", position, adapter.getItem(position).second));
		view.setOnItemLongClickListener((parent, item, position, id) -> {
			ba.raiseEvent(view, eventName + "_itemlongclick", position, adapter.getItem(position).second);
			return true;
		});
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		adapter.add(new Pair<CharSequence, Object>(text, value));
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}

	public void setScrollingBackgroundColor(int color) {
		view.setCacheColorHint(color);
		view.setBackgroundColor(color);
	}
}
