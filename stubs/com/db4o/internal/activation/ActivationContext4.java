// Stand-in for the db4o object database: bare internal type that stands for an activation context (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.internal.activation;

public interface ActivationContext4 {
	Object targetObject();

	void cascadeActivationToChild(Object obj);
}
