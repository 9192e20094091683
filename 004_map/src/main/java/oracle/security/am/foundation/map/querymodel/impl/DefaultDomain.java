package oracle.security.am.foundation.map.querymodel.impl;

import oracle.security.am.foundation.map.querymodel.SearchDomain;

/**
 * Default implementation of <code>SearchDomain</code>.
 *
 */
public class DefaultDomain implements SearchDomain
 {
	/**
	 * The name of this domain.
	 */
	private String name;

	/**
	 * The Alias of this <code>SearchDomain</code>;
	 */
	private String alias;

	/**
	 * <p>Creates a <code>SearchDomain</code> that using the given
	 * name for both it's name and alias.</p>
	 *
	 * @param domainName The name to use for the domain.
	 */
	public DefaultDomain( String domainName )
	{
		this.name = domainName;
		this.alias = domainName;
	}

	/**
	 * Constructor that takes a name and alias.
	 *
	 * @param domainName
	 * @param aliasName
	 */
	public DefaultDomain( String domainName, String aliasName )
	{
		this.name = domainName;
		this.alias = aliasName;
	}

	/* (non-Javadoc)
	 * @see oracle.security.am.foundation.map.querymodel.SearchDomain#getName()
	 */
	public String getName()
	{
		return this.name;
	}

	/* (non-Javadoc)
	 * @see oracle.security.am.foundation.map.querymodel.SearchDomain#getAlias()
	 */
	public String getAlias()
	{
		return this.alias;
	}

	/* (non-Javadoc)
	 * @see oracle.security.am.foundation.map.querymodel.SearchDomain#setAlias(java.lang.String)
	 */
	public void setAlias( String newAlias )
	{
		this.alias = newAlias;
	}

	/* (non-Javadoc)
	 * @see oracle.security.am.foundation.map.querymodel.SearchDomain#getInstance(java.lang.String)
	 */
	public SearchDomain getInstance( String newAlias )
	{
		if( newAlias != null )
		{
			// The same alias returns this instance, and a null alias also returns this instance,
			// leaving the alias unchanged.
			if( newAlias.equals(this.alias) )
			{
				return this; // no change.
			}
			else
			{
				// The new domain keeps this domain's name, so only the alias differs.
				return new DefaultDomain( this.name, newAlias );
			}
		}
		else
		{
			return this; 
		}
	}

	/**
	 * We consider the domain describes as equal if the name and alias are both
	 * matching.
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals( Object obj )
	{
		if( obj instanceof DefaultDomain )
		{
			SearchDomain otherDomain = (SearchDomain) obj;
			// Both getName and getAlias must be non-null, or this throws NullPointerException.
			return this.getName().equals(otherDomain.getName()) &&
				   this.getAlias().equals(otherDomain.getAlias());
		}

		return false;
	}

	/**
	 * Returns a HashCode for this object.
	 *
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode()
	{
		return this.name.hashCode() + this.alias.hashCode();
	}

	/**
	 * Returns a String representation fo this <code>Domain</code>.
	 *
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// Prints just the name when the alias matches it, for example "users"; otherwise it prints
		// name.alias, for example "users.u".
		return this.name + ((this.name.equals(this.alias))?"":"."+this.alias);
	}

}
