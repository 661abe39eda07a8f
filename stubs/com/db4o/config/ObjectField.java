// Stand-in for the db4o object database: settings for one field of a stored class.
package com.db4o.config;

public interface ObjectField {
	void indexed(boolean flag);
}
