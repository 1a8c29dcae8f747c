/*
 * Fills rows of a list from ContactItem entries, showing each entry's label and number in two text
 * views and reusing recycled rows when one is given.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prineto.edgescreen2.R;

import java.util.ArrayList;

public final class ContactRowAdapter extends ArrayAdapter<ContactItem>
{
    public ContactRowAdapter(Context context, ArrayList<ContactItem> contacts)
    {
        super(context, R.layout.item_contact_row, contacts);
    }

    @Override
	public final View getView(int position, View convertView, ViewGroup group)
	{
        // A new row is inflated without a parent, so its layout params come from the list it is
        // added to.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_contact_row, null);
        }

        ContactItem contact = getItem(position);

        // A null item leaves the row's text as it was, which on a recycled row is the previous
        // contact's text.
        if (contact != null)
        {
            TextView type = (TextView) convertView.findViewById(R.id.tvContactType);
            TextView content = (TextView) convertView.findViewById(R.id.tvContactContent);

            // A layout lacking either text view has that view skipped instead of failing.
            if (type != null)
            {
                type.setText(contact.getLabel());
            }

            if (content != null)
            {
                content.setText(contact.getNumber());
            }
        }

        return convertView;
    }
}
