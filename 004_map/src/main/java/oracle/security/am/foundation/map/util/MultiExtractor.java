package oracle.security.am.foundation.map.util;

import java.util.ArrayList;
import java.util.List;

import oracle.security.am.foundation.map.exceptions.ExtractionException;

/**
 * A ValueExtractor over a list of extractors. It extracts one row from a
 * target: a List holding one value per extractor, in the extractors' order.
 */
public class MultiExtractor implements ValueExtractor
{
  private static final long serialVersionUID = 1L;
  private final List<ValueExtractor> extractors;

  /**
   * Creates a MultiExtractor over the given extractors.
   * @param extractorList the extractors giving the row values
   */
  public MultiExtractor(List<ValueExtractor> extractorList)
  {
    // Copied, so later changes to the caller's list do not change the rows.
    this.extractors = new ArrayList<ValueExtractor>(extractorList);
  }

  /**
   * Extracts one value per extractor from the target.
   * @param target object to extract the row from
   * @return the row as a List
   */
  public Object extract(Object target) throws ExtractionException
  {
    List<Object> row = new ArrayList<Object>(this.extractors.size());
    for (ValueExtractor extractor : this.extractors)
    {
      // An ExtractionException from any extractor ends the call; no partial row is returned.
      row.add(extractor.extract(target));
    }
    return row;
  }

  /**
   * Returns the ids of the extractors, in order.
   */
  public String getID()
  {
    StringBuffer buf = new StringBuffer();
    for (ValueExtractor extractor : this.extractors)
    {
      // Each id is followed by a comma, the last one too: ids a and b give "a,b,".
      buf.append(extractor.getID()).append(',');
    }
    return buf.toString();
  }

  /**
   * Two MultiExtractors are equal when their extractors are.
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof MultiExtractor)
    {
      // This is list equality, so the same extractors in another order make a different
      // MultiExtractor, just as their rows differ.
      return this.extractors.equals(((MultiExtractor) obj).extractors);
    }
    return false;
  }

  public int hashCode()
  {
    return this.extractors.hashCode();
  }

  public String toString()
  {
    return MultiExtractor.class.getName() + this.extractors;
  }
}
