/*
 * Lists handle position names in the platform's one-line layout, sizing the text from a dimension
 * resource. The row at the saved handle position is colored light green and every other row black.
 */
package com.prineto.edgescreen2;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import unnamed.AppSettings;

final class SettingListAdapter extends ArrayAdapter {
    final HandleSettingAcitivity activity;

    SettingListAdapter(HandleSettingAcitivity handleSettingAcitivity, Context context, String[] items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.activity = handleSettingAcitivity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows come back with their old text color, so both branches below set a color
        // explicitly.
        View v = super.getView(position, convertView, parent);
        TextView tv = (TextView) v.findViewById(android.R.id.text1);
        // The dimension is applied as raw pixels, already scaled for density.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources().getDimension(R.dimen.es3_text_panel_handle_setting_title_font_size));
        // For example, with handle position 2 stored, only the third row is green.
        if (position == AppSettings.getHandlePosition()) {
            tv.setTextColor(ContextCompat.getColor(this.activity.context, R.color.colorGreenLight));
        } else {
            tv.setTextColor(Color.BLACK);
        }
        return v;
    }
}
