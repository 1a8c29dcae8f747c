/*
 * Runs a three-tab header: slot 0 is the people panel, 1 apps and 2 tasks, each paired with a tab
 * image under the root view. refreshVisibility copies the enabled flags from AppSettings into
 * visible and shows or hides each panel with its tab. It should run before the searches that skip
 * hidden slots, since until then every slot counts as hidden. The next and previous searches wrap
 * around the three slots from selected and leave their results in nextIndex and prevIndex.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prineto.edgescreen2.R;

public final class TabSwitcher {
    OnTabClickListener listener;
    private ViewGroup root;
    private TextView title;
    private int selected;
    private ImageView[] tabs;
    private final View[] panels;
    private final boolean[] visible;
    private int nextIndex;
    private int prevIndex;
    private View.OnClickListener clickListener;

    public TabSwitcher(ViewGroup layoutRoot) {
        this.tabs = new ImageView[3];
        this.panels = new View[3];
        this.visible = new boolean[3];
        this.selected = 0;
        this.clickListener = new TabClickListener(this);
        this.root = layoutRoot;
        this.panels[0] = this.root.findViewById(R.id.viewPeopleEdge);
        this.panels[1] = this.root.findViewById(R.id.viewAppsEdge);
        this.panels[2] = this.root.findViewById(R.id.viewTasksEdge);
        this.title = (TextView) this.root.findViewById(R.id.textEdgeName);
        this.tabs[0] = (ImageView) this.root.findViewById(R.id.tab_0);
        this.tabs[0].setOnClickListener(this.clickListener);
        this.tabs[1] = (ImageView) this.root.findViewById(R.id.tab_1);
        this.tabs[1].setOnClickListener(this.clickListener);
        this.tabs[2] = (ImageView) this.root.findViewById(R.id.tab_2);
        this.tabs[2].setOnClickListener(this.clickListener);
        this.tabs[this.selected].setSelected(true);
    }

    private void advanceNext() {
        this.nextIndex++;
        if (this.nextIndex >= 3) {
            this.nextIndex = 0;
        }
    }

    private void advancePrev() {
        this.prevIndex--;
        if (this.prevIndex < 0) {
            this.prevIndex = 2;
        }
    }

    public final void refreshVisibility() {
        this.visible[0] = AppSettings.isPeopleEnabled();
        this.visible[1] = AppSettings.isAppEnabled();
        this.visible[2] = AppSettings.isTaskEnabled();
        for (int i = 0; i < 3; i++) {
            if (this.visible[i]) {
                this.panels[i].setVisibility(View.VISIBLE);
                this.tabs[i].setVisibility(View.VISIBLE);
            } else {
                this.panels[i].setVisibility(View.GONE);
                this.tabs[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * index must be 0 to 2. Every tab is cleared first, so exactly one tab ends up selected.
     */
    public final void select(int index) {
        this.selected = index;
        for (int i = 0; i < 3; i++) {
            this.tabs[i].setSelected(false);
        }
        this.tabs[index].setSelected(true);
    }

    public final void setListener(OnTabClickListener li) {
        this.listener = li;
    }

    public final View getFirstVisiblePanel() {
        for (int i = 0; i < this.visible.length; i++) {
            if (this.visible[i]) {
                return this.panels[i];
            }
        }
        // With nothing visible, slot 0 is returned anyway.
        return this.panels[0];
    }

    public final View getTab(int index) {
        return this.tabs[index];
    }

    /**
     * Changes only the stored index, not the tabs' selected state. With no visible slot it falls
     * back to 0.
     */
    public final void selectFirstVisible() {
        int i = 0;
        while (i < this.visible.length) {
            if (this.visible[i]) {
                this.selected = i;
                return;
            } else {
                i++;
            }
        }
        this.selected = 0;
    }

    /**
     * Example: visible {true, false, true} and selected 0 tries 1, skips it, and returns slot 2.
     * With none visible it tries 1, 2 and 0, then returns the selected slot's panel.
     */
    public final View getNextVisiblePanel() {
        int start = this.selected;
        this.nextIndex = this.selected;
        advanceNext();
        // Stops after a full round when no panel is visible
        while (!this.visible[this.nextIndex]) {
            advanceNext();
            if (start == this.nextIndex) {
                break;
            }
        }
        return this.panels[this.nextIndex];
    }

    /**
     * Mirror of the next search, counting down and wrapping from 0 to 2: selected 0 with visible
     * {true, true, false} skips 2 and returns slot 1.
     */
    public final View getPrevVisiblePanel() {
        int start = this.selected;
        this.prevIndex = this.selected;
        advancePrev();
        while (!this.visible[this.prevIndex]) {
            advancePrev();
            if (start == this.prevIndex) {
                break;
            }
        }
        return this.panels[this.prevIndex];
    }

    public final View getSelectedPanel() {
        return this.panels[this.selected];
    }

    public final TextView getTitleView() {
        return this.title;
    }

    public final int getSelectedIndex() {
        return this.selected;
    }

    /**
     * Result of the last getPrevVisiblePanel call, or 0 before any.
     */
    public final int getPrevIndex() {
        return this.prevIndex;
    }

    /**
     * Result of the last getNextVisiblePanel call, or 0 before any.
     */
    public final int getNextIndex() {
        return this.nextIndex;
    }
}
