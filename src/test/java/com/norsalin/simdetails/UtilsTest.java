/*
 * Tests Utils.getConnectivityStatus by replacing the shadow ConnectivityManager's active network,
 * and also tests the Utils methods that turn telephony codes into labels.
 */
package com.norsalin.simdetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Builds a network of the given type, marks it connected or disconnected, makes it the active
	 * network and returns the status Utils reads from it.
	 */
	private int statusWith(int type, boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0,
				true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
		return Utils.getConnectivityStatus(context);
	}

	@Test
	public void connectivityStatusIsOneOnWifiAndTwoOnMobile() {
		// Wi-Fi gives 1 and mobile gives 2, but only when connected.
		assertEquals(1, statusWith(ConnectivityManager.TYPE_WIFI, true));
		assertEquals(2, statusWith(ConnectivityManager.TYPE_MOBILE, true));
	}

	@Test
	public void connectivityStatusIsZeroOtherwise() {
		assertEquals(0, statusWith(ConnectivityManager.TYPE_WIFI, false));
		// A connected ethernet network still gives 0, so only Wi-Fi and mobile count.
		assertEquals(0, statusWith(ConnectivityManager.TYPE_ETHERNET, true));
		// With no active network at all, the status is 0 and no exception is thrown.
		shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals(0, Utils.getConnectivityStatus(context));
	}

	@Test
	public void labelsForCodesAndTheirFallbacks() {
		Utils u = new Utils();
		assertEquals("LTE", u.getNetworkTypeString(TelephonyManager.NETWORK_TYPE_LTE));
		assertEquals("UNKNOWN", u.getNetworkTypeString(TelephonyManager.NETWORK_TYPE_UNKNOWN));
		// NR has no label of its own and falls back to "NONE", while DATA_UNKNOWN maps to
		// "Disconnected" and an unknown phone type such as 99 maps to "NONE".
		assertEquals("NONE", u.getNetworkTypeString(TelephonyManager.NETWORK_TYPE_NR));
		assertEquals("Disconnected", u.getDataStateString(TelephonyManager.DATA_UNKNOWN));
		assertEquals("NONE", u.getPhoneType(99));
	}
}
