package oracle.security.am.foundation.map.querymodel.transform;

import java.util.List;

import oracle.security.am.foundation.map.query.Operation;
import oracle.security.am.foundation.map.querymodel.AttributeDescriptor;
import oracle.security.am.foundation.map.util.ValueExtractor;

/**
 * Creates extractors for AttributeDescriptor instances. Custom implementations
 * can be used to provide custom extraction mechanisms. 
 */
public interface ExtractionMapper
{
  /**
   * Returns a {@link ValueExtractor} instance for this {@link Operation} 
   * and {@link AttributeDescriptor}.
   * @param attrDescriptor attribute to create extractor for
   * @param operation operation to create extractor for
   * @return extractor for this attribute and operation   
   */
  public ValueExtractor getExtractor(AttributeDescriptor attrDescriptor, Operation operation);
  
  /**
   * Returns a list of {@link ValueExtractor} instances for this list of 
   * {@link AttributeDescriptor}. 
   * @param param attributes to create extractors for
   * @return extractors for these attributes   
   */
  public List<ValueExtractor> getExtractorArray(List<? extends AttributeDescriptor> param);
}
