// Part of the stand-in server: the pages and original images of the image sources, and the media
// files that the player streams, worked out from the server's data and stubs/server/media.
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Map;

class Media {
	private final JSONObject data;

	Media(StandInServer server) {
		this.data = server.data;
	}

	/** Sends a media file or the page of an image source; false for any other path. */
	boolean serve(HttpExchange exchange, String path, Map<String, String> q) throws Exception {
		if (path.startsWith("/media/")) {
			File file = new File(StandInServer.HOME, path.substring(1));
			if (!file.isFile() || path.contains(".."))
				send(exchange, 404, "text/plain", "no such media file".getBytes("UTF-8"));
			else
				send(exchange, 200, URLConnection.guessContentTypeFromName(file.getName()), Files.readAllBytes(file.toPath()));
			return true;
		}
		if (!path.equals("/content/ImageView.aspx"))
			return false;
		JSONObject image = data.getJSONObject("images").optJSONObject(q.getOrDefault("SourceID", ""));
		String page = image == null ? "<p>No such image.</p>" : "<img src=\"" + image.getString("path") + "\" alt=\""
				+ image.getString("title") + "\" style=\"width:100%\">";
		send(exchange, image == null ? 404 : 200, "text/html; charset=utf-8",
				("<html><body style=\"margin:0;background:#000;color:#fff\">" + page + "</body></html>").getBytes("UTF-8"));
		return true;
	}

	/** The reply of one of these JSON endpoints, or null for any other path. */
	JSONObject answer(String path, Map<String, String> q, JSONObject user) throws Exception {
		if (!path.equals("/content/OriginImage"))
			return null;
		JSONObject image = data.getJSONObject("images").optJSONObject(q.getOrDefault("SourceID", ""));
		if (image == null)
			return StandInServer.status(false, "No such image.");
		return StandInServer.status(true, "").put("url", image.getString("path"));
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
