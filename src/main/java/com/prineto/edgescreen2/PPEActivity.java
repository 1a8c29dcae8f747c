/*
 * Shows the People edge screen; its single button opens the people manager.
 */
package com.prineto.edgescreen2;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The People edge screen, from which the people manager opens.
 */
public class PPEActivity extends AppCompatActivity {
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppe);
        this.context = this;
        // The button's listener gets this activity to start the manager from.
        findViewById(R.id.btnManagePeople).setOnClickListener(new OpenManagerClickListener(this));
    }
}
