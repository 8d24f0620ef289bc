// Stand-in for AndEngine (not served by any registry): only the exception for sources that cannot be copied.
package org.andengine.util.modifier;

public interface IModifier {
	public static class DeepCopyNotSupportedException extends RuntimeException {
		private static final long serialVersionUID = 1L;
	}
}
