/*
 * Builds an object of a configured implementation type by reflection. The configuration map is
 * either read from the singleton ConfigurationStore at a path or passed in. It holds an
 * ImplementedInterface class entry and, under each type key, a settings map with a Class entry.
 * getInstance checks that the key exists; readObject then looks first for a public method on that
 * class that returns the interface and whose parameters fit the caller's arguments, and otherwise
 * for a public constructor. A method or constructor may take the settings map as an extra first
 * parameter ahead of the arguments.
 */
package oracle.security.am.admin.config.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.jrf.ServerPlatformSupport;
import oracle.jrf.ServerPlatformSupportFactory;
import oracle.security.am.admin.config.ConfigurationException;
import oracle.security.am.admin.config.ConfigurationStore;
import oracle.security.am.admin.config.ConfigurationStoreFactory;
import oracle.security.am.admin.config.exceptions.ObjectCreationException;
import oracle.security.am.admin.config.resource.LoggingResourceBundle;

/**
 * Utility for instantiating objects to configuration specification
 * 
 * 
 */

public class GenericFactory<E extends Object> {
	private static final String CLASS = GenericFactory.class.getName();
	private static final Logger logger = Logger.getLogger(
			"oracle.oam.config", LoggingResourceBundle.class.getName());

	/**
	 * params are passed in order to the chosen method or constructor and must all be non-null,
	 * because their runtime classes drive the signature match; a null cl means the thread's
	 * context class loader.
	 */
	public static <E extends Object> E getInstance(ClassLoader cl,
			String implementationType, String implementationsPath,
			Object... params) {
		if (logger.isLoggable(Level.FINER)) {
			// Entry logging puts the type and path ahead of the params, e.g. type T, path P and
			// two params give the array [T, P, p0, p1].
			Object paramObjs[] = new Object[params.length + 2];

			paramObjs[0] = implementationType;
			paramObjs[1] = implementationsPath;
			for (int i = 0; i < params.length; i++) {
				paramObjs[i + 2] = params[i];
			}
			logger.entering(CLASS, "getInstance", paramObjs);
		}
		MapUtil config = init(implementationsPath);
		E requiredImpl = validateAndGetObjectForMap(implementationType,
				implementationsPath, config, params, cl);
		logger.exiting(CLASS, "getInstance", requiredImpl);
		return requiredImpl;
	}

	@SuppressWarnings("unchecked")
	private static <E extends Object> E validateAndGetObjectForMap(
			String implementationType, String path, MapUtil config,
			Object[] params, ClassLoader cl) {
		E requiredImpl = null;

		// Only the implementation class is loaded through this loader; the ImplementedInterface
		// entry is loaded through the context loader, since readObject and getMethodList read it
		// without passing a loader.
		ClassLoader classLoader = (cl == null) ? Thread.currentThread()
				.getContextClassLoader() : cl;

		// An unknown type key fails here with message OAMSSA-08004 naming the type and path,
		// before any class is loaded; for the Map overload the path is empty.
		if (isValidImplementationType(implementationType, config)) {
			requiredImpl = readObject(implementationType, params, config,
					classLoader);
		} else {
			String msg = LoggingResourceBundle
					.get("OAMSSA-08004");
			msg = MessageFormat.format(msg, implementationType, path);
			ObjectCreationException oce = new ObjectCreationException(msg);
			logger.throwing(CLASS, "validAndGetObjectForMap", oce);
			throw oce;
		}

		return requiredImpl;
	}

	private static void resetContextLoader(ClassLoader contextLoader,
			ClassLoader defaultLoader) {
		try {

			ServerPlatformSupport support = ServerPlatformSupportFactory.getInstance();

			if (support.isAdminServer())
				Thread.currentThread().setContextClassLoader(contextLoader);
			else
				Thread.currentThread().setContextClassLoader(defaultLoader);

		} catch (Throwable t) {
			Thread.currentThread().setContextClassLoader(contextLoader);
		}
	}

	@SuppressWarnings("unchecked")
	public static <E extends Object> E getInstance(ClassLoader cl,
			String implementationType, Map configuration, Object... params) {
		if (logger.isLoggable(Level.FINER)) {
			Object paramObjs[] = new Object[params.length + 1];

			paramObjs[0] = implementationType;
			for (int i = 0; i < params.length; i++) {
				paramObjs[i + 1] = params[i];
			}
			logger.entering(CLASS, "getInstance", paramObjs);
		}
		MapUtil config = new MapUtil(configuration);
		E requiredImpl = validateAndGetObjectForMap(implementationType, "",
				config, params, cl);
		logger.exiting(CLASS, "getInstance", requiredImpl);
		return requiredImpl;
	}
	
	

	public static <E extends Object> E getInstance(String type, Map configuration, Object... params) {
		return getInstance(null, type, configuration, params);
	}

	public static <E extends Object> E getInstance(
			String implementationType, String implementationsPath,
			Object... params) {
		return getInstance(null, implementationType, implementationsPath, params);
	}

	private static MapUtil init(String implementationsPath) {
		ConfigurationStore store = ConfigurationStoreFactory
				.getSingletonInstance();
		Map<String, Object> map = store.getConfiguration(implementationsPath);

		return new MapUtil(map);
	}

	protected static boolean isValidImplementationType(
			String implementationType, MapUtil config) {
		return config.containsKey(implementationType);
	}

	/*
	 * Instantiate the object configured under the given key
	 */
	@SuppressWarnings("unchecked")
	private static <E extends Object> E readObject(String key, Object[] objArr,
			MapUtil config, ClassLoader classLoader) {
		E manager = null;
		// getMapValue throws ConfigurationException if the type's entry is not a map, so a
		// malformed entry fails before any method lookup; this map is what gets injected into
		// signatures with a leading Map parameter.
		Map<String, Object> settings = config.getMapValue(key);

		// A null result means either that no factory method fitted or that the class lookup failed
		// there; in both cases the constructor route below is tried.
		Method method = locateMethod(classLoader, key, config, objArr);

		if (method != null) {

			manager = getManager(method, objArr, settings);

		} else {
			Class factoryClass = null;
			try {
				factoryClass = config.getClassValue(classLoader, key, "Class");

				Class requiredClass = config
						.getClassValue("ImplementedInterface");

				// The second check reloads the interface through the implementation class's own
				// loader, so a class from a loader other than the context one can still qualify;
				// if neither holds, manager stays null and the check below raises OAMSSA-08005.
				if (requiredClass.isAssignableFrom(factoryClass)
						|| isAssignableClass(factoryClass, requiredClass)) {
					logger.finer("attemting to instantiate class:"
							+ factoryClass);
					manager = getManager(factoryClass, objArr, settings);
				}
			} catch (ConfigurationException e) {
				// Caught ahead of Exception so it propagates unwrapped instead of being turned
				// into an ObjectCreationException.
				throw e;
			} catch (InvocationTargetException e) {
				// When the constructor itself threw, its own exception becomes the cause rather
				// than the reflection wrapper.
				Throwable targetEx = e.getCause();

				String msg = LoggingResourceBundle
						.get("OAMSSA-08005");
				msg = MessageFormat.format(msg, key);
				ObjectCreationException oce = new ObjectCreationException(msg,
						targetEx);
				logger.throwing(CLASS, "readObject", oce);
				throw oce;
			} catch (Exception e) {
				String msg = LoggingResourceBundle
						.get("OAMSSA-08005");
				msg = MessageFormat.format(msg, key);
				ObjectCreationException oce = new ObjectCreationException(msg,
						e);
				logger.throwing(CLASS, "readObject", oce);
				throw oce;
			}
		}
		// Also reached when a factory method returned null or no public constructor matched the
		// arguments.
		if (manager == null) {
			String msg = LoggingResourceBundle
					.get("OAMSSA-08005");

			msg = MessageFormat.format(msg, key);
			ObjectCreationException oce = new ObjectCreationException(msg);
			logger.throwing(CLASS, "readObject", oce);
			throw oce;
		}

		return manager;
	}

	private static boolean isAssignableClass(Class factoryClass,
			Class requiredClass) throws ClassNotFoundException {
		ClassLoader cl = factoryClass.getClassLoader();

		Class reqClz = cl.loadClass(requiredClass.getName());

		return reqClz.isAssignableFrom(factoryClass);
	}

	@SuppressWarnings("unchecked")
	private static <E extends Object> E getManager(Method method,
			Object[] objArr, Map<String, Object> settings) {
		Object obj = null;
		try {
			int modifiers = method.getModifiers();

			// A parameter count equal to the argument count means the plain signature matched in
			// typesMatch; one more means a leading Map, so settings is prepended, e.g. a static
			// create(Map, String) called with one String receives (settings, thatString).
			if (Modifier.isStatic(modifiers)) {
				if (method.getParameterTypes().length == objArr.length) {
					obj = method.invoke(null, objArr);
				} else {
					obj = method.invoke(null, insertObject(objArr, settings));
				}
			} else {
				// An instance method needs an object of its declaring class, built through a
				// public constructor taking no arguments or only the settings map; if neither
				// exists, invoke gets a null target and the resulting exception is reported by the
				// catch below.
				Class clz = method.getDeclaringClass();
				E manager = getManager(clz, new Object[] {}, settings);

				obj = method.invoke(manager, objArr);
			}
		} catch (Exception e) {
			// An InvocationTargetException is unwrapped to its cause; an exception without a
			// cause is reported itself.
			Throwable target = e.getCause() != null ? e.getCause() : e;
			ObjectCreationException ie = new ObjectCreationException(
					target.getMessage(), target);

			logger.throwing(CLASS, "getManager", ie);
			throw ie;
		}

		return (E) obj;
	}

	private static <E extends Object> E getManager(Class clz, Object[] objArr,
			Map<String, Object> settings) throws NoSuchMethodException,
			InstantiationException, IllegalAccessException,
			InvocationTargetException {
		Class[] typesArr = getTypesArr(objArr);
		return getManager(clz, objArr, typesArr, settings);
	}

	@SuppressWarnings("unchecked")
	private static <E extends Object> E getManager(Class clz, Object[] objArr,
			Class[] typesArr, Map<String, Object> settings)
			throws NoSuchMethodException, InstantiationException,
			IllegalAccessException, InvocationTargetException {
		// Returns null rather than throwing when no public constructor fits, leaving readObject to
		// report it.
		Constructor c = getConstructor(clz, typesArr);
		E mgr = null;
		if (c != null) {
			if (c.getParameterTypes().length == objArr.length) {
				logger.finer("invoking constructor:" + c);
				mgr = (E) c.newInstance(objArr);
			} else {
				logger.finer("invoking constructor:" + c);
				mgr = (E) c.newInstance(insertObject(objArr, settings));
			}
		}
		return mgr;
	}

	/**
	 * Returns a new array with obj at index 0 and the arguments shifted up by one, leaving the
	 * caller's array unchanged; [a, b] with m gives [m, a, b].
	 */
	private static Object[] insertObject(Object[] objArr, Object obj) {
		Object[] modifiedArr = new Object[objArr.length + 1];

		modifiedArr[0] = obj;
		for (int i = 0; i < objArr.length; i++) {
			modifiedArr[i + 1] = objArr[i];
		}
		return modifiedArr;
	}

	private static Method locateMethod(ClassLoader cl, String key,
			MapUtil config, Object[] objArr) {
		Method method = null;
		try {
			// Throws ConfigurationException if Class or ImplementedInterface cannot be read or
			// loaded; that is caught below and only logged at INFO.
			List<Method> methodList = getMethodList(cl, key, config);

			// The first fitting method in getMethods order wins, and the Java runtime does not
			// define that order, so when two methods both fit the choice is not fixed.
			for (Method tempMethod : methodList) {
				if (tempMethod == null)
					continue;

				if (typesMatch(tempMethod.getParameterTypes(),
						getTypesArr(objArr))) {
					method = tempMethod;
					break;
				}
			}
		} catch (ConfigurationException e) {
			logger.log(Level.INFO, "OAMSSA-08006", key);
		}

		return method;
	}

	/**
	 * Collects every public method, static or instance and including inherited ones, whose return
	 * type is the interface or a subtype; parameters are checked later in locateMethod.
	 */
	private static <E extends Object> List<Method> getMethodList(ClassLoader cl,
			String key, MapUtil config) {
		Class factoryClass = config.getClassValue(cl, key, "Class");

		Class requiredClass = config.getClassValue("ImplementedInterface");

		List<Method> methodList = new ArrayList<Method>();

		Method[] methods = factoryClass.getMethods();

		for (Method method : methods) {
			Class returnType = method.getReturnType();

			if (requiredClass.isAssignableFrom(returnType)) {
				methodList.add(method);
			}
		}

		return methodList;
	}

	private static Constructor getConstructor(Class clz, Class[] typesArr) {
		Constructor[] constructors = clz.getConstructors();

		for (Constructor constructor : constructors) {
			Class[] paramTypes = constructor.getParameterTypes();

			if (typesMatch(paramTypes, typesArr)) {
				return constructor;
			}
		}

		return null;
	}

	/**
	 * Accepts a declared signature that fits the argument types one to one, or one that has an
	 * extra leading parameter able to hold a Map; isAssignableFrom does no unboxing, so an int
	 * parameter never matches an Integer argument.
	 */
	private static boolean typesMatch(Class[] typesArr, Class[] objTypesArr) {

		if ((typesArr.length == 0) && (objTypesArr.length == 0)) {
			return true;
		}

		boolean match = false;

		if (typesArr.length == objTypesArr.length) {
			match = true;
			for (int i = 0; i < typesArr.length; i++) {
				if (!typesArr[i].isAssignableFrom(objTypesArr[i])) {
					match = false;
					break;
				}
			}
		}

		/*
		 * settings map is inserted in the signature
		 */
		if (!match) {
			// Example: declared (Map, String) against argument types (String) passes; declared
			// (Object) against no arguments also passes, so such a constructor receives the
			// settings map.
			if (typesArr.length == objTypesArr.length + 1) {
				match = typesArr[0].isAssignableFrom(Map.class);
				if (match) {
					for (int i = 1; i < typesArr.length; i++) {
						if (!typesArr[i].isAssignableFrom(objTypesArr[i - 1])) {
							match = false;
							break;
						}
					}
				}
			}
		}

		return match;
	}

	/**
	 * The runtime class of each argument is used, so a null element throws NullPointerException.
	 */
	private static Class[] getTypesArr(Object[] objArr) {
		List<Class> classList = new ArrayList<Class>();

		for (Object obj : objArr) {
			classList.add(obj.getClass());
		}

		return classList.toArray(new Class[0]);
	}

	/**
	 * lists the implementation types configured at the given path
	 * 
	 * @param implementationsPath
	 * 
	 * @return list of the implementation type keys
	 */

	public static List<String> getImplementationTypes(String implementationsPath) {
		List<String> list = new ArrayList<String>();

		ConfigurationStore store = ConfigurationStoreFactory
				.getSingletonInstance();
		Map<String, Object> map = store.getConfiguration(implementationsPath);

		// Every top-level key except ImplementedInterface counts as a type; the list is a fresh
		// copy, so editing it leaves the stored map unchanged.
		list.addAll(map.keySet());

		list.remove("ImplementedInterface");
		return list;
	}

	/**
	 * return the settings for an implementation type
	 * 
	 * @param implementationType
	 * @return null if not found. otherwise the settings map.
	 */

	public static Map<String, Object> getSettingsForType(
			String implementationType, String implementationsPath) {

		ConfigurationStore store = ConfigurationStoreFactory
				.getSingletonInstance();
		Map<String, Object> map = store.getConfiguration(implementationsPath);
		Object obj = map.get(implementationType);

		// An entry that exists but is not a map throws ClassCastException at this cast.
		return (obj != null) ? (Map<String, Object>) obj : null;
	}
}
