// Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric
// lacks; compiled for the tests and the start example only. It keeps the contacts inserted into it
// (display name and number) and answers phone_lookup/<number> and data/phones.
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsProvider extends ContentProvider {

	private final List<String[]> contacts = new ArrayList<String[]>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		contacts.add(new String[] { values.getAsString(Phone.DISPLAY_NAME), values.getAsString(Phone.NUMBER) });
		return Uri.withAppendedPath(uri, String.valueOf(contacts.size()));
	}

	/**
	 * Ignores selection, selection arguments and sort order, which the system contacts provider
	 * applies to its results.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		List<String> path = uri.getPathSegments();
		boolean lookup = path.get(0).equals("phone_lookup");
		if (!lookup && !uri.getPath().equals("/data/phones"))
			return null;
		MatrixCursor cursor = new MatrixCursor(projection);
		for (int i = 0; i < contacts.size(); i++) {
			String[] contact = contacts.get(i);
			if (lookup && !PhoneNumberUtils.compare(path.get(1), contact[1]))
				continue;
			Object[] row = new Object[projection.length];
			for (int c = 0; c < projection.length; c++) {
				if (projection[c].equals(PhoneLookup._ID))
					row[c] = i + 1;
				else if (projection[c].equals(PhoneLookup.DISPLAY_NAME))
					row[c] = contact[0];
				else if (projection[c].equals(PhoneLookup.NUMBER) || projection[c].equals(Phone.NUMBER))
					row[c] = contact[1];
			}
			cursor.addRow(row);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * Deletes nothing and returns 0, while the system contacts provider removes the matching rows
	 * and returns how many it removed.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
