package unnamed;

/**
 * Told when a people slot is emptied from the manager list.
 */
public interface PeopleReplaceListener {
    void onContactReset(int position);
}
