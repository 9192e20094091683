package oracle.security.am.foundation.map.querymodel.transform;

import oracle.security.am.foundation.map.query.EvaluationFilter;
import oracle.security.am.foundation.map.query.FilterFactory;
import oracle.security.am.foundation.map.querymodel.Criterion;

/**
 * Object produces {@link EvaluationFilter} objects from {@link Criterion} objects 
 * using {@link FilterFactory} and {@link ExtractionMapper} objects. The former 
 * are used to get filters for basic query operations, such as 'equals', 'less than' etc.
 * The mapper is used to create extractors for instances of {@link AttributeDescriptor}.
 */
public interface Transformer
{
  /**
   * Transforms the criterion object with the factor and descriptor mapper 
   * returning an evaluation filter.
   * @param criterion to transform to a filter
   * @param factory filter factory used to generate filters
   * @param mapper extraction mapper to use to get values from attributes for filtering
   * @return filter generated from this criterion
   */
  public EvaluationFilter transform(Criterion criterion,
    FilterFactory factory, ExtractionMapper mapper);
}
