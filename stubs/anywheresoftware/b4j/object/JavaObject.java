/* Stand-in for the runtime's JavaObject: calls a public method of the object it wraps by reflection. */
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

public class JavaObject {
	private Object target;

	public void setObject(Object target) {
		this.target = target;
	}

	/** Calls the method of that name whose parameters take the arguments given. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		for (Method m : target.getClass().getMethods()) {
			Class<?>[] types = m.getParameterTypes();
			if (!m.getName().equals(name) || types.length != args.length)
				continue;
			boolean fits = true;
			for (int i = 0; i < types.length; i++)
				fits &= types[i].isPrimitive() || args[i] == null || types[i].isInstance(args[i]);
			if (fits)
				return m.invoke(target, args);
		}
		throw new NoSuchMethodException(name);
	}
}
