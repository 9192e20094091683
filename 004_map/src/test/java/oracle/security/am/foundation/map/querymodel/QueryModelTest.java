/*
 * Tests the query model end to end. Criteria are turned into an EvaluationFilter tree through a
 * caller's FilterFactory and the default extraction mapper, and read Person beans through their
 * getters. The other tests cover how ResultSetAggregator sorts and trims rows, which operations
 * each attribute type allows, and how display names and exception messages are looked up in
 * LoggingResourceBundle by message ID. Message IDs asserted in the first two tests reappear in the
 * last two with their English texts.
 */
package oracle.security.am.foundation.map.querymodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;

import oracle.security.am.foundation.map.exceptions.ExtractionException;
import oracle.security.am.foundation.map.exceptions.MapRuntimeException;
import oracle.security.am.foundation.map.exceptions.SearchProviderException;
import oracle.security.am.foundation.map.query.EvaluationFilter;
import oracle.security.am.foundation.map.query.Expression;
import oracle.security.am.foundation.map.query.FilterFactory;
import oracle.security.am.foundation.map.query.MapFilter;
import oracle.security.am.foundation.map.query.Operation;
import oracle.security.am.foundation.map.query.Subject;
import oracle.security.am.foundation.map.querymodel.aggregator.ResultSetAggregator;
import oracle.security.am.foundation.map.querymodel.impl.DefaultAttributeOperationMap;
import oracle.security.am.foundation.map.querymodel.impl.DefaultDomain;
import oracle.security.am.foundation.map.querymodel.impl.DefaultQueryDescriptor;
import oracle.security.am.foundation.map.querymodel.transform.DefaultExtractionMapper;
import oracle.security.am.foundation.map.resource.LoggingResourceBundle;
import oracle.security.am.foundation.map.util.ValueExtractor;

public class QueryModelTest {

    /**
     * Attribute "Name" is read through getName and "Age" through getAge; a value without such
     * getters makes filter evaluation throw ExtractionException.
     */
    public static class Person implements Serializable {
        private final String name;
        private final Integer age;
        Person(String name, Integer age) { this.name = name; this.age = age; }
        public String getName() { return name; }
        public Integer getAge() { return age; }
    }

    /** The caller's filter factory: EQUALS, GREATER_THAN over [extractor, value], AND over filters. */
    static class TestFilterFactory implements FilterFactory {
        /**
         * For AND, params[0] and params[1] are the two child filters; for any other operation,
         * params[0] is an Object[] of [ValueExtractor, value].
         */
        public MapFilter getFilter(final Operation op, final Serializable... params) {
            return new MapFilter() {
                public boolean evaluate(Object o) {
                    if (op == Operation.AND) {
                        return ((EvaluationFilter)params[0]).evaluate(o) && ((EvaluationFilter)params[1]).evaluate(o);
                    }
                    Object[] operands = (Object[])params[0];
                    Object actual = ((ValueExtractor)operands[0]).extract(o);
                    // Only EQUALS is tested here; every other non-AND operation falls through to
                    // the greater-than comparison below.
                    if (op == Operation.EQUALS) {
                        return operands[1].equals(actual);
                    }
                    // The extracted value must be larger than the operand: age 40 against 30 gives
                    // compareTo > 0, so true.
                    return ((Comparable)actual).compareTo(operands[1]) > 0;
                }
                public Subject getSubject() { return null; }
                public Serializable getOperation() { return op; }
                public Object getNativefilter() { return null; }
                public Object getValue() { return null; }
                public Expression getExpression() { return null; }
            };
        }
    }

    /**
     * The type set here picks the allowed operations in allowedOperationsAndDisplayNames.
     */
    private static AttributeDescriptor attribute(String name, Serializable type) {
        AttributeDescriptor ad = new AttributeDescriptor(name);
        ad.setType(type);
        return ad;
    }

    @Test
    public void criteriaTransformIntoFilterTree() {
        AttributeDescriptor name = attribute("Name", String.class);
        AttributeDescriptor age = attribute("Age", Integer.class);
        LogicCriterion and = new LogicCriterion("both", Operation.AND,
            new AttributeCriterion("isBob", Operation.EQUALS, name, "bob"),
            new AttributeCriterion("older", Operation.GREATER_THAN, age, 30));

        // The AND criterion becomes an AND filter whose two children come from the two attribute
        // criteria.
        EvaluationFilter filter = and.transform(new TestFilterFactory(), DefaultExtractionMapper.getInstance());

        // "bob" equals "bob" and 40 > 30, so both children pass.
        assertTrue(filter.evaluate(new Person("bob", 40)));
        // 20 > 30 is false, so AND fails although the name matches.
        assertFalse(filter.evaluate(new Person("bob", 20)));
        assertFalse(filter.evaluate(new Person("ann", 40)));
        // The extractor for "Name" finds no getName on a String, and the failure surfaces as
        // ExtractionException.
        try {
            filter.evaluate("no getters");
            fail("a String has no getName");
        } catch (ExtractionException expected) {
        }

        try {
            // The AND criterion already holds two operands, so a third is refused; the last test
            // shows this ID's text is "Operation AND supports 2 operand(s) only."
            and.addCriterion(new AttributeCriterion("third", Operation.EQUALS, name, "x"));
            fail("AND takes two operands");
        } catch (MapRuntimeException expected) {
            assertEquals("OAMSSA-04035", expected.getMessageID());
        }
        try {
            // A LogicCriterion only accepts logic operations such as AND, so EQUALS is refused at
            // construction.
            new LogicCriterion("bad", Operation.EQUALS);
            fail("EQUALS is not a logic operation");
        } catch (MapRuntimeException expected) {
            assertEquals("OAMSSA-04036", expected.getMessageID());
        }
    }

    @Test
    public void criterionWithoutOperationHasNoTransformer() {
        try {
            // A LogicCriterion built from a name alone has no operation, so transform finds no
            // transformer and throws with ID OAMSSA-04040.
            new LogicCriterion("empty").transform(new TestFilterFactory(), DefaultExtractionMapper.getInstance());
            fail("no operation set");
        } catch (SearchProviderException expected) {
            assertEquals("OAMSSA-04040", expected.getMessageID());
        }
    }

    @Test
    public void aggregatorSortsAndTrimsRows() {
        DefaultQueryDescriptor qd = new DefaultQueryDescriptor();
        qd.setSelectedAttributes(Arrays.asList(attribute("Name", String.class), attribute("Age", Integer.class)));
        // Sort keys are 1-based positions in the selected attributes, and the sign gives the
        // direction. So -2 sorts by Age descending, then 1 breaks ties by Name ascending.
        qd.setSortBy(Arrays.asList(-2, 1));
        qd.setMaximumSearchResults(3);
        // Each row lists the selected attributes' values in selection order, read from the entry
        // values.
        ResultSetAggregator aggregator = new ResultSetAggregator(null, qd);

        Set<Object> entries = new HashSet<Object>();
        entries.add(new AbstractMap.SimpleEntry<String, Person>("1", new Person("carl", 30)));
        entries.add(new AbstractMap.SimpleEntry<String, Person>("2", new Person("bob", 50)));
        entries.add(new AbstractMap.SimpleEntry<String, Person>("3", new Person("ann", 30)));
        entries.add(new AbstractMap.SimpleEntry<String, Person>("4", new Person("dan", 10)));

        // Sorted rows are bob 50, ann 30, carl 30, dan 10; ann comes before carl on the Name
        // tie-break, and the limit of 3 drops dan.
        List rows = (List)aggregator.aggregate(entries);
        assertEquals(Arrays.asList(Arrays.asList("bob", 50), Arrays.asList("ann", 30), Arrays.asList("carl", 30)), rows);

        List<Object> partials = new ArrayList<Object>();
        partials.add(Collections.singletonList(Arrays.asList("eve", 20)));
        partials.add(Arrays.asList(Arrays.asList("fay", 60), Arrays.asList("gus", 5), Arrays.asList("hal", 40)));
        // Partial row lists from several sources are merged and sorted again as one: fay 60, hal
        // 40, eve 20, gus 5. The limit of 3 then drops gus.
        assertEquals(Arrays.asList(Arrays.asList("fay", 60), Arrays.asList("hal", 40), Arrays.asList("eve", 20)),
                     aggregator.aggregateResults(partials));

        // A limit of -1 leaves the result untrimmed, so all four entries come back as rows.
        qd.setMaximumSearchResults(-1);
        assertEquals(4, ((List)new ResultSetAggregator(null, qd).aggregate(entries)).size());
    }

    @Test
    public void allowedOperationsAndDisplayNames() {
        assertEquals(EnumSet.of(Operation.EQUALS, Operation.IS_UNSET),
                     DefaultAttributeOperationMap.getInstance().getAllowedOperations(Boolean.class));
        AttributeDescriptor age = attribute("Age", Integer.class);
        // Integer is not a key of the defaults, so it falls back to the String operations.
        assertTrue(age.getAllowedOperations().contains(Operation.STARTS_WITH));
        // Without a resource bundle, the display name and the description in any locale fall back
        // to the attribute name.
        assertEquals("Age", age.getDisplayName());
        assertEquals("Age", age.getDescription(Locale.GERMAN));

        AttributeDescriptor named = new AttributeDescriptor("Op", new DefaultDomain("users"));
        named.setResourceBundleName(LoggingResourceBundle.class.getName());
        named.setDisplayNameID("OAMSSA-04040");
        // The display name ID resolves through the bundle to the message text, with its {0}
        // placeholder left unfilled.
        assertEquals("Criterion {0} does not contain operation.", named.getInstance("u").getDisplayName(Locale.ENGLISH));
    }

    @Test
    public void exceptionMessagesResolveThroughBundle() {
        // The arguments fill the message's placeholders in order: AND, then 2.
        MapRuntimeException mre = new MapRuntimeException("OAMSSA-04035", Operation.AND, 2);
        assertEquals("Operation AND supports 2 operand(s) only.", mre.getMessage(Locale.ENGLISH));
        assertEquals("Vorgang AND unterst\u00fctzt nur 2 Operand(en).", mre.getMessage(Locale.GERMAN));
        assertEquals("Criterion c does not contain operation.",
                     new SearchProviderException("OAMSSA-04040", "c").getMessage(Locale.ENGLISH));
        SearchProviderException unknownBundle = new SearchProviderException("OAMSSA-04040", "c");
        unknownBundle.setBundleName("no.such.Bundle");
        // When the bundle named cannot be loaded, getMessage falls back to the bare message ID.
        assertEquals("OAMSSA-04040", unknownBundle.getMessage());
    }
}
