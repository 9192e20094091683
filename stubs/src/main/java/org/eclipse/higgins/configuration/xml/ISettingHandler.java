/*
 * Stand-in for the settings XML library (not served by any registry): reads
 * the value of one setting of its type, and describes a value of that type.
 */
package org.eclipse.higgins.configuration.xml;

import java.util.Map;

import org.apache.axiom.om.OMElement;
import org.eclipse.higgins.configuration.api.ISettingDescriptor;

public interface ISettingHandler {

    /**
     * Reads the value of the setting element omSetting. Handlers of settings
     * with children add the children's descriptors to settingDescriptor.
     */
    Object getSetting(String strName, String strConfigurationBase,
                      Map mapSettingHandlers, Map mapSettingsGlobal,
                      Object settingsParent, ISettingDescriptor globalDescriptor,
                      ISettingDescriptor settingDescriptor,
                      OMElement omSetting) throws Exception;

    /**
     * Builds the descriptor of a value, with its sub-settings.
     */
    ISettingDescriptor getDescriptorForSetting(String strName, String strConfigurationBase,
                                               Map mapSettingHandlers, Map mapClassTypes,
                                               Map mapSettingsGlobal, Object settingsParent,
                                               ISettingDescriptor globalDescriptor,
                                               ISettingDescriptor parentDescriptor,
                                               Object setting) throws Exception;
}
