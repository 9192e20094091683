/*
 * Stand-in for the settings XML library (not served by any registry): a
 * setting value that writes its own setting element.
 */
package org.eclipse.higgins.configuration.xml;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMNamespace;
import org.eclipse.higgins.configuration.api.ISettingDescriptor;

public interface ModelObject {

    OMElement toOMElement(OMNamespace defaultNamespace, ISettingDescriptor descriptor,
                          int indentLevel, String indentSequence);
}
