// Stand-in for AndEngine (not served by any registry): how the view would be sized to the screen.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
