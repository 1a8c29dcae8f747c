/*
 * Fills a grid or list cell with one action slot: app icon, action image, label and an optional
 * remove button. A passed-in view is reused as it is; with null, a new cell is inflated and sized
 * from dimension resources. The slot's type is stored as the view's tag.
 */
package com.prineto.edgescreen2.util.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prineto.edgescreen2.R;

import unnamed.ActionItem;

public final class ActionSlotView {

    private Context context;
    private View itemView;
    private int layoutRes;
    private ImageView appIcon;
    private ImageView removeButton;
    private ImageView taskIcon;
    private TextView taskName;

    public ActionSlotView(Context context, View itemView, ActionItem slot) {
        this.context = context;
        this.itemView = itemView;
        this.layoutRes = R.layout.es3_task_activity_item;

        if (this.itemView == null) {
            this.itemView = LayoutInflater.from(this.context).inflate(layoutRes, null);
            // AbsListView.LayoutParams suit a cell handed to a list or grid. getDimension returns
            // pixels as a float and the cast truncates, so 72.6 becomes 72.
            this.itemView.setLayoutParams(new AbsListView.LayoutParams(
                    (int) (this.context.getResources().getDimension(R.dimen.ppe_item_w)),
                    (int) (this.context.getResources().getDimension(R.dimen.ppe_item_h))
            ));
        }
        this.itemView.setTag(slot.getType());
        appIcon = (ImageView) this.itemView.findViewById(R.id.img_app);
        appIcon.setImageBitmap(slot.getIcon());
        taskIcon = (ImageView) this.itemView.findViewById(R.id.img_task);
        taskIcon.setImageBitmap(slot.getActionImage());
        removeButton = (ImageView)this.itemView.findViewById(R.id.img_remove);
        // The remove button is optional in the layout, while img_app, img_task and text_task_name
        // must be present.
        if (removeButton != null) {
            removeButton.setImageResource(R.drawable.btn_remove);
        }
        taskName = (TextView)this.itemView.findViewById(R.id.text_task_name);
        taskName.setText(slot.getLabel());

    }
}
