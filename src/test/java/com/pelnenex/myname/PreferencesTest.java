/*
 * Opens the settings screen, checks that every key is declared, and checks that the nrHearts
 * validator accepts digits and refuses other text with a toast.
 */
package com.pelnenex.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.ListPreference;
import android.preference.Preference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	@Test
	@SuppressWarnings("deprecation")
	public void screenHoldsEverySettingAndRefusesANonNumericCount() {
		Preferences screen = Robolectric.buildActivity(Preferences.class).setup().get();
		for (String key : new String[] { "name1", "name2", "heartLife", "heartStyle", "fontStyle", "kiss", "touch" })
			assertNotNull(key, screen.findPreference(key));
		ListPreference kiss = (ListPreference) screen.findPreference("kiss");
		// The kiss list's entry value at index 3 is "Kiss 3".
		assertEquals("Kiss 3", kiss.getEntryValues()[3]);

		Preference count = screen.findPreference("nrHearts");
		Preference.OnPreferenceChangeListener validator = count.getOnPreferenceChangeListener();
		// A numeric count is accepted without any toast.
		assertTrue(validator.onPreferenceChange(count, "12"));
		assertEquals(0, ShadowToast.shownToastCount());
		for (String bad : new String[] { "", "1a" })
			assertFalse(bad, validator.onPreferenceChange(count, bad));
		// One toast for each refused value.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Invalid Input, try again.", ShadowToast.getTextOfLatestToast());
	}
}
