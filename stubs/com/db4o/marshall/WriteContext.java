// Stand-in for the db4o object database: bare internal type that stands for a write context (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.marshall;

import com.db4o.typehandlers.TypeHandler4;

public interface WriteContext extends Context {
	void writeInt(int value);

	void writeObject(TypeHandler4 handler, Object obj);
}
