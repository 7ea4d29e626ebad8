package org.andengine.util.level;

import org.xml.sax.Attributes;

/** Stand-in for AndEngine's IEntityLoader: called for each element of its name in a level. */
public interface IEntityLoader {
	void onLoadEntity(String pEntityName, Attributes pAttributes);
}
