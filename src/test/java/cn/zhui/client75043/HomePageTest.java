package cn.zhui.client75043;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.StandInServer;
import unnamed.ModulePage;

/**
 * Start-up and the home page against the stand-in server.
 */
public class HomePageTest extends AppTestBase {

	private main startMain() throws Exception {
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		waitFor("the home page", () -> main.getPageModel(activity) != null
				&& activity.findViewById(R.id.sv_clayout).getVisibility() == View.VISIBLE);
		return activity;
	}


	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void firstStartRegistersAndShowsTheHomePage() throws Exception {
		main activity = startMain();
		String loginStr = RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
				.getString("loginstr", "");
		String username = server.findUser("loginStr", loginStr).getString("username");
		dialogShowing(username + "\nPassword：");
		View root = activity.getWindow().getDecorView();
		assertTrue(texts(root).containsAll(java.util.Arrays.asList("New arrivals", "Clothing", "Services", "Hot", "Cart")));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomBar).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.bar_loading).getVisibility());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
	}

	@Test
	public void failedLoadOffersRetry() throws Exception {
		loginAs("seed-alice");
		server.stop();
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		AlertDialog dialog = dialogShowing("Connection refused");
		server = new StandInServer(port()).start();
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		waitFor("the home page", () -> activity.findViewById(R.id.sv_clayout).getVisibility() == View.VISIBLE);
		assertNotNull(find(activity.getWindow().getDecorView(), "Clothing"));
	}
}
