package oracle.security.am.admin.config.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.eclipse.higgins.configuration.api.ISettingDescriptor;
import org.eclipse.higgins.configuration.xml.ModelObject;

/**
 * The MethodObject.
 */
public class MethodObject implements Serializable, ModelObject {

    /** a Line Feed: "\n". */
    private static final String LINE_FEED = "\n";


    /** Class keyword: "Class". */
    private static final String CLASS = "Class";

    /** Class keyword: "Name". */
    private static final String METHOD_NAME = "Name";

    /** Class keyword: "Parameters". */
    private static final String PARAMETERS = "Parameters";

    /** Configuration keyword: "Name". */
    private static final String NAME = "Name";

    /** Configuration keyword: "Type". */
    private static final String TYPE = "Type";

    /** Configuration keyword: "Setting". */
    private static final String SETTING = "Setting";

    /** the methods name. */
    private String methodName;

    /** Class that declares this method. */
    private ClassObject declaringClass;

    /** Parameters for this method. */
    private List<ClassObject> parameters;

    /* the string representation of this method. */
    private String toString;

    /**
     * Default constructor.
     */
    public MethodObject() {
    }

    /**
     * Constructor.
     * @param mName the method name.
     * @param className the class that this method belongs to.
     * @param paramList the parameters expected for this method.
     */
    public MethodObject(final String mName,
                        final ClassObject className,
                        final List<ClassObject> paramList) {
        this.methodName = mName;
        this.declaringClass = className;
        this.parameters = paramList;
    }

    /**
     * Setter for the method name.
     * @param methodName the method name.
     */
    public void setMethodName(final String methodName) {
         this.methodName = methodName;
         this.toString = null;
    }

    /**
     * Getter for the method name.
     * @return method name
     */
    public String getMethodName() {
        return this.methodName;
    }

    /**
     * Setter for the class that declares this method.
     * @param className the class that this method belongs to.
     */
    public void setDeclaringClass(final ClassObject className) {
        this.declaringClass = className;
        this.toString = null;
    }

    /**
     * Getter for the class that declares this method.
     * @return the class that this method belongs to.
     */
    public ClassObject getDeclaringClass() {
        return this.declaringClass;
    }

    /**
     * Sets the expected parameters.
     * @param paramList the parameters expected for this method.
     */
    public void setParameterTypes(final List<ClassObject> paramList) {
        this.parameters = paramList;
        this.toString = null;
    }

    /**
     * Getter for the expected types.
     * @return Parameters expected for this method
     */
    public List<ClassObject> getParameterTypes() {
        return this.parameters;
    }

    /**
     * Equality function.
     * @param obj the object being tested for equality.
     * @return boolean true if equals, false otherwise.
     */
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof MethodObject)) {
            return false;
        }
        MethodObject otherObj = (MethodObject)obj;

        // Throws NullPointerException when any field of this object is null, for example one made
        // by the default constructor.
        return this.declaringClass.equals(otherObj.getDeclaringClass()) &&
               this.methodName.equals(otherObj.getMethodName()) &&
               this.parameters.equals(otherObj.getParameterTypes());
    }

    @Override
    public int hashCode() {
        return Objects.hash(declaringClass, methodName, parameters);
    }

    /**
     * Generates a (human readable) string repreentation of the method.
     * @return the string respresentation of the method.
     */
    @Override
    public String toString() {
        // The string is cached on first use; the setters clear it.
        if (this.toString == null) {
            StringBuilder buff = new StringBuilder(declaringClass.toString());
            buff.append(".");
            buff.append(this.methodName);
            buff.append("(");

            boolean firstTime = true;
            for(ClassObject param : parameters) {
                if (!firstTime) {
                    buff.append(", ");
                } else {
                    firstTime = false;
                }
                buff.append(param.getClassName());
            }
            buff.append(")");
            this.toString = buff.toString();
        }
        return toString;
    }

    /**
     * Writes a Setting element whose children are Class, Name and Parameters, in that order; the
     * descriptor must define all three sub-settings.
     */
    @Override
    public OMElement toOMElement(final OMNamespace defaultNamespace,
            final ISettingDescriptor descriptor,
            final int indentLevel,
            final String indentSequence) {

          OMFactory factory = OMAbstractFactory.getOMFactory();

          OMElement currentElement = factory.createOMElement(SETTING, defaultNamespace);

          String settingName = descriptor.getName();
          String settingType = descriptor.getType();
          currentElement.addAttribute(NAME, settingName, null);
          currentElement.addAttribute(TYPE, settingType, null);

          // Add Class tag
          addChildObject(currentElement, descriptor.getSubSetting(CLASS),
                         this.getDeclaringClass(), indentLevel + 1, indentSequence);
          // Add Name tag
          addChildObject(currentElement, descriptor.getSubSetting(METHOD_NAME),
                         this.getMethodName(), indentLevel + 1, indentSequence);

          // Add Parameters tag
          addChildObject(currentElement, descriptor.getSubSetting(PARAMETERS),
                         this.getParameterTypes(), indentLevel + 1, indentSequence);

          // A closing newline and indent come before the end tag, so the end tag lines up with the
          // opening tag.
          String closingIndent = getIndent(indentLevel, indentSequence);
          currentElement.addChild(factory.createOMText(closingIndent));

        return currentElement;
    }

    /**
     * Adds a new child OMElement with the specified value and name.
     *
     * @param currentElement Current OMElement
     * @param descriptor Setting descriptor object containing the required
     *        information to add this OMElement
     * @param value value associated with this Element
     * @param indentLevel indent level for this element
     * @param indentSequence indent sequence to use
     */
    private void addChildObject(final OMElement currentElement,
                                final ISettingDescriptor descriptor,
                                final Object value,
                                final int indentLevel,
                                final String indentSequence) {
        // A null descriptor throws NullPointerException here.
        String name = descriptor.getName();
        String type = descriptor.getType();
        OMFactory factory = OMAbstractFactory.getOMFactory();

        String indent = getIndent(indentLevel, indentSequence);
        currentElement.addChild(factory.createOMText(indent));

        OMElement child = factory.createOMElement(SETTING,currentElement.getDefaultNamespace());
        child.addAttribute(NAME, name, null);
        child.addAttribute(TYPE, type, null);
        currentElement.addChild(child);
        // The child keeps the same indent level; processChildObject indents nested list entries
        // one level deeper.
        processChildObject(child, descriptor, value,indentLevel,indentSequence);
    }

    /**
     * Process a child object and add appropriate settings to the OMElement.
     *
     * @param element current OMElement to add the child element to
     * @param descriptor setting descriptor
     * @param value the value to add to the OMElement
     * @param indentLevel the indent level
     * @param indentSequence the indent sequence
     */
    private void processChildObject(final OMElement element,
                                    final ISettingDescriptor descriptor,
                                    final Object value,
                                    final int indentLevel,
                                    final String indentSequence) {
        // for the case of a list
        if (value instanceof List){
            List settingList = (List)value;

            List subSettings = descriptor.getSubSettings();

            // try to get subsetting name and type
            ISettingDescriptor nextDescriptor = null;

            // With no sub-setting descriptors the list entries are not written at all, and only
            // the closing indent is added.
            if (subSettings != null && subSettings.size() >  0) {
                int subSettingSize = subSettings.size();
                for(int i = 0; i<settingList.size(); i++) {
                    // When the list is longer than the sub-setting descriptors, later entries
                    // reuse the last descriptor; for example, one "Class" descriptor serves every
                    // parameter.
                    if (subSettingSize > i) {
                        nextDescriptor =  descriptor.getSubSetting(i);
                    }
                    addChildObject(element, nextDescriptor, settingList.get(i),
                                   indentLevel + 1, indentSequence );
                }
            }

            OMFactory factory = OMAbstractFactory.getOMFactory();
            String closingIndent = getIndent(indentLevel, indentSequence);
            element.addChild(factory.createOMText(closingIndent));
        }
        else {
            // A null value throws NullPointerException here.
            element.setText(value.toString());
        }
    }

    /**
     * generate indent sequence.
     *
     * @param level indent level
     * @param indentSeq indent sequence to use
     * @return an indent sequence string
     */
    private String getIndent(final int level, final String indentSeq) {
        // For example, level 2 with "  " gives "\n" followed by four spaces.
        StringBuilder sb = new StringBuilder(LINE_FEED);
        for (int i = level; i > 0; i--) {
            sb.append(indentSeq);
        }

        return sb.toString();
    }

}
