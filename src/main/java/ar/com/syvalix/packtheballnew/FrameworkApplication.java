package ar.com.syvalix.packtheballnew;

import android.app.Application;

import java.util.HashMap;

/**
 * The application object. Its globals outlive every Activity of the process, so the menu machine
 * and the drawing caches survive a restart of FrameworkMenu.
 */
public class FrameworkApplication extends Application {

	public static HashMap<String, Object> globals = new HashMap<String, Object>();

}
