package unnamed;

/**
 * One phone number (type 0) or e-mail address (type 1) of a contact, with its label.
 */
public final class ContactItem {
    /**
     * Only 0 and 1 have a meaning; the value is stored as given.
     */
    private final int type;
    private final String label;
    /**
     * For type 1 this holds the address.
     */
    private final String number;

    public ContactItem(int type, String label, String number) {
        this.type = type;
        this.label = label;
        this.number = number;
    }

    public final int getType() {
        return this.type;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getNumber() {
        return this.number;
    }
}
