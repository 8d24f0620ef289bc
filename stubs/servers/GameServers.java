// Stand-in for the game's servers (a game's servers are not rebuilt): the ranking and other-apps servers, on this machine.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves what the game asks of its servers, from 127.0.0.1 port 80, and over https from port 443
 * with the key in the key store that -Djavax.net.ssl.keyStore names (the build makes one for
 * www.rankings.example, and a trust store that holds its certificate); a hosts file (stubs/servers/hosts,
 * given with -Djdk.net.hosts.file) points the game's host names here. /apps_api/apps.txt and
 * /apps_api/imagenes/NAME come from the data files in stubs/servers/apps. /rankings_api/ keeps, for
 * this run, the scores, names and Facebook ids it is sent, and ranks them.
 */
public class GameServers {
	static HttpServer http;
	static HttpsServer https;

	/** One score sent by puntaje.php. */
	static class Score {
		int userId;
		String packageName;
		String country;
		int difficulty;
		int level;
		int points;
		int totalPoints;
		long time;
	}

	static final ArrayList<Score> scores = new ArrayList<Score>();
	static final HashMap<Integer, String> names = new HashMap<Integer, String>();
	/** Facebook id to user id. */
	static final HashMap<String, Integer> facebookIds = new HashMap<String, Integer>();
	static int lastUserId = 0;
	static final String[] PERIODS = { "day", "week", "month", "year" };
	static final long[] PERIOD_MILLIS = { 86400000L, 7 * 86400000L, 31 * 86400000L, 366 * 86400000L };

	/**
	 * Starts the servers once; a server already bound to the port, by another run, is taken as
	 * this one.
	 */
	public static synchronized void start() throws IOException {
		if (http != null)
			return;
		try {
			http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
		} catch (BindException e) {
			return;
		}
		serve(http);
		String keyStore = System.getProperty("javax.net.ssl.keyStore");
		if (keyStore != null) {
			https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore, System.getProperty("javax.net.ssl.keyStorePassword", "").toCharArray())));
			serve(https);
		}
	}

	static SSLContext sslContext(String keyStore, char[] password) throws IOException {
		try (InputStream in = new FileInputStream(keyStore)) {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(in, password);
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagers.init(keys, password);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keyManagers.getKeyManagers(), null, null);
			return context;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	static void serve(HttpServer server) {
		server.createContext("/apps_api/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String name = exchange.getRequestURI().getPath().substring("/apps_api/".length());
				InputStream data = name.contains("..") ? null : GameServers.class.getResourceAsStream("apps/" + name);
				if (data == null)
					reply(exchange, 404, new byte[0]);
				else
					reply(exchange, 200, data.readAllBytes());
			}
		});
		server.createContext("/rankings_api/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String page = exchange.getRequestURI().getPath().substring("/rankings_api/".length());
				String answer;
				synchronized (scores) {
					answer = rankings(page, query(exchange.getRequestURI().getRawQuery()));
				}
				if (answer == null)
					reply(exchange, 404, new byte[0]);
				else
					reply(exchange, 200, answer.getBytes(StandardCharsets.UTF_8));
			}
		});
		server.start();
	}

	static Map<String, String> query(String raw) {
		HashMap<String, String> parameters = new HashMap<String, String>();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0)
					parameters.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		return parameters;
	}

	static int number(Map<String, String> parameters, String name, int otherwise) {
		try {
			return Integer.parseInt(parameters.get(name));
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/**
	 * puntaje.php keeps a score and answers "userId;country", giving a new player an id;
	 * nombre.php keeps a player's name ("ok"); facebook_id.php links a Facebook id to a player:
	 * "saved", or the id of the player it was already linked to. ranking.php answers "offset;total"
	 * and a line "position;userId;name;country;points" per player, best first, "0" when there is
	 * none; facebook_ranking.php a line "facebookId;points" per linked player with a score for the
	 * level, best first, "0" when there is none.
	 */
	static String rankings(String page, Map<String, String> p) {
		if (page.equals("puntaje.php")) {
			Score score = new Score();
			score.userId = number(p, "id_usuario", 0);
			if (score.userId == 0)
				score.userId = ++lastUserId;
			score.packageName = p.get("paquete");
			score.country = p.get("pais");
			score.difficulty = number(p, "dificultad", 0);
			score.level = number(p, "nivel", 0);
			score.points = number(p, "puntos", 0);
			score.totalPoints = number(p, "puntos_general", 0);
			score.time = System.currentTimeMillis();
			scores.add(score);
			if (!names.containsKey(score.userId))
				names.put(score.userId, p.get("nombre"));
			return score.userId + ";" + score.country;
		}
		if (page.equals("nombre.php")) {
			names.put(number(p, "id_usuario", 0), p.get("nombre"));
			return "ok";
		}
		if (page.equals("facebook_id.php")) {
			Integer linked = facebookIds.get(p.get("f"));
			if (linked != null && linked != number(p, "id_usuario", 0))
				return String.valueOf(linked);
			facebookIds.put(p.get("f"), number(p, "id_usuario", 0));
			return "saved";
		}
		if (page.equals("ranking.php")) {
			int level = number(p, "nivel", 0);
			ArrayList<Score> best = best(p, level, null);
			if (best.isEmpty())
				return "0";
			int quantity = Math.max(1, number(p, "cantidad", 30));
			int offset = number(p, "desde", 0);
			int userId = number(p, "id_usuario", 0);
			for (int i = 0; i < best.size(); i++)
				if (best.get(i).userId == userId)
					offset = i / quantity * quantity;
			StringBuilder answer = new StringBuilder(offset + ";" + best.size());
			for (int i = offset; i < Math.min(best.size(), offset + quantity); i++) {
				Score score = best.get(i);
				answer.append('\n').append(i + 1).append(';').append(score.userId).append(';').append(names.get(score.userId))
						.append(';').append(score.country).append(';').append(value(score, level));
			}
			return answer.toString();
		}
		if (page.equals("facebook_ranking.php")) {
			HashMap<Integer, String> players = new HashMap<Integer, String>();
			for (String id : String.valueOf(p.get("ids")).split("_"))
				if (facebookIds.containsKey(id))
					players.put(facebookIds.get(id), id);
			ArrayList<Score> best = best(p, number(p, "nivel", 0), players);
			if (best.isEmpty())
				return "0";
			StringBuilder answer = new StringBuilder();
			for (Score score : best)
				answer.append(answer.length() == 0 ? "" : "\n").append(players.get(score.userId)).append(';').append(score.points);
			return answer.toString();
		}
		return null;
	}

	/**
	 * Each player's best score of the package and difficulty: of the level, or the best total when
	 * level is 0; only in the country and period asked, and only of the given players when there are
	 * some. Best first.
	 */
	static ArrayList<Score> best(Map<String, String> p, int level, Map<Integer, String> players) {
		long since = 0;
		for (int i = 0; i < PERIODS.length; i++)
			if (PERIODS[i].equals(p.get("periodo")))
				since = System.currentTimeMillis() - PERIOD_MILLIS[i];
		HashMap<Integer, Score> bestOfPlayer = new HashMap<Integer, Score>();
		for (Score score : scores) {
			if (!score.packageName.equals(p.get("paquete")) || score.difficulty != number(p, "dificultad", 0)
					|| (level > 0 && score.level != level) || score.time < since
					|| (p.containsKey("pais") && !score.country.equals(p.get("pais")))
					|| (players != null && !players.containsKey(score.userId)))
				continue;
			Score kept = bestOfPlayer.get(score.userId);
			if (kept == null || value(score, level) > value(kept, level))
				bestOfPlayer.put(score.userId, score);
		}
		ArrayList<Score> best = new ArrayList<Score>(bestOfPlayer.values());
		best.sort((a, b) -> value(b, level) - value(a, level));
		return best;
	}

	static int value(Score score, int level) {
		return level > 0 ? score.points : score.totalPoints;
	}

	public static synchronized void stop() {
		if (http != null)
			http.stop(0);
		if (https != null)
			https.stop(0);
		http = null;
		https = null;
	}

	static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
