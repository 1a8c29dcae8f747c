/*
 * Feeds a list of AppInfo entries into an app grid, binding each cell's icon and label and, in the
 * editor layout, a remove button. The adapter keeps the list by reference, so the optional sort by
 * name reorders the caller's list, and getItems returns that same list. A null entry is an empty
 * slot drawn as a placeholder. The cell at the grid's current drag position is drawn empty. One
 * drag listener instance is attached to every icon. The three change callbacks, the selection
 * callback and the frozen flag are package-private and are only stored here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prineto.edgescreen2.R;
import com.prineto.edgescreen2.util.view.ESAppGridView;

import java.util.Collections;
import java.util.List;

public final class AppGridAdapter extends BaseAdapter {
    OnAppGridChangeListener firstCallback;
    OnAppGridChangeListener secondCallback;
    OnAppGridChangeListener thirdCallback;
    boolean frozen;
    AddCallback selectionListener;
    ESAppGridView gridView;
    Context context;
    List<AppInfo> items;
    private int itemLayout;
    /**
     * These are reassigned on every getView call, so they point at the views of the most recently
     * bound cell only.
     */
    private ImageView iconView;
    private TextView labelView;
    private ImageView removeIcon;
    private View.OnDragListener dragListener;

    public AppGridAdapter(Context appContext, int layoutRes, List<AppInfo> appItemsList, boolean shouldSort) {
        this.frozen = false;
        // A single drag listener is built once with this adapter and shared by every cell's icon.
        this.dragListener = new AppGridDragListener(this);
        this.itemLayout = layoutRes;
        this.context = appContext;
        this.items = appItemsList;
        if (shouldSort) {
            // Sorts in place, so the list passed in is reordered too.
            Collections.sort(this.items, new NameComparator(this));
        }
    }

    public final AppInfo getApp(int index) {
        return this.items.get(index);
    }

    public final void freeze() {
        this.frozen = true;
    }

    public final void setFirstCallback(OnAppGridChangeListener callback) {
        this.firstCallback = callback;
    }

    public final void setSelectionListener(AddCallback callback) {
        this.selectionListener = callback;
    }

    public final List<AppInfo> getItems() {
        return this.items;
    }

    public final void setSecondCallback(OnAppGridChangeListener callback) {
        this.secondCallback = callback;
    }

    public final ESAppGridView getGridView() {
        return this.gridView;
    }

    public final void setThirdCallback(OnAppGridChangeListener callback) {
        this.thirdCallback = callback;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int index) {
        return getApp(index);
    }

    @Override
    public final long getItemId(int index) {
        // Ids are positions, so an item's id changes when it moves.
        return index;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        // The parent must be an ESAppGridView or the cast throws. It is cached for the
        // drag-position check below and for getGridView.
        this.gridView = (ESAppGridView) parent;
        if (convertView == null) {
            // Inflating without a parent drops the layout's own size, so the cell size is set here
            // from the item dimensions, which getDimension returns as float pixels and the cast
            // truncates.
            convertView = LayoutInflater.from(this.context).inflate(this.itemLayout, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams((int) this.context.getResources().getDimension(R.dimen.ppe_item_w),
                    (int) this.context.getResources().getDimension(R.dimen.ppe_item_h)));
        }
        this.iconView = (ImageView) convertView.findViewById(R.id.img_app);
        this.labelView = (TextView) convertView.findViewById(R.id.text_app_name);
        AppInfo app = getApp(index);
        // An empty slot shows the add button in the es3_ape_item layout and a blank icon
        // otherwise. Its label is hidden but still takes space.
        if (app == null) {
            if (this.itemLayout == R.layout.es3_ape_item) {
                this.iconView.setImageResource(R.drawable.btn_app_add);
            } else {
                this.iconView.setImageResource(R.drawable.btn_app_null);
            }
            this.labelView.setVisibility(View.INVISIBLE);
        } else if (index == this.gridView.getDragPosition()) {
            this.iconView.setImageResource(R.drawable.btn_app_null);
            this.labelView.setVisibility(View.INVISIBLE);
        } else {
            this.iconView.setImageBitmap(app.getIcon());
            this.labelView.setText(app.getLabel());
            this.labelView.setVisibility(View.VISIBLE);
        }
        // Only the editor layout has a remove button. A new listener is made on each bind so it
        // carries this cell's current position.
        if (this.itemLayout == R.layout.es3_app_editor_item) {
            this.removeIcon = (ImageView) convertView.findViewById(R.id.img_remove);
            this.removeIcon.setOnClickListener(new RemoveItemClickListener(this, index));
            if (app == null) {
                this.removeIcon.setVisibility(View.INVISIBLE);
            } else {
                this.removeIcon.setVisibility(View.VISIBLE);
            }
        }
        this.iconView.setOnDragListener(this.dragListener);
        return convertView;
    }
}
