// Stand-in for AndEngine (not served by any registry): the view would fill the screen.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
