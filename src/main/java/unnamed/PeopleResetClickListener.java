/*
 * Remove button click that tells replaceListener about the reset, then puts an empty ContactInfo
 * in the slot. The new entry keeps the old contact id so the row's stable id is unchanged, and the
 * list is refreshed.
 */
package unnamed;

import android.view.View;

final class PeopleResetClickListener implements View.OnClickListener
{
	final PeopleAdapter adapter;
	final int position;

	PeopleResetClickListener(PeopleAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		if (adapter.replaceListener != null)
		{
			// The listener is told before the slot is replaced, so it still sees the old contact
			// in the list.
			adapter.replaceListener.onContactReset(position);
		}

		ContactInfo mContactInfo = new ContactInfo(adapter.context, position);
		mContactInfo.setContactId(((ContactInfo) adapter.items.get(position)).getContactId());
		adapter.items.set(position, mContactInfo);

		adapter.notifyDataSetChanged();
	}
}
