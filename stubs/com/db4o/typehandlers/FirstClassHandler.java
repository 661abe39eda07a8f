// Stand-in for the db4o object database: bare internal type that stands for a handler of first-class objects (only for ListTypeHandler/ReflectClassByRef to compile).
package com.db4o.typehandlers;

import com.db4o.internal.activation.ActivationContext4;
import com.db4o.internal.marshall.QueryingReadContext;

public interface FirstClassHandler {
	void cascadeActivation(ActivationContext4 context);

	void collectIDs(QueryingReadContext context);

	TypeHandler4 readCandidateHandler(QueryingReadContext context);
}
