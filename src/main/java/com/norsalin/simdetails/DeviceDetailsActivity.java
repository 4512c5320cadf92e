/*
 * Shows the device's build properties in text fields and lets the user share them as plain text.
 * onCreate reads the static android.os.Build values once into instance fields and copies each one
 * into its EditText. The share menu handler later builds its message from those same fields, so
 * the shared text matches what the screen showed, whatever the user typed into the fields since.
 */
package com.norsalin.simdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

public class DeviceDetailsActivity extends Activity {

	/**
	 * These fields are filled in onCreate and read again by onOptionsItemSelected. The options
	 * menu only exists after onCreate has run, so they are always set before a share can happen.
	 */
	String bootloader;
	String brand;
	String cpuAbi;
	String cpuAbi2;
	String device;
	String display;
	String fingerprint;
	String hardware;
	String manufacturer;
	String product;
	String sdkVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_details);

		EditText etBootloader, etBrand, etCpuAbi, etCpuAbi2, etDevice,
				etDisplay, etFingerprint, etHardware, etMenufecturer,
				etProduct, etSDK;

		// Each cast assumes the layout declares an EditText under that id. A missing id yields
		// null, and the matching setText below would then throw NullPointerException.
		etBootloader = (EditText) findViewById(R.id.etViewBootloader);
		etBrand = (EditText) findViewById(R.id.etViewBrand);
		etCpuAbi = (EditText) findViewById(R.id.etViewCPUABI);
		etCpuAbi2 = (EditText) findViewById(R.id.etViewCPUABI2);
		etDevice = (EditText) findViewById(R.id.etViewDevice);
		etDisplay = (EditText) findViewById(R.id.etViewDisplay);
		etFingerprint = (EditText) findViewById(R.id.etViewFingerprint);
		etHardware = (EditText) findViewById(R.id.etViewHardware);
		etMenufecturer = (EditText) findViewById(R.id.etViewMenufecturer);
		etProduct = (EditText) findViewById(R.id.etViewProduct);
		etSDK = (EditText) findViewById(R.id.etViewSDK);

		
		// Build values are fixed for the life of the process, so reading them once here is enough.
		// Build.VERSION.SDK is the API level as a string.
		bootloader = Build.BOOTLOADER;
		brand = Build.BRAND;
		cpuAbi = Build.CPU_ABI;
		cpuAbi2 = Build.CPU_ABI2;
		device = Build.DEVICE;
		display = Build.DISPLAY;
		fingerprint = Build.FINGERPRINT;
		hardware = Build.HARDWARE;
		manufacturer = Build.MANUFACTURER;
		product = Build.PRODUCT;
		sdkVersion = Build.VERSION.SDK;
		
		etBootloader.setText(bootloader);
		etBrand.setText(brand);
		etCpuAbi.setText(cpuAbi);
		etCpuAbi2.setText(cpuAbi2);
		etDevice.setText(device);
		etDisplay.setText(display);
		etFingerprint.setText(fingerprint);
		etHardware.setText(hardware);
		etMenufecturer.setText(manufacturer);
		etProduct.setText(product);
		etSDK.setText(sdkVersion);

		
	}
	/**
	 * Returning true is what makes the inflated share menu appear.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.share, menu);
		return true;
	}
	/**
	 * Only the share item is handled here. Any other item falls through to the Activity default.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		if (item.getItemId() == R.id.action_shareAll) {

			// String concatenation turns a null field into the text "null" rather than failing.
			// Each value ends with a newline, and three more line breaks separate the list from
			// the footer with Utils.RATE_URL.
			String total_details = "Device Details:" + "\n" + "\n" + "Bootloader: "+ bootloader+ "\n" 
					+ "Brand: "+ brand+ "\n" 
					+ "CPU ABI: "+ cpuAbi+ "\n"
					+ "CPU ABI2: "+ cpuAbi2+ "\n" 
					+ "Device: "+ device+ "\n" 
					+ "Display: "+ display+ "\n"
					+ "Fingerprint: "+ fingerprint+ "\n"
					+ "Hardware: "+ hardware+ "\n"
					+ "Menufecturer: "+ manufacturer+  "\n"
					+ "Product: "+ product + "\n"
					+ "SDK Version: "+ sdkVersion + "\n"
					+ "\n" + "\n"
					+ "Shared datails via - (SIM - Device Details android app)"+ "\n"
					+ "Link:"+ Utils.RATE_URL;

			// The intent names no target, only ACTION_SEND and the text/plain type, so the system
			// picks among apps that accept plain text. If none is installed, startActivity throws
			// ActivityNotFoundException.
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT,
					total_details);
			sendIntent.setType("text/plain");
			startActivity(sendIntent);

			// Returning true marks the event as consumed, so super is not called.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	
}
