/*
 * Object serialization into a byte buffer, then Base64 without line breaks, so a Serializable
 * value such as a difficulty's levels table fits in one preferences string; deserialize reverses
 * both steps. Either way, a failure comes back as an IllegalArgumentException.
 */
package ar.com.syvalix.packtheballnew;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Turns a Serializable object into a string that fits in the preferences, and back.
 */
public class FrameworkSerializer {

	public static String serialize(Serializable object) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(object);
			out.close();
			// Decoding must use the same NO_WRAP flag.
			return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static Object deserialize(String string) {
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(string, Base64.NO_WRAP)));
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
