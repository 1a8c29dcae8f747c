/*
 * Holds the views of one edge management row, looked up once when the holder is created, and gives
 * the edit button a circular ripple. EdgeMngAdapter writes these public fields on bind, and the
 * edge listeners read them.
 */
package unnamed;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.prineto.edgescreen2.R;
import com.prineto.edgescreen2.util.view.VerticalTextView;

public final class EdgeViewHolder extends RecyclerView.ViewHolder
{
	final EdgeMngAdapter adapter;
	public VerticalTextView hintText;
	public ImageView editButton;
	public View editRipple;
	public AppCompatCheckBox enableCheckBox;
	public View checkBoxRipple;
	public View hintView;
	public View notifyHint;
	public ImageView hintImage;

	public EdgeViewHolder(EdgeMngAdapter adapter, View view)
	{
		super(view);
		this.adapter = adapter;
		checkBoxRipple = view.findViewById(R.id.rippleAreaCheckBox);
		enableCheckBox = (AppCompatCheckBox) view.findViewById(R.id.checkboxEnableEdge);
		hintView = view.findViewById(R.id.viewHint);
		notifyHint = view.findViewById(R.id.notifyHint);
		// The hint starts hidden; the listeners make it visible and then fade it out.
		notifyHint.setVisibility(View.INVISIBLE);
		hintText = (VerticalTextView) view.findViewById(R.id.textHint);
		editRipple = view.findViewById(R.id.rippleAreaEdit);
		editButton = (ImageView) view.findViewById(R.id.btnEdit);
		// The ripple radius is half the ripple size dimension, giving a circle whose diameter is
		// that dimension.
		EsUtil.applyRippleWithRadius(editButton, adapter.context.getResources().getDimensionPixelSize(R.dimen.es3_recycle_item_ripple_effect_size) / 2);
		hintImage = (ImageView) view.findViewById(R.id.imgHint);
	}
}
