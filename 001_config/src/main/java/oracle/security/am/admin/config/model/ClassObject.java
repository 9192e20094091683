package oracle.security.am.admin.config.model;

import java.io.Serializable;

/**
 * Holds the name of a class without loading it. The class is loaded only
 * when getClassValue is called.
 */
public class ClassObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String className;

    public ClassObject(final String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Loads the named class.
     * @return the class
     * @throws ClassNotFoundException if the class cannot be found
     */
    public Class getClassValue() throws ClassNotFoundException {
        // Loads through the class loader of ClassObject, so a class visible only to another loader
        // is not found here.
        return Class.forName(className);
    }

    @Override
    public boolean equals(final Object obj) {
        // Equality and hash rest on the name alone, so comparing two holders never loads either
        // class.
        return (obj instanceof ClassObject) &&
            className.equals(((ClassObject)obj).className);
    }

    @Override
    public int hashCode() {
        return className.hashCode();
    }

    @Override
    public String toString() {
        return className;
    }
}
