/*
 * Entry screen with four buttons. Three of them start the SIM, device and feedback screens through
 * explicit intents. The fourth shows an interstitial ad, runs a two-part root check, and reports
 * the result in a dialog. The ad SDK is initialised in onCreate before the StartAppAd object is
 * built, and that object is kept in a field so the root button can reuse it on every press.
 */
package com.norsalin.simdetails;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;

public class MainActivity extends Activity {

	/**
	 * One shared field that each navigation click handler overwrites just before starting the next
	 * screen.
	 */
	Intent intent;
	Button btnSim, btnDevice, btnRoot, btnFeedback;
	
	private StartAppAd startAppAd ;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// The SDK init has to run before the StartAppAd constructor on the next line.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		startAppAd = new StartAppAd(this) ;
	
		btnSim = (Button)findViewById(R.id.buttonSIMDetails);
		btnDevice = (Button)findViewById(R.id.buttonDevice);
		btnRoot = (Button)findViewById(R.id.buttonRooted);
		btnFeedback = (Button)findViewById(R.id.buttonFeedback);
		
		
		btnSim.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				intent = new Intent(MainActivity.this,SIMDetailsActivity.class);
				startActivity(intent);
			}
		});
		
		btnDevice.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				intent = new Intent(MainActivity.this,DeviceDetailsActivity.class);
				startActivity(intent);
			}
		});
		
		btnFeedback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				intent = new Intent(MainActivity.this,FeedbackActivity.class);
				startActivity(intent);
			}
		});
		
		btnRoot.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The ad is requested first, then the root check runs and the dialog opens in the
				// same click.
				showInterstitialAds();
				
				boolean check = isDeviceRooted();

				if (check == false) {
					customDialog(R.string.root_doesnot_access);
				} else {
					customDialog(R.string.root_access);
				}

			}
		});
		
	}
	
	/**
	 * Returns true if the build tags contain "test-keys" or if /system/app/Superuser.apk exists;
	 * otherwise it returns false. For example, tags "release-keys" with no such file give false.
	 * Any Throwable from the file check is logged and also ends in false.
	 */
	public static boolean isDeviceRooted() {
		String buildTags = Build.TAGS;
		if (buildTags != null && buildTags.contains("test-keys")) {
			return true;
		}
		try {
			File file = new File("/system/app/Superuser.apk");
			if (file.exists()) {
				return true;
			}
		} catch (Throwable e) {
			Log.v("Error!!!!", "Error!!!!");
		}
		return false;
	}
	
	
	
	/**
	 * Takes a string resource id as the message, under the btn_root title. The neutral button's
	 * listener is empty, so pressing it only closes the dialog.
	 */
	public void customDialog(int msg)
	{
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msg);
		builder.setTitle(R.string.btn_root);
		builder.setNeutralButton(R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	
	/**
	 * Calls showAd, then loadAd, so a new ad is requested after each show, ready for a later
	 * press.
	 */
	private void showInterstitialAds() {

		startAppAd.showAd();
		startAppAd.loadAd();
	}
}
