package com.prineto.edgescreen2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppSettings;
import unnamed.EsUtil;

/**
 * Lets the user pick a contact for one People edge slot, after asking for the contacts, phone and
 * SMS permissions the People edge needs.
 */
public class PickContactActivity extends Activity {
    private static String TAG = "PickContactActivity";
    public static final int SDK_VERSION = Build.VERSION.SDK_INT;
    private int peopleId;
    private Context context;

    @Override
    protected void onActivityResult(int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the contact picker started in onCreate; a cancelled pick saves nothing.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            boolean saved = true;
            int i = 0;
            // Checks all 10 stored slots so the same contact URI is never saved twice; an empty
            // slot (null) is skipped.
            while (i < 10) {
                String personUri = AppSettings.getPeopleUri(i);
                if (personUri == null || personUri.compareTo(data.getData().toString()) != 0) {
                    i++;
                } else {
                    Toast.makeText(this.context, getString(R.string.contacts_exist), Toast.LENGTH_SHORT).show();
                    saved = false;
                    break;
                }
            }
            // Only a new contact is stored, in the slot passed in KEY_PEOPLE_ID, and the broadcast
            // tells the edge to reload its people.
            if (saved) {
                AppSettings.setPeopleUri(this.peopleId, uri.toString());
                EsUtil.sendBroadcastAction(this.context, "com.prineto.es3.UPDATE_PEOPLE");
            }
        }
        // Always finishes, whether the pick was saved, duplicated or cancelled.
        finish();
    }

    @Override
    protected void onCreate( Bundle bundle) {
        boolean requestPermission = false;
        super.onCreate(bundle);
        this.context = this;
        /*Sau 6.0 cần cấp quyền cho ứng dụng trước khi sử dụng*/
        if (SDK_VERSION >= 23) {
            // Starts with all three permissions and drops each one already granted, so only the
            // missing ones are asked for.
            List<String> permissions = new ArrayList<>(Arrays.asList(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS));
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) ==  PackageManager.PERMISSION_GRANTED) {
                permissions.remove(Manifest.permission.READ_CONTACTS);
            }

            if (checkSelfPermission(Manifest.permission.CALL_PHONE) ==  PackageManager.PERMISSION_GRANTED) {
                permissions.remove(Manifest.permission.CALL_PHONE);
            }
            if (checkSelfPermission(Manifest.permission.SEND_SMS) ==  PackageManager.PERMISSION_GRANTED) {
                permissions.remove(Manifest.permission.SEND_SMS);
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), 1);/*Yêu cầu cấp quyền đồng thời, onRequestPermissionsResult() được gọi khi yêu cầu cấp quyền hoàn thành*/
                requestPermission = true;
            }
        }

        // When permissions were requested, the picker is not opened here; onRequestPermissionsResult
        // opens it once they are granted.
        if (!requestPermission) {
            /*Nếu không có quyền cần cấp mới có thể sử dụng*/
            Bundle extras = getIntent().getExtras();
            // Without extras there is no slot to fill, so the activity shows a message and closes.
            if (extras != null) {
                this.peopleId = extras.getInt("KEY_PEOPLE_ID");
            } else {
                Toast.makeText(this.context, getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Tells the service to show its handle again, whatever way this activity closes.
        EsUtil.sendBroadcastAction(this.context, "com.prineto.es3.SHOW_HANDLE");
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:/*Yêu cầu cấp quyền*/
                if (grantResults != null) {
                    for (int i = 0; i < grantResults.length; i++) {
                        // Any refused permission closes the activity; finish may run more than
                        // once if several were refused.
                        if (grantResults[i] !=  PackageManager.PERMISSION_GRANTED) {/*nếu người dùng bỏ qua 1 trong số permission => thoát activity và thông báo*/
                            Toast.makeText(context, "Please allow permission: " + permissions[i] + " to use People edge", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                    // With every permission granted the picker opens for the slot passed in
                    // KEY_PEOPLE_ID, as onCreate does when nothing needs asking.
                    if (grantResults.length > 0 && !isFinishing()) {
                        this.peopleId = getIntent().getIntExtra("KEY_PEOPLE_ID", 0);
                        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
                    }
                }

                break;
        }
    }
}
