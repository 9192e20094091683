package oracle.security.am.foundation.map.querymodel.transform;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.foundation.map.query.Operation;
import oracle.security.am.foundation.map.querymodel.AttributeDescriptor;
import oracle.security.am.foundation.map.util.ValueExtractor;

/**
 * The default {@link ExtractionMapper} implementation. Creates a {@link DefaultExtractor} for 
 * each attribute descriptor, using introspection to get values from attributes.
 */
public class DefaultExtractionMapper implements ExtractionMapper
{
  private static final long serialVersionUID = 1L;
  /**
   * Shared instance handed out by getInstance; the protected constructor still lets subclasses
   * make their own.
   */
  private static DefaultExtractionMapper mapper = new DefaultExtractionMapper();
  private static Logger logger = OAMLogger.getLogger(Component.FNDA);
  
  protected DefaultExtractionMapper()
  {
  }
  
  /**
   * Returns a {@link ValueExtractor} instance for this {@link Operation} and 
   * {@link AttributeDescriptor}.
   * @param attrDescriptor attribute to create extractor for
   * @param operation operation to create extractor for
   * @return extractor for this attribute and operation
   */
  public ValueExtractor getExtractor(AttributeDescriptor attrDescriptor,
    Operation operation)
  {
    // The level check keeps the string concatenation off the path when FINER is off.
    if(logger.isLoggable(Level.FINER))
    {
      logger.finer("building new default extractor for:" + attrDescriptor);
    }
    return new DefaultExtractor(attrDescriptor);
  }
  
  /**
   * Returns a list of {@link ValueExtractor} instances for this list of 
   * {@link AttributeDescriptor}. 
   * @param attrDescriptorArr attributes to create extractors for
   * @return extractors for these attributes
   */
  public List<ValueExtractor> getExtractorArray(List<? extends AttributeDescriptor> attrDescriptorArr)
  {
    List<ValueExtractor> resultList = new ArrayList<ValueExtractor>();

    for (AttributeDescriptor attrDescriptor : attrDescriptorArr)
    {
      resultList.add(getExtractor(attrDescriptor, null));
    }
    return resultList;
  }
  
  /**
   * Returns the shared instance of the extractor mapper.
   * @return extractor mapper instance.
   */
  public static DefaultExtractionMapper getInstance()
  {
    return mapper;
  }
}
