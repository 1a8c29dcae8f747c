package unnamed;

public enum PanelColor {
    AMBER,
    CYAN,
    LIGHT_BLUE,
    PURPLE,
    PINK,
    ORANGE;

    /**
     * Returns a fresh copy, so callers can change it freely.
     */
    public static PanelColor[] cloneValues() {
        return (PanelColor[]) values().clone();
    }
}
