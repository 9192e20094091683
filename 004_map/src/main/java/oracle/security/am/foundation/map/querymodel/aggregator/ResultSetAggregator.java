package oracle.security.am.foundation.map.querymodel.aggregator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.foundation.map.exceptions.MapRuntimeException;
import oracle.security.am.foundation.map.processor.InvocableAggregator;
import oracle.security.am.foundation.map.processor.ParallelAwareAggregator;
import oracle.security.am.foundation.map.querymodel.QueryDescriptor;
import oracle.security.am.foundation.map.querymodel.transform.DefaultExtractionMapper;
import oracle.security.am.foundation.map.querymodel.transform.ExtractionMapper;
import oracle.security.am.foundation.map.resource.LoggingResourceBundle;
import oracle.security.am.foundation.map.util.MultiExtractor;
import oracle.security.am.foundation.map.util.ValueExtractor;

/**
 * Aggregates the rows extracted by a MultiExtractor from all the data nodes.
 */
public class ResultSetAggregator implements ParallelAwareAggregator
{
	private static final long serialVersionUID = 1L;
	private static Logger logger = OAMLogger.getLogger(Component.FNDA);
	private static final String CLASS = ResultSetAggregator.class.getName();
	
	/**
	 * The MultiExtractor object which generates List<Object> record objects.
	 */
	private MultiExtractor rsExtractor;

	/**
	 * The attributes to be used for sorting.
	 */
	private List<Integer> sortAttributes = new ArrayList<Integer> ();

	/**
	 * Maximum number of rows to include in the result set
	 */
	private final int maxSize;
	
	/**
	 * Basic constructor.
	 */
	public ResultSetAggregator()
	{
		// Zero means no row limit; processList only trims when maxSize is above zero.
		this.maxSize = 0;
	}

	/**
	 * Optionally allow setting maximum rows at this point.
	 */
	public ResultSetAggregator( int maxNumberOfRows )
	{
		this.maxSize = maxNumberOfRows;
	}

	/**
	 * Complete constructor.
	 *
	 * Builds a MultiExtractor with the selected list of attributes to 
	 * extract from the model object to generate row objects. Copies the
	 * sort attribute positions of the query descriptor into a list.
	 *
	 * @param mapper
	 *            - the extraction mapper, or null for the default one
	 * @param qd
	 *            - the query descriptor
	 */
	public ResultSetAggregator(ExtractionMapper mapper, QueryDescriptor qd)
	{
		super();

		if(qd==null)
		{
			MapRuntimeException mre = new MapRuntimeException( "OAMSSA-04043" );
			logger.throwing(CLASS, "init", mre );
			throw mre;
		}

		if(mapper==null)
		{
			mapper = DefaultExtractionMapper.getInstance();
		}

		List<ValueExtractor> extractorList = mapper.getExtractorArray(qd.getSelectedAttributes());
		this.rsExtractor = new MultiExtractor(extractorList);

		// Sort positions are copied into this aggregator's own list, so later changes to the
		// descriptor's list do not change the sort order.
		if (qd.getSortBy() != null)
		{
			this.sortAttributes.addAll(qd.getSortBy());
		}

		// A descriptor with a maximum of zero or less gives an aggregator that never trims.
		this.maxSize = qd.getMaximumSearchResults();
	}

	/**
	 * Implemented method.
	 *
	 * @see oracle.security.am.foundation.map.processor.ParallelAwareAggregator#
	 *      getParallelAggregator()
	 */
	public InvocableAggregator getParallelAggregator()
	{
		return this;
	}

	/**
	 * Effectively duplicates what aggregate(Set) does, only with collections.
	 *
	 * The merged result is trimmed to the maximum size, if needed.
	 *
	 * @see oracle.security.am.foundation.map.processor.ParallelAwareAggregator#
	 *      aggregateResults(java.util.Collection)
	 */
	public Object aggregateResults(Collection results)
	{
		// maxSize is only an initial capacity here; the merged list can grow past it until
		// processList trims it. A maximum below zero means no limit.
		List resultList = new ArrayList(Math.max(this.maxSize, 0));
		Iterator it = results.iterator();
		while( it.hasNext() )
		{
			// Each element of results has to be a Collection of rows, such as the list returned by
			// aggregate; any other element throws ClassCastException.
			resultList.addAll((Collection)it.next());
		}

		processList( resultList );

		return resultList;
	}

    /**
     * Returns a result set of typed row objects.
     * Note that the entries are Map.Entry objects.
     *
     * @see oracle.security.am.foundation.map.processor.ParallelAwareAggregator#
     *      aggregate(java.util.Set)
     */
    public Object aggregate( Set setEntries )
    {
        List resultList = new ArrayList(Math.max(this.maxSize, 0));

        for (Object entryObject : setEntries)
        {
        	Map.Entry entry = (Map.Entry)entryObject;
            // Rows for which the extractor returns null are left out of the result, so the result
            // can hold fewer rows than setEntries.
            List list = (List)this.rsExtractor.extract(entry.getValue());
            if(list!=null)
            {
            	resultList.add(list);
            }
        }

        processList( resultList );

        return resultList;
    }

    /**
     * Sorts first and trims afterwards, so the rows kept are the first maxSize rows in sort order,
     * not the first ones collected. With maxSize 10 and 25 merged rows, rows 10 to 24 of the
     * sorted list are removed.
     */
    private void processList( List resultList )
    {
        if(!this.sortAttributes.isEmpty())
        {
            Collections.sort( resultList, constructComparator() );
        }

    	// trims the result list to the maximum size, if needed.
		if( this.maxSize > 0 )
		{
    		if( resultList.size() > this.maxSize )
    		{
    			// Clearing the subList view removes those rows from resultList itself, without
    			// building a new list.
    			resultList.subList(this.maxSize,resultList.size()).clear();
    		}
		}
    }

	/**
	 * Overridden method
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		if(obj instanceof ResultSetAggregator)
		{
			ResultSetAggregator otherAggregator = (ResultSetAggregator) obj;

			// Two aggregators with a null rsExtractor count as equal whatever their sort
			// attributes; hashCode matches this by adding the sort attributes only when
			// rsExtractor is set.
			if (this.rsExtractor != null &&
					this.rsExtractor.equals(otherAggregator.getRsExtractor() ))
			{
				if (this.sortAttributes
						.equals(otherAggregator.getSortByList()))
				{
					return true;
				}
			}
			else
			{
				// checks for null rsExtractor on both sides.
				return (this.rsExtractor == null)
						&& (otherAggregator.getRsExtractor() == null);
			}
		}

		return false;
	}

	/**
	 * Overriden method
	 *
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		int code = ResultSetAggregator.class.hashCode();
		// equals ignores the sort attributes when rsExtractor is null
		if (this.rsExtractor != null)
		{
			code += this.rsExtractor.hashCode() + this.sortAttributes.hashCode();
		}
		return code;
	}

	/**
	 * Overriden method.
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return ResultSetAggregator.class.getName();
	}

	/**
	 * Returns the result set extractor used by this aggregator.
	 *
	 * @return MultiExtractor instance used by this aggregator.
	 */
	public MultiExtractor getRsExtractor()
	{
		return this.rsExtractor;
	}

	/**
	 * Returns the list of attributes to be sorted on when aggregating this
	 * result.
	 *
	 * @return List of attributes to be sorted on.
	 */
	public List<Integer> getSortByList()
	{
		return this.sortAttributes;
	}

	/**
	 * Returns a comparator that orders rows by the sort attributes.
	 */
	private Comparator constructComparator()
	{
		return new MultiExtractionComparator();
	}

    /**
     * Returns the maximum size being used.
     *
     * @return max int value
     */
    public int getMaxSize()
    {
        return this.maxSize;
    }

	/**
	 * @param rsExtractor the rsExtractor to set
	 */
	public void setRsExtractor(MultiExtractor rsExtractor)
	{
		this.rsExtractor = rsExtractor;
	}

	/**
	 * @param sortAttributes the sortAttributes to set
	 */
	public void setSortAttributes(List<Integer> sortAttributes)
	{
		// Replaces the sort attributes already held, including those copied from the query
		// descriptor.
		this.sortAttributes.clear();
		this.sortAttributes.addAll(sortAttributes);
	}

	/**
	 * This is a comparator implementation to compare two extracted rows.
	 */
	public class MultiExtractionComparator implements Comparator
	{
		/**
		 * Method compares two rows.
		 *
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		@SuppressWarnings( "unchecked" )
		public int compare(Object o1, Object o2)
		{
			// we attempt to sort on each one provided up to the point that we
			// have a non-zero result.  If a step fails, then we continue and
			// try the next.  If all micro-steps fail, then we treat as zero and
			// they can be returned in "db" order.
			// Positions are 1-based and the sign gives the direction: 2 sorts ascending on row
			// element 1, and -2 sorts descending on the same element. A non-zero result from an
			// earlier position decides the order, and later positions only break ties.
			for(Integer position : sortAttributes )
			{
				try
				{
					int iResult = safeCompare(position,o1,o2);
					// A position of 0 also reads element 0 and always sorts ascending, because the
					// direction test treats 0 as positive.
					if( iResult == 0 ){ continue; }
					else { return position>-1 ? iResult : -iResult; }
				}
				catch(Exception e)
				{
					// A position that fails to compare, for example one outside the row or holding
					// values that are not Comparable, is logged and skipped, and the next position
					// is tried.
					String msg = MessageFormat.format( LoggingResourceBundle.get("OAMSSA-04044"), position );
					logger.log( Level.WARNING, msg, e );
				}
			}

			return 0;
		}

		private int safeCompare(Integer position, Object o1, Object o2)
		{
			int operatingPosition = Math.abs(position);

			// Converts the 1-based position to a list index; 0 is left at index 0 so it does not
			// become -1.
			if( operatingPosition > 0 ) operatingPosition--;

			Object v1 = ((List)o1).get(operatingPosition);
			Object v2 = ((List)o2).get(operatingPosition);

			if( v1 == null || v2 == null )
			{
				return compareNullValues( v1, v2 );
			}
			else
			{
				// Both values must be Comparable with each other; a ClassCastException here is
				// caught by compare.
				return ((Comparable)v1).compareTo(v2);
			}
		}
	}

	private int compareNullValues(Object t1, Object t2)
	{
		// A null value sorts before a non-null value, and two nulls are equal. For a descending
		// position this is reversed, with nulls last.
		if( t1 == null )
			return t2 == null ? 0 : -1;

		return t2 == null ? 1 : 0; // returns the non-null object as greater
	}

}
