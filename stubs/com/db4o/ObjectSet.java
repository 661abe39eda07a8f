// Stand-in for the db4o object database: the objects a query found, read one by one.
package com.db4o;

/**
 * db4o's ObjectSet also has size() and reset(), which this interface lacks.
 */
public interface ObjectSet<T> {
	boolean hasNext();

	T next();
}
