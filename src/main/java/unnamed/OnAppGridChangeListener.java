/*
 * Callbacks for app grid changes; a from of -1 with a null item marks an app dropped in from
 * outside the grid.
 */
package unnamed;

public interface OnAppGridChangeListener
{
	public void onItemSwapped(int from, AppInfo from_vs, int to, AppInfo to_vs);
	public void onDragEnded();
}
