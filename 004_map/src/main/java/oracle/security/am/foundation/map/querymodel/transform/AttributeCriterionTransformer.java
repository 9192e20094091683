/*
 * Builds an EvaluationFilter from an AttributeCriterion by swapping each AttributeDescriptor
 * operand for the ValueExtractor the mapper supplies, keeping the other operands as they are, and
 * asking the factory for a filter for the criterion's operation. Any other criterion type raises
 * MapRuntimeException.
 */
package oracle.security.am.foundation.map.querymodel.transform;

import java.io.Serializable;
import java.util.List;

import oracle.security.am.foundation.map.exceptions.MapRuntimeException;
import oracle.security.am.foundation.map.query.EvaluationFilter;
import oracle.security.am.foundation.map.query.FilterFactory;
import oracle.security.am.foundation.map.querymodel.AttributeCriterion;
import oracle.security.am.foundation.map.querymodel.AttributeDescriptor;
import oracle.security.am.foundation.map.querymodel.Criterion;
import oracle.security.am.foundation.map.resource.LoggingMessageKeys;
import oracle.security.am.foundation.map.util.ValueExtractor;

/**
 * Transforms a attribute operation into an {@link EvaluationFilter} object.
 */
public class AttributeCriterionTransformer implements Transformer
{
  public AttributeCriterionTransformer()
  {
  }

  public EvaluationFilter transform(Criterion criterion,
    FilterFactory factory, ExtractionMapper mapper)
  {
    EvaluationFilter result = null;

    if (criterion instanceof AttributeCriterion)
    {
      // Checked before any operand is read, so a null factory returns null without consulting the
      // mapper; the mapper itself must be non-null whenever a descriptor operand is present.
      if (factory == null)
        return null;

      AttributeCriterion attrCriterion = (AttributeCriterion) criterion;
      List operandList = attrCriterion.getAllOperands();
      // One slot per operand, filled in the same order, so operands [descriptor Name, "bob"]
      // become [extractor for Name, "bob"].
      Object[] filterOperandArr = new Object[operandList.size()];

      int step = 0;
      // convert AttributeDescriptor that indicate which attribute
      // Filter will operate on, into ValueExtractor that allow actual 
      // access to an instance object attribute
      for (Object operand : operandList)
      {
        if (operand instanceof AttributeDescriptor)
        {
          AttributeDescriptor attrDesc = (AttributeDescriptor) operand;
          ValueExtractor extractor = mapper.getExtractor(attrDesc,
            attrCriterion.getOperation());

          filterOperandArr[step] = extractor;
        }
        else if (!isOperandSpecial(operand, factory, criterion))// otherwise copy operand as is
          filterOperandArr[step] = operand;

        step++;
      }

      // the whole operand array is passed as a single filter operand
      result = factory.getFilter(criterion.getOperation(),
        new Serializable[] { filterOperandArr });
    }
    else
    {
      // The criterion object itself fills the {0} slot of the message, and this class's name fills
      // {1}.
      MapRuntimeException mre = new MapRuntimeException(
        LoggingMessageKeys.INVALID_CRITERION_TYPE, criterion,
        this.getClass().getName());
      throw mre;
    }

    return result;
  }

  /**
   * Returns false for every operand, so each non-descriptor operand is copied into the array.
   */
  private boolean isOperandSpecial(Object operand, FilterFactory factory,
    Criterion criterion)
  {
    return false;
  }
}
