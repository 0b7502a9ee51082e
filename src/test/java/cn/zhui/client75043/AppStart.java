/*
 * Starts the push server on the port from R.string.push_port beside the base class's HTTP server,
 * launches the main activity and waits for the home page. It then prints the page's texts and
 * draws the decor view into a PNG. Running as a test lets Robolectric supply the Android runtime,
 * and NATIVE graphics mode makes the drawing produce real pixels.
 */
package cn.zhui.client75043;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.PushServer;

/**
 * The start command (README): the stand-in server and the push stand-in, then the launcher activity;
 * prints what the first screen shows and writes target/screenshots/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		server.push = new PushServer(Integer.parseInt(RuntimeEnvironment.getApplication().getString(R.string.push_port)));
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		waitFor("the home page", () -> main.getPageModel(activity) != null
				&& activity.findViewById(R.id.sv_clayout).getVisibility() == View.VISIBLE);
		// Runs four more seconds of queued main-thread work, so delayed posts take effect before
		// the screen is drawn.
		org.robolectric.shadows.ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
		View root = activity.getWindow().getDecorView();
		System.out.println("First screen shows: " + texts(root));
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		new File("target/screenshots").mkdirs();
		FileOutputStream out = new FileOutputStream("target/screenshots/home.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: target/screenshots/home.png");
		// Only the push server is stopped here; the base class stops the HTTP server.
		server.push.stop();
	}
}
