// Stand-in for the db4o object database: settings for one stored class.
package com.db4o.config;

public interface ObjectClass {
	ObjectField objectField(String fieldName);
}
