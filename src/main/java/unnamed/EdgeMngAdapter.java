/*
 * RecyclerView adapter for the edge management list, where each Slot's index picks the row's
 * title, preview image and enable state. Each bind gives the row three listeners built from this
 * adapter, the holder and the position: edit clicks, hint clicks and checkbox changes. Those
 * listeners read context, listener and hintPosition straight from the adapter, so these
 * package-visible fields are state shared with them.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prineto.edgescreen2.R;

import java.util.List;

public final class EdgeMngAdapter extends RecyclerView.Adapter
{
	/**
	 * Used by the listeners to start activities, build dialogs and send broadcasts;
	 * StopServiceListener casts it to AppCompatActivity.
	 */
	Context context;
	/**
	 * Called by StopServiceListener after the service is stopped; it may stay null.
	 */
	OnCheckResetListener listener;
	/**
	 * Position of the row whose hint fade is playing, or -1 when none is.
	 */
	int hintPosition = -1;
	
	/**
	 * Raw list; each element is cast to Slot when its row is bound.
	 */
	private List items;

	public EdgeMngAdapter(Context context, List items)
	{
		this.context = context;
		this.items = items;
	}

	public final void setListener(OnCheckResetListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final int getItemCount()
	{
		return items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int itemPosition)
	{
		final EdgeViewHolder holder = (EdgeViewHolder) viewHolder;
		final Slot item = (Slot) items.get(itemPosition);
		final int position = itemPosition;
		// The recycled row's old listener must not see the check state set below, and only
		// indexes 2 and 3 disable the checkbox.
		holder.enableCheckBox.setOnCheckedChangeListener(null);
		holder.enableCheckBox.setEnabled(true);
		// Indexes 0 and 1 read their enabled state from AppSettings, while 2 and 3 show a
		// placeholder with an unchecked, disabled box. Any other index keeps whatever the recycled
		// row last showed.
		switch (item.getIndex())
		{
			case 0:
				holder.hintText.setText(R.string.people_edge);
				holder.enableCheckBox.setChecked(AppSettings.isPeopleEnabled());
				holder.hintImage.setImageResource(R.drawable.ppe_preview_img);
				break;
			case 1:
				holder.hintText.setText(R.string.apps_edge);
				holder.enableCheckBox.setChecked(AppSettings.isAppEnabled());
				holder.hintImage.setImageResource(R.drawable.ape_preview_img);
				break;
			case 2:
				holder.hintText.setText("Coming soon...");
				holder.enableCheckBox.setChecked(false);
				holder.enableCheckBox.setEnabled(false);
				break;
			case 3:
				holder.hintText.setText("Coming soon...");
				holder.enableCheckBox.setChecked(false);
				holder.enableCheckBox.setEnabled(false);
				break;
		}
		// New listeners are created on each bind so they capture this row's current item and
		// position.
		holder.editButton.setOnClickListener(new EdgeItemClickListener(this, item));
		holder.hintView.setOnClickListener(new EdgeHintClickListener(this, holder, position));
		holder.enableCheckBox.setOnCheckedChangeListener(new EdgeCheckedChangeListener(this, holder, item, position));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.edge_mng_recycleview_item, parent, false);
		return new EdgeViewHolder(this, view);
	}
}
