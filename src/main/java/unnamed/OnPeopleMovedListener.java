/*
 * Called after two contacts in the people grid swap places.
 */
package unnamed;

public interface OnPeopleMovedListener
{
	public void onPeopleSwapped(int from, ContactInfo from_vs, int to, ContactInfo to_vs);
	
	
}
