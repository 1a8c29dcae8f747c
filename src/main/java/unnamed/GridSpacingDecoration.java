/*
 * Adds the same offset on every side of each RecyclerView item and a larger left offset on the
 * item at layout position 0. With spacing at its initial -1, the offsets come from dimension
 * resources read on each call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prineto.edgescreen2.R;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration
{
	private int spacing = -1;
	private Context context;
	public GridSpacingDecoration(Context context)
	{
		this.context = context;
	}

	@Override
	public final void getItemOffsets(Rect outRect, View view,
									 RecyclerView parent, RecyclerView.State state)
	{
		// -1 means no fixed spacing; any other value is used on every side.
		if (spacing != -1)
		{
			outRect.top = spacing;
			outRect.left = spacing;
			outRect.right = spacing;
			outRect.bottom = spacing;

			if (parent.getChildLayoutPosition(view) == 0)
			{
				// The first item gets double spacing on the left; spacing 8 gives a left offset of
				// 16 and 8 on the other three sides.
				outRect.left = 2 * spacing;
			}
		}
		else
		{
			// getDimension returns a pixel float, and the cast drops the fraction.
			outRect.top = (int)context.getResources().getDimension(R.dimen.es3_recycle_item_padding_top);
			outRect.left = (int)context.getResources().getDimension(R.dimen.es3_recycle_item_padding);
			outRect.right = (int)context.getResources().getDimension(R.dimen.es3_recycle_item_padding);
			outRect.bottom = (int)context.getResources().getDimension(R.dimen.es3_recycle_item_padding_bottom);

			if (parent.getChildLayoutPosition(view) == 0)
			{
				// Only the first item's left offset uses the separate first-left padding.
				outRect.left = (int)context.getResources().getDimension(R.dimen.es3_recycle_item_padding_first_left);
			}
		}
	}

}
