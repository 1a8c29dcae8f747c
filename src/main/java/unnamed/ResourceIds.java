/*
 * Holds two fixed integer ids as public constants.
 */
package unnamed;

public final class ResourceIds
{
	public static final int firstResId = 2131034124;
	public static final int secondResId = 2131034125;
}
