package oracle.security.am.foundation.map.querymodel;

import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.foundation.map.query.Operation;
import oracle.security.am.foundation.map.querymodel.impl.DefaultAttributeOperationMap;

/**
 * A concrete representation of an attribute type and how to handle it in a map
 * query.
 * 
 *         This attribute holder will provide for the ability to provide for
 *         this to be a single attribute of a domain. If the domain member is
 *         not set, then it is not qualified, and in the context of a
 *         SearchProvider, this descriptor must be easily relative.
 */
public class AttributeDescriptor {

    /** Default logger */
    private static final Logger logger =
        OAMLogger.getLogger(Component.FNDA);

    private final String name;
    private Serializable type;
    private SearchDomain domain;
    private String displayNameID;
    private String descriptionID;
    private AttributeOperationMap mapper;
    private String resourceBundleName;
    private Object value;
    private boolean defaultDisplay = false;

    /**
     * Create AttributeDescriptor with the given name and defaults for other
     * fields of String type
     * 
     * @param attrName
     *            the attribute name
     */
    public AttributeDescriptor(String attrName) {
        this.name = attrName;
        // By default the type is String and the operations come from the shared default map until
        // setType or setMapper change them.
        this.type = String.class;
        this.mapper = DefaultAttributeOperationMap.getInstance();
    }

    /**
     * Create AttributeDescriptor with the given name and Domain, and default
     * type of String.
     * 
     * @param attrName
     *            the attribute name
     * @param attrDomain
     *            the <tt>SearchDomain</tt>
     */
    public AttributeDescriptor(String attrName, SearchDomain attrDomain) {
        this(attrName);
        this.domain = attrDomain;
    }

    /**
     * Get the data type associated to the attribute
     * @return the data type
     */
    public Serializable getType() {
        return type;
    }

    /**
     * Set the data type associated to the attribute
     * @param dataType the data type
     */
    public void setType(Serializable dataType) {
        this.type = dataType;
    }

    /**
     * Set the domain descriptor for this AttributeDescriptor 
     * @param attrDomain the domain descriptor for this AttributeDescriptor
     */
    public void setDomain(SearchDomain attrDomain) {
        this.domain = attrDomain;
    }

    /**
     * Get the domain descriptor for this AttributeDescriptor 
     * @return the domain descriptor for this AttributeDescriptor
     */
    public SearchDomain getDomain() {
        return this.domain;
    }

    /**
     * Get the message key for the display name
     * @return the message key for the display namme or <tt>null</tt> if the messge key
     * has not been set up.
     */
    public String getDisplayNameID() {
        return this.displayNameID;
    }
    
    /**
     * Returns the Display Name for this AttributeDescriptor. Messages will be
     * localized according to the default Locale. If a message key has not been
     * selected for this attribute, or the key selected cannot be found in the
     * ResourceBundle for this AttrributeDescriptor, the name of the attribute
     * will be used.
     * 
     * @return the display name of the AttributeDescriptor
     */
    public String getDisplayName() {
        return getDisplayName(Locale.getDefault());
    }

    /**
     * Returns the Display Name for this AttributeDescriptor. Messages will be
     * localized according to the requested Locale. If a message key has not
     * been selected for this attribute, or the key selected cannot be found in
     * the ResourceBundle for this AttrributeDescriptor, the name of the
     * attribute will be used.
     * 
     * @return the display name of the AttributeDescriptor
     */
    public String getDisplayName(Locale locale) {
        return getMessage(locale, this.displayNameID);
    }

    /**
     * Returns the Description for this AttributeDescriptor. Messages will be
     * localized according to the default Locale. If a message key has not been
     * selected for this attribute, or the key selected cannot be found in the
     * ResourceBundle for this AttrributeDescriptor, the name of the attribute
     * will be used.
     * 
     * @return the description of the AttributeDescriptor
     */
    public String getDescription() {
        return getDescription(Locale.getDefault());
    }

    /**
     * Returns the Description for this AttributeDescriptor. Messages will be
     * localized according to the requested Locale. If a message key has not
     * been selected for this attribute, or the key selected cannot be found in
     * the ResourceBundle for this AttrributeDescriptor, the name of the
     * attribute will be used.
     * 
     * @return the description of the AttributeDescriptor
     */
    public String getDescription(Locale locale) {
        return getMessage(locale, this.descriptionID);
    }

    /**
     * Handles the lookup of a message for this attribute by its ID
     * 
     * @param locale
     *            the Locale for the message
     * 
     * @param messageID
     *            the message id in this ResourceBundle
     */
    private String getMessage(Locale locale, String messageID) {
        // Handles the fallback to name of the attribute
        if (messageID == null)
            messageID = this.name;

        String pattern = searchBundle(locale, messageID);

        // If nothing, then we can not look anywhere to find the ID
        if (pattern == null)
            pattern = messageID;

        return pattern;
    }

    /**
     * Searches the resource bundle for messageID, returning null if the bundle
     * or the message cannot be found
     * 
     * @param locale
     *            the Locale for the message
     * 
     * @param messageID
     *            the message id in this ResourceBundle
     * 
     */
    private String searchBundle(Locale locale, String messageID) {
        String pattern = null;

        // Any failure, such as a missing bundle, a null bundle name or a missing key, is swallowed
        // and gives null. The caller then falls back to the key.
        if (messageID != null) {
            try {
                ResourceBundle bundle = ResourceBundle.getBundle(getResourceBundleName(), locale);
                pattern = bundle.getString(messageID);
            } catch (Exception mre) {
            }
        }
        return pattern;
    }

    /**
     * Gets the descriptionID
     * 
     * @return the descriptionID
     */
    public String getDescriptionID() {
        return descriptionID;
    }

    /**
     * Return the allowed Operations for this <tt>AttributeDescriptor</tt>
     * instance.
     * 
     * @return A Set of allowed Operations
     */
    public Set<Operation> getAllowedOperations() {
        return mapper.getAllowedOperations(type);
    }

    /**
     * Returns the attribute name (ID) that this descriptor applies to
     * 
     * @return the attribute name (ID)
     */
    public String getName() {
        return name;
    }

    /**
     * Set the message ID for the label associated with this attribute. Note
     * that this will not be validated here, and left up to the provider to
     * provide this on get as a default/fallback/etc means to display an
     * attribute.
     * 
     * @param label
     *            the message key for the default display
     */
    public void setDisplayNameID(String label) {
        this.displayNameID = label;
    }

    /**
     * Set the message ID for the description
     * 
     * 
     * @see #setDisplayNameID(String)
     * 
     * @param description
     *            the message key for the description
     */
    public void setDescriptionID(String description) {
        this.descriptionID = description;
    }

    /**
     * Attributes operation mapper
     * 
     * @param mapper
     */
    public void setMapper(AttributeOperationMap mapper) {
        this.mapper = mapper;
    }

    /**
     * Gets the mapper
     * 
     * @return the mapper
     */
    public AttributeOperationMap getMapper() {
        return mapper;
    }

    /**
     * Returns an AttributeDescriptor which has a domain which matches the
     * domainAlias, or null if none has the relative name. This also supports
     * unqualified attributes.
     * 
     * @param domainAlias
     *            alias of the domain to search
     * @return the provider-specific AttributeDescriptor, or null if none found
     */
    public AttributeDescriptor getInstance(String domainAlias) {
        AttributeDescriptor ad;
        SearchDomain newDomInstance;

        // Calls getAlias().equals, so a domain whose alias is null throws here.
        if (domain != null) {
            if (domain.getAlias().equals(domainAlias)) {
                ad = this;
            } else {
                newDomInstance = domain.getInstance(domainAlias);
                ad = new AttributeDescriptor(name);
                ad.setDomain(newDomInstance);
                ad.setDescriptionID(descriptionID);
                ad.setDisplayNameID(displayNameID);
                ad.setMapper(mapper);
                ad.setType(type);
                ad.setResourceBundleName(resourceBundleName);
                ad.setValue(value);
                ad.setDefaultDisplay(defaultDisplay);
            }
        } else {
            // There is no domain, so set the same instance if no domain
            // alias was specified
            if ((domainAlias == null) || (domainAlias.trim().length() == 0)) {
                ad = this;
            } else {
                ad = null;
            }
        }
        return ad;
    }

    /**
     * Compares to another instance of an AttributeDescriptor to the other, it
     * depends on name and domain to compare to with equality
     */
    @Override
    public boolean equals(Object obj) {
        AttributeDescriptor otherAd;
        SearchDomain otherD;
        boolean isEq = false;

        // Only name and domain take part, so two descriptors with different types, mappers or
        // values still compare equal. This matches hashCode.
        if (obj instanceof AttributeDescriptor) {
            otherAd = (AttributeDescriptor)obj;
            if (name.equals(otherAd.getName())) {
                otherD = otherAd.getDomain();
                if (domain == null) {
                    isEq = otherD == null;
                } else {
                    isEq = domain.equals(otherD);
                }
            }
        }

        return isEq;
    }

    /**
     * Calculates a hashCode
     */
    @Override
    public int hashCode() {
        return name.hashCode() + (domain != null ? domain.hashCode() : 0);
    }

    /**
     * Sets the resourceBundleName
     * 
     * @param rbName
     *            the resourceBundleName to set
     */
    public void setResourceBundleName(String rbName) {
        this.resourceBundleName = rbName;
    }

    /**
     * Gets the resourceBundleName
     * 
     * @return the resourceBundleName
     */
    public String getResourceBundleName() {
        return resourceBundleName;
    }

    /**
     * Sets the value associated to the attribute
     * @param value - the attribute value 
     */
    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Gets attribute value
     * @return the attribute value
     */
    public Object getValue() {
        return value;
    }

    /**
     * Returns a String representation of the attribute
     * @return the attribute name, domain, display name and description.
     */
    public String toString() {
        // The display name and description go through bundle lookup, so toString can be slow and
        // can vary by default Locale.
        return name + "." + domain + ":" + getDisplayName() + ":" + getDescription();
    }
    
    /**
     * Sets whether the attribute should be displayed by default
     * @param defaultDisplay - boolean value indicating weathter the attribute should be displayed by default.
     */
    public void setDefaultDisplay(boolean defaultDisplay){
        this.defaultDisplay = defaultDisplay;
    }

    /**
     * Checks whether default display is set for the attribute
     * @return true if the attribute should be displayed by default.
     */
    public boolean isDefaultDisplay() {
        return defaultDisplay;
    }
}
