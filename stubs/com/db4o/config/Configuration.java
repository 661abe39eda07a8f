// Stand-in for the db4o object database: database settings (this stand-in keeps none).
package com.db4o.config;

public interface Configuration {
	ObjectClass objectClass(Object clazz);
}
