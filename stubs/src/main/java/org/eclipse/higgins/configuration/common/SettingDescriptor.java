/*
 * Stand-in for the settings XML library (not served by any registry): a plain
 * setting descriptor.
 */
package org.eclipse.higgins.configuration.common;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.higgins.configuration.api.ISettingDescriptor;

public class SettingDescriptor implements ISettingDescriptor {

    private final String name;
    private final String type;
    private final List<ISettingDescriptor> subSettings = new ArrayList<ISettingDescriptor>();

    public SettingDescriptor(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<ISettingDescriptor> getSubSettings() {
        return subSettings;
    }

    public ISettingDescriptor getSubSetting(String subName) {
        for (ISettingDescriptor sub : subSettings) {
            if (sub.getName() != null && sub.getName().equals(subName)) {
                return sub;
            }
        }
        return null;
    }

    public ISettingDescriptor getSubSetting(int index) {
        return index < subSettings.size() ? subSettings.get(index) : null;
    }

    public void addSubSetting(ISettingDescriptor descriptor) {
        subSettings.add(descriptor);
    }

    public void removeSubSetting(ISettingDescriptor descriptor) {
        subSettings.remove(descriptor);
    }

    public String toString() {
        return name + ":" + type + subSettings;
    }
}
