/*
 * Callback receiving the tab view clicked in a TabSwitcher.
 */
package unnamed;

import android.view.View;

public interface OnTabClickListener {
    void onTabClick(View view);
}
