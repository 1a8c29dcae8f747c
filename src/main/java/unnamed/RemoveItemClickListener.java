/*
 * Clears one app grid cell: the slot becomes null, the grid is refreshed, and selectionListener,
 * if set, receives the position and the package name read before the clear.
 */
package unnamed;

import android.view.View;

final class RemoveItemClickListener implements View.OnClickListener
{
	final AppGridAdapter adapter;
	final int position;

	RemoveItemClickListener(AppGridAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		// Read first because the slot is nulled next; on an already empty slot this throws.
		String pack = adapter.items.get(position).getPackageName();
		adapter.items.set(position, null);
		adapter.notifyDataSetChanged();
		adapter.gridView.invalidate();
		if (adapter.selectionListener != null)
		{
			adapter.selectionListener.onAppRemoved(position, pack);
		}
	}
}
