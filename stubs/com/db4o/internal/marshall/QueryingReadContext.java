// Stand-in for the db4o object database: bare internal type that stands for a querying read context (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.internal.marshall;

import com.db4o.marshall.Context;
import com.db4o.typehandlers.TypeHandler4;

public interface QueryingReadContext extends Context {
	int readInt();

	void readId(TypeHandler4 handler);
}
