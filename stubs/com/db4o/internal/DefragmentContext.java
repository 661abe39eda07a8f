// Stand-in for the db4o object database: bare internal type that stands for a defragment context (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.internal;

import com.db4o.marshall.Context;

public interface DefragmentContext extends Context {
	int readInt();
}
