/*
 * Turns integer telephony codes into display labels, reports the kind of active connection, and
 * holds static strings used by the activity screens. Each of the three label methods follows the
 * same pattern: set a default, switch on known TelephonyManager constants, and return the default
 * for any code that is not listed.
 */
package com.norsalin.simdetails;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class Utils {
	
	/**
	 * Appended as the last line of each shared SIM report.
	 */
	public static String RATE_URL = "http://simdetails.example/app";
	public static String AD_BANNER_ID = "YOUR_AD_BANNER_ID";
	public static String AD_INTERSTITIAL_ID = "YOUR_AD_INTERSTITIAL_ID";
	
	/**
	 * Any value outside the four listed constants, for example -1, falls through the switch and
	 * returns "Disconnected", the same as DATA_DISCONNECTED.
	 */
	public String getDataStateString(int dState){
		String retState = "Disconnected";
		switch (dState) {
		case TelephonyManager.DATA_CONNECTED:
			retState="Connected";
			break;
		case TelephonyManager.DATA_CONNECTING:
			retState="Connecting";
			break;
		case TelephonyManager.DATA_DISCONNECTED:
			retState="Disconnected";
			break;
		case TelephonyManager.DATA_SUSPENDED:
			retState="Suspended";
			break;
		}
		return retState;
	}
	
	/**
	 * Codes that are not listed, such as network types added in later platform versions, return
	 * "NONE". This is different from NETWORK_TYPE_UNKNOWN, which returns "UNKNOWN".
	 */
	public String getNetworkTypeString(int networkType){		
		String retnetwork="NONE";
		
		switch (networkType) {
		case  TelephonyManager.NETWORK_TYPE_1xRTT:
			retnetwork="1xRTT";
			break;
		case TelephonyManager.NETWORK_TYPE_CDMA:
			retnetwork="CDMA";
			break;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			retnetwork="EDGE";
			break;
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			retnetwork="EHRPD";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			retnetwork="EVDO_0";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			retnetwork="EVDO_A";
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			retnetwork="EVDO_B";
			break;
		case TelephonyManager.NETWORK_TYPE_HSPA:
			retnetwork="HSPA";
			break;
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			retnetwork="HSPAP";
			break;
		case TelephonyManager.NETWORK_TYPE_GPRS:
			retnetwork="GPRS";
			break;
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			retnetwork="HSDPA";
			break;
		case TelephonyManager.NETWORK_TYPE_LTE:
			retnetwork="LTE";
			break;
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			retnetwork="HSUPA";
			break;
		case TelephonyManager.NETWORK_TYPE_IDEN:
			retnetwork="IDEN";
			break;
		case TelephonyManager.NETWORK_TYPE_UMTS:
			retnetwork="UMTS";
			break;
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			retnetwork="UNKNOWN";
			break;
		}
		
		return retnetwork;
	}
	
	/**
	 * Unlisted codes return "NONE", so they cannot be told apart from PHONE_TYPE_NONE.
	 */
	public String getPhoneType(int phnType){
		String retphn = "NONE";
		switch (phnType) {
		case TelephonyManager.PHONE_TYPE_CDMA:
			retphn="CDMA";
			break;
		case TelephonyManager.PHONE_TYPE_GSM:
			retphn="GSM";
			break;
		case TelephonyManager.PHONE_TYPE_NONE:
			retphn="NONE";
			break;
		case TelephonyManager.PHONE_TYPE_SIP:
			retphn="SIP";
			break;
		}
		
		return retphn;
	}

	 // Returns 1 for Wi-Fi, 2 for mobile data, 0 otherwise
	 public static int getConnectivityStatus(Context context) {
	        // Static, and needs the Context only to look up the connectivity system service.
	        ConnectivityManager cm = (ConnectivityManager) context
	                .getSystemService(Context.CONNECTIVITY_SERVICE);

	        // This is null when no default network is active, which leads to a return value of 0.
	        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	        if (null != activeNetwork) {
	            // A network that exists but is not connected, for example one still connecting,
	            // also yields 0.
	            if(activeNetwork.isConnected()){
	                if(activeNetwork.getType()==ConnectivityManager.TYPE_WIFI)
	              return 1;
	            
	                // Other connected types, such as Ethernet or Bluetooth, match neither check
	                // and fall through to return 0.
	                if(activeNetwork.getType()==ConnectivityManager.TYPE_MOBILE)
	              return 2;
	            
	            }
	        }
	        return 0;
	    }
}
