package unnamed;

/**
 * Told when an app leaves a slot of the App edge manager, with the slot and the app's package.
 */
public interface AddCallback {
    /**
     * Gives the slot that is now empty and the package it held.
     */
    void onAppRemoved(int position, String packageName);
}
