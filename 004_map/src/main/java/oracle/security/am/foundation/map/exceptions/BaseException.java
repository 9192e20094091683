package oracle.security.am.foundation.map.exceptions;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base class for checked exceptions
 */
public abstract class BaseException extends Exception {
    
	private static final long serialVersionUID = 1L;
	private String messageID = null;
    private Object[] params = null;
    private final int BUFF_SIZE = 128;
    
    
    /**
    * Constuctor for the class.
    * Delegates to super class defining the instance characteristics.
    */
    public BaseException() {
        super();
    }

    /**
    * Constuctor for the class.
    * Delegates to super class defining the instance characteristics.
    */
    public BaseException(String messageId, Throwable cause) {
            // A cause-only message id leaves params null, so any placeholders in the pattern stay
            // unfilled.
            super(cause);
            messageID = messageId;
        }

    /**
    * Constuctor for the class.
    * Delegates to super class defining the instance characteristics.
    */
    public BaseException(String messageId, Object... parameters) {
            super();
            messageID = messageId;
            params = parameters;
        }

    /**
     * Constuctor for the class.
     * Delegates to super class defining the instance characteristics.
     */
    public BaseException(Throwable cause, String messageId, Object... parameters) {
            super(cause);
            messageID = messageId;
            params = parameters;
        }

    /**
     * Constuctor for this class.
     * 
     * @param cause Error of the exception
     */
    public BaseException(Throwable cause) {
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
        
        // Falls back to the raw message id as the format pattern when no bundle entry exists, so
        // an id is still formatted with its parameters.
        if (pattern == null) {
            pattern = messageID;
        }
        
        // With neither a bundle entry nor an id, this returns the Throwable message, which is the
        // cause's toString when built from a cause, else null.
        if (pattern == null) {
            return super.getMessage();
        }
        
        // A null params array formats the pattern unchanged, apart from MessageFormat quote
        // handling, so an apostrophe in a plain id disappears.
        MessageFormat mf = new MessageFormat(pattern, locale);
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
        // The bundle is looked up twice, once here and again inside getMessage; both use the
        // default locale, so they agree.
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
            // Throwable.toString calls getLocalizedMessage, so even without a bundle entry the
            // id-based formatted message appears.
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
            try {
                // A missing bundle or a missing key both raise MissingResourceException, so either
                // case yields null here rather than an error.
                ResourceBundle bundle = ResourceBundle.getBundle(getBundleName(), locale);
                pattern = bundle.getString(messageID);
            } catch (MissingResourceException mre) {
            }
            
        }
        return pattern;
    }
}
