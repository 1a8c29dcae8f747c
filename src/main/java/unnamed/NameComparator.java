/*
 * Orders AppInfo entries by label using case-sensitive String.compareTo, and places null entries
 * after non-null ones.
 */
package unnamed;

import java.util.Comparator;

final class NameComparator implements Comparator<AppInfo>
{
	final AppGridAdapter owner;

	NameComparator(AppGridAdapter owner) {
		super();
		this.owner = owner;
	}

	public final int compare(AppInfo h1, AppInfo h2) {
		
		if (h1 != null && h2 != null)
		{
			return (h1.getLabel().compareTo(h2.getLabel()));
		}
		else if (h1 == null)
		{
			return 1;
		}
		else
		{
			return -1;
		}
	}
}
