/*
 * Opens the editor for a row's edge when its edit button is clicked: index 0 starts PPEActivity,
 * index 1 starts APEManagerActivity, indexes 2 and 3 show a short "Coming soon..." toast, and any
 * other index does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.prineto.edgescreen2.APEManagerActivity;
import com.prineto.edgescreen2.PPEActivity;

final class EdgeItemClickListener implements View.OnClickListener
{
	final EdgeMngAdapter adapter;
	final Slot item;

	EdgeItemClickListener(EdgeMngAdapter adapter, Slot item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		Intent intent;
		switch (item.getIndex())
		{
			case 0:
				intent = new Intent(adapter.context, PPEActivity.class);
				// FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the adapter context
				// is not an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				adapter.context.startActivity(intent);
				break;
			case 1:
				intent = new Intent(adapter.context, APEManagerActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				adapter.context.startActivity(intent);
				break;
			case 2:
				Toast.makeText(adapter.context, "Coming soon...", Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Toast.makeText(adapter.context, "Coming soon...", Toast.LENGTH_SHORT).show();
				break;
		}					
	}
}
