/*
 * Stand-in for the settings XML library (not served by any registry): the
 * handler of htf:reference settings, whose text is a slash path into the
 * settings.
 */
package org.eclipse.higgins.configuration.xml;

import java.util.Map;

import org.apache.axiom.om.OMElement;
import org.eclipse.higgins.configuration.api.ISettingDescriptor;
import org.eclipse.higgins.configuration.common.SettingDescriptor;

public class ReferenceHandler implements ISettingHandler {

    /** A reference: its path, and the setting it resolved to. */
    public static class ReferenceObject {
        private final String reference;
        private Object containedObject;

        public ReferenceObject(String reference) {
            this.reference = reference;
        }

        public Object getContainedObject() {
            return containedObject;
        }

        public void setContainedObject(Object containedObject) {
            this.containedObject = containedObject;
        }

        /** The path, as it is written back. */
        public String toString() {
            return reference;
        }
    }

    /**
     * Resolves the path of the reference, below basePath, in settings; the
     * reference holds null when the path leads nowhere.
     */
    public static void resolveReference(ReferenceObject ro, Map settings, String basePath) {
        Object current = settings;
        for (String element : (basePath + "/" + ro.reference).split("/")) {
            if (current instanceof ReferenceObject) {
                current = ((ReferenceObject)current).getContainedObject();
            }
            if (!element.isEmpty()) {
                current = (current instanceof Map) ? ((Map)current).get(element) : null;
            }
        }
        ro.setContainedObject(current);
    }

    public Object getSetting(String strName, String strConfigurationBase,
                             Map mapSettingHandlers, Map mapSettingsGlobal,
                             Object settingsParent, ISettingDescriptor globalDescriptor,
                             ISettingDescriptor settingDescriptor, OMElement omSetting) {
        return new ReferenceObject(omSetting.getText().trim());
    }

    public ISettingDescriptor getDescriptorForSetting(String strName, String strConfigurationBase,
                                                      Map mapSettingHandlers, Map mapClassTypes,
                                                      Map mapSettingsGlobal, Object settingsParent,
                                                      ISettingDescriptor globalDescriptor,
                                                      ISettingDescriptor parentDescriptor,
                                                      Object setting) {
        return new SettingDescriptor(strName, "htf:reference");
    }
}
