/*
 * List adapter for the people grid view, which shows each ContactInfo as a photo in a colored ring
 * or an initial on a colored button, and shows a null slot as an add button. getView stores its
 * parent as gridView, which PeopleDragListener then uses for the drag position, the dragged item
 * and the position of each view. The cell being dragged is drawn as an empty ring, and every
 * cell's background view gets the one shared drag listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prineto.edgescreen2.R;
import com.prineto.edgescreen2.util.view.ESPeopleGridView;

import java.util.List;

public final class PeopleGridAdapter extends BaseAdapter
{
	Context context;
	/**
	 * Taken from getView's parent and null until the first getView call.
	 */
	ESPeopleGridView gridView;
	List<ContactInfo> people;
	/**
	 * Reassigned on each getView call to the cell being filled; they keep no per-cell state.
	 */
	private ImageView avatar;
	private View avatarBg;
	private TextView initialText;
	private TextView nameText;
	/**
	 * Notified after a swap; when notifyUpdate is also true, the swap sends the people update
	 * broadcast as well.
	 */
	OnPeopleMovedListener moveListener;
	/**
	 * Package-visible and false at start.
	 */
	boolean notifyUpdate = false;
	/**
	 * One instance serves every cell and finds the cell's position from the view it is given.
	 */
	private View.OnDragListener dragListener = new PeopleDragListener(this);

	public PeopleGridAdapter(Context context, List<ContactInfo> data)
	{
		this.context = context;
		this.people = data;
	}

	public final ContactInfo getPerson(int position)
	{
		return people.get(position);
	}

	public final void setMoveListener(OnPeopleMovedListener listener)
	{
		this.moveListener = listener;
	}

	@Override
	public final int getCount()
	{
		return people.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return getPerson(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// Ids are positions, so they change whenever contacts swap.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// The parent must be an ESPeopleGridView; any other parent throws ClassCastException.
		gridView = (ESPeopleGridView) parent;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.es3_ppe_item, null);
			// Fixes the cell size to the item width and height dimensions, cut to whole pixels.
			convertView.setLayoutParams(new AbsListView.LayoutParams((int)context.getResources().getDimension(R.dimen.ppe_item_w),(int) context.getResources().getDimension(R.dimen.ppe_item_h)));
		}

		// Views are looked up on every call instead of being cached on the recycled cell.
		avatar = (ImageView) convertView.findViewById(R.id.img_ppl);
		avatarBg = convertView.findViewById(R.id.img_bg_ppl);
		initialText = (TextView) convertView.findViewById(R.id.text_char);
		nameText = (TextView) convertView.findViewById(R.id.text_ppl_name);

		ContactInfo contact = getPerson(position);
		if (contact != null)
		{
			Bitmap photo = contact.getPhoto();
			// The cell being dragged is shown as an empty ring
			if (position == gridView.getDragPosition())
			{		
				avatar.setVisibility(View.INVISIBLE);
				avatarBg.setBackgroundResource(R.drawable.shape_ring_ppe_null);
				initialText.setVisibility(View.INVISIBLE);
				nameText.setVisibility(View.INVISIBLE);
			}
			else
			{
				if (photo != null)
				{
					avatar.setImageBitmap(photo);
					avatar.setVisibility(View.VISIBLE);
					avatarBg.setBackgroundResource(EsUtil.getRingDrawable(contact.getColor()));
					initialText.setVisibility(View.INVISIBLE);

					nameText.setText(contact.getDisplayName());
					nameText.setVisibility(View.VISIBLE);
				}
				else
				{
					avatar.setVisibility(View.INVISIBLE);
					avatarBg.setBackgroundResource(EsUtil.getButtonDrawable(contact.getColor()));
					// The display name must be non-empty to take its first letter.
					initialText.setText(String.valueOf(contact.getDisplayName().charAt(0)).toUpperCase());
					initialText.setVisibility(View.VISIBLE);

					nameText.setText(contact.getDisplayName());
					nameText.setVisibility(View.VISIBLE);
				}
			}
		}
		else if(contact == null)
		{
			avatar.setVisibility(View.INVISIBLE);
			avatarBg.setBackgroundResource(R.drawable.btn_ppe_add);
			initialText.setVisibility(View.INVISIBLE);
			nameText.setVisibility(View.INVISIBLE);
		}
		// Set on every bind so recycled cells keep receiving drops.
		avatarBg.setOnDragListener(dragListener);
		return convertView;
	}
}
