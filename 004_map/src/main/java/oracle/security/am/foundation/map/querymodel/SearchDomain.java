package oracle.security.am.foundation.map.querymodel;

/**
 * A unique entity that represents an aggregate of attribute descriptors, to be
 * used in a query for an entity.
 * 
 */
public interface SearchDomain {

    /**
     * Gets the domain programmatic name
     * 
     * @return the domain name
     */
    public String getName();

    /**
     * Gets the domain alias
     * 
     * @return the domain alias
     */
    public String getAlias();

    /**
     * Sets the domainAlias
     * 
     * @param domainAlias
     *            the domainAlias to set
     */
    public void setAlias(String domainAlias);

    /**
     * Gets a new instance of the domain with the provided alias.
     * 
     * @param domainAlias
     *            the alias for the new domain instance
     * @return The new SearchDomain with the provided alias
     */
    public SearchDomain getInstance(String domainAlias);

    /**
     * Two domains are equal if they have equal names and aliases.
     * 
     * @param o
     *            the other SearchDomain to compare
     * @return true if equal to the other domain
     */
    public boolean equals(Object o);

}
