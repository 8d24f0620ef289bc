package ar.com.syvalix.packtheballnew;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs FrameworkMenu and reads typed lines from standard input.
 * tap x y | drag x1 y1 x2 y2 | wait ms | back | show | quit. Coordinates as show prints them.
 * Its name matches no Surefire pattern, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDriver {

	@Test
	public void run() throws Exception {
		GameHost host = new GameHost().start();
		host.frames(300);
		System.out.println("FrameworkMenu started, screen " + (int) FrameworkMenu.screenWidth + "x" + (int) FrameworkMenu.screenHeight
				+ ". Commands: tap x y | drag x1 y1 x2 y2 | wait ms | back | show | quit");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			String[] w = line.trim().split("\\s+");
			try {
				switch (w[0]) {
				case "tap":
					host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					break;
				case "drag":
					host.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
					break;
				case "wait":
					host.frames(Long.parseLong(w[1]));
					break;
				case "back":
					host.back();
					break;
				case "show":
					for (String entity : host.show())
						System.out.println(entity);
					break;
				case "quit":
					host.stop();
					return;
				case "":
					break;
				default:
					System.out.println("unknown command: " + w[0]);
				}
			} catch (RuntimeException e) {
				System.out.println("bad command: " + line + " (" + e + ")");
			}
			System.out.println("ok");
			if (host.activity.isFinishing()) {
				System.out.println("FrameworkMenu finished");
				return;
			}
		}
		host.stop();
	}
}
