/*
 * Shows the handle settings read from AppSettings. Four rows each open a single-choice dialog, and
 * a seek bar sets transparency. Each refresh method writes one setting into its text view. The
 * dialog listeners get the shown dialog and this activity, so they can store a choice and refresh
 * the row.
 */
package com.prineto.edgescreen2;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.AppSettings;

/**
 * Handle settings: side, size, transparency, edge background and the "restart after" count.
 */
public class HandleSettingAcitivity extends AppCompatActivity {
    Context context;
    TextView transparencyText;
    private TextView handleText;
    private TextView sizeText;
    private TextView backgroundText;
    private TextView restartText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_setting);
        this.context = this;
        // Loads settings if this screen opens before any other has done so; the refresh calls
        // below read them.
        if (!AppSettings.isInitialized()) {
            AppSettings.loadSettings(this.context);
        }
        this.handleText = (TextView) findViewById(R.id.textHandlePosition);
        this.sizeText = (TextView) findViewById(R.id.textHandleSize);
        this.backgroundText = (TextView) findViewById(R.id.textBackground);
        this.restartText = (TextView) findViewById(R.id.textRestart);
        this.transparencyText = (TextView) findViewById(R.id.textTransparency);
        // The row to method pairing: position opens showColorDialog, size opens showModeDialog,
        // the restart row opens showSizeDialog, and background opens showBackgroundDialog.
        findViewById(R.id.rowHandlePosition).setOnClickListener(new ShowColorDialogListener(this));
        findViewById(R.id.rowHandleSize).setOnClickListener(new ShowModeDialogListener(this));
        findViewById(R.id.rowRestart).setOnClickListener(new ShowSizeDialogListener(this));
        findViewById(R.id.rowBackground).setOnClickListener(new ShowBackgroundDialogListener(this));
        // Fills every row's text from the saved values before any dialog can change them.
        refreshHandle();
        refreshHandleSize();
        refreshBackgroundSetting();
        refreshClearMemoryUsage();
        // the bar shows transparency, the saved value is its inverse
        int transparency = 100 - AppSettings.getHandleTransparency();
        SeekBar seekBar = (SeekBar) findViewById(R.id.seekTransparency);
        seekBar.setProgress(transparency);
        // A saved value of 30 puts the bar at 70 and the label at 70 followed by the percent
        // string.
        this.transparencyText.setText(transparency + getString(R.string.phan_tram));
        seekBar.setOnSeekBarChangeListener(new TransparencySeekListener(this));
    }

    /**
     * The saved position is an index into the handle_positions array, so it must stay inside that
     * array's bounds.
     */
    void refreshHandle() {
        this.handleText.setText(getResources().getStringArray(R.array.handle_positions)[AppSettings.getHandlePosition()]);
    }

    /**
     * As with the position, the saved size indexes handle_sizes.
     */
    void refreshHandleSize() {
        this.sizeText.setText(getResources().getStringArray(R.array.handle_sizes)[AppSettings.getHandleSize()]);
    }

    void refreshBackgroundSetting() {
        // The saved background setting indexes the backgrounds array.
        this.backgroundText.setText(getResources().getStringArray(R.array.backgrounds)[AppSettings.getBackgroundSetting()]);
    }

    void refreshClearMemoryUsage() {
        // The restart count is shown as a plain number, not looked up in an array.
        this.restartText.setText(String.valueOf(AppSettings.getClearMemoryUsage()));
    }

    // the handle side
    void showColorDialog() {
        ListView list = new ListView(this);
        // The dialog is built and shown first, and the listener gets the dialog that showChoices
        // returns.
        list.setOnItemClickListener(new SettingItemClickListener(this, showChoices(R.string.handle_position, list,
                new SettingListAdapter(this, this.context, getResources().getStringArray(R.array.handle_positions)))));
    }

    void showModeDialog() {
        ListView list = new ListView(this);
        // Offers the handle_sizes choices.
        list.setOnItemClickListener(new ModeOptionClickListener(this, showChoices(R.string.handle_size, list,
                new ModeOptionAdapter(this, this.context, getResources().getStringArray(R.array.handle_sizes)))));
    }

    void showSizeDialog() {
        ListView list = new ListView(this);
        // Offers the restart_counts choices under the restart title.
        list.setOnItemClickListener(new SizeOptionClickListener(this, showChoices(R.string.restart_after, list,
                new SizeOptionAdapter(this, this.context, getResources().getStringArray(R.array.restart_counts)))));
    }

    void showBackgroundDialog() {
        ListView list = new ListView(this);
        // Offers the backgrounds choices.
        list.setOnItemClickListener(new BackgroundOptionClickListener(this, showChoices(R.string.background, list,
                new BackgroundOptionAdapter(this, this.context, getResources().getStringArray(R.array.backgrounds)))));
    }

    /**
     * Puts the adapter on the list, wraps the list in a titled dialog and shows it. The shown
     * dialog is returned so the caller's click listener can act on it.
     */
    private AlertDialog showChoices(int title, ListView list, ArrayAdapter adapter) {
        list.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setView(list).create();
        dialog.show();
        return dialog;
    }
}
