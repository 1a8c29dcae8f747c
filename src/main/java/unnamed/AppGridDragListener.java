/*
 * Handles drops onto an app grid cell owned by AppGridAdapter by writing into the adapter's item
 * list and then notifying its callbacks. A drop whose drag position is -1 came from elsewhere. If
 * the drag host's source grid allows drops, the clipped package text becomes a new AppInfo at the
 * drop cell; if it blocks drops, only the first callback is told the drag ended. A drop with a
 * drag position swaps the two cells within this grid and clears the grid's drag state. Drag-end
 * events go to the first and third callbacks, and every event returns true.
 */
package unnamed;

import android.content.ClipData;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import com.prineto.edgescreen2.util.view.ESAppGridView;

final class AppGridDragListener implements View.OnDragListener
{
	final AppGridAdapter adapter;

	AppGridDragListener(AppGridAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public final boolean onDrag(View v, DragEvent event) {
		if (event.getAction() == DragEvent.ACTION_DROP)
		{
			// Only the first clip item is read; its text is the package name used to build the
			// AppInfo.
			ClipData.Item item = event.getClipData().getItemAt(0);
			AppInfo clippedData = new AppInfo(adapter.context, item.getText().toString());
			v.getTag();
			// The drop cell index comes from the view that received the drop, not from the event
			// coordinates.
			int position = adapter.gridView.getPositionForView(v);
			// -1: the drag did not start inside this grid
			if (adapter.gridView.getDragPosition() == -1)
			{
				if (adapter.gridView.getDragHost() != null)
				{		
					ESAppGridView gridView = adapter.gridView.getDragHost().getSourceGrid();
					if (gridView != null && !gridView.isDropBlocked())
					{
						Log.i("ES3_AppGridAdapter", "[3] pakage[" + item.getText() + "] index[" + position + "]");
						// Overwrites the drop cell, so the app that was there is replaced rather
						// than moved.
						adapter.items.set(position, clippedData);
						adapter.notifyDataSetChanged();
						if (adapter.firstCallback != null)
						{
							AppInfo to = adapter.items.get(position);
							// The first callback gets from -1 and a null source item for a drop
							// that came from outside.
							adapter.firstCallback.onItemSwapped(-1, null, position, to);
						}
						
						if (adapter.secondCallback != null)
						{
							AppInfo to = adapter.items.get(position);
							adapter.secondCallback.onItemSwapped(-1, null, position, to);
							
							// frozen is only checked inside the second-callback branch, so with no
							// second callback no app-update broadcast is sent.
							if (adapter.frozen)
							{
								EsUtil.sendBroadcastAction(adapter.context, "com.prineto.es3.UPDATE_APP");
							}
						}
					}
					else if (gridView != null && gridView.isDropBlocked() && adapter.firstCallback != null)
					{
						// A blocked source grid leaves the items unchanged and only reports the
						// drag as ended.
						adapter.firstCallback.onDragEnded();
					}
				}
			}
			else if (adapter.gridView.getDragPosition() != -1)
			{				
				// Swap the dragged item with the one at the drop position
				Log.i("ES3_AppGridAdapter", "Trans internal from [" + adapter.gridView.getDragPosition() + "] to [" + position + "]");
				// Two-step swap: the drop cell's item moves to the drag origin first, then the
				// dragged item held by the grid view fills the drop cell. For example, dragging
				// from 2 to 5 leaves the old item 5 at 2 and the dragged item at 5.
				adapter.items.set(adapter.gridView.getDragPosition(), adapter.items.get(position));
				adapter.items.set(position, adapter.gridView.getDraggedItem());		
				adapter.notifyDataSetChanged();
				if (adapter.thirdCallback != null)
				{
					int from = adapter.gridView.getDragPosition();
					AppInfo item1 = adapter.items.get(from);
					AppInfo item2 = adapter.items.get(position);
					// item1 and item2 are read after the swap, so they are the items now sitting
					// at from and position.
					adapter.thirdCallback.onItemSwapped(from, item1, position, item2);	
					
					if (adapter.frozen)
					{
						EsUtil.sendBroadcastAction(adapter.context, "com.prineto.es3.UPDATE_APP");
					}
				}
				// Resets the grid's drag position so the next drop is not taken for an internal
				// move.
				adapter.gridView.clearDrag();
							
			}
		}
		else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED)
		{
			if (adapter.firstCallback != null)
			{
				adapter.firstCallback.onDragEnded();
			}
			if (adapter.thirdCallback != null)
			{
				adapter.thirdCallback.onDragEnded();
			}
		}
		// Returning true keeps this view receiving the rest of the drag events.
		return true;
	}
}
