package oracle.security.am.admin.config.util.naming;

import javax.naming.CompositeName;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;

/**
 * <p>
 * This is a basic name parser to use composite names.
 * </p>
 * 
 */
public class NameParserImpl implements NameParser {

    @Override
    public Name parse(String name) throws NamingException {
        // Composite names split components on "/", e.g. "a/b" has two parts.
        return new CompositeName(name);
    }

}
