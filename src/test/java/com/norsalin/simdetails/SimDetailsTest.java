/*
 * Tests the SIM details screen on phones built from Robolectric's telephony shadows. phone() gives
 * each slot values tagged with its slot number, and shown() lists the text the screen should
 * display for them. Tests open the screen through AppTest's helpers, find a tab by its tag and
 * build that tab's activity from its content intent. They then compare every field with the
 * expected text and check the shared text. Because the values differ per slot, a tab that shows
 * the other slot's data fails.
 */
package com.norsalin.simdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The SIM details screen on a phone set up through Robolectric's telephony shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class SimDetailsTest {

	/**
	 * The order must match shown() and the empty-slot array, because assertShows pairs them by
	 * index.
	 */
	private static final int[] FIELDS = { R.id.etViewImei, R.id.etViewSubscriberID, R.id.etViewSIMSerialNumber,
			R.id.etViewSIMReadyState, R.id.etViewPhoneNumber, R.id.etViewPhoneType, R.id.etViewNetworkType,
			R.id.etViewNetworkOperator, R.id.etViewNetworkOperatorCountry, R.id.etViewVoicemailNumber,
			R.id.etViewASIMCountryISO, R.id.etViewSimOperator, R.id.etViewIsRoaming,
			R.id.etViewDeviceSoftwareVersion, R.id.etViewNetworkOperatorName, R.id.etViewSimOperatorname,
			R.id.etViewVoicemailTag, R.id.etViewDataState, R.id.etViewHasICCCode };

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The device-wide manager, the same system service the app gets from this context.
	 */
	private final TelephonyManager phone = context.getSystemService(TelephonyManager.class);

	/** Sets a phone with the given number of slots and a SIM in each slot named. */
	private void phone(int slots, int... simSlots) {
		// slots sets the phone count; simSlots names the slots that hold a SIM, so phone(2, 0) is
		// a two-slot phone with the second slot empty.
		shadowOf(phone).setPhoneCount(slots);
		SubscriptionInfo[] infos = new SubscriptionInfo[simSlots.length];
		for (int i = 0; i < simSlots.length; i++) {
			int slot = simSlots[i];
			// Gives each slot its own id: slot 0 is 10 and slot 1 is 11.
			int subId = 10 + slot;
			infos[i] = ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(subId)
					.setSimSlotIndex(slot).buildSubscriptionInfo();
			// The per-subscription constructor isn't public, so it is called through reflection.
			// Registering the result makes createForSubscriptionId(subId) return this manager.
			TelephonyManager sim = ReflectionHelpers.callConstructor(TelephonyManager.class,
					ClassParameter.from(Context.class, context), ClassParameter.from(int.class, subId));
			shadowOf(phone).setTelephonyManagerForSubscriptionId(subId, sim);
			// IMEI and SIM state go on the device-wide manager by slot, because the app reads them
			// there. All other values go on the per-subscription shadow.
			shadowOf(phone).setImei(slot, "imei" + slot);
			shadowOf(phone).setSimState(slot, TelephonyManager.SIM_STATE_READY);
			ShadowTelephonyManager s = shadowOf(sim);
			s.setSubscriberId("subscriber" + slot);
			s.setSimSerialNumber("serial" + slot);
			s.setLine1Number("+100" + slot);
			// Phone and network types differ by slot (slot 0 GSM/EDGE, slot 1 CDMA/LTE), so a
			// swapped tab is caught.
			s.setPhoneType(slot == 0 ? TelephonyManager.PHONE_TYPE_GSM : TelephonyManager.PHONE_TYPE_CDMA);
			s.setNetworkType(slot == 1 ? TelephonyManager.NETWORK_TYPE_LTE : TelephonyManager.NETWORK_TYPE_EDGE);
			s.setNetworkOperator("2600" + slot);
			s.setNetworkCountryIso("n" + slot);
			s.setNetworkOperatorName("network" + slot);
			s.setVoiceMailNumber("+200" + slot);
			s.setSimCountryIso("s" + slot);
			s.setSimOperator("3100" + slot);
			s.setVoiceMailAlphaTag("mailbox" + slot);
			s.setSimOperatorName("carrier" + slot);
			s.setIsNetworkRoaming(slot == 1);
			s.setDeviceSoftwareVersion("sv" + slot);
			s.setDataState(slot == 0 ? TelephonyManager.DATA_CONNECTED : TelephonyManager.DATA_SUSPENDED);
		}
		// Only subscriptions listed here are active, so a slot left out of simSlots resolves to no
		// subscription.
		shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(infos);
	}

	/** What a slot set by phone() shows, in the order of FIELDS. */
	private static String[] shown(int slot) {
		// For slot 1 this gives "imei1", "subscriber1", "serial1", "true", "+1001", "CDMA", "LTE",
		// and so on, with roaming "true" and data "Suspended". The last entry, the ICC card, is
		// "false" for both slots because phone() sets no card.
		return new String[] { "imei" + slot, "subscriber" + slot, "serial" + slot, "true", "+100" + slot,
				slot == 0 ? "GSM" : "CDMA", slot == 1 ? "LTE" : "EDGE", "2600" + slot, "n" + slot, "+200" + slot,
				"s" + slot, "3100" + slot, "" + (slot == 1), "sv" + slot, "network" + slot, "carrier" + slot,
				"mailbox" + slot, slot == 0 ? "Connected" : "Suspended", "false" };
	}

	private static TabHost simDetails() throws Exception {
		// Goes through the launcher activity and the main screen's SIM button, as a user would.
		Activity details = AppTest.open(AppTest.start(), R.id.buttonSIMDetails, SIMDetailsActivity.class);
		return (TabHost) details.findViewById(android.R.id.tabhost);
	}

	private static Activity tab(TabHost tabs, String tag, Class<? extends Activity> screen) {
		// Null when no tab has this tag; tags are "SIM 1" and "SIM 2".
		TabHost.TabSpec spec = shadowOf(tabs).getSpecByTag(tag);
		assertNotNull(tag, spec);
		// Each tab's content is an intent, so its activity is built from that intent.
		Intent content = shadowOf(spec).getContentAsIntent();
		assertEquals(screen.getName(), content.getComponent().getClassName());
		return Robolectric.buildActivity(screen, content).setup().get();
	}

	private static void assertShows(Activity screen, String[] values) {
		for (int i = 0; i < FIELDS.length; i++) {
			EditText field = (EditText) screen.findViewById(FIELDS[i]);
			// The failure message is the field's resource entry name, which identifies the
			// mismatched field.
			assertEquals(screen.getResources().getResourceEntryName(FIELDS[i]), values[i], field.getText().toString());
		}
	}

	private static String share(Activity screen) {
		// Clicking share should start exactly one SEND intent, which sent() consumes.
		screen.findViewById(R.id.btnShare).performClick();
		Intent send = AppTest.sent(screen, Intent.ACTION_SEND);
		assertEquals("text/plain", send.getType());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void singleSimPhoneHasOnlyTheFirstTab() throws Exception {
		phone(1, 0);
		TabHost tabs = simDetails();
		tab(tabs, "SIM 1", Sim1Fragment.class);
		// A one-slot phone must not create a "SIM 2" tab at all.
		assertNull(shadowOf(tabs).getSpecByTag("SIM 2"));
	}

	/** Opens a slot's tab on a phone with two SIMs, and reads its fields and its shared text. */
	private static void assertSlotTab(int slot, Class<? extends Activity> screenClass) throws Exception {
		// Tab tags count from 1 while slots count from 0.
		Activity screen = tab(simDetails(), "SIM " + (slot + 1), screenClass);
		String[] values = shown(slot);
		assertShows(screen, values);

		String text = share(screen);
		// The share text must open with its header, a blank line, then the IMEI and subscriber
		// lines.
		assertTrue(text, text.startsWith("SIM " + (slot + 1) + " Details\n\nIMEI Number : imei" + slot
				+ "\nSubscriber ID : subscriber" + slot + "\n"));
		// values[6] is the expected network type label for this slot.
		assertTrue(text, text.contains("Network Type: " + values[6] + "\n"));
		assertTrue(text, text.contains("SIM Operator Name:carrier" + slot + "\n"));
		// For slot 0 this checks that "carrier1" is absent, and for slot 1 that "carrier0" is
		// absent.
		assertFalse(text, text.contains("carrier" + (1 - slot)));
	}

	@Test
	public void sim1TabShowsAndSharesTheFirstSlot() throws Exception {
		phone(2, 0, 1);
		assertSlotTab(0, Sim1Fragment.class);
	}

	@Test
	public void sim2TabShowsAndSharesTheSecondSlot() throws Exception {
		phone(2, 0, 1);
		assertSlotTab(1, Sim2Fragment.class);
	}

	@Test
	public void emptySecondSlotShowsItsEmptyState() throws Exception {
		// Two slots with only slot 0 filled, so the second tab shows the empty-slot fallbacks:
		// empty text for null, "NONE", "UNKNOWN" and "Disconnected".
		phone(2, 0);
		Activity sim2 = tab(simDetails(), "SIM 2", Sim2Fragment.class);
		assertShows(sim2, new String[] { "", "", "", "false", "", "NONE", "UNKNOWN", "", "", "", "", "", "false",
				"", "", "", "", "Disconnected", "false" });
	}
}
