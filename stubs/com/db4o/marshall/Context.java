// Stand-in for the db4o object database: bare internal type that stands for a marshalling context (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.marshall;

import com.db4o.ObjectContainer;
import com.db4o.internal.Transaction;

public interface Context {
	ObjectContainer objectContainer();

	Transaction transaction();
}
