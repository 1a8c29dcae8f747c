/*
 * Six panel colors that EsUtil maps to colors and drawables.
 */
package unnamed;

public enum PanelColor {
    AMBER,
    CYAN,
    LIGHT_BLUE,
    PURPLE,
    PINK,
    ORANGE
}
