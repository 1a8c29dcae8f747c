/*
 * Drag-reorderable RecyclerView adapter for the people management list, holding one ContactInfo
 * per slot, where a contact with no display name is shown as an empty add slot. Each bind wires
 * click listeners for the row content, color dot and remove button, which pass the slot position
 * to actionListener or replaceListener. Item ids are the contacts' contact ids with stable ids on,
 * so code that replaces a slot copies the old id to keep the row's identity. replaceContact
 * reloads one slot from the URI stored in AppSettings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prineto.edgescreen2.R;
import com.prineto.edgescreen2.util.draglistview.DragListAdapter;
import com.prineto.edgescreen2.util.draglistview.DragViewHolder;

import java.util.ArrayList;

public final class PeopleAdapter extends DragListAdapter
{
	Context context;
	PeopleActionListener actionListener;
	PeopleReplaceListener replaceListener;
	private int itemLayoutRes;
	int dragHandleId;

	/**
	 * PeopleViewHolder reads dragHandleId from here to locate each row's drag handle.
	 */
	public PeopleAdapter(Context context, ArrayList items)
	{
		this.context = context;
		this.itemLayoutRes = R.layout.acitivity_ppe_mng_item;
		this.dragHandleId = R.id.dragItemArea;

		// Stable ids let RecyclerView match rows by getItemId across notifyDataSetChanged.
		setHasStableIds(true);
		setItems(items);
	}

	/**
	 * Rebuilds the contact at oIndex from AppSettings: a stored URI string loads that contact, and
	 * a null key builds an empty slot. The old contact id is carried over so the slot's stable id
	 * does not change.
	 */
	public final void replaceContact(int oIndex)
	{	   
		ContactInfo contact;
		String key = AppSettings.getPeopleUri(oIndex);
		if (key != null)
		{
			Uri peopleUri = Uri.parse(key);
			contact = new ContactInfo(context, peopleUri, oIndex);
		}
		else
		{
			contact = new ContactInfo(context, oIndex);
		}
		// Reads the current item before replacing it, so the slot must already hold a non-null
		// ContactInfo.
		contact.setContactId(((ContactInfo) items.get(oIndex)).getContactId());
		items.set(oIndex, contact);
		notifyDataSetChanged();
	}

	public final void setActionListener(PeopleActionListener listener)
	{
		actionListener = listener;
	}

	public final void setReplaceListener(PeopleReplaceListener listener)
	{
		replaceListener = listener;
	}

	/**
	 * DragListAdapter's binding entry point, delegated to the private bindItem, which runs the
	 * super binding first.
	 */
	@Override
	public final void bindItem(DragViewHolder viewHolder, int position)
	{
		bindItem((PeopleViewHolder)viewHolder, position);
	}

	@Override
	public final long getItemId(int position)
	{
		// Ties row identity to the contact id that replaceContact and PeopleResetClickListener
		// preserve.
		return ((ContactInfo) items.get(position)).getContactId();    
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		bindItem((PeopleViewHolder)viewHolder, position);
	}

	private void bindItem(final PeopleViewHolder holder, final int position)
	{
		// The drag-list binding runs before this row's own views are filled.
		super.bindItem(holder, position);
		ContactInfo contact = (ContactInfo) items.get(position);
		// Wired before the null check, so an empty slot can still be clicked to pick a contact.
		holder.content.setOnClickListener(new PeopleItemClickListener(this, position));
		if (contact != null)
		{
			String name = ((ContactInfo) items.get(position)).getDisplayName();

			// PeopleViewHolder.onItemClick reads this Integer position tag.
			holder.itemView.setTag(Integer.valueOf(position));

			// The color comes from AppSettings by position, not from the contact, so it belongs to
			// the slot.
			holder.colorDot.setImageResource(EsUtil.getButtonDrawable(AppSettings.getPeopleColor(position)));
			EsUtil.applyRippleWithRadius(holder.colorDot, context.getResources().getDimensionPixelSize(R.dimen.ppl_mng_item_ripple_ppl_color_size) / 2);
			holder.colorDot.setOnClickListener(new PeopleEditClickListener(this, position));

			// A null display name marks an empty slot that shows only the add prompt in the slot's
			// color.
			if (name != null)
			{
				holder.nameText.setText(name);
				holder.removeButton.setVisibility(View.VISIBLE);
				holder.removeButton.setOnClickListener(new PeopleResetClickListener(this, position)); 
				Bitmap photo = contact.getPhoto();

				// With a photo, the background is a ring in the contact's color around the
				// picture; without one, it is a filled button behind the name's uppercase first
				// letter.
				if (photo != null)
				{
					holder.avatar.setImageBitmap(photo);
					holder.avatar.setVisibility(View.VISIBLE);
					holder.avatarBg.setBackgroundResource(EsUtil.getRingDrawable(contact.getColor()));

					holder.initialText.setVisibility(View.INVISIBLE);
				}
				else
				{
					holder.avatar.setVisibility(View.INVISIBLE);
					holder.avatarBg.setBackgroundResource(EsUtil.getButtonDrawable(contact.getColor()));
					// The name must be non-empty here, since charAt(0) throws on an empty string.
					holder.initialText.setText(String.valueOf(name.charAt(0)).toUpperCase());
					holder.initialText.setVisibility(View.VISIBLE);
				}		
			}
			else
			{
				holder.nameText.setText(R.string.add_contact);
				holder.removeButton.setVisibility(View.GONE);
				holder.avatar.setVisibility(View.INVISIBLE);
				holder.avatarBg.setBackgroundResource(EsUtil.getAddDrawable(AppSettings.getPeopleColor(position)));
				holder.initialText.setVisibility(View.INVISIBLE);
			}
		}
		else
		{
			holder.nameText.setText(R.string.add_contact);
			holder.removeButton.setVisibility(View.GONE);		
			holder.avatar.setVisibility(View.INVISIBLE);
			holder.avatarBg.setBackgroundResource(EsUtil.getAddDrawable(AppSettings.getPeopleColor(position)));
			holder.initialText.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(itemLayoutRes, parent, false);
		return new PeopleViewHolder(this, view);
	}
}
