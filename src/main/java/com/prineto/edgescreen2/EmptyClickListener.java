package com.prineto.edgescreen2;

import android.view.View;

/**
 * Click listener with an empty body, so clicks on the view it is set on have no effect.
 */
final class EmptyClickListener implements View.OnClickListener {
    final EdgeScreenActivity activity;

    EmptyClickListener(EdgeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
