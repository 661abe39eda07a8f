// Stand-in for the db4o object database: bare internal type that stands for a type handler (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.typehandlers;

import com.db4o.foundation.PreparedComparison;
import com.db4o.internal.DefragmentContext;
import com.db4o.internal.delete.DeleteContext;
import com.db4o.marshall.Context;
import com.db4o.marshall.ReadContext;
import com.db4o.marshall.WriteContext;

public interface TypeHandler4 {
	void delete(DeleteContext context);

	void defragment(DefragmentContext context);

	void write(WriteContext context, Object obj);

	Object read(ReadContext context);

	PreparedComparison prepareComparison(Context context, Object obj);
}
