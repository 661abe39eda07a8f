// Stand-in for the db4o object database: bare internal type that stands for a prepared comparison (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.foundation;

public interface PreparedComparison {
}
