// Stand-in for Forge 1.16.5 (not Forge itself): an event bus. register(Class) takes the static
// @SubscribeEvent methods, register(object) the instance ones; post calls each listener whose
// parameter accepts the event (for a generic event, also its type argument), in order of registration.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public interface IEventBus {
	void register(Object target);

	boolean post(Event event);

	class Impl implements IEventBus {
		private final List<Object[]> listeners = new ArrayList<>();

		@Override
		public void register(Object target) {
			boolean statics = target instanceof Class;
			for (Method method : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
				if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
					method.setAccessible(true);
					listeners.add(new Object[]{statics ? null : target, method});
				}
			}
		}

		@Override
		public boolean post(Event event) {
			// Listeners run only in registration order; Forge also orders them by priority.
			for (Object[] listener : new ArrayList<>(listeners)) {
				Method method = (Method) listener[1];
				if (accepts(method.getGenericParameterTypes()[0], event)) {
					try {
						method.invoke(listener[0], event);
					} catch (InvocationTargetException e) {
						if (e.getCause() instanceof RuntimeException)
							throw (RuntimeException) e.getCause();
						throw new IllegalStateException(e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
			// Always false, as nothing here cancels; Forge returns true for a cancelled event.
			return false;
		}

		private static boolean accepts(Type parameter, Event event) {
			if (parameter instanceof Class)
				return ((Class<?>) parameter).isInstance(event);
			ParameterizedType generic = (ParameterizedType) parameter;
			Type argument = generic.getActualTypeArguments()[0];
			return ((Class<?>) generic.getRawType()).isInstance(event) && ((GenericEvent<?>) event).getGenericType()
					== (argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument);
		}
	}
}
