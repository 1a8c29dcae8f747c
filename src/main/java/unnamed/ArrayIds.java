/*
 * Holds two named integer constants for other code to reference.
 */
package unnamed;

public final class ArrayIds {

    public static final int pickerColorsArray = 0x7f040021;

    public static final int appTypesArray = 0x7f04002a;
}
