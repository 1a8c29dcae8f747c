/*
 * Forwards each tab click to the switcher's listener, which is read at click time.
 */
package unnamed;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
    final TabSwitcher owner;

    TabClickListener(TabSwitcher switcher) {
        this.owner = switcher;
    }

    @Override
    public final void onClick(View v) {
        this.owner.listener.onTabClick(v);
    }
}
