/*
 * Shows the second SIM's telephony details in text fields and lets the user share them as plain
 * text. onCreate reads each value once from the TelephonyInfo singleton, passes the integer codes
 * through Utils to get labels, and writes the results into the EditTexts. The share button shows
 * an ad and calls loadAd, then reads the same values again into a text report and sends it with an
 * ACTION_SEND intent.
 */
package com.norsalin.simdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.startapp.android.publish.StartAppAd;

public class Sim2Fragment extends Activity {

	/**
	 * Created in onCreate and reused by every share click. Each click shows an ad and then calls
	 * loadAd on this same object.
	 */
	private StartAppAd startAppAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_sim1);
		// Must be assigned before the click listener can fire, because onClick dereferences it
		// without a null check.
		startAppAd = new StartAppAd(this);
		
		EditText etImei = (EditText) findViewById(R.id.etViewImei);
		EditText etSubscriberID = (EditText) findViewById(R.id.etViewSubscriberID);
		EditText etsimCountryIso = (EditText) findViewById(R.id.etViewASIMCountryISO);
		EditText etDataState = (EditText) findViewById(R.id.etViewDataState);
		EditText etDevSoftVersion = (EditText) findViewById(R.id.etViewDeviceSoftwareVersion);
		EditText etIccCode = (EditText) findViewById(R.id.etViewHasICCCode);
		EditText etIsRoaming = (EditText) findViewById(R.id.etViewIsRoaming);
		EditText etNetworkOperator = (EditText) findViewById(R.id.etViewNetworkOperator);
		EditText etNetworkOperatorCountry = (EditText) findViewById(R.id.etViewNetworkOperatorCountry);
		EditText etNetworkOperatorName = (EditText) findViewById(R.id.etViewNetworkOperatorName);
		EditText etNetworkType = (EditText) findViewById(R.id.etViewNetworkType);
		EditText etPhoneNumer = (EditText) findViewById(R.id.etViewPhoneNumber);
		EditText etPhoneType = (EditText) findViewById(R.id.etViewPhoneType);
		EditText etSimOperator = (EditText) findViewById(R.id.etViewSimOperator);
		EditText etSimOperatorName = (EditText) findViewById(R.id.etViewSimOperatorname);
		EditText etSimReadyState = (EditText) findViewById(R.id.etViewSIMReadyState);
		EditText etSimSerialNum = (EditText) findViewById(R.id.etViewSIMSerialNumber);
		EditText etVoicemailNumber = (EditText) findViewById(R.id.etViewVoicemailNumber);
		EditText etVoicemailTag = (EditText) findViewById(R.id.etViewVoicemailTag);
		
		Button btnShare = (Button) findViewById(R.id.btnShare);
		
		
		// Here TelephonyInfo is obtained with this activity as the Context, but onClick uses the
		// application context instead.
		TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
		
		
		Utils u = new Utils();
		
		// Values are read only once, when the screen is created. If the state changes later, the
		// fields are not refreshed, while the share text reads the values again.
		etSubscriberID.setText(telephonyInfo.getSubscriberID2());
		// Integer codes go through Utils so the field shows a label. For example, a data state
		// equal to TelephonyManager.DATA_CONNECTED is shown as "Connected".
		etDataState.setText(u.getDataStateString(telephonyInfo.getDataState2()));
		etDevSoftVersion.setText(telephonyInfo.getDevSoftwareVersion2());
		// Concatenating with an empty string turns a boolean into the text "true" or "false".
		etIccCode.setText(telephonyInfo.isHasICCCard2()+"");
		etImei.setText(telephonyInfo.getImeiSIM2());
		
		etIsRoaming.setText(telephonyInfo.isRoaming2()+"");
		etNetworkOperator.setText(telephonyInfo.getNetworkOperator2());
		etNetworkOperatorCountry.setText(telephonyInfo.getNetworkOperatorCountry2());
		etNetworkOperatorName.setText(telephonyInfo.getNetworkOperatorName2());
		etNetworkType.setText(u.getNetworkTypeString(telephonyInfo.getNetworkType2()));
		etPhoneNumer.setText(telephonyInfo.getSIM2PhoneNumber());
		etPhoneType.setText(u.getPhoneType(telephonyInfo.getPhoneType2()));
		etsimCountryIso.setText(telephonyInfo.getSIM2CountryISO());
		etSimOperator.setText(telephonyInfo.getSIM2Operator());
		etSimOperatorName.setText(telephonyInfo.getSimOperatorName2());
		etSimReadyState.setText(telephonyInfo.isSIM2Ready()+"");
		etSimSerialNum.setText(telephonyInfo.getSIM2SerialNumber());
		etVoicemailNumber.setText(telephonyInfo.getVoiceMailNumber2());
		etVoicemailTag.setText(telephonyInfo.getVoicemailAlphaTag2());
		
		btnShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startAppAd.showAd();
				startAppAd.loadAd();
				
				// Looked up again at click time, so the shared report reflects the current values
				// rather than what onCreate displayed.
				TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(getApplicationContext());
				Utils u = new Utils();
				// The report lists the same values in a different order than the fields, one
				// "label value" pair per line. It ends with a credit line and Utils.RATE_URL.
				String details = "SIM 2 Details\n\nIMEI Number : "+telephonyInfo.getImeiSIM2()+"\n" +
						"Subscriber ID : "+telephonyInfo.getSubscriberID2()+"\n" +
								"SIM Serial Number: : "+telephonyInfo.getSIM2SerialNumber()+"\n" +
										"IS SIM READY : "+telephonyInfo.isSIM2Ready()+"\n" +
												"SIM PHONE NUMBER:"+telephonyInfo.getSIM2PhoneNumber()+"\n" +
														"Phone Type: "+u.getPhoneType(telephonyInfo.getPhoneType2())+"\n" +
																"Network Type: "+u.getNetworkTypeString(telephonyInfo.getNetworkType2())+"\n" +
																		"Network Operator: "+telephonyInfo.getNetworkOperator2()+"\n" +
		"Network Operator Country: "+telephonyInfo.getNetworkOperatorCountry2()+"\n" +
				"Voicemail Number:"+telephonyInfo.getVoiceMailNumber2()+"\n" +		
						"SIM Country ISO:"+telephonyInfo.getSIM2CountryISO()+"\n" +
								"SIM Operator:"+telephonyInfo.getSIM2Operator()+"\n" +
										"is Roaming? "+telephonyInfo.isRoaming2()+"\n"+
										"Device Software Version:"+telephonyInfo.getDevSoftwareVersion2()+"\n"+
										"Network Operator Name:"+telephonyInfo.getNetworkOperatorName2()+"\n"+
										"SIM Operator Name:"+telephonyInfo.getSimOperatorName2()+"\n"+
										"Voicemail Alpha Tag:"+telephonyInfo.getVoicemailAlphaTag2()+"\n"+
										"Data State:"+u.getDataStateString(telephonyInfo.getDataState2())+"\n"+
										"Has ICC Code:"+telephonyInfo.isHasICCCard2()+"\n"+
										"\n\n" +
										"Shared datails via - (SIM - Device Details android app)\n" +
										"Link:"+Utils.RATE_URL;
				// An implicit send intent with the text/plain MIME type, so the system resolves
				// which app receives the text. If no app handles it, startActivity throws
				// ActivityNotFoundException.
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, details);
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
				
			}
		});
	}
}
