package oracle.security.am.admin.config.util.naming;

import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;
import javax.naming.spi.InitialContextFactoryBuilder;

/**
 * <p>
 * This builder always hands out a ConfigContextFactory, so
 * that a globally accessible, memory resident ConfigContext
 * tree is used as the initial context.
 * </p>
 * 
 */
public class ConfigContextFactoryBuilder implements InitialContextFactoryBuilder {

    @Override
    public InitialContextFactory createInitialContextFactory(
            Hashtable<?, ?> environment) throws NamingException {
        // Each factory shares the static tree, so every initial context sees the same in-memory
        // data.
        return new ConfigContextFactory();
    }

}
