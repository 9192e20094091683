package oracle.security.am.foundation.map.querymodel.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.security.am.foundation.map.querymodel.AttributeDescriptor;
import oracle.security.am.foundation.map.querymodel.Criterion;
import oracle.security.am.foundation.map.querymodel.QueryDescriptor;

/**
 * <p>This class represents a <code>QueryDescriptor</code> that has the ability
 * to represent all the information in an object oriented search.</p>
 * 
 * 
 */
public class DefaultQueryDescriptor implements QueryDescriptor 
{
	/**
	 * The {@link Criterion} to search with.
	 */
	private Criterion criterion;
	
	/**
	 * The maximum number of search results to return.
	 */
	private int maxResults;
	
	/**
	 * List of the model attributes to return.
	 */
	private List<AttributeDescriptor> selectedAttrs = new ArrayList<AttributeDescriptor>();
	
	/**
	 * List of attributes to sort the result by.
	 */
	private List<Integer> sortAttrs = new ArrayList<Integer>();
	
	/**
	 * @see oracle.security.am.foundation.map.querymodel.QueryDescriptor#setCriterion(oracle.security.am.foundation.map.querymodel.Criterion)
	 */
	public void setCriterion(Criterion searchCriterion) 
	{
		this.criterion = searchCriterion;
	}

	/**
	 * @see oracle.security.am.foundation.map.querymodel.QueryDescriptor#getCriterion()
	 */
	public Criterion getCriterion() 
	{
		return this.criterion;
	}

	/**
	 * @see oracle.security.am.foundation.map.querymodel.QueryDescriptor#getMaximumSearchResults()
	 */
	public int getMaximumSearchResults() 
	{
		// Defaults to 0, which ResultSetAggregator treats as no limit.
		return this.maxResults;
	}

	/**
	 * @see oracle.security.am.foundation.map.querymodel.QueryDescriptor#setMaximumSearchResults(int)
	 */
	public void setMaximumSearchResults(int maximumResults) 
	{
		this.maxResults = maximumResults;
	}

	/**
	 * @see oracle.security.am.foundation.map.querymodel.QueryDescriptor#setSelectedAttributes(java.util.List)
	 */
	public void setSelectedAttributes(List<? extends AttributeDescriptor> selectedAttributes) 
	{
		// Clears the old selection before copying, so a null argument leaves an empty list rather
		// than the previous one.
		this.selectedAttrs.clear();
		
		if( selectedAttributes != null )
		{
			this.selectedAttrs.addAll(selectedAttributes);
		}
	}

	/**
	 * @see oracle.security.am.foundation.map.querymodel.QueryDescriptor#getSelectedAttributes()
	 */
	public List<? extends AttributeDescriptor> getSelectedAttributes() 
	{
		// Returns the live internal list, so changes by the caller change this descriptor.
		return this.selectedAttrs;
	}
	
	/* (non-Javadoc)
	 * @see oracle.security.am.foundation.map.querymodel.QueryDescriptor#setSortBy(java.util.List)
	 */
	public void setSortBy(List<Integer> sortByAttributes) {
		this.sortAttrs.clear();
		if( sortByAttributes != null )
		{
			this.sortAttrs.addAll(sortByAttributes);
		}
	}

	/* (non-Javadoc)
	 * @see oracle.security.am.foundation.map.querymodel.QueryDescriptor#getSortBy()
	 */
	public List<Integer> getSortBy() {
		// Returns the live internal list; ResultSetAggregator copies it, so later edits here do
		// not reach an aggregator that was already built.
		return sortAttrs;
	}
}
