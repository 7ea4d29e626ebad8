package org.andengine.util;

/** Stand-in for AndEngine's HorizontalAlign. */
public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
