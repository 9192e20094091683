/*
 * Stand-in for the settings XML library (not served by any registry): the
 * descriptor of one setting, its name, its type and its ordered sub-settings.
 */
package org.eclipse.higgins.configuration.api;

import java.util.List;

public interface ISettingDescriptor {

    String getName();

    String getType();

    /** The sub-settings in document order. */
    List<ISettingDescriptor> getSubSettings();

    /** The first sub-setting of that name, or null. */
    ISettingDescriptor getSubSetting(String name);

    /** The sub-setting at that position, or null. */
    ISettingDescriptor getSubSetting(int index);

    void addSubSetting(ISettingDescriptor descriptor);

    void removeSubSetting(ISettingDescriptor descriptor);
}
