// Stand-in for the db4o object database: bare internal type that marks a handler for untyped values (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.internal;

public interface CanHoldAnythingHandler {
}
