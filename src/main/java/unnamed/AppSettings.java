/*
 * Keeps the app's settings as static state. loadSettings opens one private preferences file,
 * copies the scalar values into static fields and fills seven lists of ten slots each. Scalar
 * getters return the cached fields, and most boolean flags are read straight from prefs; setters
 * update the cache and commit the same key at once. Most methods dereference prefs or the lists,
 * so loadSettings must run first, or they throw NullPointerException. A person's URI, phone, email
 * and color share one slot index across four lists, and the person setters and movePeople keep
 * those lists aligned with each other and with the stored keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

public final class AppSettings {
    private static int handlePosition = 1;         // The position of the handle
    private static int handleTransparency = 100;                        // The transparency of the handle
    private static int handleSize = 0;                              // The size of the handle
    private static int handlePositionYAxis = 0;                     // The position of the handle on Y axis
    private static int backgroundSetting = 0;
    /**
     * Loaded with a default of 10 when the key is absent. The field has no initializer, so it
     * stays 0 until loadSettings runs.
     */
    private static int clearMemoryUsage;
    /**
     * Task type per slot; initTasks stores -1 for a slot with no saved type.
     */
    private static ArrayList<Integer> taskTypes;
    private static ArrayList<String> taskPeopleUris;
    private static ArrayList<String> peopleUris;
    private static ArrayList<String> defaultPhones;
    private static ArrayList<String> emails;
    private static ArrayList<String> appPackages;
    /**
     * Color per person slot, saved in prefs as the enum ordinal.
     */
    private static ArrayList<PanelColor> peopleColors;

    /**
     * Null until loadSettings runs; isInitialized reports exactly that.
     */
    private static SharedPreferences prefs;
    private static boolean serviceEnabledDefault = true;

    /**
     * Set by the color picker to the slot it last changed; starts at -1.
     */
    public static int editingIndex = -1;
    /**
     * Source and target slots read by movePeople. Both must be set to 0–9 before the call; either
     * left at -1 turns the move into a logged no-op.
     */
    public static int fromIndex = -1, toIndex = -1;

    public static boolean isInitialized() {
        return prefs != null;
    }

    public static void loadSettings(Context context) {
        // Private mode limits the file to this app. Every later read and write goes through this
        // one object.
        prefs = context.getSharedPreferences("ES_3_DATA", Context.MODE_PRIVATE);
        handlePosition = prefs.getInt("HANDLE_POSITION", 1);
        handleTransparency = prefs.getInt("HANDLE_TRANSPARENCY", 100);
        handleSize = prefs.getInt("HANDLE_SIZE", 0);
        handlePositionYAxis = prefs.getInt("HANDLE_POSITION_Y_AXIS", 0);
        backgroundSetting = prefs.getInt("BACKGROUND_SETTING", 0);
        clearMemoryUsage = prefs.getInt("CLEAR_MEMORY_USAGE", 10);
        peopleUris = new ArrayList<>();
        // Each list is filled to exactly ten entries, so get and set by index 0–9 never need to
        // grow it. A missing key yields null.
        for (int i = 0; i < 10; i++)
            peopleUris.add(prefs.getString("PEOPLE_URI_" + i, null));
        initPeopleColors();
        initDefaultPhones();
        initEmails();
        initAppPackages();
        initTasks();
    }

    private static void initPeopleColors() {
        peopleColors = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // The default ordinal cycles by slot: slot 7 gets 7 % 5 = 2. A stored ordinal outside
            // the enum's range throws from values()[...] here.
            peopleColors.add(i, PanelColor.values()[prefs.getInt("COLOR_" + i, i % 5)]);
        }
    }

    private static void initDefaultPhones() {
        defaultPhones = new ArrayList<>();
        for (int i = 0; i < 10; i++)
            defaultPhones.add(prefs.getString("DEFAULT_PHONE_" + i, null));
    }

    private static void initEmails() {
        emails = new ArrayList<>();
        for (int i = 0; i < 10; i++)
            emails.add(prefs.getString("EMAIL_" + i, null));
    }

    private static void initAppPackages() {
        appPackages = new ArrayList<>();
        for (int i = 0; i < 10; i++)
            appPackages.add(prefs.getString("APP_URI_" + i, null));
    }

    private static void initTasks() {
        taskTypes = new ArrayList<>();
        taskPeopleUris = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Task keys have no underscore before the index, unlike the other slot keys; slot 3
            // uses TASK_TYPE3 and TASK_PEOPLE_URI3.
            taskTypes.add(prefs.getInt("TASK_TYPE" + i, -1));
            taskPeopleUris.add(prefs.getString("TASK_PEOPLE_URI" + i, null));
        }
    }

    public static void setServiceEnabled(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("HANDLE_ENABLE_SERVICE", value);
        // commit writes synchronously before returning, so a read right after sees the new value.
        editor.commit();
    }

    public static boolean isServiceEnabled() {
        // Read from prefs on every call rather than cached, defaulting to true when never set.
        return prefs.getBoolean("HANDLE_ENABLE_SERVICE", true);
    }

    public static int getBackgroundSetting() {
        return backgroundSetting;
    }

    public static void setBackgroundSetting(int settings) {
        backgroundSetting = settings;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("BACKGROUND_SETTING", backgroundSetting);
        editor.commit();
    }

    public static int getHandlePositionYAxis(int defaultPos) {
        // Zero means no Y position has been saved, so the caller's default is stored and returned.
        // A first call with 640 persists 640, and later calls ignore the argument. A saved
        // position of exactly 0 is replaced the same way.
        if (handlePositionYAxis == 0) setHandlePositionYAxis(defaultPos);
        return handlePositionYAxis;
    }

    public static void setHandlePositionYAxis(int value) {
        handlePositionYAxis = value;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("HANDLE_POSITION_Y_AXIS", handlePositionYAxis);
        editor.commit();
    }

    public static int getHandlePosition() {
        return handlePosition;
    }

    public static void setHandlePosition(int position) {
        handlePosition = position;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("HANDLE_POSITION", handlePosition);
        editor.commit();
    }

    public static int getHandleTransparency() {
        return handleTransparency;
    }

    public static void setHandleTransparency(int value) {
        handleTransparency = value;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("HANDLE_TRANSPARENCY", handleTransparency);
        editor.commit();
    }

    public static int getHandleSize() {
        return handleSize;
    }

    public static void setHandleSize(int value) {
        handleSize = value;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("HANDLE_SIZE", handleSize);
        editor.commit();
    }

    public static boolean isPeopleEnabled() {
        // Defaults to true, so the people panel counts as enabled until it is turned off.
        return prefs.getBoolean("ENABLE_PPLE", true);
    }

    // Set people function enabled
    public static void setPeopleEnabled(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ENABLE_PPLE", value);
        editor.commit();
    }

    public static boolean isAppEnabled() {
        return prefs.getBoolean("ENABLE_APPE", true);
    }

    // Set app function enabled
    public static void setAppEnabled(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ENABLE_APPE", value);
        editor.commit();
    }

    public static int getClearMemoryUsage() {
        return clearMemoryUsage;
    }

    public static void setClearMemoryUsage(int value) {
        clearMemoryUsage = value;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("CLEAR_MEMORY_USAGE", clearMemoryUsage);
        editor.commit();
    }

    public static boolean isTaskEnabled() {
        // Unlike the people and app flags, this one defaults to false, and the only writer here
        // turns it off.
        return prefs.getBoolean("ENABLE_TASKE", false);
    }

    public static void disableTask() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ENABLE_TASKE", false);
        editor.commit();
    }

    public static void disableInter() {
        SharedPreferences.Editor editor = prefs.edit();
        // ENABLE_INTER is read only in hasMultipleEnabled, which treats a missing key as false.
        editor.putBoolean("ENABLE_INTER", false);
        editor.commit();
    }

    //--------People name list------------

    // Return the number of slots that hold a person
    public static int countPeopleSet() {
        int count = 0;
        // Both null and empty strings count as empty. With slots [uri, null, "", uri] followed by
        // six nulls, the count is 2.
        for (int i = 0; i < 10; i++) {
            String uri = peopleUris.get(i);
            if (uri != null && uri.length() > 0)
                count++;
        }
        return count;
    }

    // Get people URI from index
    public static String getPeopleUri(int index) {
        if (index < 0 || index > 10)
            throw new IndexOutOfBoundsException("getPeopleURI invalid index");
        // Returns the cached URI without rereading prefs, so it reflects the last loadSettings or
        // setter call.
        return peopleUris.get(index);
    }

    // Get default phone
    public static String getDefaultPhone(int index) {
        if (index < 0 || index > 10)
            throw new IndexOutOfBoundsException("getDefaultPhoneNumber invalid index");
        // Unlike getPeopleUri, this rereads prefs on every call and refreshes the cached phone, so
        // the cache follows the stored value.
        String phone = prefs.getString("DEFAULT_PHONE_" + index, null);
        defaultPhones.set(index, phone);
        return phone;
    }

    // Set default phone
    public static void setDefaultPhone(int index, String value) {
        // No bounds check here; the list's own set throws for an index outside 0–9.
        defaultPhones.set(index, value);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DEFAULT_PHONE_" + index, value);
        editor.commit();
    }

    //--------People color list------------

    // Return the color of the person at index
    public static PanelColor getPeopleColor(int index) {
        // Rejects 10 as well, matching the ten slots filled by initPeopleColors.
        if (index < 0 || index >= 10)
            throw new IndexOutOfBoundsException("getPeopleColor index invalid");
        return peopleColors.get(index);
    }

    public static void setPeopleColor(int index, PanelColor color) {
        if (index < 0 || index >= 10)
            throw new IndexOutOfBoundsException("setPeopleColor index invalid");
        peopleColors.set(index, color);
        SharedPreferences.Editor editor = prefs.edit();
        // Saved as the enum ordinal, the same encoding initPeopleColors decodes with
        // values()[ordinal]; reordering the enum would remap saved colors.
        editor.putInt("COLOR_" + index, color.ordinal());
        editor.commit();
        Log.i("ES3_Data", "setPeopleColor: index[" + index + "] color[" + color.ordinal() + "]");
    }

    //--------People info list------------

    public static void setPeopleEntry(int index, ContactInfo contactInfo) {
        // A contact whose URI string is null empties the cached slot. The matching putString below
        // writes null, which SharedPreferences treats as removing the key, so a reload also gives
        // null.
        if (contactInfo != null && contactInfo.getUriString() != null)
            peopleUris.set(index, contactInfo.getUriString());
        else
            peopleUris.set(index, null);
        SharedPreferences.Editor editor = prefs.edit();
        if (contactInfo != null) {
            editor.putString("PEOPLE_URI_" + index, contactInfo.getUriString());
            Log.i("ES3_Data", "setPeopleURI: index[" + index + "] URI[" + contactInfo.getUriString() + "]");
        } else {
            // Removing a person also resets that slot's phone, email and color, in prefs and in
            // the cached lists.
            defaultPhones.set(index, null);
            emails.set(index, null);
            // The color goes back to the slot's load-time default of index % 5, so slot 6 gets
            // ordinal 1.
            peopleColors.set(index, PanelColor.values()[index % 5]);
            editor.putString("PEOPLE_URI_" + index, null);
            editor.putString("DEFAULT_PHONE_" + index, null);
            editor.putString("EMAIL_" + index, null);
            editor.putInt("COLOR_" + index, index % 5);
            Log.i("ES3_Data", "setPeopleURI: index[" + index + "] URI is removed");
        }
        editor.commit();
    }

    // Set people URI to index
    public static void setPeopleUri(int index, String value) {
        // Same as setPeopleEntry but with a raw URI; a null value clears the slot's phone, email
        // and color along with the URI.
        peopleUris.set(index, value);
        SharedPreferences.Editor editor = prefs.edit();
        if (value != null) {
            editor.putString("PEOPLE_URI_" + index, value.toString());
            Log.i("ES3_Data", "setPeopleURI: index[" + index + "] URI[" + value.toString() + "]");
        } else {
            defaultPhones.set(index, null);
            emails.set(index, null);
            peopleColors.set(index, PanelColor.values()[index % 5]);
            editor.putString("PEOPLE_URI_" + index, null);
            editor.putString("DEFAULT_PHONE_" + index, null);
            editor.putString("EMAIL_" + index, null);
            editor.putInt("COLOR_" + index, index % 5);
            Log.i("ES3_Data", "setPeopleURI: index[" + index + "] URI is removed");
        }
        editor.commit();
    }

    // Move the person at fromIndex to toIndex, shifting the people in between
    public static void movePeople() {
        if (fromIndex == -1 || toIndex == -1) {
            Log.e("ES3_Data", "updateMultiPeople invalid index -> skip");
            return;
        }
        // The moving slot's four values are saved first because the shift loop overwrites that
        // slot.
        String uriIndex = peopleUris.get(fromIndex);
        String phone = defaultPhones.get(fromIndex);
        String email = emails.get(fromIndex);
        PanelColor color = peopleColors.get(fromIndex);
        SharedPreferences.Editor editor = prefs.edit();
        // Moving to a higher index shifts each slot in between down by one place. From 1 to 3 on
        // A,B,C,D copies C into 1 and D into 2, then the saved B lands in 3, giving A,C,D,B. Equal
        // indexes skip both loops and rewrite the slot with its own values.
        if (fromIndex < toIndex) {
            for (int i = fromIndex; i < toIndex; i++) {
                editor.putString("PEOPLE_URI_" + i, peopleUris.get(i + 1));
                peopleUris.set(i, peopleUris.get(i + 1));
                editor.putString("DEFAULT_PHONE_" + i, defaultPhones.get(i + 1));
                defaultPhones.set(i, defaultPhones.get(i + 1));
                editor.putString("EMAIL_" + i, emails.get(i + 1));
                emails.set(i, emails.get(i + 1));
                editor.putInt("COLOR_" + i, peopleColors.get(i + 1).ordinal());
                peopleColors.set(i, peopleColors.get(i + 1));
            }
        } else {
            // Moving to a lower index shifts the other way. From 3 to 1 on A,B,C,D copies C into 3
            // and B into 2, then D lands in 1, giving A,D,B,C.
            for (int i = fromIndex; i > toIndex; i--) {
                editor.putString("PEOPLE_URI_" + i, peopleUris.get(i - 1));
                peopleUris.set(i, peopleUris.get(i - 1));
                editor.putString("DEFAULT_PHONE_" + i, defaultPhones.get(i - 1));
                defaultPhones.set(i, defaultPhones.get(i - 1));
                editor.putString("EMAIL_" + i, emails.get(i - 1));
                emails.set(i, emails.get(i - 1));
                editor.putInt("COLOR_" + i, peopleColors.get(i - 1).ordinal());
                peopleColors.set(i, peopleColors.get(i - 1));
            }
        }
        editor.putString("PEOPLE_URI_" + toIndex, uriIndex);
        peopleUris.set(toIndex, uriIndex);
        editor.putString("DEFAULT_PHONE_" + toIndex, phone);
        defaultPhones.set(toIndex, phone);
        editor.putString("EMAIL_" + toIndex, email);
        emails.set(toIndex, email);
        editor.putInt("COLOR_" + toIndex, color.ordinal());
        peopleColors.set(toIndex, color);
        // A single commit writes every shifted key together, so the stored order matches the
        // caches.
        editor.commit();
    }

    //--------App name list------------

    // Get app package name from index
    public static String getAppPackage(int index) {
        if (index < 0 || index > 10)
            throw new IndexOutOfBoundsException("getPeopleURI invalid index");
        // Reads only the cache, which setAppPackage and setAppPackageName keep in step with prefs.
        return appPackages.get(index);
    }

    // Set app package name at index
    public static void setAppPackage(int index, AppInfo app) {
        // Takes the package name from an AppInfo, and a null app clears the slot;
        // setAppPackageName below does the same from a plain string.
        SharedPreferences.Editor editor = prefs.edit();
        if (app != null) {
            appPackages.set(index, app.getPackageName());
            editor.putString("APP_URI_" + index, app.getPackageName());
            Log.i("ES3_Data", "setAppPakage: index[" + index + "] pakageName[" + app.getPackageName() + "]");
        } else {
            appPackages.set(index, null);
            editor.putString("APP_URI_" + index, null);
            Log.i("ES3_Data", "setAppPakage: remove app with index[" + index + "]");
        }
        editor.commit();
    }

    public static void setAppPackageName(int index, String packageName) {
        appPackages.set(index, packageName);
        SharedPreferences.Editor editor = prefs.edit();
        if (packageName != null) {
            editor.putString("APP_URI_" + index, packageName);
            Log.i("ES3_Data", "setAppPakage: index[" + index + "] pakageName[" + packageName + "]");
        } else {
            editor.putString("APP_URI_" + index, null);
            Log.i("ES3_Data", "setAppPakage: remove app at index[" + index + "]");
        }
        editor.commit();
    }

    public static int addAppToFirstEmptySlot(String packageName) {
        for (int i = 0; i < appPackages.size(); i++) {
            // Only null counts as empty, so a slot holding an empty string is skipped. The first
            // null slot wins: with slots 0–2 filled, the app goes into slot 3 and 3 is returned.
            if (appPackages.get(i) == null) {
                setAppPackageName(i, packageName);
                return i;
            }
        }
        Log.i("ES3_Data", "autoAddAppEdge - have not empty slot for add -> skip");
        // -1 tells the caller that all ten slots are taken.
        return -1;
    }

    public static boolean hasMultipleEnabled() {
        int activatedCount = 0;
        if (isPeopleEnabled())
            activatedCount++;
        if (isAppEnabled())
            activatedCount++;
        if (isTaskEnabled())
            activatedCount++;
        if (prefs.getBoolean("ENABLE_INTER", false))
            activatedCount++;
        // True when two or more of the four flags are on. The defaults have people and app on and
        // the other two off, giving 2 and therefore true.
        return activatedCount != 0 && activatedCount != 1;
    }
}
