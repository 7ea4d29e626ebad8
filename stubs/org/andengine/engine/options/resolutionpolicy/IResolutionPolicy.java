package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's IResolutionPolicy: how the render view fits the screen. */
public interface IResolutionPolicy {
}
