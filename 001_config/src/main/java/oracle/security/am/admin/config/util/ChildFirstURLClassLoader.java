/*
 * Loads classes and resources from its own jar URLs before asking the parent loader, and caches
 * each class it defines itself. getSingletonClassLoader hands out one shared loader per parent,
 * built by makeCFCL over three jars whose paths come from Util.makeSubstitutions. The first loader
 * built is kept in cfcl. Every later shared loader first offers each lookup to cfcl, and takes its
 * answer only when cfcl defined the class from its own URLs. The lookup order is: cache, then cfcl
 * (shared loaders only), then own URLs, then parent.
 */
package oracle.security.am.admin.config.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.resource.LoggingResourceBundle;

/*
 * This class is a child first classloader which searches itself before searching it's
 * parent.  This is needed to find conflicting jars which are packaged together
 * (example: map-store.jar as part of pre-reqs needs the coherence jar from the server)
*/
public class ChildFirstURLClassLoader extends URLClassLoader {
    private static final Logger logger =
        Logger.getLogger(Constants.LOG_COMPONENT,
                         LoggingResourceBundle.class.getName());
    private static final String CLASS =
        ChildFirstURLClassLoader.class.getName();
    private static final String LOAD_CLASS = "loadClass";
    /**
     * Holds only the classes this loader defined through findClass, keyed by binary name.
     * isLoadedClass reads this map, so cfcl's answer counts only for classes in it.
     */
    private Map<String, Class> classes = new HashMap<String, Class>();
    /**
     * Set only by the private constructor that makeCFCL uses; loaders made through the public
     * constructor never consult cfcl.
     */
    private boolean isStaticLoader = false;
    public ChildFirstURLClassLoader(URL[] urls, ClassLoader parent) {
        super(urls, parent);
        logger.logp(Level.FINER, CLASS, "init",
                    "In constructor of classloader");
    }

    private ChildFirstURLClassLoader(URL[] urls, ClassLoader parent, boolean isStatic) {
        super(urls, parent);
        this.isStaticLoader = isStatic;
        logger.logp(Level.FINER, CLASS, "init",
                        "In constructor of classloader");
    }

    public Class loadClass(String className) throws ClassNotFoundException {
        return loadClass(className, true);
    }

    protected synchronized Class loadClass(String className, boolean resolveIt) throws ClassNotFoundException {
        Class result = classes.get(className);

        if (result != null) {
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, CLASS, "loadClass",
                            "Returning cached result:" + className);
            }
            return result;
        }

        // cfcl itself skips this step, so delegation stops after one level.
        if (isStaticLoader && this != cfcl) { // single instance classloader that should delegate to the 1st available one based on the list
            try {
                result = cfcl.loadClass(className, true);
            } catch (ClassNotFoundException e) {
                // not visible to cfcl: this loader's own URLs and parent are searched below
            }
            // A class that cfcl got only from its own parent is not in cfcl's map and is not
            // returned here.
            if (result != null && cfcl.isLoadedClass(className)) {
                return result;
            }
        }

        if(result == null)
        {
            try {
                // findClass searches only this loader's URLs. The class is cached so that the same
                // name is never defined twice by this loader, which the JVM would reject.
                result = findClass(className);

                if (resolveIt) {
                    resolveClass(result);
                }
                classes.put(className, result);
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, CLASS, "loadClass",
                                "Loaded class:" + className);
                }

            } catch (ClassNotFoundException e) {
                //ignore. we will throw an exception if the class is not
                //found by the parent.
            }
        }

        if (result==null) {
            // The parent is the last resort, and its ClassNotFoundException goes to the caller.
            result = getParent().loadClass(className);
        }

        return result;
    }
    public boolean isLoadedClass(String clzName) {
        return classes.get(clzName) != null;
    }
    @Override
    public URL getResource(String resourceName) {
        URL url = findResource(resourceName);
        // Retries without the leading slash, so /a/b.txt also finds an entry stored as a/b.txt in
        // the jars.
        if ((url == null) && resourceName.startsWith("/")) {
            url = findResource(resourceName.substring(1));
        }

        if (url != null) {
            return url;
        }
        
        ClassLoader parent = getParent();
        if (parent != null) {
            url = parent.getResource(resourceName);
        }
        return url;
    }
    
    private static ChildFirstURLClassLoader cfcl = null;
    /**
     * One loader per parent. The static fields are read and written only in the synchronized
     * getSingletonClassLoader.
     */
    private static Map<ClassLoader, ChildFirstURLClassLoader> cfclMap = new HashMap<ClassLoader, ChildFirstURLClassLoader>();
    
    public boolean isStaticLoader() {
        return isStaticLoader;
    }
    
    public static synchronized ClassLoader getSingletonClassLoader(ClassLoader parent) {
        // A null parent means the calling thread's context loader. If that is already a
        // child-first loader it is returned as is, so these loaders are never stacked.
        ClassLoader p = (parent == null) ? Thread.currentThread().getContextClassLoader() : parent;
        
        if (p instanceof ChildFirstURLClassLoader) {
            return p;
        }
        
        // The first loader ever made becomes cfcl, the one that every later shared loader asks
        // first.
        if (cfcl == null) {
            cfcl = makeCFCL(p);
            cfclMap.put(p, cfcl);
        }
        
        if (!cfclMap.containsKey(p)) {
            ChildFirstURLClassLoader newCfcl = makeCFCL(p);
            cfclMap.put(p, newCfcl);
        }
        
        return cfclMap.get(p);
    }

    private static ChildFirstURLClassLoader makeCFCL(ClassLoader p) {
        URL [] urls = new URL[0];
        try {
            // If any URL is malformed, urls stays the empty array, and the loader answers only
            // through cfcl or its parent.
            urls = new URL []{ new URL("file:"+Util.makeSubstitutions("${common.components.home}/modules/oracle.coherence/coherence.jar")),
                                new URL("file:"+Util.makeSubstitutions("${OAM_ORACLE_HOME}/server/lib/jmx/mapstore-coherence.jar")), 
                                new URL("file:"+Util.makeSubstitutions("${OAM_ORACLE_HOME}/server/lib/jmx/smestore.jar"))
                                };
        } catch (MalformedURLException e) {
            logger.log(Level.SEVERE, "Failed to load jar urls", e);
        }
        return new ChildFirstURLClassLoader(urls, p, true);
    }
}
