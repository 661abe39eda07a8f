// Stand-in for the db4o object database: bare internal type that stands for a container's internal view (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.internal;

public interface InternalObjectContainer {
	ObjectContainerBase container();
}
