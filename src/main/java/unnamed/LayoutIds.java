package unnamed;

public final class LayoutIds {

    /**
     * These values must match the generated layout ids.
     */
    public static final int aboutLayout = 0x7f0c00af;

    public static final int mainLayout = 0x7f0c00ae;

    public static final int itemLayout = 0x7f0c00ab;

    public static final int colorPickerLayout = 0x7f0c00aa;
}
