package oracle.security.am.admin.config.handlers;

import java.util.Map;

import org.apache.axiom.om.OMElement;
import org.eclipse.higgins.configuration.api.ISettingDescriptor;
import org.eclipse.higgins.configuration.common.SettingDescriptor;
import org.eclipse.higgins.configuration.xml.ISettingHandler;

/**
 * A handler to handle long objects only.
 */
public class LongHandler implements ISettingHandler {

    /**
     * Get the value of a setting that is a long data type.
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
    public Object getSetting(final String strName,
            final String strConfigurationBase,
            final Map mapSettingHandlers,
            final Map mapSettingsGlobal,
            final Object settingsParent,
            final ISettingDescriptor globalDescriptor,
            final ISettingDescriptor settingDescriptor,
            final OMElement omSetting) {

        // getText returns the whole text content of the element, including any whitespace around
        // the number.
        String strValue = omSetting.getText();

        strValue = strValue.trim();

        // Text that is not a decimal long, such as an empty string or "10L", throws
        // NumberFormatException to the caller, as does a value outside the long range.
        return new Long(strValue);
    }

    /**
     * Get the setting descriptor for a long object.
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
    public ISettingDescriptor getDescriptorForSetting(final String strName,
            final String strConfigurationBase,
            final Map mapSettingHandlers,
            final Map mapClassTypes,
            final Map mapSettingsGlobal,
            final Object settingsParent,
            final ISettingDescriptor globalDescriptor,
            final ISettingDescriptor parentDescriptor,
            final Object setting) {

        // "xsd:long" matches the default descriptor type above, so a value that is read and then
        // written again keeps the same type.
        return new SettingDescriptor(strName, "xsd:long");
    }


}
