/*
 * Positive button of the disable-all dialog, which keeps the checkbox checked, turns the service
 * off in AppSettings, stops ES3Service, and tells the adapter's listener to reset its checks.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.prineto.edgescreen2.ES3Service;

final class StopServiceListener implements DialogInterface.OnClickListener
{
	final EdgeCheckedChangeListener parent;

	StopServiceListener(EdgeCheckedChangeListener parent) {
		super();
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Log.i("ES3_EdgeAdapter", "stopService");
		// Re-checking fires the row's listener first, which takes its enable branch before the
		// service flag is cleared.
		parent.holder.enableCheckBox.setChecked(true);
		AppSettings.setServiceEnabled(false);
		EdgeMngAdapter adapter = parent.adapter;						
		// The context is cast to AppCompatActivity to build the intent from its application; a
		// non-activity context throws ClassCastException.
		Intent stopIntence =new Intent(((AppCompatActivity)adapter.context).getApplication(), ES3Service.class);
		adapter.context.stopService(stopIntence);
		if (adapter.listener != null)
		{
			adapter.listener.onCheckReset();
		}
	}
}
