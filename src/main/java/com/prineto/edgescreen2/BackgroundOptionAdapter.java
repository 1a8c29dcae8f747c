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
 * Renders the background choices as a plain text list. The row whose position equals the stored
 * background setting is drawn in light green, and the others in black.
 */
final class BackgroundOptionAdapter extends ArrayAdapter {
    final HandleSettingAcitivity activity;

    BackgroundOptionAdapter(HandleSettingAcitivity activity, Context context, String[] options) {
        super(context, android.R.layout.simple_list_item_1, options);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView textView = (TextView)view.findViewById(android.R.id.text1);
        // Size is given in pixels because getDimension returns a value already scaled to pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources().getDimension(R.dimen.es3_text_panel_handle_setting_title_font_size));
        // The row position doubles as the setting value, matching BackgroundOptionClickListener,
        // which stores the tapped position directly.
        if (position == AppSettings.getBackgroundSetting()) {
            textView.setTextColor(ContextCompat.getColor(this.activity.context, R.color.colorGreenLight));
        } else {
            textView.setTextColor(Color.BLACK);
        }

        return view;
    }
}
