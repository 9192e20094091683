package oracle.security.am.admin.config.util.naming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class ConfigContextFactory implements InitialContextFactory {

    /**
     * One shared tree for the whole JVM; only the first caller's environment is kept.
     */
    private static ConfigContext rootContext;

    @Override
    public Context getInitialContext(Hashtable<?, ?> environment)
            throws NamingException {
        // A new factory is built for each initial context, so the shared tree is guarded by the
        // class.
        synchronized (ConfigContextFactory.class) {
            if (rootContext==null)
                rootContext = new ConfigContext( environment );
        }
        return rootContext;
    }

}
