package unnamed;

/**
 * Told when a people slot is emptied from the manager list.
 */
public interface PeopleReplaceListener {
    void onPeopleSelected(int position);
}
