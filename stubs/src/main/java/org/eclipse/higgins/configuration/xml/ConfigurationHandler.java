/*
 * Stand-in for the settings XML library (not served by any registry): parses
 * the settings document into typed settings and their descriptors through the
 * setting handlers, writes it back, and loads and stores it through the
 * project's StoreUtil.
 */
package org.eclipse.higgins.configuration.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.security.am.admin.config.util.Util;
import oracle.security.am.admin.config.util.store.StoreUtil;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.eclipse.higgins.configuration.api.ISettingDescriptor;
import org.eclipse.higgins.configuration.common.SettingDescriptor;

public class ConfigurationHandler {

    static final QName SETTING = new QName("Setting");
    static final QName NAME = new QName("Name");
    static final QName TYPE = new QName("Type");
    private static final QName SETTING_HANDLERS = new QName("SettingHandlers");
    private static final QName SETTING_HANDLER = new QName("SettingHandler");
    private static final QName HANDLER = new QName("Handler");
    private static final QName CLASS = new QName("Class");
    private static final String INDENT = "  ";

    private Map contextMap;
    private String configurationBase;
    private Map<String, Object> settings;
    private ISettingDescriptor settingDescriptor;
    private final Map<String, ISettingHandler> mapSettingHandlers = new HashMap<String, ISettingHandler>();
    private final Map<Class, String> mapClassTypes = new HashMap<Class, String>();
    /** Type, handler class and value class of each declared handler, in document order. */
    private final List<String[]> handlerDeclarations = new ArrayList<String[]>();

    public ConfigurationHandler() {
        register("xsd:string", new ValueHandler("xsd:string"), String.class);
        register("xsd:integer", new ValueHandler("xsd:integer"), Integer.class);
        register("xsd:boolean", new ValueHandler("xsd:boolean"), Boolean.class);
        register("htf:map", new MapHandler(), Map.class);
        register("htf:list", new ListHandler(), List.class);
        register("htf:reference", new ReferenceHandler(), ReferenceHandler.ReferenceObject.class);
    }

    private void register(String type, ISettingHandler handler, Class valueClass) {
        mapSettingHandlers.put(type, handler);
        if (valueClass != null) {
            mapClassTypes.put(valueClass, type);
        }
    }

    public void setContextMap(Map contextMap) {
        this.contextMap = contextMap;
    }

    public void setConfigurationBase(String configurationBase) {
        this.configurationBase = configurationBase;
    }

    /** The document goes through the stores of the context, which know the file. */
    public void setFileName(String fileName) {
    }

    /** Loads the document from the stores of the context and parses it. */
    public boolean configure(Map contextMap) throws Exception {
        this.contextMap = contextMap;
        return configure(StoreUtil.loadConfiguration(contextMap), contextMap);
    }

    /** Parses the given document; answers true when it holds settings. */
    public boolean configure(OMElement om, Map contextMap) throws Exception {
        if (contextMap != null) {
            this.contextMap = contextMap;
        }
        if (om == null) {
            return false;
        }
        for (Iterator<?> it = om.getChildrenWithName(SETTING_HANDLERS); it.hasNext();) {
            for (Iterator<?> decl = ((OMElement)it.next()).getChildrenWithName(SETTING_HANDLER); decl.hasNext();) {
                OMElement el = (OMElement)decl.next();
                String[] declaration = { el.getAttributeValue(TYPE), el.getAttributeValue(HANDLER),
                                         el.getAttributeValue(CLASS) };
                register(declaration[0],
                         (ISettingHandler)Class.forName(declaration[1]).getDeclaredConstructor().newInstance(),
                         declaration[2] == null ? null : Class.forName(declaration[2]));
                handlerDeclarations.add(declaration);
            }
        }
        List<OMElement> roots = childSettings(om);
        if (roots.isEmpty()) {
            return false;
        }
        OMElement root = roots.get(0);
        ISettingDescriptor rootDescriptor = new SettingDescriptor(root.getAttributeValue(NAME),
                                                                  root.getAttributeValue(TYPE));
        settings = (Map<String, Object>)handler(mapSettingHandlers, rootDescriptor.getType())
            .getSetting(rootDescriptor.getName(), configurationBase, mapSettingHandlers, null, null,
                        rootDescriptor, rootDescriptor, root);
        settingDescriptor = rootDescriptor;
        resolveReferences(settings);
        return true;
    }

    private void resolveReferences(Object value) {
        if (value instanceof ReferenceHandler.ReferenceObject) {
            ReferenceHandler.resolveReference((ReferenceHandler.ReferenceObject)value, settings, "");
        } else if (value instanceof Map) {
            for (Object child : ((Map)value).values()) {
                resolveReferences(child);
            }
        } else if (value instanceof List) {
            for (Object child : (List)value) {
                resolveReferences(child);
            }
        }
    }

    public Map<String, Object> getSettings() {
        return settings;
    }

    public ISettingDescriptor getSettingDescriptor() {
        return settingDescriptor;
    }

    public void setGlobalSettings(Map<String, Object> settings) {
        this.settings = settings;
    }

    public void setGlobalSettingDescriptor(ISettingDescriptor descriptor) {
        this.settingDescriptor = descriptor;
    }

    public Map getMapSettingHandlers() {
        return mapSettingHandlers;
    }

    public Map getMapClassTypes() {
        return mapClassTypes;
    }

    /** Writes the whole document to every store of the context. */
    public void applyUpdates() throws Exception {
        StoreUtil.storeConfiguration(getOMElement(), contextMap);
    }

    /** The whole document, written from the settings and their descriptors. */
    public OMElement getOMElement() throws Exception {
        if (settings == null) {
            return null;
        }
        OMFactory factory = OMAbstractFactory.getOMFactory();
        OMElement root = factory.createOMElement("Configuration", null);
        OMElement declarations = factory.createOMElement("SettingHandlers", null);
        for (String[] declaration : handlerDeclarations) {
            OMElement el = factory.createOMElement("SettingHandler", null);
            el.addAttribute(TYPE.getLocalPart(), declaration[0], null);
            el.addAttribute(HANDLER.getLocalPart(), declaration[1], null);
            if (declaration[2] != null) {
                el.addAttribute(CLASS.getLocalPart(), declaration[2], null);
            }
            indent(declarations, 2);
            declarations.addChild(el);
        }
        indent(declarations, 1);
        indent(root, 1);
        root.addChild(declarations);
        indent(root, 1);
        root.addChild(write(settingDescriptor, settings, 1));
        indent(root, 0);
        return root;
    }

    private OMElement write(ISettingDescriptor descriptor, Object value, int level) throws Exception {
        if (value instanceof ModelObject) {
            return ((ModelObject)value).toOMElement(null, descriptor, level, INDENT);
        }
        OMElement el = OMAbstractFactory.getOMFactory().createOMElement(SETTING.getLocalPart(), null);
        if (descriptor.getName() != null) {
            el.addAttribute(NAME.getLocalPart(), descriptor.getName(), null);
        }
        el.addAttribute(TYPE.getLocalPart(), descriptor.getType(), null);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>)value).entrySet()) {
                if (entry.getValue() != null) {
                    ISettingDescriptor sub = descriptor.getSubSetting((String)entry.getKey());
                    if (sub == null) {
                        sub = describe((String)entry.getKey(), entry.getValue(), mapSettingHandlers, mapClassTypes);
                    }
                    indent(el, level + 1);
                    el.addChild(write(sub, entry.getValue(), level + 1));
                }
            }
            indent(el, level);
        } else if (value instanceof List) {
            List<?> list = (List<?>)value;
            for (int i = 0; i < list.size(); i++) {
                ISettingDescriptor sub = descriptor.getSubSetting(i);
                if (sub == null) {
                    sub = describe(String.valueOf(i), list.get(i), mapSettingHandlers, mapClassTypes);
                }
                indent(el, level + 1);
                el.addChild(write(sub, list.get(i), level + 1));
            }
            indent(el, level);
        } else {
            el.setText(value.toString());
        }
        return el;
    }

    private static void indent(OMElement el, int level) {
        StringBuilder sb = new StringBuilder("\n");
        for (int i = 0; i < level; i++) {
            sb.append(INDENT);
        }
        el.addChild(el.getOMFactory().createOMText(sb.toString()));
    }

    static List<OMElement> childSettings(OMElement parent) {
        List<OMElement> children = new ArrayList<OMElement>();
        for (Iterator<?> it = parent.getChildrenWithName(SETTING); it.hasNext();) {
            children.add((OMElement)it.next());
        }
        return children;
    }

    static ISettingHandler handler(Map handlers, String type) {
        ISettingHandler handler = (ISettingHandler)handlers.get(type);
        if (handler == null) {
            throw new IllegalArgumentException("No setting handler for type " + type);
        }
        return handler;
    }

    /**
     * Reads one child setting through the handler of its type and adds its
     * descriptor to the parent's.
     */
    static Object readSetting(OMElement omSetting, String configurationBase, Map handlers,
                              Map globalSettings, Object parent, ISettingDescriptor globalDescriptor,
                              ISettingDescriptor parentDescriptor) throws Exception {
        ISettingDescriptor descriptor = new SettingDescriptor(omSetting.getAttributeValue(NAME),
                                                              omSetting.getAttributeValue(TYPE));
        Object value = handler(handlers, descriptor.getType())
            .getSetting(descriptor.getName(), configurationBase, handlers, globalSettings, parent,
                        globalDescriptor, descriptor, omSetting);
        if (parentDescriptor != null) {
            parentDescriptor.addSubSetting(descriptor);
        }
        return value;
    }

    /** The descriptor of a value built in code, typed by its class. */
    static ISettingDescriptor describe(String name, Object value, Map handlers, Map classTypes) throws Exception {
        return handler(handlers, Util.getHandlerType(classTypes, value))
            .getDescriptorForSetting(name, null, handlers, classTypes, null, null, null, null, value);
    }

    /** The handler of xsd:string, xsd:integer and xsd:boolean settings. */
    static class ValueHandler implements ISettingHandler {
        private final String type;

        ValueHandler(String type) {
            this.type = type;
        }

        public Object getSetting(String strName, String strConfigurationBase, Map mapSettingHandlers,
                                 Map mapSettingsGlobal, Object settingsParent,
                                 ISettingDescriptor globalDescriptor, ISettingDescriptor settingDescriptor,
                                 OMElement omSetting) {
            String text = omSetting.getText();
            if ("xsd:integer".equals(type)) {
                return Integer.valueOf(text.trim());
            }
            if ("xsd:boolean".equals(type)) {
                return Boolean.valueOf(text.trim());
            }
            return text;
        }

        public ISettingDescriptor getDescriptorForSetting(String strName, String strConfigurationBase,
                                                          Map mapSettingHandlers, Map mapClassTypes,
                                                          Map mapSettingsGlobal, Object settingsParent,
                                                          ISettingDescriptor globalDescriptor,
                                                          ISettingDescriptor parentDescriptor, Object setting) {
            return new SettingDescriptor(strName, type);
        }
    }

    /** The handler of htf:list settings, an ArrayList of the child settings. */
    static class ListHandler implements ISettingHandler {

        public Object getSetting(String strName, String strConfigurationBase, Map mapSettingHandlers,
                                 Map mapSettingsGlobal, Object settingsParent,
                                 ISettingDescriptor globalDescriptor, ISettingDescriptor settingDescriptor,
                                 OMElement omSetting) throws Exception {
            List<Object> list = new ArrayList<Object>();
            for (OMElement child : childSettings(omSetting)) {
                list.add(readSetting(child, strConfigurationBase, mapSettingHandlers, mapSettingsGlobal,
                                     list, globalDescriptor, settingDescriptor));
            }
            return list;
        }

        public ISettingDescriptor getDescriptorForSetting(String strName, String strConfigurationBase,
                                                          Map mapSettingHandlers, Map mapClassTypes,
                                                          Map mapSettingsGlobal, Object settingsParent,
                                                          ISettingDescriptor globalDescriptor,
                                                          ISettingDescriptor parentDescriptor,
                                                          Object setting) throws Exception {
            ISettingDescriptor descriptor = new SettingDescriptor(strName, "htf:list");
            List<?> list = (List<?>)setting;
            for (int i = 0; i < list.size(); i++) {
                descriptor.addSubSetting(describe(String.valueOf(i), list.get(i), mapSettingHandlers, mapClassTypes));
            }
            return descriptor;
        }
    }
}
