package oracle.security.am.foundation.map.querymodel.transform;

import oracle.security.am.foundation.map.exceptions.MapRuntimeException;
import oracle.security.am.foundation.map.query.EvaluationFilter;
import oracle.security.am.foundation.map.query.FilterFactory;
import oracle.security.am.foundation.map.query.Operation;
import oracle.security.am.foundation.map.querymodel.Criterion;
import oracle.security.am.foundation.map.querymodel.LogicCriterion;
import oracle.security.am.foundation.map.resource.LoggingMessageKeys;

/**
 * Transforms a {@link Criterion} instance containing a set of {@link Criterion} objects 
 * into an expected {@link EvaluationFilter}. The transformation is carried out logically, 
 * based on the defined operation. 
 */
public class LogicalCriterionTransformer implements Transformer
{
  private static LogicalCriterionTransformer instance = new LogicalCriterionTransformer();
  
  public LogicalCriterionTransformer()
  {
  }

  /**
   * Transforms and validates the criterion object to a valid evaluation filter.
   * @return evaluation filter for this criterion
   */
  public EvaluationFilter transform(Criterion criterion,
    FilterFactory factory, ExtractionMapper mapper)
  {
    EvaluationFilter result = null;
    
    // A non-LogicCriterion throws, and the exception reports the class name rather than the
    // criterion itself.
    if (criterion instanceof LogicCriterion)
    {
      LogicCriterion logicCriterion = (LogicCriterion) criterion;
      EvaluationFilter[] childFilters = new EvaluationFilter[logicCriterion.getCriteria()
          .size()];
      
      int step = 0;
      // Children are transformed recursively in list order, each with the same factory and mapper,
      // so nested logic criteria build a filter tree.
      for (Criterion childCriterion : logicCriterion.getCriteria())
      {
        childFilters[step++] = childCriterion.transform(factory, mapper);
      }
      
      Operation op = criterion.getOperation();
      // Unlike the attribute transformer, the child filters themselves are the operands, one per
      // child, passed as the varargs array itself. An empty criteria list passes a zero-length
      // array.
      result = factory.getFilter(op, childFilters);
    }
    else
    {
      MapRuntimeException mre = new MapRuntimeException(
        LoggingMessageKeys.INVALID_CRITERION_TYPE, criterion.getClass()
            .getName(), this.getClass().getName());
      
      throw mre;
    }

    return result;
  }

  /**
   * Returns the shared instance of this object.
   * @return instance of this object.
   */
  public static LogicalCriterionTransformer getInstance()
  {
    return instance;
  }
}
