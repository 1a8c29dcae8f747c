/*
 * Color dot click that asks actionListener, if one is set, to pick a color for the slot position
 * captured at bind time.
 */
package unnamed;

import android.view.View;

final class PeopleEditClickListener implements View.OnClickListener
{
	final PeopleAdapter adapter;
	final int position;

	PeopleEditClickListener(PeopleAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		if (adapter.actionListener != null)
		{
			adapter.actionListener.onPickColor(position);
		}
	}
}
