package oracle.security.am.foundation.map.query;

import java.io.Serializable;

/**
 * Subject provides a unique way to associate an object or subject data type
 * with an identifier value.
 */
public interface Subject extends Serializable {

    /**
     * By nature of implementation, Subjects must be unique by their given ID.
     * Therefore, this method return a unique identifier encapsulated in a
     * String form.
     * 
     * @return A unique identifier representation
     */
    public String getID();
}
