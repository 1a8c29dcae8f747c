/*
 * Holds one people row's views, found once when the holder is created, for PeopleAdapter to fill
 * on bind. It registers the row's drag handle with DragViewHolder using the adapter's dragHandleId
 * and reports every row as draggable.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prineto.edgescreen2.R;
import com.prineto.edgescreen2.util.draglistview.DragViewHolder;

public final class PeopleViewHolder extends DragViewHolder
{
	final PeopleAdapter adapter;
	public ImageView avatar;

	public View avatarBg;

	public TextView initialText;

	public TextView nameText;

	public View removeButton;

	public ImageView colorDot;

	public View content;

	public PeopleViewHolder(PeopleAdapter adapter, View itemView)
	{
		// dragHandleId must be set on the adapter before any holder is made, and PeopleAdapter's
		// constructor does this.
		super(adapter, itemView, adapter.dragHandleId);

		this.adapter = adapter;
		avatar = (ImageView) itemView.findViewById(R.id.img_ppl);
		avatarBg = itemView.findViewById(R.id.img_bg_ppl);
		initialText = (TextView) itemView.findViewById(R.id.text_char);
		nameText = (TextView) itemView.findViewById(R.id.textPeopleName);
		removeButton = itemView.findViewById(R.id.btnPeopleRemove);
		colorDot = (ImageView) itemView.findViewById(R.id.imgPeopleColor);
		content = itemView.findViewById(R.id.peopleContent);
	}

	@Override
	public final boolean isDraggable()
	{
		return true;
	}

	@Override
	public final void onItemClick(View view)
	{
		// Reads the Integer position that PeopleAdapter stores as the item view's tag.
		int position = (Integer) view.getTag();
	}

}
