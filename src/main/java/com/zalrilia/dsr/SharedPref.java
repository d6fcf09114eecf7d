/*
 * Wraps one private SharedPreferences file as a string key/value store for login state, user
 * details and version markers. Every save goes through SaveKeyValue and every read through
 * GetKeyValue, which returns null for a key that was never written. Login sets isLoggedIn to
 * "true" together with the credentials, CheckLoggedIn tests that flag, and Logout clears the
 * credentials and the flag.
 */
package com.zalrilia.dsr;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private Context _context;
    private SharedPref instance;
    /**
     * Every instance reads and writes this one file, so separate SharedPref objects see the same
     * values.
     */
    private final String SharedPrefileName = "hcaccount";

    public SharedPref(Context context) {
        _context = context;

    }

    public void SaveKeyValue(String key, String Value) {
        SharedPreferences.Editor prefs = _context.getSharedPreferences(SharedPrefileName, Context.MODE_PRIVATE).edit();
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // GetKeyValue right after it already sees the new value. Passing a null value removes the
        // key.
        prefs.putString(key, Value).apply();
    }

    public String GetKeyValue(String key) {
        SharedPreferences pref =_context.getSharedPreferences(SharedPrefileName, Context.MODE_PRIVATE);
        // A key that is absent returns null, not an empty string.
        return pref.getString(key,null);
    }
    /**
     * Writes six keys one after another, each with its own apply, and sets the logged-in flag
     * first.
     */
    public void SaveCredentials(String accessToken, String username, String password,String serverid,String FirstName)
    {
        SaveKeyValue("isLoggedIn","true");
        SaveKeyValue("access_token",accessToken);
        SaveKeyValue("userName",username);
        SaveKeyValue("password",password);
        SaveKeyValue("serverID",serverid);
        SaveKeyValue("FirstName",FirstName);
    }
    public void Saveappversion(String appversionid )
    {
        SaveKeyValue("appversion",appversionid);
    }
    public void Savelocation(String locationid )
    {
        SaveKeyValue("location",locationid);
    }
    public void SaveKDcheckList(String checklistid )
    {
        SaveKeyValue("KDcheckList",checklistid);
    }
    public void SaveEFcheckList(String checklistid )
    {
        SaveKeyValue("EFcheckList",checklistid);
    }
    public void SaveEMcheckList(String checklistid )
    {
        SaveKeyValue("EMcheckList",checklistid);
    }
    public void SaveOLcheckList(String checklistid )
    {
        SaveKeyValue("OLcheckList",checklistid);
    }
    public void SaveOMcheckList(String checklistid )
    {
        SaveKeyValue("OMcheckList",checklistid);
    }
    public void SaveUFcheckList(String checklistid )
    {
        SaveKeyValue("UFcheckList",checklistid);
    }
    public void SaveHealthFacilityVersion(String checklistid )
    {
        SaveKeyValue("HealthFacilityVersion",checklistid);
    }
    public boolean CheckLoggedIn()
    {
        String islogged = GetKeyValue("isLoggedIn");
        if (islogged != null){
           // Only the exact, case-sensitive string "true" counts as logged in; a missing key or
           // any other value gives false.
           if(islogged.equals("true")){
               return true;
           }else {
               return false;
           }
        }
        return false;
    }

    public String GetLoggedInUser()
    {

        return GetKeyValue("userName");
    }
    public String GetLoggedInPassword()
    {

        return GetKeyValue("password");
    }
    public String GetserverID()
    {
        return GetKeyValue("serverID");
    }
    public String GetLoggedInRole()
    {
        // No save method of this class writes RoleName; it is set only through SaveKeyValue with
        // that key, and is null until then.
        return GetKeyValue("RoleName");
    }
    public String GetLoggedInfullName()
    {
        // Reads the HFName key, which no save method of this class writes.
        return GetKeyValue("HFName");
    }

    public String GetLocationID()
    {
        // Reads the LocationID key, which no save method of this class writes.
        return GetKeyValue("LocationID");
    }
    public String GeUserType()
    {
        // Reads the UserType key, which no save method of this class writes.
        return GetKeyValue("UserType");
    }
    public String GetHealthFacilityVersion()
    {
        return GetKeyValue("HealthFacilityVersion");
    }

    public String GetKDChecklistVersion()
    {
        return GetKeyValue("KDcheckList");
    }
    public String GetEFChecklistVersion()
    {
        return GetKeyValue("EFcheckList");
    }
    public String GetEMChecklistVersion()
    {
        return GetKeyValue("EMcheckList");
    }
    public String GetOLChecklistVersion()
    {
        return GetKeyValue("OLcheckList");
    }
    public String GetOMChecklistVersion()
    {
        return GetKeyValue("OMcheckList");
    }
    public String GetUFChecklistVersion()
    {
        return GetKeyValue("UFcheckList");
    }
    public  String GetDistrictName()
    {
        return GetKeyValue("DistrictName");
    }
    public  String GetFirstName()
    {
        return GetKeyValue("FirstName");
    }
    public  String GetLastName()
    {
        return GetKeyValue("LastName");
    }
    public String GetDesignationVersion()
    {
        return GetKeyValue("designation");
    }
    public void Logout()
    {
        // The null values remove each credential key. SaveCredentials has just set isLoggedIn to
        // "true", so the next line is needed to remove that flag again.
        SaveCredentials(null,null,null,null,null);
        SaveKeyValue("isLoggedIn",null);
    }
    /**
     * The flag is stored as given; CheckLoggedIn only accepts "true".
     */
    public void LoggedIn(String userName, String isloggedIn)
    {
        SaveKeyValue("isLoggedIn",isloggedIn);
        SaveKeyValue("userName",userName);
    }
    public String GetToken(){
        // Java string concatenation turns a missing token into the text "bearer null" instead of
        // returning null.
        return "bearer "+GetKeyValue("access_token");
    }


}
