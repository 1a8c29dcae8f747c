package com.prineto.edgescreen2;

/**
 * The contact actions and their apps, numbered from 1 in the order the action panel lays its
 * buttons out (SlotImageList slots are 1-based).
 */
public final class AppType {
    /**
     * Values start at 1 with no gaps. Changing one moves its action to another button and slot.
     */
    public static final int PHONE = 1;
    public static final int MESSAGING = 2;
    public static final int EMAIL = 3;
    public static final int WHATSAPP = 4;
    public static final int VIBER = 5;
    public static final int SKYPE = 6;
    public static final int HANGOUTS = 7;
}
