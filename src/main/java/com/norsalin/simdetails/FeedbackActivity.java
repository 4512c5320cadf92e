/*
 * Shows a preference screen loaded from R.xml.feedback and turns four of its entries into links.
 * One opens an email composer with a preset subject, two open fixed web pages, and one opens
 * Utils.RATE_URL. Each entry is looked up by key after the XML is loaded, then given a click
 * listener that starts an implicit intent.
 */
package com.norsalin.simdetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class FeedbackActivity extends PreferenceActivity {

	/**
	 * These keys must match the android:key values in the feedback XML. findPreference returns
	 * null for an unknown key, and the setOnPreferenceClickListener call on it would then throw.
	 */
	private static String EMAIL_PREFERENCE = "contact_developer";
	private static String BLOG_PREFERENCE = "blog";
	private static String FACEBOOK_PREFERENCE = "facebook_page";
	private static String MOREAPP_PREFERENCE = "more_apps";

	/**
	 * This mailto URI is used with ACTION_SENDTO, which limits the handlers to apps that can send
	 * to that address scheme.
	 */
	private static String MAILTO_DEVELOPER = "mailto:feedback@mail.example";
	private static String SUBJECT_MAILDEV = "[SIM-Device Details V1.1 Feedback / Suggestions]";

	private static String BLOG_URL = "http://blog.example";
	private static String FACEBOOK_URL = "https://www.facebook.com/examplepage";


	private Preference mEmailDevPreference;
	private Preference mBlogPreference;
	private Preference mFacebookPreference;
	private Preference mMoreAppsPreference;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come first, because the findPreference calls below only search the hierarchy
		// inflated here.
		addPreferencesFromResource(R.xml.feedback);

		mEmailDevPreference = getPreferenceScreen().findPreference(
				EMAIL_PREFERENCE);
		mBlogPreference = getPreferenceScreen().findPreference(BLOG_PREFERENCE);
		mFacebookPreference = getPreferenceScreen().findPreference(
				FACEBOOK_PREFERENCE);
		mMoreAppsPreference = getPreferenceScreen().findPreference(MOREAPP_PREFERENCE);


		mEmailDevPreference
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					public boolean onPreferenceClick(Preference preference) {

						Intent intent = new Intent(Intent.ACTION_SENDTO,
								Uri.parse(MAILTO_DEVELOPER));
						intent.putExtra(Intent.EXTRA_SUBJECT, SUBJECT_MAILDEV);
						startActivity(intent);

						// Returning true tells the framework the click was handled, so no default
						// preference behaviour follows.
						return true;
					}
				});

		mBlogPreference
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					public boolean onPreferenceClick(Preference preference) {

						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse(BLOG_URL)));
						return true;
					}
				});

		mFacebookPreference
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					public boolean onPreferenceClick(Preference preference) {

						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse(FACEBOOK_URL)));
						return true;
					}
				});
		
		mMoreAppsPreference
		.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {

				// This is the same RATE_URL that the share texts in the other screens append as
				// their link.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(Utils.RATE_URL)));
				return true;
			}
		});


	}





}
