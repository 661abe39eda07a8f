// Stand-in for the db4o object database: the extended view of a container.
package com.db4o.ext;

import com.db4o.ObjectContainer;

public interface ExtObjectContainer extends ObjectContainer {
	boolean isClosed();
}
