package unnamed;

/**
 * Row actions of the people manager list: pick a contact for a slot, or pick the slot's colour.
 */
public interface PeopleActionListener {
    void onPickContact(int position);

    void onPickColor(int position);
}
