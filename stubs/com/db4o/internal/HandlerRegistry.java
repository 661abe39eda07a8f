// Stand-in for the db4o object database: bare internal type that stands for the registry of type handlers (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.internal;

import com.db4o.typehandlers.TypeHandler4;

public interface HandlerRegistry {
	TypeHandler4 untypedObjectHandler();
}
