// Stand-in for the db4o object database: bare internal type that stands for a read context (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.marshall;

import com.db4o.typehandlers.TypeHandler4;

public interface ReadContext extends Context {
	int readInt();

	Object readObject(TypeHandler4 handler);
}
