/*
 * Handles drops onto a people grid cell by swapping the dragged contact with the one at the drop
 * cell in PeopleGridAdapter's list, then informing moveListener and clearing the grid's drag
 * state. Drops with no drag position and drag-end events change nothing, and every event returns
 * true.
 */
package unnamed;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;

final class PeopleDragListener implements View.OnDragListener
{	
	final PeopleGridAdapter adapter;
	
	PeopleDragListener(PeopleGridAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public final boolean onDrag(View v, DragEvent event) {
		if (event.getAction() == DragEvent.ACTION_DROP)
		{
			int position = adapter.gridView.getPositionForView(v);
			if (adapter.gridView.getDragPosition() != -1)
			{				
				// Swap the dragged contact with the one at the drop position
				Log.i("PRINETO", "Trans internal from [" + adapter.gridView.getDragPosition() + "] to [" + position + "]");
				// The drop cell's contact moves to the drag origin first, then the dragged contact
				// held by the grid fills the drop cell.
				adapter.people.set(adapter.gridView.getDragPosition(), adapter.people.get(position));
				adapter.people.set(position, adapter.gridView.getDraggedItem());
				adapter.notifyDataSetChanged();

				if (adapter.moveListener != null)
				{
					int from = adapter.gridView.getDragPosition();
					// Read after the swap, so item1 is the contact now at from and item2 is the
					// one now at position.
					ContactInfo item1 = adapter.people.get(from);
					ContactInfo item2 = adapter.people.get(position);
					adapter.moveListener.onPeopleSwapped(from, item1, position, item2);	

					// The people update broadcast is sent only when notifyUpdate is true and a
					// moveListener is set.
					if (adapter.notifyUpdate)
					{
						EsUtil.sendBroadcastAction(adapter.context, "com.prineto.es3.UPDATE_PEOPLE");
					}
				}
				adapter.gridView.clearDrag();

			}
		}
		else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED)
		{
			
		}

		return true;
	}
}
