package oracle.security.am.admin.config.handlers;

import java.util.Map;

import oracle.security.am.admin.config.model.MemorySize;

import org.apache.axiom.om.OMElement;
import org.eclipse.higgins.configuration.api.ISettingDescriptor;
import org.eclipse.higgins.configuration.common.SettingDescriptor;
import org.eclipse.higgins.configuration.xml.ISettingHandler;

/**
 * A handler to handle MemorySize objects only.
 */
public class MemorySizeHandler implements ISettingHandler {

    /**
     * Get the value of a setting of type MemorySize.
     * @param strName the tag name of the setting
     * @param strConfigurationBase base configuration dir
     * @param mapSettingHandlers map of setting handlers
     * @param mapSettingsGlobal map of global settings
     * @param settingsParent the parent setting
     * @param globalDescriptor global descriptor for top level settings across
     *         the configuration
     * @param parentDescriptor setting descriptor of the parent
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
            final ISettingDescriptor parentDescriptor,
            final OMElement omSetting) {
        // Text is trimmed before parsing; MemorySize itself upper-cases and trims again before
        // matching.
        String strValue = omSetting.getText().trim();
        // An unparsable size throws a ConfigurationException from the MemorySize constructor; this
        // handler does not catch it.
        return new MemorySize<String>(strValue);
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

        // This type name is written back when the setting is saved, so it must stay in step with
        // the handler registration.
        return new SettingDescriptor(strName, "htf:memorySize");
    }
}
