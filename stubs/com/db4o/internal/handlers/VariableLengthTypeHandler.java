// Stand-in for the db4o object database: bare internal type that marks a variable-length handler (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.internal.handlers;

public interface VariableLengthTypeHandler {
}
