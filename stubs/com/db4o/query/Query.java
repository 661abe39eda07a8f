// Stand-in for the db4o object database: a query over the stored objects.
package com.db4o.query;

import com.db4o.ObjectSet;

public interface Query {
	/**
	 * Returns void here, while db4o's Query.constrain returns a Constraint.
	 */
	void constrain(Object constraint);

	<T> ObjectSet<T> execute();
}
