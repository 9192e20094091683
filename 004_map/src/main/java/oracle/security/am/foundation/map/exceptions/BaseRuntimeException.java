package oracle.security.am.foundation.map.exceptions;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base class for unchecked exceptions
 */
public abstract class BaseRuntimeException extends RuntimeException {
    
	private static final long serialVersionUID = 1L;
	private String messageID = null;
    private Object[] params = null;
    private final int BUFF_SIZE = 128;
    
    
    /**
     * Constuctor for the class.
     * Delegates to super class defining the instance characteristics.
     */
    public BaseRuntimeException() {
        super();
    }
    
    /**
     * Constuctor for the class.
     * Delegates to super class defining the instance characteristics.
     */
    public BaseRuntimeException(String messageId) {
        // This single-string constructor leaves params null; the pattern is used without
        // substitution.
        super();
        messageID = messageId; 
    }

    /**
     * Constuctor for the class.
     * Delegates to super class defining the instance characteristics.
     */
    public BaseRuntimeException(String messageId, Throwable cause) {
        super(cause);
        messageID = messageId;
    }

    /**
     * Constuctor for the class.
     * Delegates to super class defining the instance characteristics.
     */
    public BaseRuntimeException(String messageId, Object... parameters) {
        super();
        messageID = messageId;
        params = parameters;
    }

    /**
     * Constuctor for the class.
     * Delegates to super class defining the instance characteristics.
     */
    public BaseRuntimeException(Throwable cause, String messageId, Object... parameters) {
        super(cause);
        messageID = messageId;
        params = parameters;
    }

    /**
     * Constuctor for this class.
     * 
     * @param cause Error of the exception
     */
    public BaseRuntimeException(Throwable cause) {
        super(cause);
    }

    /**
     * Returns the message key to lookup for the details of the
     * error
     * 
     * @return Message key
     */
    public String getMessageID() {
        return messageID;
    }

    /**
     * Returns the parameters needed to interpolate the resource message key
     * 
     * @return Array of parameters
     */
    public Object[] getParams() {
        return params;
    }

    /**
     * Returns the message details of the exception.  By default the
     * message of an exception is looked up in a resource bundle.  If
     * found it will fill-in the substitution parameters, if not the
     * message key used will be the error message
     * 
     * @return A formatted error message
     */
    public String getMessage() {
        return getMessage(Locale.getDefault());
    }

    /**
     * Returns the message details of the exception.
     * By default the message of an exception is looked up in a resource
     * bundle.  If found it will fill-in the substitution parameters, if
     * not the message key used will be the error message
     * 
     * @param locale Locale to be used for translation
     * @return A formatted error message
     */
    public String getMessage(Locale locale) {
        String pattern = searchBundle(locale);
        
        // Reached when the bundle or its key is missing, or when messageID is null.
        if (pattern == null) {
            pattern = messageID;
        }
        
        // A null id means the exception was built from a cause or with no arguments; Throwable's
        // own message is used.
        if (pattern == null) {
            return super.getMessage();
        }
        
        MessageFormat mf = new MessageFormat(pattern, locale);
        // Parameters are substituted only through MessageFormat, so a pattern like "{0} failed"
        // with params ["x"] gives "x failed".
        return mf.format(params, new StringBuffer(BUFF_SIZE),
                         null).toString();
    }

    /**
     * Returns the message details formatted for the default locale.
     * 
     * @return A formatted error message
     */
    @Override
    public String getLocalizedMessage() {
        return getMessage(Locale.getDefault());
    }

    /**
     * Sub-classes must provide the name of their bundle so message
     * lookups can be performed with the bundle's resource strings
     * 
     * @return Name of the resource bundle used to resolve message ids
     */
    public abstract String getBundleName();

    /**
     * Returns the exception details as a String.  This method will
     * translate the message key through the resource bundle.  If
     * not found there then it will use Throwable.  toString()
     * to generate the details
     * 
     * @return String representation of the exception
     */
    public String toString() {
        boolean isBundleKey = false;
        String pattern =  searchBundle(Locale.getDefault());

        if (pattern != null) {
            isBundleKey = true;
        }

        if (isBundleKey) {
            StringBuilder sb = new StringBuilder(BUFF_SIZE);
            sb.append(getClass().getName());
            sb.append(": ");
            sb.append(this.getMessageID());
            sb.append(": ");
            sb.append(getMessage());
            
            return sb.toString();
        } else {
            return super.toString();
        }
    }

    /**
     * Helper method that encapsulates the detail of resouce bundle search and
     * look-up
     * 
     * @param locale Locale resource to be used to search for message
     * @return Message detail
     */
    private String searchBundle(Locale locale) {
        String pattern = null;

        if (messageID != null) {
            // A missing bundle, like a missing key, gives null, so callers fall back to the id.
            try {
                ResourceBundle bundle = ResourceBundle.getBundle(getBundleName(), locale);
                pattern = bundle.getString(messageID);
            } catch (MissingResourceException mre) {

            }
        }

        return pattern;
    }
}
