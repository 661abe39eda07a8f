// Stand-in for the db4o object database: bare internal type that stands for a delete context (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.internal.delete;

import com.db4o.marshall.Context;

public interface DeleteContext extends Context {
	boolean cascadeDelete();

	int readInt();
}
