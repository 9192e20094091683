/*
 * Supplies message texts for a fixed set of OAMSSA message keys, as a Traditional Chinese
 * ListResourceBundle whose key/text table is the static contents array. The static helpers res and
 * get both go through getBundle, which looks up the bundle for the base name ending in
 * LoggingResourceBundle on its first successful call and keeps it in the shared static instance
 * field. The text a caller receives therefore comes from whichever locale variant ResourceBundle
 * resolves for the JVM default locale, which is not necessarily this class. When resolution does
 * pick this class, ResourceBundle reads the table through getContents. Texts come back
 * unformatted, with their numbered {n} placeholders left for the caller to fill in.
 */
package oracle.security.am.admin.config.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

/**
 * Class LoggingResourceBundle_zh_TW is the Traditional Chinese
 * ResourceBundle containing all message key/text pairs.
 * Each message key uniquely identifies a message within this resource bundle.
 */
public class LoggingResourceBundle_zh_TW extends ListResourceBundle
        implements MessageIdKeyResourceBundle
{
    /**
     * Singleton instance of the LoggingResourceBundle.
     */
    private static ResourceBundle instance;

    /**
     * Get the singleton instance.
     * @return instance ResourceBundle that contains all message key/text pairs.
     */
    public static final ResourceBundle getBundle()
    {
        // The null check means the lookup runs only until it first succeeds. Later calls reuse the
        // cached bundle, so a change to the default locale after that point is not picked up by
        // get or res.
        if (instance == null)
        {
            // The base name carries no locale suffix, so ResourceBundle chooses the variant for
            // the default locale. For example, with zh_TW it finds this class and links it to the
            // base bundle as its parent, so keys missing here can still resolve there. If no
            // bundle exists for the name at all, MissingResourceException is thrown before the
            // assignment, so instance stays null and the next call tries the lookup again.
            instance = ResourceBundle.getBundle(
                            "oracle.security.am.admin.config.resource.LoggingResourceBundle");
        }
        // The same cached bundle object is handed to every caller of get and res. This is why they
        // all see one locale's texts.
        return instance;
    }


    /**
     * Return the message text specified by messageAbbr.
     * @param messageAbbr Message abbreviation
     * @return Text associated with message abbreviation
     */
    public static String get(String messageAbbr)
    {
        // Keys match as exact strings. For example, get("OAMSSA-08014") searches the cached bundle
        // and then its parent chain, and returns the stored text as is. A text such as the one for
        // OAMSSA-08001 still holds {0}, {1} and {2} for the caller to format. A key that no bundle
        // in the chain holds throws MissingResourceException, and a null key throws
        // NullPointerException.
        return getBundle().getString(messageAbbr);
    }

    
    /**
     * Return the message text specified by messageAbbr.
     * @param messageAbbr Message abbreviation
     * @return Text associated with message abbreviation
     */
    public static String res(String messageAbbr)
    {
        // Passes the key straight to get without any change. Both names therefore return the same
        // text and raise the same exceptions for a missing or null key.
        return get(messageAbbr);
    }

    
    /**
     * Return an array of all message key/text pairs contained in this resource bundle.
     * @return contents All message key/text pairs
     */
    @Override
    public Object[][] getContents()
    {
        // Hands ResourceBundle the static array itself rather than a copy. The bundle reads it on
        // its first lookup to build its key index, and any later change to the array does not
        // reach a bundle that has already been built. Each row must be a two-element pair with a
        // String key first and its text second. Keys are matched as strings, so the gap in
        // numbering between OAMSSA-08034 and OAMSSA-08051 has no effect on lookup.
        return(contents);
    }


    /**
     * All message key/text pairs.
     */
    static final Object[][] contents =
    {
        { "OAMSSA-08001",
                "\u7121\u6cd5\u5f9e\u7d44\u614b\u53d6\u5f97\u7d22\u5f15\u9375 {1} \u7684 {0} \u503c. \u627e\u5230\u7269\u4ef6 {2}." },
        { "OAMSSA-08002",
                "\u7121\u6cd5\u53d6\u5f97\u5305\u88dd\u51fd\u5f0f\u985e\u5225\u57f7\u884c\u8655\u7406." },
        { "OAMSSA-08003",
                "\u516c\u7528\u7a0b\u5f0f\u4e0d\u652f\u63f4\u66f4\u65b0\u7d44\u614b\u4e2d\u7684\u985e\u578b: {0}." },
        { "OAMSSA-08004",
                "\u8def\u5f91 {1} \u4e2d\u6c92\u6709\u5be6\u884c\u985e\u578b {0}." },
        { "OAMSSA-08005",
                "\u7121\u6cd5\u53d6\u5f97\u985e\u578b {0} \u7684\u5be6\u884c." },
        { "OAMSSA-08006",
                "\u672a\u91dd\u5c0d\u4e0b\u5217\u985e\u578b\u5ba3\u544a\u8655\u7406\u7ad9\u65b9\u6cd5: {0}." },
        { "OAMSSA-08007",
                "\u5728\u985e\u5225\u8def\u5f91\u6216\u6a94\u6848\u7cfb\u7d71\u4e2d\u627e\u4e0d\u5230\u6a94\u6848 {0}." },
        { "OAMSSA-08008",
                "\u672a\u66ff\u65b9\u6cd5 {0} \u5b9a\u7fa9\u4efb\u4f55\u53c3\u6578." },
        { "OAMSSA-08009",
                "\u7121\u6cd5\u5f9e\u985e\u5225 {1} \u64f7\u53d6\u65b9\u6cd5 {0} \u4ee5\u8a2d\u5b9a {2}. \u6539\u70ba\u8f09\u5165 MethodObject." },
        { "OAMSSA-08010",
                "\u7121\u6cd5\u50b3\u9001\u6a94\u6848 {0} \u901a\u77e5\u7d66\u76e3\u807d\u5668." },
        { "OAMSSA-08011",
                "\u4e0d\u660e\u7684\u6a94\u6848\u901a\u77e5\u932f\u8aa4." },
        { "OAMSSA-08012",
                "\u7d44\u614b\u7248\u672c {0} \u767c\u751f\u904e\u6642\u7684\u8cc7\u6599\u7570\u5e38\u72c0\u6cc1." },
        { "OAMSSA-08013",
                "\u7d44\u614b\u66f4\u65b0\u56e0\u767c\u751f\u932f\u8aa4\u800c\u5931\u6557." },
        { "OAMSSA-08014",
                "\u7d44\u614b\u8def\u5f91\u662f\u7a7a\u503c." },
        { "OAMSSA-08015",
                "\u8d77\u59cb\u8f09\u5165 {0} \u7684\u7d44\u614b\u5931\u6557." },
        { "OAMSSA-08016",
                "\u8def\u5f91 {0} \u6c92\u6709\u7d44\u614b." },
        { "OAMSSA-08017",
                "\u5143\u7d20 {0} \u4e0d\u662f\u4e00\u500b\u5c0d\u61c9." },
        { "OAMSSA-08018",
                "\u57f7\u884c\u8655\u7406 ID \u662f\u7a7a\u503c." },
        { "OAMSSA-08019",
                "\u8def\u5f91 {0} \u7684\u7d44\u6210\u5206\u5b50\u5fc5\u9808\u5305\u542b\u300c\u5168\u57df\u300d\u3001\u300c\u8a2d\u5b9a\u6a94\u300d\u4ee5\u53ca\u300c\u57f7\u884c\u8655\u7406\u300d\u5340\u6bb5." },
        { "OAMSSA-08020",
                "\u5df2\u9396\u5b9a\u6a94\u6848\u4f86\u9032\u884c\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883 {0} \u7684\u66f4\u65b0." },
        { "OAMSSA-08021",
                "\u7121\u6cd5\u53d6\u5f97\u901a\u77e5\u9396\u5b9a." },
        { "OAMSSA-08022",
                "\u7121\u6cd5\u5728\u4e0b\u5217\u7248\u672c\u5957\u7528\u88dc\u511f\u4ea4\u6613: {0}." },
        { "OAMSSA-08023",
                "{0} \u7684\u57f7\u884c\u8655\u7406\u672a\u6307\u5b9a {1}." },
        { "OAMSSA-08024",
                "\u8def\u5f91 {0}{1}{2} \u9700\u8981 xsd:string \u5143\u7d20\u985e\u578b." },
        { "OAMSSA-08025",
                "{1} \u6307\u5b9a\u7684\u8a2d\u5b9a\u6a94 {0}\u4e0d\u5b58\u5728." },
        { "OAMSSA-08026",
                "{1} \u6307\u5b9a\u7684\u8a2d\u5b9a\u6a94 {0} \u61c9\u8a72\u662f htf:map \u985e\u578b." },
        { "OAMSSA-08027",
                "{0} \u5e95\u4e0b\u7684\u5168\u57df\u5340\u6bb5\u61c9\u8a72\u662f htf:map \u985e\u578b." },
        { "OAMSSA-08028",
                "\u5256\u6790\u7d44\u614b\u6a94 {0} \u6642\u767c\u751f\u932f\u8aa4." },
        { "OAMSSA-08029",
                "\u7d44\u614b\u6a94\u958b\u555f\u932f\u8aa4 {0}." },
        { "OAMSSA-08030",
                "\u7121\u6cd5\u53d6\u5f97\u7d44\u614b\u7684 XML." },
        { "OAMSSA-08031",
                "\u7121\u6cd5\u5f9e InputStream \u8f09\u5165\u7d44\u614b." },
        { "OAMSSA-08032",
                "\u7d44\u614b\u4e8b\u4ef6\u5206\u6d3e\u5931\u6557." },
        { "OAMSSA-08033",
                "\u627e\u4e0d\u5230\u985e\u578b {0} \u7684\u8a2d\u5b9a\u8655\u7406\u7a0b\u5f0f." },
        { "OAMSSA-08034",
                "\u7121\u6cd5\u5c07\u4f4d\u65bc {1} \u7684\u5b58\u653e\u5340 {0} \u540c\u6b65\u8abf\u6574\u81f3 {2}." },        
        { "OAMSSA-08051",
                "\u672a\u8f09\u5165\u7d44\u614b\u6a94." },
        { "OAMSSA-08052",
                "\u627e\u4e0d\u5230\u7269\u4ef6\u985e\u578b {0} \u7684\u7d44\u614b\u6a21\u578b." },
        { "OAMSSA-08053",
                "\u9032\u884c\u7d44\u614b\u6a21\u578b\u5efa\u7acb\u5efa\u69cb\u6642\u767c\u751f\u932f\u8aa4." },
        { "OAMSSA-08054",
                "\u672a\u5132\u5b58\u7d44\u614b\u6a94." },
        { "OAMSSA-08055",
                "\u7d44\u614b\u6a94\u4e0d\u652f\u63f4\u300c\u6e05\u55ae\u4e2d\u7684\u6e05\u55ae\u300d\u7d50\u69cb. \u6b63\u7565\u904e\u5143\u7d20 {0}." },
        { "OAMSSA-08056",
                "\u8def\u5f91 {0} \u8207 CompositeData {1} \u4e2d\u7684\u7d22\u5f15\u9375\u7d44\u4e0d\u76f8\u7b26." },
        { "OAMSSA-08057",
                "\u5728\u7d22\u5f15\u9375 {0} \u7684\u591a\u503c\u7279\u6027\u627e\u5230\u55ae\u503c\u8cc7\u6599\u985e\u578b." },
        { "OAMSSA-08058",
                "\u5728\u7d22\u5f15\u9375 {0} \u7684\u55ae\u503c\u7279\u6027\u627e\u5230\u591a\u503c\u8cc7\u6599\u985e\u578b." },
        { "OAMSSA-08059",
                "\u4f5c\u696d\u50b3\u56de\u985e\u578b {0}. \u9810\u671f\u7684\u985e\u578b\u70ba {1}." },
        { "OAMSSA-08060",
                "\u7121\u6cd5\u5c07\u6587\u4ef6\u5957\u7528\u81f3\u7d44\u614b. \u7570\u5e38\u72c0\u6cc1\u8a0a\u606f\u70ba {0}." },
        { "OAMSSA-08061",
                "\u70ba\u8def\u5f91 {0} \u63d0\u4f9b\u7684 Jar \u5b9a\u7fa9\u7121\u6548." },
        { "OAMSSA-08062",
                "\u63d0\u4f9b\u7684 Jar \u5b9a\u7fa9 {0} \u7121\u6548." },
        { "OAMSSA-08063",
                "\u7248\u672c\u70ba {1} \u7684\u7d44\u614b\u6536\u5230\u7248\u672c\u70ba {0} \u7684\u5206\u9001\u4e8b\u4ef6." },
        { "OAMSSA-08064",
                "\u6536\u5230\u7684\u5206\u9001\u4e8b\u4ef6\u70ba\u7a7a\u503c\u7269\u4ef6." },
        { "OAMSSA-08065",
                "\u7121\u6cd5\u8655\u7406\u5206\u9001\u901a\u77e5." },
        { "OAMSSA-08066",
                "\u627e\u4e0d\u5230\u7d22\u5f15\u9375 {0} \u7684\u5c0d\u61c9" },
        { "OAMSSA-08067",
                "\u70ba\u6642\u9593\u9593\u9694\u63d0\u4f9b\u7684\u8cc7\u6599 {0} \u7121\u6548" },
        { "OAMSSA-08068",
                "\u70ba\u8a18\u61b6\u9ad4\u5927\u5c0f\u63d0\u4f9b\u7684\u8cc7\u6599 {0} \u7121\u6548." },
        { "OAMSSA-08069",
                "\u672a\u8d77\u59cb\u7d44\u614b MBean." },
        { "OAMSSA-08070",
                "\u4e0d\u652f\u63f4\u8a2d\u5b9a\u8def\u5f91 {0} \u7684\u7279\u6027" },
        { "OAMSSA-08071",
                "\u5075\u6e2c\u5230\u4e0d\u652f\u63f4\u7684\u7d44\u614b\u5b58\u653e\u5340\u7248\u672c. \u5fc5\u9808\u662f \"{0}\" \u4f46\u627e\u5230 \"{1}\"." },  
        { "OAMSSA-08072",
                "\u6b63\u5728\u8def\u5f91 {0} \u5957\u7528\u7d44\u614b\u66f4\u65b0. \u76ee\u524d\u7684\u7d44\u614b\u7248\u672c {2}. \u5728\u6b64\u7bc0\u9ede\u4e0a\u8d77\u59cb\u7684\u8b8a\u66f4: {1}" },
        { "OAMSSA-08073",
                "\u5b58\u53d6\u300c\u7cfb\u7d71\u8b58\u5225\u5b58\u653e\u5340\u300d\u6642\u767c\u751f\u932f\u8aa4." },  
        { "OAMSSA-08074",
                "\u672a\u6388\u6b0a\u4f7f\u7528\u8005 {0} \u5728 Oracle Access Management MBean \u547c\u53eb\u4f5c\u696d." },
        { "OAMSSA-08075",
                "\u5728\u555f\u52d5\u5b89\u88dd\u4e8b\u4ef6 {1} \u6642\u7565\u904e\u555f\u52d5\u5b89\u88dd\u8655\u7406\u7a0b\u5f0f {0}." },
        { "OAMSSA-08076",
                "\u300c\u7d44\u614b\u300d\u6709\u5beb\u5165\u4fdd\u8b77."}         
    };
}
