/*
 * An Activity, despite its name, that fills nineteen text fields with first-SIM values from
 * TelephonyInfo.getInstance, plus a share button. The numeric data state, network type and phone
 * type codes are turned into labels by Utils methods, and booleans are shown through string
 * concatenation. The share handler builds its message from a new getInstance call at click time,
 * not from the EditTexts, so anything the user typed into a field is never shared.
 */
package com.norsalin.simdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.startapp.android.publish.StartAppAd;

public class Sim1Fragment extends Activity {

	/**
	 * Created in onCreate and used only by the share button. StartAppSDK.init is called in
	 * MainActivity's onCreate, not here.
	 */
	private StartAppAd startAppAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_sim1);

		startAppAd = new StartAppAd(this);

		EditText etImei, etSubscriberID, etsimCountryIso, etDataState, etDevSoftVersion, etIccCode, etIsRoaming,
				etNetworkOperator, etNetworkOperatorCountry, etNetworkOperatorName, etNetworkType, etPhoneNumer,
				etPhoneType, etSimOperator, etSimOperatorName, etSimReadyState, etSimSerialNum, etVoicemailNumber,
				etVoicemailTag;

		// Every id must resolve to an EditText in fragment_sim1. A missing one yields null, and
		// its setText below would throw.
		etImei = (EditText) findViewById(R.id.etViewImei);
		etSubscriberID = (EditText) findViewById(R.id.etViewSubscriberID);
		etsimCountryIso = (EditText) findViewById(R.id.etViewASIMCountryISO);
		etDataState = (EditText) findViewById(R.id.etViewDataState);
		etDevSoftVersion = (EditText) findViewById(R.id.etViewDeviceSoftwareVersion);
		etIccCode = (EditText) findViewById(R.id.etViewHasICCCode);
		etIsRoaming = (EditText) findViewById(R.id.etViewIsRoaming);
		etNetworkOperator = (EditText) findViewById(R.id.etViewNetworkOperator);
		etNetworkOperatorCountry = (EditText) findViewById(R.id.etViewNetworkOperatorCountry);
		etNetworkOperatorName = (EditText) findViewById(R.id.etViewNetworkOperatorName);
		etNetworkType = (EditText) findViewById(R.id.etViewNetworkType);
		etPhoneNumer = (EditText) findViewById(R.id.etViewPhoneNumber);
		etPhoneType = (EditText) findViewById(R.id.etViewPhoneType);
		etSimOperator = (EditText) findViewById(R.id.etViewSimOperator);
		etSimOperatorName = (EditText) findViewById(R.id.etViewSimOperatorname);
		etSimReadyState = (EditText) findViewById(R.id.etViewSIMReadyState);
		etSimSerialNum = (EditText) findViewById(R.id.etViewSIMSerialNumber);
		etVoicemailNumber = (EditText) findViewById(R.id.etViewVoicemailNumber);
		etVoicemailTag = (EditText) findViewById(R.id.etViewVoicemailTag);

		Button btnShare = (Button) findViewById(R.id.btnShare);

		// The display uses the activity as context, while the share handler later passes the
		// application context.
		TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);

		// An instance is needed for the conversion methods. RATE_URL is read statically, without
		// an instance.
		Utils u = new Utils();

		etSubscriberID.setText(telephonyInfo.getSubscriberID1());
		// getDataState1 returns a code, and getDataStateString maps it to readable text. Network
		// type and phone type go through the same kind of Utils lookup further down.
		etDataState.setText(u.getDataStateString(telephonyInfo.getDataState1()));
		etDevSoftVersion.setText(telephonyInfo.getDevSoftwareVersion1());
		// The "" + prefix turns the boolean into "true" or "false", because setText accepts text,
		// not a boolean.
		etIccCode.setText("" + telephonyInfo.isHasICCCard1());
		etImei.setText(telephonyInfo.getImeiSIM1());
		etIsRoaming.setText("" + telephonyInfo.isRoaming1());
		etNetworkOperator.setText(telephonyInfo.getNetworkOperator1());
		etNetworkOperatorCountry.setText(telephonyInfo.getNetworkOperatorCountry1());
		etNetworkOperatorName.setText(telephonyInfo.getNetworkOperatorName1());
		etNetworkType.setText(u.getNetworkTypeString(telephonyInfo.getNetworkType1()));
		etPhoneNumer.setText(telephonyInfo.getSIM1PhoneNumber());
		etPhoneType.setText(u.getPhoneType(telephonyInfo.getPhoneType1()));
		etsimCountryIso.setText(telephonyInfo.getSIM1CountryISO());
		etSimOperator.setText(telephonyInfo.getSIM1Operator());
		etSimOperatorName.setText(telephonyInfo.getSimOperatorName1());
		etSimReadyState.setText("" + telephonyInfo.isSIM1Ready());
		etSimSerialNum.setText(telephonyInfo.getSIM1SerialNumber());
		etVoicemailNumber.setText(telephonyInfo.getVoiceMailNumber1());
		etVoicemailTag.setText(telephonyInfo.getVoicemailAlphaTag1());

		btnShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The ad is shown before the share intent starts, and loadAd then requests the
				// next one for a later press.
				startAppAd.showAd();
				startAppAd.loadAd();

				// These locals shadow the outer telephonyInfo and u, so every click reads fresh
				// values instead of the ones captured at onCreate.
				TelephonyInfo telephonyInfo = TelephonyInfo
						.getInstance(getApplicationContext());

				Utils u = new Utils();

				// The lines follow a different order than the on-screen fields, starting with
				// IMEI, but cover the same nineteen values. Any null value appears as "null".
				// Booleans print as true or false, as in "is Roaming? false".
				String total_details = "SIM 1 Details"
						+ "\n"
						+ "\n"
						+ "IMEI Number : "
						+ telephonyInfo.getImeiSIM1() + "\n"
						+ "Subscriber ID : " + telephonyInfo.getSubscriberID1()
						+ "\n" + "SIM Serial Number: : "
						+ telephonyInfo.getSIM1SerialNumber() + "\n"
						+ "IS SIM READY : " + telephonyInfo.isSIM1Ready() + "\n"
						+ "SIM PHONE NUMBER:" + telephonyInfo.getSIM1PhoneNumber()
						+ "\n" + "Phone Type: "
						+ u.getPhoneType(telephonyInfo.getPhoneType1()) + "\n"
						+ "Network Type: "
						+ u.getNetworkTypeString(telephonyInfo.getNetworkType1())
						+ "\n" + "Network Operator: "
						+ telephonyInfo.getNetworkOperator1() + "\n"
						+ "Network Operator Country: "
						+ telephonyInfo.getNetworkOperatorCountry1() + "\n"
						+ "Voicemail Number:"
						+ telephonyInfo.getVoiceMailNumber1() + "\n"
						+ "SIM Country ISO:" + telephonyInfo.getSIM1CountryISO()
						+ "\n" + "SIM Operator:"+ telephonyInfo.getSIM1Operator()
						+ "\n" + "is Roaming? " + telephonyInfo.isRoaming1()
						+ "\n" + "Device Software Version:"
						+ telephonyInfo.getDevSoftwareVersion1() + "\n"
						+ "Network Operator Name:"
						+ telephonyInfo.getNetworkOperatorName1() + "\n"
						+ "SIM Operator Name:"
						+ telephonyInfo.getSimOperatorName1() + "\n"
						+ "Voicemail Alpha Tag:"
						+ telephonyInfo.getVoicemailAlphaTag1() + "\n"
						+ "Data State:"
						+ u.getDataStateString(telephonyInfo.getDataState1()) + "\n" 
						+ "Has ICC Code:"
						+ telephonyInfo.isHasICCCard1()
						+ "\n" + "\n" + "\n"
						+ "Shared datails via - (SIM - Device Details android app)"
						+ "\n" + "Link:" + Utils.RATE_URL;

				// An implicit text/plain ACTION_SEND lets the system pick the receiving app. With
				// no handler installed, startActivity throws ActivityNotFoundException.
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, total_details);
				sendIntent.setType("text/plain");
				startActivity(sendIntent);

			}
		});

	}

}
