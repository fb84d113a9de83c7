/*
 * Shows the settings screen built from the activity_preference resource and rejects any nrHearts
 * value that is not made only of digits.
 */
package com.pelnenex.myname;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

public class Preferences extends PreferenceActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        addPreferencesFromResource(R.xml.activity_preference);
        
        // numeric input validator for the count of extra names
        findPreference("nrHearts").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference,Object newValue){
				
				boolean parsable = false;
				// Accepts only non-empty strings of digits. "12" passes, while "", "-3" or "1.5"
				// show a toast and return false, which keeps the stored value unchanged.
				if ((null != newValue) && (0 != newValue.toString().length()) && (newValue.toString().matches("\\d*")))
					parsable = true;
				else
					Toast.makeText(getApplicationContext(), "Invalid Input, try again.",Toast.LENGTH_SHORT).show();
				return parsable;
				
			}
        });
	}
}
