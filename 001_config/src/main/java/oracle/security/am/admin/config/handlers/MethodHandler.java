package oracle.security.am.admin.config.handlers;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.ConfigurationException;
import oracle.security.am.admin.config.model.ClassObject;
import oracle.security.am.admin.config.model.MethodObject;
import oracle.security.am.admin.config.resource.LoggingResourceBundle;

import org.apache.axiom.om.OMElement;
import org.eclipse.higgins.configuration.api.ISettingDescriptor;
import org.eclipse.higgins.configuration.common.SettingDescriptor;
import org.eclipse.higgins.configuration.xml.MapHandler;

/**
 * A handler to handle method objects only.
 */
public class MethodHandler extends MapHandler {
    /** Our Logger. */
    private static final Logger log =
        Logger.getLogger("oracle.oam.config", LoggingResourceBundle.class.getName());

    /** Class  keyword for Method objects. */
    public static final String TARGET_CLASS = "Class";

    /** Name  keyword for Method objects. */
    public static final String METHOD_NAME = "Name";

    /** Parameters keyword for Method objects. */
    public static final String METHOD_PARAMS = "Parameters";

    /**Method to call to retrieve the MethodObject in case of issues. */
    public static final String RETRIEVE_ALTERNATE_METHOD_OBJECT = "retrieveAlternateMethodObject";

    /** Name of our class. */
    public static final String CLASS = MethodHandler.class.getName();

    /**
     * Get the value of a setting that is a Method object.
     * @param strName the tag name of the setting
     * @param strConfigurationBase base configuration dir
     * @param mapSettingHandlers map of setting handlers
     * @param mapSettingsGlobal map of global settings
     * @param settingsParent the parent setting
     * @param globalDescriptor global descriptor for top level settings across
     *         the configuration
     * @param settingDescriptor setting descriptor
     * @param omSetting the XML OMElement representing the setting.
     * @return returns the setting for this class
     * @throws Exception exception
     */
    @Override
    public Object getSetting(final String strName,
            final String strConfigurationBase,
            final Map mapSettingHandlers,
            final Map mapSettingsGlobal,
            final Object settingsParent,
            final ISettingDescriptor globalDescriptor,
            final ISettingDescriptor settingDescriptor,
            final OMElement omSetting) throws Exception {

        String methodName = null;
        Class<?> klass = null;

        // MapHandler parses the child settings into a map keyed by "Class", "Name" and
        // "Parameters".
        Map methodSettings = (Map)super.getSetting(strName,
            strConfigurationBase, mapSettingHandlers, mapSettingsGlobal,
            settingsParent, globalDescriptor, settingDescriptor, omSetting);

        try {
            // Loading the declaring class may throw ClassNotFoundException; the catch below then
            // falls back to a MethodObject.
            klass = getClass(methodSettings);
            if (null == klass) {
                // no declaring class configured: nothing to return
                return null;
            }

            ISettingDescriptor tmpSettingDescriptor = settingDescriptor;
            if (tmpSettingDescriptor == null) {
                tmpSettingDescriptor = new SettingDescriptor(strName, "htf:method");
            }

            methodName = getMethodName(methodSettings);
            Class[] params = getMethodParams(strName, methodSettings);
            // getMethod finds only public methods, declared or inherited, whose parameter types
            // match exactly; anything else throws and goes to the fallback.
            Method m = klass.getMethod(methodName, params);

            // Now we'll create all the sub-elements under the configuration if
            // they are not there already
            setChildDescriptors(m, tmpSettingDescriptor);

            // On success the caller receives a java.lang.reflect.Method, and on fallback a
            // MethodObject or null, so callers must handle both types.
            return m;  // Return our actual Method object here

        } catch (Exception ex) {
            // The method could not be resolved; fall back to a MethodObject
            // built from the raw settings.
            log.log(Level.INFO, "OAMSSA-08009", new Object[] {methodName, klass, strName });
            // May return null when the settings are too incomplete to build a MethodObject.
            return retrieveAlternateMethodObject(methodSettings, strName);
        }
    }

 /**
  * Obtain a ClassObject.
  * Returns null if the given object is not a ClassObject.
  *
  * @param classObj Generic object expected to contain a classObject
  * @return ClassObject
  */
    private ClassObject  getClassObject(Object classObj){
        ClassObject clz = null;
        // Any other value, including null, gives null and never throws ClassCastException.
        if (classObj instanceof ClassObject) {
              clz = (ClassObject)classObj;
      }

        return clz;
    }

    /**
     * To be called in order to enable retrieval of our Method Object even
     * if all our checks fail in getSetting.
     *
     * @param methodSettings List of Settings for this MethodObject
     * @param settingName Retrieve all known settings for this Object
     * @return MethodObject, or null if it could not be built
     */
    private MethodObject retrieveAlternateMethodObject(Map methodSettings,
                                        String settingName){
        MethodObject mo = null;

        String methodName = "";
        String clzName    = "";

        try {
            Object classObj = methodSettings.get(MethodHandler.TARGET_CLASS);
            ClassObject clz  = getClassObject(classObj);

            // A missing or non-ClassObject "Class" entry makes clz null, so this line throws and
            // the method returns null.
            clzName    = clz.getClassName();
            methodName = getMethodName(methodSettings);

            List<ClassObject> paramList = null;
            List tmp = (List)methodSettings.get(MethodHandler.METHOD_PARAMS);
            // The "Parameters" entry is required even for a method with no arguments; an empty
            // list is accepted.
            if (null == tmp) {
                String errorMsg = MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08008"), new Object[] {settingName});
                ConfigurationException ce = new ConfigurationException(errorMsg);
                log.throwing(CLASS, RETRIEVE_ALTERNATE_METHOD_OBJECT, ce);
                throw ce;
            }
            paramList = new ArrayList<ClassObject>(tmp.size());
            for(Object i : tmp) {
                // Entries that are not ClassObjects become null elements instead of failing.
                paramList.add(getClassObject(i));
            }

            mo = new MethodObject(methodName, clz, paramList);

        } catch (Exception e) {
            // Every failure is logged at INFO only and swallowed, so the caller sees null rather
            // than an exception.
            log.log(Level.INFO, "OAMSSA-08009", new Object[] {methodName, clzName, settingName });
        }
        return mo;

    }

    /**
     * Fetches the Methods Declaring Class. Note that if no class is
     * configured, a NULL is returned.
     * @param methodSettings a map of sub settings for the method
     * @return the Class associated with the methodSettings
     * @throws ClassNotFoundException not found
     */
    Class getClass(final Map methodSettings) throws ClassNotFoundException {
        // A "Class" value of any other type throws ClassCastException here.
        ClassObject co = (ClassObject)methodSettings.get(TARGET_CLASS);

        return co == null ? null : co.getClassValue();
    }

    /**
     * Fetches the name of the class' method.
     * @param methodSettings a map of sub settings for the method
     * @return the class method's name
     */
    String getMethodName(final Map methodSettings) {
        return (String)methodSettings.get(METHOD_NAME);
    }

    /**
     * Fetches the class method's parameters. Notice it is an array because the
     * method itself could be overloaded in which case this matters.
     *
     * @param strName name of the method param
     * @param methodSettings a map of sub settings for the method
     * @return an array of Class objects
     */
    Class[] getMethodParams(final String strName, final Map methodSettings) {

        List<Class> paramList = null;
        List tmp = (List)methodSettings.get(METHOD_PARAMS);
        // A missing parameter list is an error, not a no-argument method, because the parameter
        // types pick one overload.
        if (null == tmp) {
            String errorMsg = MessageFormat.format(LoggingResourceBundle.get("OAMSSA-08008"), new Object[] {strName});
            ConfigurationException ce = new ConfigurationException(errorMsg);
            log.throwing(CLASS, "getMethodParams", ce);
            throw ce;
        }
        paramList = new ArrayList<Class>(tmp.size());
        for(Object i : tmp) {
            // Each entry must already be a java.lang.Class; a ClassObject entry throws
            // ClassCastException, which getSetting catches and answers with the fallback.
            paramList.add((Class)i);
        }

        return paramList.toArray(new Class[paramList.size()]);
    }

    /**
     * Set child descriptors for the purpose of setting up initial
     * variables in the confiig.
     *
     * @param m The MethodObject to be set
     * @param settingsDescriptor Descriptor objects
     * @return ISettingDescriptor settings
     */
    private ISettingDescriptor setChildDescriptors(final Object m, ISettingDescriptor settingsDescriptor) {

        // A null setting leaves the descriptor unchanged.
        if (m != null) {
            // settingsDescriptor is the "Setting" parent and can hold any basic
            // children
            ISettingDescriptor classDesc = settingsDescriptor.getSubSetting(TARGET_CLASS);
                // Existing sub-settings are kept, so calling this again does not add duplicate
                // children.
                if (classDesc == null) {
                    classDesc = new SettingDescriptor(TARGET_CLASS, "htf:class");
                    settingsDescriptor.addSubSetting(classDesc);
                }

            ISettingDescriptor nameDesc = settingsDescriptor.getSubSetting(METHOD_NAME);
                if (nameDesc == null) {
                    nameDesc = new SettingDescriptor(METHOD_NAME, "xsd:string");
                    settingsDescriptor.addSubSetting(nameDesc);
                }

            ISettingDescriptor paramDesc = settingsDescriptor.getSubSetting(METHOD_PARAMS);
                if (paramDesc == null) {
                    paramDesc = new SettingDescriptor(METHOD_PARAMS, "htf:list");
                    settingsDescriptor.addSubSetting(paramDesc);
                }

            ISettingDescriptor paramClassDesc = paramDesc.getSubSetting(TARGET_CLASS);
                if (paramClassDesc == null) {
                    // The Class descriptor is shared by the method descriptor and the Parameters
                    // list, so each parameter entry is written back with the "htf:class" type.
                    paramDesc.addSubSetting(classDesc);
                }
        }
        return settingsDescriptor;
    }

    /**
     * Get the setting descriptor for this object.
     * @param strName the name of the setting
     * @param strConfigurationBase base dir for config file
     * @param mapSettingHandlers map of currently registered handlers
     * @param mapClassTypes classes to be supported
     * @param mapSettingsGlobal global settings
     * @param settingsParent parent setting
     * @param globalDescriptor global descriptor
     * @param parentDescriptor parent descriptor
     * @param setting the setting
     * @return descriptor for the setting
     * @throws Exception exception
     */
    @Override
    public ISettingDescriptor getDescriptorForSetting(final String strName,
                                                      final String strConfigurationBase,
                                                      final Map mapSettingHandlers,
                                                      final Map mapClassTypes,
                                                      final Map mapSettingsGlobal,
                                                      final Object settingsParent,
                                                      final ISettingDescriptor globalDescriptor,
                                                      final ISettingDescriptor parentDescriptor,
                                                      final Object setting) throws Exception {

        ISettingDescriptor tmpSettingDescriptor = parentDescriptor;
        if (tmpSettingDescriptor == null) {
            tmpSettingDescriptor = new SettingDescriptor(strName, "htf:method");
        }

        // Now we'll create all the sub-elements under the configuration if
        // they are not there already
        setChildDescriptors(setting, tmpSettingDescriptor);

        return tmpSettingDescriptor;
    }

}
