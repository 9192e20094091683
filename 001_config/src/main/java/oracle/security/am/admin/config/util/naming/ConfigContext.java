/*
 * Keeps an in-memory, hierarchical naming tree in which each ConfigContext maps single name
 * components to bound objects, some of which are further ConfigContext instances. Each String
 * overload parses its argument into a CompositeName through the shared parser and delegates to the
 * Name overload. A name with several components is resolved by taking the first component from
 * this context's map, requiring that value to be a Context, and handing it the remaining suffix.
 * bind, rebind and createSubcontext never create intermediate contexts implicitly, so every level
 * of a path must exist beforehand. Nothing in the class locks the map, so concurrent callers have
 * to coordinate themselves.
 */
package oracle.security.am.admin.config.util.naming;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * <p>
 * This represents an in-memory jndi tree.  The jndi tree
 * only exists as a runtime object.
 * </p>
 * 
 */
public class ConfigContext implements Context {
    /**
     * Children of this context, keyed by one name component; a value may be any object, including
     * null, or a nested Context holding the next level.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Environment properties with keys stored as strings; getEnvironment returns this table
     * itself, so changes made through it affect this context.
     */
    private Hashtable<String, Object> env = new Hashtable<>();
    /**
     * One parser shared by every instance; it wraps strings as CompositeName, so "a/b" parses into
     * the two components "a" and "b".
     */
    private static NameParser np = new NameParserImpl();
    /**
     * The single component this context was created under; the root keeps the empty string.
     */
    private String name = "";

    public ConfigContext() throws NamingException {
        super();
    }

    public ConfigContext(Hashtable<?, ?> env) throws NamingException {
        this();
        // Each key is converted with toString to fit the string-keyed table; a null table leaves
        // the environment empty.
        if (env != null)
            for (Object key : env.keySet())
                this.env.put(key.toString(), env.get(key));
    }

    /**
     * Builds a chain of nested contexts: the first remaining component becomes this context's
     * name, and any rest becomes one child stored under its own component. Children get a null
     * environment, so they start with none.
     */
    private ConfigContext(Enumeration<String> en, Hashtable<String, Object> env)
            throws NamingException {
        this(env);
        name = en.nextElement();
        if (en.hasMoreElements()) {
            ConfigContext child = new ConfigContext(en, null);
            map.put(child.getNameInNamespace(), child);
        }
    }

    @Override
    public void bind(String name, Object obj) throws NamingException {
        bind(getName(name), obj);
    }

    private Name getName(String name) throws NamingException {
        return np.parse(name);
    }

    @Override
    public Object lookup(Name name) throws NamingException {
        Object result = null;
        // An empty name resolves to this context itself.
        if (name.isEmpty()) {
            result = this;
        } else {
            String childName = name.get(0);
            if (!map.containsKey(childName))
                throw new NameNotFoundException();
            Object child = map.get(childName);
            // Example: "a/b" takes "a" from the map, requires it to be a Context and asks it to
            // look up "b"; a missing "a", or an "a" bound to a non-context, ends in
            // NameNotFoundException.
            if (name.size() > 1) {
                if (!(child instanceof Context))
                    throw new NameNotFoundException();
                Context co = (Context) child;
                result = co.lookup(name.getSuffix(1));
            } else
                result = child;
        }
        return result;
    }

    @Override
    public Object lookup(String name) throws NamingException {
        return lookup(np.parse(name));
    }

    @Override
    public void bind(Name name, Object obj) throws NamingException {
        if (name.isEmpty())
            throw new NamingException();
        // containsKey is used so a name bound to null still counts as taken; rebind is the
        // overwriting variant.
        if (name.size() == 1) {
            if (map.containsKey(name.get(0)))
                throw new NameAlreadyBoundException();
            map.put(name.get(0), obj);
        } else {
            // Intermediate components must already exist as contexts.
            Object childObj = map.get(name.get(0));
            if (!(childObj instanceof Context))
                throw new NameNotFoundException();
            Context child = (Context) childObj;
            child.bind(name.getSuffix(1), obj);
        }
    }

    @Override
    public void rebind(Name name, Object obj) throws NamingException {
        if (name.isEmpty())
            throw new NamingException();
        if (name.size() == 1)
            map.put(name.get(0), obj);
        else {
            Object childObj = map.get(name.get(0));
            if (!(childObj instanceof Context))
                throw new NameNotFoundException();
            Context child = (Context) childObj;
            child.rebind(name.getSuffix(1), obj);
        }
    }

    @Override
    public void rebind(String name, Object obj) throws NamingException {
        rebind(getName(name), obj);
    }

    @Override
    public void unbind(Name name) throws NamingException {
        if (name.isEmpty())
            throw new NamingException();
        // Removing an absent final component is not an error.
        if (name.size() == 1)
            map.remove(name.get(0));
        else {
            Object obj = map.get(name.get(0));
            if (!(obj instanceof Context))
                throw new NameNotFoundException();
            ((Context) obj).unbind(name.getSuffix(1));
        }

    }

    @Override
    public void unbind(String name) throws NamingException {
        unbind(getName(name));
    }

    @Override
    public void rename(Name oldName, Name newName) throws NamingException {
        // Lookup, bind and unbind run in that order, so if the new name is already taken, bind
        // throws and the old binding stays; renaming a name to itself fails the same way.
        Object obj = lookup(oldName);
        bind(newName, obj);
        unbind(oldName);
    }

    @Override
    public void rename(String oldName, String newName) throws NamingException {
        rename(getName(oldName), getName(newName));
    }

    @Override
    public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
        NamingEnumeration<NameClassPair> ne = null;
        // An empty name lists this context's own map.
        if (name.isEmpty())
            ne = getNameClassPairEnumeration(name);
        else {
            Object obj = lookup(name);
            // A target that is not a Context yields an empty enumeration; a context target lists
            // itself, with names relative to it rather than to this context.
            if (obj instanceof Context)
                ne = ((Context) obj).list("");
            List<NameClassPair> nameClassPairs = new ArrayList<NameClassPair>();
            if (ne != null)
                while (ne.hasMoreElements()) {
                    NameClassPair cp = ne.nextElement();
                    nameClassPairs.add(cp);
                }
            ne = getNameClassPair(nameClassPairs);
        }
        return ne;
    }

    @Override
    public NamingEnumeration<NameClassPair> list(String name)
            throws NamingException {
        return list(getName(name));
    }

    @Override
    public NamingEnumeration<Binding> listBindings(Name name)
            throws NamingException {
        NamingEnumeration<Binding> ne = null;
        if (name.isEmpty())
            ne = getBindingEnumeration(name);
        else {
            Object obj = lookup(name);
            if (obj instanceof Context)
                ne = ((Context) obj).listBindings("");
            List<Binding> bindings = new ArrayList<Binding>();
            if (ne != null)
                while (ne.hasMoreElements()) {
                    Binding cp = ne.nextElement();
                    bindings.add(cp);
                }
            ne = getBindings(bindings);
        }
        return ne;
    }

    private NamingEnumeration<NameClassPair> getNameClassPairEnumeration(Name contextName)
            throws InvalidNameException, NamingException {
        List<NameClassPair> npPairs = new ArrayList<NameClassPair>();
        for (String key : map.keySet()) {
            // Parsed afresh for each key because Name.add changes the name it is called on; one
            // shared instance would pile every key onto the same name.
            Name workName = np.parse(contextName.toString());
            // A key bound to null is reported with a null class name.
            String className = map.get(key) == null ? null : map.get(key)
                    .getClass().getName();
            npPairs.add(new NameClassPair(workName.add(key).toString(),
                    className));
        }
        return getNameClassPair(npPairs);
    }

    private NamingEnumeration<NameClassPair> getNameClassPair(
            final List<NameClassPair> ncPairs) {
        final Iterator<NameClassPair> it = ncPairs.iterator();
        // Reads the given list through its iterator; close does nothing, and once exhausted next
        // and nextElement throw the iterator's NoSuchElementException rather than a
        // NamingException.
        NamingEnumeration<NameClassPair> ne = new NamingEnumeration<NameClassPair>() {

            @Override
            public NameClassPair next() {
                return it.next();
            }

            @Override
            public boolean hasMore() {
                return it.hasNext();
            }

            @Override
            public void close() {
            }

            @Override
            public boolean hasMoreElements() {
                return it.hasNext();
            }

            @Override
            public NameClassPair nextElement() {
                return it.next();
            }
        };
        return ne;
    }

    private NamingEnumeration<Binding> getBindingEnumeration(Name contextName)
            throws InvalidNameException, NamingException {
        List<Binding> npPairs = new ArrayList<Binding>();
        for (String key : map.keySet()) {
            Name workName = np.parse(contextName.toString());
            // As in the listing above, a fresh name per key keeps each binding's name to one added
            // component.
            npPairs.add(new Binding(workName.add(key).toString(), map.get(key)));
        }
        return getBindings(npPairs);
    }

    private NamingEnumeration<Binding> getBindings(final List<Binding> bindings) {
        final Iterator<Binding> it = bindings.iterator();
        NamingEnumeration<Binding> ne = new NamingEnumeration<Binding>() {

            @Override
            public Binding next() {
                return it.next();
            }

            @Override
            public boolean hasMore() {
                return it.hasNext();
            }

            @Override
            public void close() {
            }

            @Override
            public boolean hasMoreElements() {
                return it.hasNext();
            }

            @Override
            public Binding nextElement() {
                return it.next();
            }
        };
        return ne;
    }

    @Override
    public NamingEnumeration<Binding> listBindings(String name)
            throws NamingException {
        return listBindings(getName(name));
    }

    @Override
    public void destroySubcontext(Name name) throws NamingException {
        String childName = name.get(0);
        // For a path of several components the first must exist; a single unknown component falls
        // through and is removed silently as a no-op.
        if (name.size()!=1 && !map.containsKey(childName))
            throw new NameNotFoundException();
        Context child = null;
        if (name.size() > 1) {
            Object obj = map.get(childName);
            if (!(obj instanceof Context))
                throw new NameNotFoundException();
            child = (Context)obj;
            child.destroySubcontext(name.getSuffix(1));
        } else {
            // A single existing component must be a context; its own bindings are discarded with
            // it, with no check that it is empty.
            if (map.containsKey(childName)) {
                Object obj = map.get( childName );
                if (!(obj instanceof Context))
                    throw new NameNotFoundException();
                
            }
            
            map.remove(childName);
        }

    }

    @Override
    public void destroySubcontext(String name) throws NamingException {
        destroySubcontext( getName( name ) );
    }

    @Override
    public Context createSubcontext(Name name) throws NamingException {
        // Taken before the emptiness check and used only when the name has one component, so the
        // new context gets just that component as its name.
        Enumeration<String> children = name.getAll();
        if (name.isEmpty())
            throw new NamingException();
        String childName = name.get(0);
        Context child = null;
        if (map.containsKey(childName)) {
            if (name.size() == 1)
                throw new NameAlreadyBoundException();
            Object obj = map.get( childName );
            if (!(obj instanceof Context))
                throw new NamingException();
            child = (Context)obj;
        }
        // Only a single new component is created at this level.
        if (child==null && name.size()==1) {
            child = new ConfigContext( children, null );
            map.put( childName, child );
            return (Context)lookup( name );
        }
        // If the first component is missing and more follow, nothing is created and the lookup
        // below throws NameNotFoundException, so "a/b" needs "a" to exist; with an existing child,
        // the child creates the rest and the lookup returns the new leaf.
        if (name.size()>1 && child!=null)
            child.createSubcontext(name.getSuffix( 1 ));
        return (Context)lookup( name );
    }

    @Override
    public Context createSubcontext(String name) throws NamingException {
        return createSubcontext( getName( name ) );
    }

    @Override
    public Object lookupLink(Name name) throws NamingException {
        // Links get no special handling; this is a plain lookup.
        return lookup( name );
    }

    @Override
    public Object lookupLink(String name) throws NamingException {
        return lookupLink( getName( name ) );
    }

    @Override
    public NameParser getNameParser(Name name) throws NamingException {
        // Every ConfigContext uses the shared static parser, so descending only checks that each
        // component names a context; an absent or non-context component gives NamingException.
        if (name.isEmpty())
            return np;
        Object obj = map.get( name.get( 0 ) );
        if (obj instanceof Context) {
            Context child = (Context)obj;
            return child.getNameParser( name.getSuffix(1) );
        }
        throw new NamingException();
    }

    @Override
    public NameParser getNameParser(String name) throws NamingException {
        return getNameParser( getName( name ) );
    }

    @Override
    public Name composeName(Name name, Name prefix) throws NamingException {
        // The cast needs a CompositeName, which this class's parser always produces. Example: name
        // "c" with prefix "a/b" gives "a/b/c".
        CompositeName newName = (CompositeName) name.clone();
        return newName.addAll(0,prefix);
    }

    @Override
    public String composeName(String name, String prefix)
            throws NamingException {
        return composeName(getName(name), getName(prefix)).toString();
    }

    @Override
    public Object addToEnvironment(String propName, Object propVal) {
        // Returns the previous value for the property, or null if there was none.
        return env.put( propName, propVal );
    }

    @Override
    public Object removeFromEnvironment(String propName) {
        return env.remove( propName );
    }

    @Override
    public Hashtable<?, ?> getEnvironment() {
        return env;
    }

    @Override
    public void close() {
    }

    @Override
    public String getNameInNamespace() {
        // Only this context's own component, not the full path from the root.
        return name;
    }
}
