/*
 * Builds a tab host with one tab per SIM, each tab hosting its own activity through an intent. The
 * second tab is added only when TelephonyInfo reports two SIMs.
 */
package com.norsalin.simdetails;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class SIMDetailsActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simdetails);

		TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);

		boolean isDualSIM = telephonyInfo.isDualSIM();
		
		// A TabActivity layout must contain a TabHost with the id android.R.id.tabhost.
		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);

		TabHost.TabSpec tab1 = tabHost.newTabSpec("SIM 1");
		TabHost.TabSpec tab2 = tabHost.newTabSpec("SIM 2");

		tab1.setIndicator("SIM 1 Details");
		tab1.setContent(new Intent(this, Sim1Fragment.class));

		tab2.setIndicator("SIM 2 Details");
		tab2.setContent(new Intent(this, Sim2Fragment.class));

		// Both specs are always built, but tab2 only reaches the host on dual-SIM devices.
		if (isDualSIM) {
			tabHost.addTab(tab1);
			tabHost.addTab(tab2);
		} else {
			tabHost.addTab(tab1);
		}

	}
}
