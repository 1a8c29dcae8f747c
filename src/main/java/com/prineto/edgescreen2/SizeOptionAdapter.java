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

/**
 * Renders the clear-memory options. It converts each row position to a usage value and draws the
 * row whose value matches the stored one in light green, and the others in black.
 */
final class SizeOptionAdapter extends ArrayAdapter {
    final HandleSettingAcitivity activity;

    SizeOptionAdapter(HandleSettingAcitivity activity, Context context, String[] options) {
        super(context, android.R.layout.simple_list_item_1, options);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Position maps to value: 1 gives 5, 2 gives 10 and 3 gives 20. Position 0, or any other,
        // keeps the default 1. This table must stay in step with SizeOptionClickListener.
        int value = 1;
        View view = super.getView(position, convertView, parent);
        TextView textView = (TextView)view.findViewById(android.R.id.text1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources().getDimension(R.dimen.es3_text_panel_handle_setting_title_font_size));
        if (position == 1) {
            value = 5;
        } else if (position == 2) {
            value = 10;
        } else if (position == 3) {
            value = 20;
        }

        // Compares the mapped value, not the position. If the stored usage is 10, only row 2 turns
        // green.
        if (value == AppSettings.getClearMemoryUsage()) {
            textView.setTextColor(ContextCompat.getColor(this.activity.context, R.color.colorGreenLight));
        } else {
            textView.setTextColor(Color.BLACK);
        }

        return view;
    }
}
