/*
 * Stand-in for the settings XML library (not served by any registry): the
 * handler of htf:map settings, a LinkedHashMap of the child settings.
 */
package org.eclipse.higgins.configuration.xml;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.axiom.om.OMElement;
import org.eclipse.higgins.configuration.api.ISettingDescriptor;
import org.eclipse.higgins.configuration.common.SettingDescriptor;

public class MapHandler implements ISettingHandler {

    public Object getSetting(String strName, String strConfigurationBase,
                             Map mapSettingHandlers, Map mapSettingsGlobal,
                             Object settingsParent, ISettingDescriptor globalDescriptor,
                             ISettingDescriptor settingDescriptor,
                             OMElement omSetting) throws Exception {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (OMElement child : ConfigurationHandler.childSettings(omSetting)) {
            map.put(child.getAttributeValue(ConfigurationHandler.NAME),
                    ConfigurationHandler.readSetting(child, strConfigurationBase, mapSettingHandlers,
                                                     mapSettingsGlobal, map, globalDescriptor,
                                                     settingDescriptor));
        }
        return map;
    }

    public ISettingDescriptor getDescriptorForSetting(String strName, String strConfigurationBase,
                                                      Map mapSettingHandlers, Map mapClassTypes,
                                                      Map mapSettingsGlobal, Object settingsParent,
                                                      ISettingDescriptor globalDescriptor,
                                                      ISettingDescriptor parentDescriptor,
                                                      Object setting) throws Exception {
        ISettingDescriptor descriptor = new SettingDescriptor(strName, "htf:map");
        for (Map.Entry<?, ?> entry : ((Map<?, ?>)setting).entrySet()) {
            if (entry.getValue() != null) {
                descriptor.addSubSetting(ConfigurationHandler.describe((String)entry.getKey(), entry.getValue(),
                                                                       mapSettingHandlers, mapClassTypes));
            }
        }
        return descriptor;
    }
}
