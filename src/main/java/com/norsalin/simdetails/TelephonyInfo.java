/*
 * Reads details of the first two SIM slots from Android's telephony services. The constructor
 * resolves each slot's active subscription once, and keeps a per-subscription TelephonyManager for
 * it, or null when the slot has no active subscription. Getters that are keyed by slot index
 * (IMEI, SIM state, slot count) ask the device-wide manager directly. Every other getter goes
 * through the slot's per-subscription manager and returns a fixed fallback when that manager is
 * null. Which subscription belongs to a slot is fixed when the object is built, but each getter
 * reads its value live on every call.
 */
package com.norsalin.simdetails;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

/**
 * Reads the phone's SIM slots from its telephony services: the "1" getters the first slot, the "2"
 * getters the second. The IMEI and the SIM state belong to the slot itself; the other values come
 * from the subscription in that slot, and an empty slot gives null, 0 or false for them.
 */
public class TelephonyInfo {

	/**
	 * Device-wide manager: it answers the slot-indexed queries and also creates the
	 * per-subscription managers.
	 */
	private final TelephonyManager telephonyManager;
	/**
	 * Null when slot 0 had no active subscription at construction; every slot-1 getter checks this
	 * before using it.
	 */
	private final TelephonyManager sim1;
	private final TelephonyManager sim2;

	/**
	 * telephonyManager must be assigned before forSlot runs, because forSlot calls
	 * createForSubscriptionId on it.
	 */
	private TelephonyInfo(Context context) {
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		SubscriptionManager subscriptionManager = (SubscriptionManager) context
				.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
		// Slot indices are zero-based: 0 is the first slot and 1 the second.
		sim1 = forSlot(subscriptionManager, 0);
		sim2 = forSlot(subscriptionManager, 1);
	}

	/**
	 * Each call reads the phone's state as it is now.
	 */
	public static TelephonyInfo getInstance(Context context) {
		return new TelephonyInfo(context);
	}

	private TelephonyManager forSlot(SubscriptionManager subscriptionManager, int slot) {
		// This lookup gives null for an empty slot or a slot whose subscription isn't active,
		// which leaves the field null.
		SubscriptionInfo info = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slot);
		if (info == null) {
			return null;
		}
		// The manager this returns aims its queries at that subscription rather than the default
		// one.
		return telephonyManager.createForSubscriptionId(info.getSubscriptionId());
	}

	public boolean isDualSIM() {
		// Counts the slots the phone supports, not the SIMs inserted, so a two-slot phone with one
		// SIM still returns true.
		return telephonyManager.getPhoneCount() > 1;
	}

	public String getImeiSIM1() {
		// Read by slot index from the device-wide manager, so it doesn't depend on the slot having
		// a subscription.
		return telephonyManager.getImei(0);
	}

	public String getImeiSIM2() {
		return telephonyManager.getImei(1);
	}

	public boolean isSIM1Ready() {
		// Only SIM_STATE_READY gives true; absent, locked or unknown states all give false.
		return telephonyManager.getSimState(0) == TelephonyManager.SIM_STATE_READY;
	}

	public boolean isSIM2Ready() {
		return telephonyManager.getSimState(1) == TelephonyManager.SIM_STATE_READY;
	}

	public String getSubscriberID1() {
		// String getters return null for an empty slot, so callers can't tell that apart from a
		// subscription that has no value.
		return sim1 == null ? null : sim1.getSubscriberId();
	}

	public String getSubscriberID2() {
		return sim2 == null ? null : sim2.getSubscriberId();
	}

	public String getSIM1SerialNumber() {
		return sim1 == null ? null : sim1.getSimSerialNumber();
	}

	public String getSIM2SerialNumber() {
		return sim2 == null ? null : sim2.getSimSerialNumber();
	}

	public String getSIM1PhoneNumber() {
		return sim1 == null ? null : sim1.getLine1Number();
	}

	public String getSIM2PhoneNumber() {
		return sim2 == null ? null : sim2.getLine1Number();
	}

	public int getPhoneType1() {
		// Fallback is PHONE_TYPE_NONE when the slot is empty.
		return sim1 == null ? TelephonyManager.PHONE_TYPE_NONE : sim1.getPhoneType();
	}

	public int getPhoneType2() {
		return sim2 == null ? TelephonyManager.PHONE_TYPE_NONE : sim2.getPhoneType();
	}

	public int getNetworkType1() {
		// Fallback is NETWORK_TYPE_UNKNOWN when the slot is empty.
		return sim1 == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : sim1.getNetworkType();
	}

	public int getNetworkType2() {
		return sim2 == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : sim2.getNetworkType();
	}

	public String getNetworkOperator1() {
		return sim1 == null ? null : sim1.getNetworkOperator();
	}

	public String getNetworkOperator2() {
		return sim2 == null ? null : sim2.getNetworkOperator();
	}

	public String getNetworkOperatorCountry1() {
		return sim1 == null ? null : sim1.getNetworkCountryIso();
	}

	public String getNetworkOperatorCountry2() {
		return sim2 == null ? null : sim2.getNetworkCountryIso();
	}

	public String getNetworkOperatorName1() {
		return sim1 == null ? null : sim1.getNetworkOperatorName();
	}

	public String getNetworkOperatorName2() {
		return sim2 == null ? null : sim2.getNetworkOperatorName();
	}

	public String getVoiceMailNumber1() {
		return sim1 == null ? null : sim1.getVoiceMailNumber();
	}

	public String getVoiceMailNumber2() {
		return sim2 == null ? null : sim2.getVoiceMailNumber();
	}

	public String getVoicemailAlphaTag1() {
		return sim1 == null ? null : sim1.getVoiceMailAlphaTag();
	}

	public String getVoicemailAlphaTag2() {
		return sim2 == null ? null : sim2.getVoiceMailAlphaTag();
	}

	public String getSIM1CountryISO() {
		return sim1 == null ? null : sim1.getSimCountryIso();
	}

	public String getSIM2CountryISO() {
		return sim2 == null ? null : sim2.getSimCountryIso();
	}

	public String getSIM1Operator() {
		return sim1 == null ? null : sim1.getSimOperator();
	}

	public String getSIM2Operator() {
		return sim2 == null ? null : sim2.getSimOperator();
	}

	public String getSimOperatorName1() {
		return sim1 == null ? null : sim1.getSimOperatorName();
	}

	public String getSimOperatorName2() {
		return sim2 == null ? null : sim2.getSimOperatorName();
	}

	public int getDataState1() {
		// An empty slot reports DATA_DISCONNECTED, the same value a real disconnected subscription
		// gives.
		return sim1 == null ? TelephonyManager.DATA_DISCONNECTED : sim1.getDataState();
	}

	public int getDataState2() {
		return sim2 == null ? TelephonyManager.DATA_DISCONNECTED : sim2.getDataState();
	}

	public String getDevSoftwareVersion1() {
		return sim1 == null ? null : sim1.getDeviceSoftwareVersion();
	}

	public String getDevSoftwareVersion2() {
		return sim2 == null ? null : sim2.getDeviceSoftwareVersion();
	}

	public boolean isHasICCCard1() {
		// The && short-circuits, so an empty slot gives false without calling into a null manager.
		return sim1 != null && sim1.hasIccCard();
	}

	public boolean isHasICCCard2() {
		return sim2 != null && sim2.hasIccCard();
	}

	public boolean isRoaming1() {
		// Roaming is reported as false for an empty slot.
		return sim1 != null && sim1.isNetworkRoaming();
	}

	public boolean isRoaming2() {
		return sim2 != null && sim2.isNetworkRoaming();
	}
}
