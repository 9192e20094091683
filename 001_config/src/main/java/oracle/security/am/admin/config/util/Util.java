/*
 * Finds the configuration file and manages a companion ".ref" file beside it. That file holds a
 * random UUID, preceded by an admin signature line when written in an admin context, and it feeds
 * the lock and version keys. Callers pass a context map whose "CONFIG_FILE_NAME" and "CONFIG_TYPE"
 * entries choose the property names used for the lookup and for the admin check;
 * getDefaultConfigContext supplies the usual entries. File resolution tries JNDI, system
 * properties, the domain config directory and the class path in turn. Further helpers expand
 * ${name} placeholders and read the version from configuration XML.
 */
package oracle.security.am.admin.config.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.as.jmx.framework.PlatformSupport;
import oracle.as.jmx.framework.PortableMBeanFactory;
import oracle.jrf.ServerPlatformSupport;
import oracle.jrf.ServerPlatformSupportFactory;
import oracle.security.am.admin.config.ConfigurationException;
import oracle.security.am.admin.config.resource.LoggingResourceBundle;
import oracle.security.am.admin.config.util.store.StoreUtil;

import org.eclipse.higgins.configuration.xml.ConfigurationHandler;

/*
 * Class provides utility functions used within the context of this package
 */
public final class Util
{
    private static final String CLASS    = Util.class.getName();
    /**
     * The match is reluctant, so "${A}/${B}" yields the two names A and B rather than one match
     * spanning both.
     */
    private static Pattern substitutionPattern = Pattern.compile("\\$\\{(.*?)\\}");
    private static final Logger logger = Logger.getLogger("oracle.oam.config",
                                                          LoggingResourceBundle.class.getName());    
    /**
     * Built once on first use under the class lock; callers only ever receive copies.
     */
    private static Map<String,String> defaultContextMap = null; 

    public static String getHandlerType(Map classMap,Object value)
    {
        // Looks up the exact runtime class first, then each interface that class declares
        // directly, in declaration order. Superclasses and inherited interfaces are not consulted,
        // and null comes back when nothing matches.
        Class clz = value.getClass();
        String type  = (String)classMap.get(clz);
        if(type == null)
        {
            Class[] clzArr = clz.getInterfaces();
            for(Class cz:clzArr)
            {
                type = (String)classMap.get(cz);
                if(type != null)
                {
                    return type;
                }
            }
            return type;
        }
        return type;
    }
    
    public static File getConfigurationFile()
    {
        return Util.getConfigurationFile(getDefaultConfigContext());
    }
    
    public static File getConfigurationFile(Map<String,String> map)
    {
        // CONFIG_FILE_NAME holds the name of a property, not a file name; "OAM_CONFIG_FILE" is
        // used when the entry is absent.
        String propName = map.get("CONFIG_FILE_NAME");
        String  defaultName = "oam-config.xml";
        propName = (propName == null) ? "OAM_CONFIG_FILE" : propName;
        return getConfigurationFile(propName,defaultName);
    }
    
    public static boolean isAdminContext(Map<String,String> map)
    {
        boolean isAdminContext = false;
        // Each platform probe can fail outside a server. Any Throwable simply counts as not admin
        // and lets the next check run.
        try {
            ServerPlatformSupport support = ServerPlatformSupportFactory.getInstance();
            isAdminContext = support.isAdminServer();
          } 
        catch(Throwable t) {
            isAdminContext = false;
            }
        
        if(!isAdminContext ) {
            try {
                PlatformSupport support = PortableMBeanFactory.getEnvironmentPlatformSupport();
                isAdminContext = support.isAdminServer();
              } 
            catch(Throwable t) {
                isAdminContext = false;
                }            
        }
        
        if(!isAdminContext) {
            // With the default context the key is "CONFIG_ADMIN". A container property wins over a
            // system property of the same name, and the system property defaults to false.
            String adminKey = map.get("CONFIG_TYPE") + "_ADMIN";
            Boolean value = StoreUtil.getContainerProperty(adminKey,null);
            if(value != null) {
                isAdminContext = value.booleanValue();}
            else {
                String valueStr = System.getProperty(adminKey,"false");
                isAdminContext = Boolean.parseBoolean(valueStr);
            }
        }
        return isAdminContext;
    }
    
    public static File getConfigurationFile(String configPropName,
                                            String defaultFileName)
    {
        File file = null;
        // Takes the name bound under the property in JNDI, or the system property when JNDI has
        // none. A failure to resolve that name is only logged.
        String filename = Util.getConfigFileName(configPropName,null);
        try
        {
          file = determineFileforName(filename);
        }
        catch(Throwable t)
        {
          logger.log(Level.WARNING, "Failed to locate config file for name {0}", filename) ;
        }
        if(file == null)
        {
            // Reassigns filename to the system property value, so the default file further down is
            // tried only when that property is unset.
            filename = System.getProperty(configPropName,null);
            file = determineFileforName(filename);
            if(logger.isLoggable(Level.FINER))
            {
              logger.finer("valueforsysprop:" + file);
            }
        }
                
        if(file == null)
        {
            // Next treats the property name itself as a file name.
            file = determineFileforName(configPropName);
            if(logger.isLoggable(Level.FINER))
            {
              logger.finer("valueforpropname:" + file);
            }
        }
        if(filename == null && file == null)
        {
            file = determineFileforName(defaultFileName);
            if(logger.isLoggable(Level.FINER))
            {
              logger.finer("valuefordefault:" + file);
            }
        }
        
        // The message is formatted with whatever filename last held, which may be null.
        if(file == null)
        {
            String msg = LoggingResourceBundle.get("OAMSSA-08007");
            msg = MessageFormat.format(msg,filename);
            ConfigurationException ce = new ConfigurationException(msg);
            logger.throwing(CLASS,"getConfigurationFile",ce);
            throw ce;
        }     
        
        return file;
    }
    
    public static String getConfigFileName(String configPropName,
                                           String defaultFileName)
    {
        String filename = null;
        try
        {
            filename = Util.getNameFromJ2EContext(configPropName);
        }
        catch(Throwable t)
        {
            logger.fine("failed to get config file for J2E context");
        }        
        
        // An empty JNDI value is handled like a missing one; null is returned when neither source
        // has a value.
        if(filename == null || filename.isEmpty())
        {
            filename = System.getProperty(configPropName,null);             
        }
        
        return filename;
    }
    
    public static String getConfigFileName(Map<String,String> map)
    {
        String propName = map.get("CONFIG_FILE_NAME");
        if(propName == null) 
        {
            return getConfigFileName("OAM_CONFIG_FILE","oam-config.xml");
        }
        return getConfigFileName(propName,"oam-config.xml");        
    }

    private static String getNameFromJ2EContext(String configPropName) throws NamingException
    {
        Context ctx = new InitialContext();
        // Both lookups throw NamingException when the env context or the binding is absent; the
        // callers catch it.
        ctx = (Context)ctx.lookup("java:comp/env");
        return (String)ctx.lookup(configPropName);
    }
    
    private static File determineFileforName(String filename)
    {
        final String METHOD = "determineFileforName";
        if(filename == null)
        {
            return null;
        }
        File file = new File(filename);
        ClassLoader cl = Util.class.getClassLoader();
        // A bare name such as "oam-config.xml" has no parent. Even if it exists in the working
        // directory, it goes on to the domain config directory and then to the class path. A path
        // with a directory part that exists is returned as is.
        if(file == null || !file.exists() || file.getParentFile() == null)
        {
            file = attemptConfigFolderFile(filename);
            if(file == null || !file.exists() || file.getParentFile() == null)
            {
                URL url = cl.getResource(filename);
                logger.finer("cl resource url: "+url);
                if(url == null)
                {                   
                    return null;
                }
                String configFilePath = null;
                try
                {
                    // Decoding turns escapes such as %20 in the resource URL into real characters.
                    // The resulting File is not checked for existence.
                    configFilePath = URLDecoder.decode(url.getPath(), "UTF-8");
                    logger.finer("processing path:"+configFilePath);
                    file = new File(configFilePath);
                }
                catch(Exception e)
                {
                    return null;
                }
            }
        }        
        return file;
    }
    
    private static File attemptConfigFolderFile(String filename)
    {
        File file = null;
        try {
            ServerPlatformSupport support = ServerPlatformSupportFactory.getInstance();
            String dir = support.getDomainConfigDirectory();
            if(dir != null) {
                // The joined path may hold ${name} placeholders, which are expanded here. The file
                // may not exist, and the caller checks for that.
                String configFile = makeSubstitutions(dir + "/" + filename);
                file = new File(configFile);
            }
          } 
        catch(Throwable t) {
            logger.finer("attempt to get config file from config folder failed:" + t);
            }
        return file;      
    }
    
    public static int getConfigurationVersionForData(String data) throws Exception
    {
        ByteArrayInputStream bais = new ByteArrayInputStream(data.getBytes("UTF-8"));
        return getConfigurationVersionForData(bais);
    }
    
    public static int getConfigurationVersionForData(InputStream is) throws Exception
    {
        ConfigurationHandler handler = new ConfigurationHandler();
        handler.configure(StoreUtil.omFromStream(is),null);
        
        Map distMap = (Map)handler.getSettings();
        // The parsed settings must hold an Integer "Version" entry, otherwise the cast or the
        // unboxing throws.
        return ((Integer)distMap.get("Version")).intValue();
    }
    
    public static String getUniqueConfigFileReference() throws FileNotFoundException, IOException 
    {
        return Util.getUniqueConfigFileReference(Util.getDefaultConfigContext());
    }  
    
    public static String getReferenceForVersion(Map<String,String> contextMap) throws FileNotFoundException, IOException 
    {
        File refFile = preProcessReference(contextMap);
        
        BufferedReader br = new BufferedReader(
                                               new InputStreamReader(new FileInputStream(refFile)));
        String ref = br.readLine();
        // Skips the admin signature line, so the result is the UUID whether or not the file was
        // written in an admin context.
        if(ADMIN_REFERENCE_SIG.equals(ref))
        {
            ref = br.readLine();
        }
        br.close();
        
        return ref;
    }
    
    private static File preProcessReference(Map<String,String> map) throws FileNotFoundException, IOException 
    {
        File configFile = Util.getConfigurationFile(map);
        File refFile    = getReferenceFile(configFile);
        
        // A missing file is created. In an admin context, an existing file without the signature
        // is rewritten with the signature and a new UUID. A non-admin context leaves an
        // admin-signed file unchanged.
        if(!refFile.exists())
        {
            createRefFile(refFile,map);
        }
        else if(Util.isAdminContext(map) && !isReferenceAdminReference(refFile))
        {
            resetUniqueConfigFileReference(map);
        }
        return getReferenceFile(configFile);
    }
    
    private final static String ADMIN_REFERENCE_SIG = "ConfigurationModifier";
    public static String getUniqueConfigFileReference(Map<String,String> map) throws FileNotFoundException, IOException 
    {
        File refFile = preProcessReference(map);
        
        BufferedReader br = new BufferedReader(
                                               new InputStreamReader(new FileInputStream(refFile)));
 
        // Only the first line is returned, so for an admin-signed file this is the signature
        // string, not the UUID.
        String ref = br.readLine();
        br.close();
        return ref;
    }
        
    private static boolean isReferenceAdminReference(File refFile) throws FileNotFoundException, IOException 
    {
        BufferedReader br = new BufferedReader(
                                               new InputStreamReader(new FileInputStream(refFile)));
        
        String ref = br.readLine();
        br.close();
        return ADMIN_REFERENCE_SIG.equals(ref);                                             
    }

    private static File getReferenceFile(File configFile)
    {
        File directory = configFile.getParentFile();
        // Drops the last dot-separated part and joins the rest without dots: "oam-config.xml"
        // gives "oam-config.ref", "a.b.xml" gives "ab.ref", and a name without a dot gives ".ref".
        // A null parent makes the result relative to the working directory.
        String fileNameArr[] = configFile.getName().split("\\.");
        String refName = "";
        
        for(int i = 0; i < fileNameArr.length - 1; i++)
        {
            refName = refName + fileNameArr[i];
        }  
        return new File(directory,refName + ".ref");
    }
    
    public static void resetUniqueConfigFileReference() throws IOException 
    {
        resetUniqueConfigFileReference(getDefaultConfigContext());
    }        
    
    public static void resetUniqueConfigFileReference(Map<String,String> contextMap) throws IOException 
    {
        // Overwrites the file with a fresh UUID in every case, so keys derived from the old
        // reference no longer match.
        File refFile = getReferenceFile(getConfigurationFile(contextMap));
        Util.createRefFile(refFile,contextMap);       
    }
 

    private static void createRefFile(File refFile,Map<String,String> contextMap) throws FileNotFoundException, IOException 
    {
        // FileOutputStream truncates any existing file, and the writer uses the platform default
        // charset.
        BufferedWriter bw = new BufferedWriter(
                                               new OutputStreamWriter(
                                                                      new FileOutputStream(refFile)));
        UUID uuid = UUID.randomUUID();
        // The signature line lets isReferenceAdminReference recognize an admin-written file and
        // lets getReferenceForVersion skip to the UUID.
        if(Util.isAdminContext(contextMap))
        {
            bw.write(ADMIN_REFERENCE_SIG);
            bw.write("\n");
        }
        bw.write(uuid.toString());
        bw.write("\n");
        bw.flush();
        bw.close();
    }
    
    public static String makeSubstitutions(String template)
    {
        // A null template gives an empty string, and a blank one is returned untouched.
        if(template == null)
        {
            return "";
        }
        
        if(template.trim().isEmpty())
        {
            return template;
        }
        else
        {
            StringBuilder builder = new StringBuilder();
            Matcher m = substitutionPattern.matcher(template);
            int prev = 0;
            // Copies the text between matches and replaces each placeholder. With environment
            // variable D set to "/d", "${D}/oam" becomes "/d/oam". An unset name with no system
            // property becomes "", giving "/oam".
            while(m.find())
            {
                builder.append(template.substring(prev,m.start()));
                builder.append(getSubstitution(template.substring(m.start(1),m.end(1))));
                prev = m.end();
            }
            if(prev < template.length())
            {
                builder.append(template.substring(prev));
            }
            return builder.toString();
        }
    }        
    
    private static String getSubstitution(String var)
    {
        // Environment variables take precedence over system properties of the same name.
        String retValue = System.getenv(var);
        if(retValue == null)
        {
            retValue = System.getProperty(var,"");
        }
        return retValue;
    }
    
    public static synchronized Map<String,String> getDefaultConfigContext()
    {
        if(defaultContextMap == null)
        {
            defaultContextMap = new HashMap<String,String>();
            defaultContextMap.put("CONFIG_TYPE", "CONFIG");
            defaultContextMap.put("CONFIG_FILE_NAME","OAM_CONFIG_FILE");
            defaultContextMap.put("CONFIG_DB_DS","CONFIG_DS");
            defaultContextMap.put("CONFIG_DB_HISTORY","CONFIG_HISTORY");
            defaultContextMap.put("LOCK_PROVIDER", "LOCK_PROVIDER_COH,LOCK_PROVIDER_FILE");
        }
        // Returns a copy so callers can add or change entries without touching the shared
        // defaults.
        return new HashMap<String,String>(defaultContextMap);
    }
}
