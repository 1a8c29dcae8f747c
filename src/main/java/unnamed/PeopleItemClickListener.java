/*
 * Row content click that asks actionListener, if one is set, to pick a contact for the slot
 * position captured at bind time.
 */
package unnamed;

import android.view.View;

final class PeopleItemClickListener implements View.OnClickListener
{
	final PeopleAdapter adapter;
	final int position;

	PeopleItemClickListener(final PeopleAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		if (adapter.actionListener != null)
		{
			adapter.actionListener.onPickContact(position);
		}
	}
}
