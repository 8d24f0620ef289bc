// Stand-in for the game's servers (a game's servers are not rebuilt): the other-apps server, on this machine.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Serves what the game asks of its servers, from 127.0.0.1 port 80; a hosts file (stubs/servers/hosts,
 * given with -Djdk.net.hosts.file) points the game's host names here. /apps_api/apps.txt and
 * /apps_api/imagenes/NAME come from the data files in stubs/servers/apps.
 */
public class GameServers {
	static HttpServer http;

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("game servers on 127.0.0.1:80");
	}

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
		http.createContext("/apps_api/", new HttpHandler() {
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
		http.start();
	}

	public static synchronized void stop() {
		if (http != null)
			http.stop(0);
		http = null;
	}

	static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
