// Stand-in for the db4o object database: an open database file.
package com.db4o;

import com.db4o.ext.ExtObjectContainer;
import com.db4o.query.Query;

/**
 * db4o's ObjectContainer also declares close(), which this interface lacks.
 */
public interface ObjectContainer {
	ExtObjectContainer ext();

	void store(Object obj);

	void commit();

	void delete(Object obj);

	Query query();
}
