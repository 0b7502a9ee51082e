/*
 * Drives the receiver-address screens end to end with Robolectric, against the server the base
 * class starts for each test. Each test first goes from home through a product, the cart and the
 * checkout to the address list via openAddresses, which also keeps the checkout activity and the
 * intent that opened the list. Robolectric does not pass results between activities the test
 * builds separately, so returnResult copies each finished screen's result code and intent into its
 * opener by hand, innermost screen first. Assertions read both the shown views and server.data,
 * the server's stored JSON.
 */
package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import unnamed.ReceiverAddressData;

/**
 * Receiver addresses: the list, picking one, details, adding with the region picker, changing and
 * deleting.
 */
public class AddressTest extends AppTestBase {
	/**
	 * The checkout screen that opened the list, set by openAddresses; a picked address's result is
	 * handed back to it.
	 */
	private BaseActivity checkout;
	/**
	 * The intent that started the address list; receiveResult needs it to match the result to the
	 * request.
	 */
	private Intent addressesIntent;

	/**
	 * Builds the activity as BaseActivity for whatever the intent carries and runs it through
	 * setup, so its views exist before the test looks them up.
	 */
	private static BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** Opens the address list the way the checkout's "Addresses" link does. */
	private BaseActivity openAddresses() throws Exception {
		// Logs in as the account whose two stored receivers the wait at the end of this method
		// expects.
		loginAs("seed-alice");
		// Sets the static flag directly, so no login screen comes between home and the checkout.
		MyApplication.weShopLoggedIn = true;
		BaseActivity home = openFromHome("New arrivals");
		tap(home.getWindow().getDecorView(), "Down jacket");
		// Each click only records a started intent; startedActivity takes it and open builds it,
		// so the chain runs product detail, cart, checkout.
		open(startedActivity()).findViewById(R.id.dt_cart).performClick();
		open(startedActivity()).findViewById(R.id.cart_checkout).performClick();
		checkout = open(startedActivity());
		checkout.findViewById(R.id.oc_address_link).performClick();
		// Kept so the results returned later can be matched to this request.
		addressesIntent = startedActivity();
		final BaseActivity addresses = open(addressesIntent);
		// The adapter appears only after the background load; pinning the count at 2 lets the
		// tests index rows 0 and 1.
		waitFor("the addresses", () -> list(addresses).getAdapter() != null && list(addresses).getAdapter().getCount() == 2);
		return addresses;
	}

	private static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.am_list);
	}

	/**
	 * Gets a fresh row view from the adapter instead of a laid-out child, so it works even when
	 * the list was never measured; clicking its buttons runs the listeners getView set.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Hands a finished screen's result back to the screen that opened it. */
	private static void returnResult(Activity from, Activity to, Intent started) {
		// Guards that the screen really called finish, so a result is there to hand back.
		assertTrue(from.isFinishing());
		// Replays onActivityResult on the opener with the finished screen's code and data.
		shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	private static void type(Activity form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void pickingAnAddressFromTheListChangesTheCheckoutsShipping() throws Exception {
		BaseActivity addresses = openAddresses();
		// Row 0 is the default address; its full address is province, city, district and street
		// joined by spaces.
		assertEquals(Arrays.asList("Alice", "Default", "Beijing Beijing Dongcheng 1 Chang'an Avenue", "Use", "Details"), texts(row(list(addresses), 0)));
		row(list(addresses), 1).findViewById(R.id.address_select).performClick();
		// The list finishes with result code 10002 when a row's Use button is tapped.
		assertEquals(10002, shadowOf(addresses).getResultCode());
		returnResult(addresses, checkout, addressesIntent);
		// Waited for because the checkout recomputes its total only after the result reaches it.
		waitFor("the Shanghai shipping", () -> "Total: ¥940.50".equals(text(checkout, R.id.oc_total)));
	}

	@Test
	public void addingAnAddressTakesItsRegionFromThePickerAndChecksTheFields() throws Exception {
		final BaseActivity addresses = openAddresses();
		addresses.findViewById(R.id.am_add).performClick();
		Intent formIntent = startedActivity();
		BaseActivity form = open(formIntent);
		// Saving the empty form fails first on the missing region, before the street is checked.
		form.findViewById(R.id.aa_save).performClick();
		assertEquals("Choose the province, city and district.", ShadowToast.getTextOfLatestToast());

		form.findViewById(R.id.aa_region).performClick();
		Intent provincesIntent = startedActivity();
		BaseActivity provinces = open(provincesIntent);
		// The picker screens put their list, which has no id, as the first child of base_content.
		ListView list = (ListView) ((ViewGroup) provinces.findViewById(R.id.base_content)).getChildAt(0);
		// Province row 1 is picked; the cities shown next are both named Shanghai, and only each
		// row's first text is compared.
		row(list, 1).performClick();
		Intent citiesIntent = startedActivity();
		BaseActivity cities = open(citiesIntent);
		list = (ListView) ((ViewGroup) cities.findViewById(R.id.base_content)).getChildAt(0);
		assertEquals(Arrays.asList("Shanghai", "Shanghai"), Arrays.asList(texts(row(list, 0)).get(0), texts(row(list, 1)).get(0)));
		row(list, 1).performClick();
		Intent districtsIntent = startedActivity();
		BaseActivity districts = open(districtsIntent);
		list = (ListView) ((ViewGroup) districts.findViewById(R.id.base_content)).getChildAt(0);
		// District row 3 is Pudong.
		assertEquals("Pudong", texts(row(list, 3)).get(0));
		row(list, 3).performClick();
		// Results go from the innermost picker outward, so each picker gets its child's choice
		// before its own result is handed on.
		returnResult(districts, cities, districtsIntent);
		returnResult(cities, provinces, citiesIntent);
		returnResult(provinces, form, provincesIntent);
		assertEquals(Arrays.asList("Shanghai", "Shanghai", "Pudong"), Arrays.asList(text(form, R.id.aa_province), text(form, R.id.aa_city),
				text(form, R.id.aa_district)));

		form.findViewById(R.id.aa_save).performClick();
		// With the region set, the next check is the street.
		assertEquals("Enter the street address.", ShadowToast.getTextOfLatestToast());
		type(form, R.id.aa_street, "99 Century Avenue");
		type(form, R.id.aa_name, "Bob");
		// Five digits make the mobile check fail; it reports through a dialog, not a toast.
		type(form, R.id.aa_mobile, "12345");
		type(form, R.id.aa_post_code, "200120");
		form.findViewById(R.id.aa_save).performClick();
		dialogShowing("11-digit mobile number");
		type(form, R.id.aa_mobile, "13900000003");
		form.findViewById(R.id.aa_save).performClick();
		// The form finishes only once the save request has come back.
		waitFor("the saved address", () -> form.isFinishing());
		// The form ends with code 10003 after saving; the detail screen ends with the same code
		// after deleting.
		assertEquals(10003, shadowOf(form).getResultCode());
		JSONArray saved = server.data.getJSONArray("receivers");
		// Index 2 because the two seeded receivers come first.
		assertEquals("Shanghai Shanghai Pudong 99 Century Avenue", saved.getJSONObject(2).getString("fullAddress"));
		// The new receiver gets id 3 and is handed back in the ReceiverInfo extra.
		assertEquals(3, ((ReceiverAddressData) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
		returnResult(form, addresses, formIntent);
		// The list reloads after the result, going from two rows to three.
		waitFor("the longer list", () -> list(addresses).getAdapter().getCount() == 3);
	}

	@Test
	public void anAddressCanBeChangedFromItsDetailsAndDeleted() throws Exception {
		final BaseActivity addresses = openAddresses();
		row(list(addresses), 0).findViewById(R.id.address_edit).performClick();
		final BaseActivity detail = open(startedActivity());
		assertEquals("1 Chang'an Avenue", text(detail, R.id.ad_street));
		assertEquals("Dongcheng", text(detail, R.id.ad_district));

		detail.findViewById(R.id.ad_modify).performClick();
		Intent formIntent = startedActivity();
		BaseActivity form = open(formIntent);
		// The modify form is filled in from the address being changed.
		assertEquals("1 Chang'an Avenue", ((EditText) form.findViewById(R.id.aa_street)).getText().toString());
		type(form, R.id.aa_street, "2 Chang'an Avenue, Block 5");
		form.findViewById(R.id.aa_save).performClick();
		waitFor("the saved change", () -> form.isFinishing());
		// The server's receiver at index 0 is rewritten, with fullAddress rebuilt from the new
		// street.
		assertEquals("Beijing Beijing Dongcheng 2 Chang'an Avenue, Block 5", server.data.getJSONArray("receivers").getJSONObject(0).getString("fullAddress"));
		returnResult(form, detail, formIntent);
		// The detail screen shows the new street straight from the result, without being reopened.
		assertEquals("2 Chang'an Avenue, Block 5", text(detail, R.id.ad_street));

		detail.findViewById(R.id.ad_delete).performClick();
		waitFor("the deletion", () -> detail.isFinishing());
		assertEquals(10003, shadowOf(detail).getResultCode());
		JSONArray left = server.data.getJSONArray("receivers");
		assertEquals(1, left.length());
		// The deleted receiver was the default (row 0 showed Default), so the one left must now
		// carry isDefault.
		assertTrue(left.getJSONObject(0).getBoolean("isDefault"));
		// Only the detail screen finishes; the list stays open.
		assertFalse(addresses.isFinishing());
	}
}
