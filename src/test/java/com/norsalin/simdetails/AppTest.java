/*
 * Runs the app under Robolectric the way a user would. start() finds the launcher activity from
 * the package manager. open() clicks a button and builds the activity from the intent that click
 * recorded. sent() takes the next recorded intent and checks its action. Started intents are
 * recorded in a queue that each read consumes, so every click that starts something must be
 * followed by exactly one read, in order. The other test class reuses these helpers.
 */
package com.norsalin.simdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.preference.Preference;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

/**
 * The app as a user runs it: started from the manifest's launcher intent, then each button pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/** Starts the launcher activity that the manifest names, as the phone's launcher would. */
	static Activity start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Gives the intent for the activity the manifest marks as launcher; if there is none it is
		// null and the next line throws.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the named class isn't an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so its views are ready to
		// be queried.
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	/** Presses a button and starts the activity it asks for. */
	static <T extends Activity> T open(Activity from, int button, Class<T> expected) {
		from.findViewById(button).performClick();
		// Returns and removes the oldest started intent; if the click started nothing it is null
		// and the next line fails.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		// Building the activity from the recorded intent passes on any extras the click put in it.
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	static Intent sent(Activity activity, String action) {
		// Consumes one intent, so call it once for each start you expect.
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(action, sent.getAction());
		return sent;
	}

	@Test
	public void startsFromLauncherWithFourButtons() throws Exception {
		Activity main = start();
		assertTrue(main instanceof MainActivity);
		// ids and words are parallel arrays: each button is checked against the label at the same
		// index.
		int[] ids = { R.id.buttonSIMDetails, R.id.buttonDevice, R.id.buttonRooted, R.id.buttonFeedback };
		int[] words = { R.string.btn_sim, R.string.btn_device, R.string.btn_root, R.string.btn_feedback };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(main.getString(words[i]), ((Button) main.findViewById(ids[i])).getText().toString());
		}
	}

	@Test
	public void deviceDetailsShowAndShareBuildValues() throws Exception {
		// Overrides are set before the screen opens, so the activity reads them when it is
		// created.
		ShadowBuild.setBrand("Acme");
		ShadowBuild.setManufacturer("Acme Phones");
		DeviceDetailsActivity device = open(start(), R.id.buttonDevice, DeviceDetailsActivity.class);

		int[] ids = { R.id.etViewBootloader, R.id.etViewBrand, R.id.etViewCPUABI, R.id.etViewCPUABI2,
				R.id.etViewDevice, R.id.etViewDisplay, R.id.etViewFingerprint, R.id.etViewHardware,
				R.id.etViewMenufecturer, R.id.etViewProduct, R.id.etViewSDK };
		// values is parallel to ids; String.valueOf turns a null Build field into the text "null",
		// which the field is then expected to show.
		String[] values = { Build.BOOTLOADER, "Acme", Build.CPU_ABI, Build.CPU_ABI2, Build.DEVICE, Build.DISPLAY,
				Build.FINGERPRINT, Build.HARDWARE, "Acme Phones", Build.PRODUCT, Build.VERSION.SDK };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(String.valueOf(values[i]), ((EditText) device.findViewById(ids[i])).getText().toString());
		}

		// The menu is created and the item selected by direct calls, because no action bar drives
		// the menu in this test.
		RoboMenu menu = new RoboMenu(device);
		device.onCreateOptionsMenu(menu);
		// The handler must return true to report that it handled the share item.
		assertTrue(device.onOptionsItemSelected(menu.findItem(R.id.action_shareAll)));
		Intent share = sent(device, Intent.ACTION_SEND);
		assertEquals("text/plain", share.getType());
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		// Labels are matched exactly as the share text spells them, including "Menufecturer".
		assertTrue(text, text.contains("Brand: Acme\n"));
		assertTrue(text, text.contains("Menufecturer: Acme Phones\n"));
		assertTrue(text, text.contains("SDK Version: " + Build.VERSION.SDK + "\n"));
	}

	private static AlertDialog pressRoot() throws Exception {
		Activity main = start();
		main.findViewById(R.id.buttonRooted).performClick();
		// Takes the most recently created dialog, which is the one the root button just opened.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(main.getString(R.string.btn_root), shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	@Test
	public void rootCheckDialogSaysEachWayAndCloses() throws Exception {
		// Tags without "test-keys" should give the no-root message; the second half of the test
		// adds "test-keys" and expects the root message.
		ShadowBuild.setTags("release-keys");
		AlertDialog dialog = pressRoot();
		assertEquals(dialog.getContext().getString(R.string.root_doesnot_access), shadowOf(dialog).getMessage().toString());
		Button ok = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(dialog.getContext().getString(R.string.ok), ok.getText().toString());
		ok.performClick();
		// Idles the main looper so the dismissal is processed before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		ShadowBuild.setTags("release-keys,test-keys");
		// pressRoot starts a fresh main activity, so the new tags are read again.
		dialog = pressRoot();
		assertEquals(dialog.getContext().getString(R.string.root_access), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void feedbackEntriesOpenTheirLinks() throws Exception {
		FeedbackActivity feedback = open(start(), R.id.buttonFeedback, FeedbackActivity.class);

		// The contact entry should send a SENDTO intent with a mailto address and a fixed subject.
		click(feedback, "contact_developer");
		Intent mail = sent(feedback, Intent.ACTION_SENDTO);
		assertEquals(Uri.parse("mailto:feedback@mail.example"), mail.getData());
		assertEquals("[SIM-Device Details V1.1 Feedback / Suggestions]", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		String[] keys = { "blog", "facebook_page", "more_apps" };
		// urls is parallel to keys; the last entry is checked against the app's own rate URL
		// constant.
		String[] urls = { "http://blog.example", "https://www.facebook.com/examplepage", Utils.RATE_URL };
		for (int i = 0; i < keys.length; i++) {
			click(feedback, keys[i]);
			assertEquals(Uri.parse(urls[i]), sent(feedback, Intent.ACTION_VIEW).getData());
		}
	}

	private static void click(FeedbackActivity feedback, String key) {
		Preference preference = feedback.getPreferenceScreen().findPreference(key);
		// Invokes the listener directly instead of through the preference UI, and requires it to
		// return true; a preference with no listener throws here.
		assertTrue(preference.getOnPreferenceClickListener().onPreferenceClick(preference));
	}
}
