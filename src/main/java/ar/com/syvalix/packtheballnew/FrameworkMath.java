package ar.com.syvalix.packtheballnew;

public class FrameworkMath {
	
	/**
	 * Returns the width of an object with originalWidth x originalHeight aspect ratio,
	 * when resized to fit inside a limitWidth x limitHeight box.
	 */
	public static float widthLimitedBy(float originalWidth, float originalHeight, float limitWidth, float limitHeight) {
		return sizeLimitedBy(originalWidth, originalHeight, limitWidth, limitHeight, true);
	}
	
	/**
	 * Returns the height of an object with originalWidth x originalHeight aspect ratio,
	 * when resized to fit inside a limitWidth x limitHeight box.
	 */
	public static float heightLimitedBy(float originalWidth, float originalHeight, float limitWidth, float limitHeight) {
		return sizeLimitedBy(originalWidth, originalHeight, limitWidth, limitHeight, false);
	}
	
	public static float sizeLimitedBy(float originalWidth, float originalHeight, float limitWidth, float limitHeight, boolean returnWidth) {
		float width = originalWidth, height = originalHeight;
		if (width < limitWidth && height < limitHeight) {
			float proportion = limitWidth / width;
			width *= proportion;
			height *= proportion;
		}
		// Width is capped first, keeping the ratio. For example, 200x100 into 100x80 gives 100x50.
		if (width > limitWidth) {
			float proportion = limitWidth / width;
			width = limitWidth;
			height *= proportion;
		}
		// Height is capped afterwards, also keeping the ratio, so the result fits both limits. For
		// example, 100x200 into 100x100 gives 50x100.
		if (height > limitHeight) {
			float proportion = limitHeight / height;
			width *= proportion;
			height = limitHeight;
		}
		return returnWidth ? width : height;
	}

}
