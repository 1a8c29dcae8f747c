/*
 * Holds a slot's index, which is set at construction and read through getIndex.
 */
package unnamed;

public final class Slot {
    private boolean active;
    private int index;

    public Slot(int index) {
        this.index = index;
        this.active = true;
    }

    public final int getIndex() {
        return this.index;
    }
}
