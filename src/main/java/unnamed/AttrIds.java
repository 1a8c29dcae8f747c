/*
 * Holds one named integer constant for other code to reference.
 */
package unnamed;

public final class AttrIds {

    public static final int styleAttr = 0x7f0100e5;
}
