package oracle.security.am.foundation.map.querymodel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.foundation.map.exceptions.MapRuntimeException;
import oracle.security.am.foundation.map.exceptions.SearchProviderException;
import oracle.security.am.foundation.map.query.EvaluationFilter;
import oracle.security.am.foundation.map.query.FilterFactory;
import oracle.security.am.foundation.map.query.Operation;
import oracle.security.am.foundation.map.querymodel.transform.ExtractionMapper;
import oracle.security.am.foundation.map.querymodel.transform.Transformer;
import oracle.security.am.foundation.map.resource.LoggingResourceBundle;

/**
 * Abstract base for all implementations of Criterion to be used in a
 * SearchProvider's querying infrastructure.
 * 
 * Provides basic methods for management of the name and {@link Operation} of the
 * criterion.
 * 
 */
public abstract class AbstractCriterion implements Criterion {

    private static final String CLASS = AbstractCriterion.class.getName();
    private static final String GET_TRANSFORMER = "getTransformer";
    private static Logger logger = OAMLogger.getLogger(Component.FNDA);
    private static final String OPERATION_FILTER_MAP =
        "operation-filter-map.properties";

    private String internalName;
    private Operation internalOperation;
    private static Map<String, ? extends Transformer> opTransformationMap;
    private static Map<Class, ? extends Transformer> criterionTransformationMap;
    
    static {
        // This block runs once per class load. It fills both maps from a properties file on the
        // context class path, and a missing file leaves both maps empty.
        opTransformationMap = new HashMap<String,Transformer>();
        criterionTransformationMap = new HashMap<Class,Transformer>();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        URL url = cl.getResource(OPERATION_FILTER_MAP);
        if (url != null) {
            logger.finer("Loading transforms from file:" +
                         OPERATION_FILTER_MAP);
            try {
                // LOAD DEFAULTS
                Properties props = new Properties();
                try (InputStream is = url.openStream()) {
                    props.load(is);
                }
    
                // Each entry is handled alone: a value naming a class that cannot be loaded or
                // created is logged and skipped, and the other entries still load.
                for (Map.Entry entry : props.entrySet()) {
                    try {
                        Class tClz = Class.forName(entry.getValue().toString());
                        Transformer t = (Transformer)tClz.newInstance();
                        try {
                            // Keys naming a class map criterion types, other keys map operations
                            Class criterionClz = Class.forName(entry.getKey().toString());
                            ((Map)criterionTransformationMap).put(criterionClz, t);
                        } catch (Exception e) {
                            ((Map)opTransformationMap).put((String)entry.getKey(), t);
                        }
                    } catch (Exception e) {
                        String msg = MessageFormat.format(LoggingResourceBundle.get("OAMSSA-04042"),
                                                          entry.getValue(),
                                                          entry.getKey());
                        logger.log(Level.WARNING, msg, e);
                    }
                } 
            }
            catch (IOException e) {
                logger.log(Level.WARNING, "OAMSSA-04041");
            }
        } else {
            logger.log(Level.WARNING, "OAMSSA-04041");
        }
    }

    /**
     * Create an AbstractCriterion with the given name and none operation
     * 
     * @param name
     *            the criterion name
     */
    public AbstractCriterion(String name) {
        this.internalName = name;
    }

    /**
     * Create an AbstractCriterion with the given name and operation
     * 
     * @param name
     *            the criterion name
     * @param op
     *            the criterion operation
     */
    public AbstractCriterion(String name, Operation op) {
        this(name);
        setOperation(op);
    }

    /** {@inheritDoc} */
    public void setName(String name) {
        this.internalName = name;
    }

    /** {@inheritDoc} */
    public String getName() {
        return this.internalName;
    }

    /** {@inheritDoc} */
    public Operation getOperation() {
        return this.internalOperation;
    }

    /** {@inheritDoc} */
    public void setOperation(Operation operation) {
        this.internalOperation = operation;
    }

    /**
     * An AbstractCriterion is equal to another of exactly the same class and
     * with the same name
     */
    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof AbstractCriterion) &&
            (obj.getClass().equals(this.getClass()))) {
            // Throws NullPointerException when this name is null, and hashCode below does the
            // same.
            return (this.getName().equals(((AbstractCriterion)obj).getName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.getName().hashCode();
    }

    /**
     * Basic method to overload for Advanced Criteria, by allowing them to
     * provide a mechanism to resolve a transformer based on the operator
     * @return the transformer for the operation or, failing that, for the
     *         criterion type
     */
    protected Transformer getTransformer() {
        // An operation must be set first, because the operation-keyed map is searched before the
        // criterion-type map.
        if (this.internalOperation == null) {
            SearchProviderException spe = 
                new SearchProviderException("OAMSSA-04040", getName());
            logger.throwing(CLASS, GET_TRANSFORMER, spe);
            throw spe;
        }
        
        Transformer transformer = opTransformationMap.get(this.internalOperation.toString());
        
        if (transformer == null) {
            transformer = getTransformerForCriterion();
        }
        
        if (transformer == null) {
            MapRuntimeException mre = 
                new MapRuntimeException("OAMSSA-04039", this.internalOperation.toString());
            logger.throwing(CLASS, GET_TRANSFORMER, mre);
            throw mre;
        }
        
        return transformer;
    }

    public EvaluationFilter transform(FilterFactory factory,
                                      ExtractionMapper mapper) {
        return getTransformer().transform(this, factory, mapper);
    }
    
    /**
     * Uses the first key class that is this class or a supertype of it. A HashMap has no fixed
     * order, so if several keys match, which one wins is not defined.
     */
    private Transformer getTransformerForCriterion() {
        // Iterate through the set of key criterion classes
        // and return the support transformer for the criterion.
        Class thisClz = this.getClass();
        Set<Class> classSet = criterionTransformationMap.keySet();
        for (Class parent : classSet) {
            if (parent.isAssignableFrom(thisClz)) {
                return criterionTransformationMap.get(parent);
            }
        }
        
        // If no transformer is defined for this criterion  
        // return null
        return null;
    }
}
