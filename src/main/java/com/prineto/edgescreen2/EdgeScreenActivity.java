/*
 * Builds the launcher screen from AppSettings. The service switch and its label start from the
 * saved state, and a horizontal list of four edge slots is shown. Row taps open the handle
 * settings or flip the switch. The options menu holds a single About entry.
 */
package com.prineto.edgescreen2;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AboutDialog;
import unnamed.AppSettings;
import unnamed.EdgeMngAdapter;
import unnamed.GridSpacingDecoration;
import unnamed.Slot;

/**
 * The launcher screen: the service switch, the list of edges, the handle settings and About.
 */
public class EdgeScreenActivity extends AppCompatActivity {
    Context context;
    CompoundButton serviceSwitch;
    private TextView serviceStateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_screen);
        this.context = this;
        // Settings are loaded only once per process; a later screen finds them already initialized
        // and skips the load.
        if (!AppSettings.isInitialized()) {
            AppSettings.loadSettings(this.context);
        }
        this.serviceStateText = (TextView) findViewById(R.id.textServiceState);
        this.serviceSwitch = (CompoundButton) findViewById(R.id.switchService);
        this.serviceSwitch.setChecked(AppSettings.isServiceEnabled());
        // The label is set from the switch before the change listener is attached, so this first
        // sync doesn't run the listener.
        updateServiceState(this.serviceSwitch.isChecked());
        this.serviceSwitch.setOnCheckedChangeListener(new ServiceToggleListener(this));
        findViewById(R.id.rowService).setOnClickListener(new ToggleClickListener(this));
        findViewById(R.id.btnHandleSetting).setOnClickListener(new OpenHandleSettingListener(this));
        findViewById(R.id.edgePanel).setOnClickListener(new EmptyClickListener(this));

        // The list always has four edges, with ids 0 to 3.
        ArrayList<Slot> slots = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            slots.add(new Slot(i));
        }
        EdgeMngAdapter adapter = new EdgeMngAdapter(this.context, slots);
        adapter.setListener(new UncheckToggleListener(this));
        RecyclerView edgeList = (RecyclerView) findViewById(R.id.listEdge);
        // Laid out horizontally, so the edges sit side by side and scroll sideways.
        edgeList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        edgeList.addItemDecoration(new GridSpacingDecoration(this.context));
        edgeList.setAdapter(adapter);
    }

    /**
     * Shows the on or off text for the given state; the switch listener calls this so the label
     * keeps up with the switch.
     */
    void updateServiceState(boolean enabled) {
        this.serviceStateText.setText(enabled ? R.string.service_on : R.string.service_off);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.about);
        return true;
    }

    // About is the menu's only item
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        new AboutDialog(this).show();
        return true;
    }
}
