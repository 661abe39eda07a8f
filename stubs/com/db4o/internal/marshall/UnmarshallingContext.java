// Stand-in for the db4o object database: bare internal type that stands for an unmarshalling context (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.internal.marshall;

import com.db4o.marshall.ReadContext;

public interface UnmarshallingContext extends ReadContext {
	Object persistentObject();
}
