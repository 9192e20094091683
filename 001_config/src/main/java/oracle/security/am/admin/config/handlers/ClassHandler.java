package oracle.security.am.admin.config.handlers;

import java.util.Map;

import oracle.security.am.admin.config.model.ClassObject;

import org.apache.axiom.om.OMElement;
import org.eclipse.higgins.configuration.api.ISettingDescriptor;
import org.eclipse.higgins.configuration.common.SettingDescriptor;
import org.eclipse.higgins.configuration.xml.ISettingHandler;

/**
 * A handler to handle Class objects only.
 * The class name placed within the Setting element is wrapped in a
 * ClassObject and not loaded here.
 */
public class ClassHandler implements ISettingHandler {

    /**
     * Get the value of a setting that is a Class data type.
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
     */
    @Override
    public Object getSetting(String strName, String strConfigurationBase,
        Map mapSettingHandlers, Map mapSettingsGlobal, Object settingsParent,
        ISettingDescriptor globalDescriptor,
        ISettingDescriptor settingDescriptor, OMElement omSetting) {
        // Surrounding whitespace is trimmed so indented XML text yields a bare class name; an
        // empty element gives an empty name.
        String strValue = omSetting.getText().trim();
        // Don't load the class here; only keep its name.
        // The result is a ClassObject, never a java.lang.Class, so a class missing at parse time
        // does not fail here.
        return new ClassObject(strValue);
    }

    /**
     * Get the setting descriptor for a class object.
     * @param strName the name of the setting
     * @param strConfigurationBase base dir for config file
     * @param mapSettingHandlers map of currently registered handlers
     * @param mapClassTypes classes to be supported
     * @param mapSettingsGlobal global settings
     * @param settingsParent parent setting
     * @param globalDescriptor global descriptor
     * @param parentDescriptor parent descriptor
     * @param setting the setting
     * @return  descriptor for the setting
     */
    @Override
    public ISettingDescriptor getDescriptorForSetting(String strName,
        String strConfigurationBase, Map mapSettingHandlers,
        Map mapClassTypes, Map mapSettingsGlobal, Object settingsParent,
        ISettingDescriptor globalDescriptor,
        ISettingDescriptor parentDescriptor, Object setting) {

        // The type "htf:class" must match the type that selects this handler, or the setting would
        // be written back under a type that no handler reads.
        return new SettingDescriptor(strName, "htf:class");
    }
}
