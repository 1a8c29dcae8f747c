/*
 * Negative button of the disable-all dialog, which re-checks the box the user just cleared so the
 * last enabled edge stays on.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener
{
	final EdgeCheckedChangeListener parent;

	DialogCancelListener(EdgeCheckedChangeListener parent) {
		super();
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		parent.holder.enableCheckBox.setChecked(true);
	}
}
