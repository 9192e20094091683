/*
 * Supplies Traditional Chinese text for logging messages. It maps each OAMSSA message id to a
 * pattern string whose {n} markers mark where arguments go. The static get and res helpers go
 * through getBundle. getBundle lazily loads the bundle for this family's base name under the JVM
 * default locale and caches it in a static field. So the strings those helpers return come from
 * this class only when that lookup resolves here. Separately, when the standard ResourceBundle
 * machinery picks this class for a zh_TW request, it reads the table through getContents.
 */
package oracle.security.am.foundation.map.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

/**
 * LoggingResourceBundle - Traditional Chinese logging messages, keyed by
 * message id.
 */
public class LoggingResourceBundle_zh_TW extends ListResourceBundle implements
      MessageIdKeyResourceBundle
{

   /**
    * The instance of the bundle.
    */
   private static ResourceBundle instance;

   /**
    * Get the bundle instance.
    * 
    * @return the logging Resource Bundle
    */
   public static final ResourceBundle getBundle()
   {
      // The first call finds the field null and performs the lookup, and later calls reuse the
      // cached bundle. Because of this, a change to the default locale after that first call does
      // not change what get and res return. The field is static, so the cache belongs to the class
      // as a whole and not to any instance that ListResourceBundle creates.
      if (instance == null)
      {
         // Loads by the base name rather than by this class, so ResourceBundle.getBundle resolves
         // the variant for Locale.getDefault() and the caller's class loader. It falls back
         // through the parent chain, for example zh_TW, then zh, then the base bundle. If no
         // bundle of the family can be found, it throws MissingResourceException before the
         // assignment, leaving instance null so that the next call tries the lookup again.
         instance =
            ResourceBundle
                  .getBundle("oracle.security.am.foundation.map.resource.LoggingResourceBundle");
      }
      // Every caller receives this same object, and nothing in this class resets it, so the first
      // successful lookup fixes the bundle for the life of the class.
      return instance;
   }

   /**
    * Get message from Resource Bundle.
    * 
    * @param key the messageID
    * @return the message string
    */
   public static String get(String key)
   {
      // getString searches the resolved bundle first and then its parents. An id absent from all
      // of them raises MissingResourceException, for example OAMSSA-04021, which this table skips
      // between 04020 and 04023. The pattern comes back exactly as stored, with placeholders like
      // {0} still in place for the caller to fill. The text decides argument placement, not the
      // index order: in OAMSSA-04002 the marker {1} appears before {0}. A null key raises
      // NullPointerException.
      return getBundle().getString(key);
   }

   /**
    * Get message from Resource Bundle.
    * 
    * @param key the messageID
    * @return the message string
    */
   public static String res(String key)
   {
      // Delegates straight to get, so both names return the same string for the same id and fail
      // in the same ways.
      return get(key);
   }

   /**
    * Resource bundle content.
    */
   @Override
   public Object[][] getContents()
   {
      // ListResourceBundle calls this when it first needs a key, and builds its lookup table from
      // the rows. Each row is a two-element pair of message id and text, and every value here is a
      // String, so getString never meets a non-string value from this table. The static array
      // itself is returned rather than a copy, so all instances share it. Changing an element
      // therefore changes what any later table build in the process sees.
      return contents;
   }

   /**
    * Messages contents of the bundle.
    */
   final static Object[][] contents =
   {
         { "OAMSSA-04001", "\u4e0d\u652f\u63f4\u4f5c\u696d {0}." },
         { "OAMSSA-04002",
           "\u70ba\u4f5c\u696d {1} \u50b3\u9001\u7684\u53c3\u6578 {0} \u6578\u76ee\u4e0d\u6b63\u78ba" },
         { "OAMSSA-04003", "\u7121\u6cd5\u53d6\u5f97\u8cc7\u6599\u5b58\u653e\u5340\u57f7\u884c\u8655\u7406." },
         { "OAMSSA-04004",
           "\u7121\u6cd5\u5f9e\u50b3\u9001\u7684\u7d44\u614b\u53d6\u5f97\u64f7\u53d6\u5668\u6e05\u55ae." },
         { "OAMSSA-04005",
           "\u5df2\u5efa\u7acb\u8cc7\u6599\u5b58\u653e\u5340, \u4f46\u7121\u6cd5\u5efa\u7acb\u8cc7\u6599\u9023\u7dda." },
         { "OAMSSA-04006", "\u7121\u6cd5\u53d6\u5f97\u8cc7\u6599\u4f86\u6e90\u9023\u7dda." },
         { "OAMSSA-04007", "\u91d1\u9470\u4e0d\u662f\u552f\u4e00\u7684: {0}" },
         { "OAMSSA-04008",
           "\u627e\u4e0d\u5230\u8cc7\u6599\u4f86\u6e90\u5b9a\u7fa9. \u5b58\u653e\u5340\u5c07\u53ea\u5728\u5167\u5efa\u8a18\u61b6\u9ad4\u4e2d." },
         { "OAMSSA-04009", "\u50b3\u9001\u7d66\u5efa\u69cb {0} \u7684\u53c3\u6578\u985e\u578b\u7121\u6548" },
         { "OAMSSA-04010",
           "\u627e\u4e0d\u5230 Coherence \u7279\u6027 {0} \u7684 OAM \u7d44\u614b. \u5c07\u4f7f\u7528\u9810\u8a2d\u7d44\u614b." },
         { "OAMSSA-04011", "\u7121\u6cd5\u89e3\u6790\u4f3a\u670d\u5668\u57f7\u884c\u8655\u7406 {0} \u7684\u4f4d\u5740." },
         { "OAMSSA-04012",
           "\u7121\u6cd5\u70ba\u6b64\u4f3a\u670d\u5668\u57f7\u884c\u8655\u7406\u8a2d\u5b9a\u672c\u6a5f\u4e3b\u6a5f\u503c." },
         { "OAMSSA-04013",
           "\u7279\u6027 {0} \u4e0d\u652f\u63f4 Coherence \u7279\u6027\u985e\u578b\u66f4\u65b0. \u652f\u63f4\u7684\u985e\u578b\u5305\u62ec\u300c\u5b57\u4e32\u300d\u3001\u300c\u6574\u6578\u300d\u548c\u300c\u5e03\u6797\u503c\u300d." },
         { "OAMSSA-04014",
           "\u7121\u6cd5\u8a2d\u5b9a Coherence \u7684\u8986\u5beb\u7279\u6027, \u56e0\u70ba\u767c\u751f\u7570\u5e38\u72c0\u6cc1." },
         { "OAMSSA-04015",
           "\u627e\u4e0d\u5230\u6240\u63d0\u4f9b\u4e4b\u540d\u7a31 {0} \u7684\u8cc7\u6599\u4f86\u6e90." },
         { "OAMSSA-04016",
           "\u7121\u6cd5\u5c07\u91d1\u9470 {0} \u5132\u5b58\u5728\u8cc7\u6599\u5b58\u653e\u5340\u4e2d." },
         { "OAMSSA-04017", "\u7121\u6cd5\u522a\u9664\u8cc7\u6599\u5b58\u653e\u5340\u4e2d\u7684\u91d1\u9470 {0}." },
         { "OAMSSA-04018", "\u7121\u6cd5\u5f9e\u8cc7\u6599\u5b58\u653e\u5340\u53d6\u5f97\u91d1\u9470\u7684 Iterator." },
         { "OAMSSA-04019", "\u7121\u6cd5\u53d6\u5f97\u5206\u9001\u9396\u5b9a." },
         { "OAMSSA-04020",
           "\u5206\u9001\u7248\u672c\u70ba {0}. \u8981\u6c42\u5206\u9001\u7684\u7248\u672c\u70ba {1}." },
         { "OAMSSA-04023", "\u7121\u6cd5\u8d77\u59cb\u7d44\u614b." },
         { "OAMSSA-04024",
           "\u7d44\u614b\u7248\u672c {0} \u767c\u751f\u8cc7\u6599\u904e\u6642\u7570\u5e38\u72c0\u6cc1." },
         { "OAMSSA-04032",
           "\u70ba\u4f5c\u696d {1} \u50b3\u9001\u7684\u53c3\u6578 {0} \u985e\u578b\u4e0d\u6b63\u78ba." },
         { "OAMSSA-04033", "\u7121\u6cd5\u53d6\u5f97\u52a0\u5bc6\u91d1\u9470." },
         { "OAMSSA-04034", "\u7121\u6548\u7684\u7d44\u614b\u5c0d\u61c9\u8def\u5f91 {0}" },
         { "OAMSSA-04035", "\u4f5c\u696d {0} \u50c5\u652f\u63f4 {1} \u500b\u904b\u7b97\u5143." },
         { "OAMSSA-04036", "\u6e96\u5247\u985e\u578b {0} \u4e0d\u652f\u63f4\u4f5c\u696d {1}." },
         { "OAMSSA-04037", "\u64f7\u53d6\u5c6c\u6027 {0} \u5931\u6557." },
         { "OAMSSA-04038",
           "\u8f49\u63db\u5668\u985e\u578b {1} \u4e0d\u652f\u63f4\u50b3\u9001\u7684\u300c\u6e96\u5247\u300d\u7269\u4ef6\u985e\u578b {0}." },
         { "OAMSSA-04039", "\u627e\u4e0d\u5230\u4f5c\u696d {0} \u7684\u8f49\u63db." },
         { "OAMSSA-04040", "\u6e96\u5247 {0} \u672a\u5305\u542b\u4f5c\u696d." },
         { "OAMSSA-04041", "\u7121\u6cd5\u8b80\u53d6\u8f49\u63db\u5c0d\u61c9\u7d44\u614b\u7684\u4f5c\u696d." },
         { "OAMSSA-04042", "\u767c\u73fe\u4f5c\u696d {1} \u7684\u5c0d\u61c9 {0} \u7121\u6548." },
         { "OAMSSA-04043", "\u4e0d\u652f\u63f4\u7a7a\u503c\u53c3\u6578\u503c." },
         { "OAMSSA-04044", "\u7121\u6cd5\u6839\u64da\u6b04\u4f4d {0} \u6392\u5e8f." },
         { "OAMSSA-04045", "\u7121\u6cd5\u8b80\u53d6\u5c0d\u61c9\u7d44\u614b\u4f5c\u696d\u7684\u5c6c\u6027. \u4f7f\u7528\u9810\u8a2d\u503c." },
         { "OAMSSA-04046", "\u767c\u73fe\u5c6c\u6027\u985e\u578b {1} \u7684\u5c0d\u61c9 {0} \u7121\u6548." },
         { "OAMSSA-04047", "\u670d\u52d9 {0} \u672a\u57f7\u884c." },
         { "OAMSSA-04048", "\u5df2\u52a0\u5165\u7684\u5feb\u53d6\u6210\u54e1: {0}, \u670d\u52d9: {1}." },
         { "OAMSSA-04049", "\u6b63\u5728\u96e2\u958b\u7684\u5feb\u53d6\u6210\u54e1: {0}, \u670d\u52d9: {1}." },
         { "OAMSSA-04050", "\u5df2\u96e2\u958b\u7684\u5feb\u53d6\u6210\u54e1: {0}, \u670d\u52d9: {1}." },
         { "OAMSSA-04051",
           "\u9396\u5b9a\u524d {0} \u7e6b\u7dda {1} \u4e2d\u7684\u76e3\u807d\u5668, \u5206\u9001\u7248\u672c {2} \u7d44\u614b\u7248\u672c {3}." },
         { "OAMSSA-04052",
           "\u9396\u5b9a\u524d {0} \u7e6b\u7dda {1} \u4e2d\u7684\u6a94\u6848\u8b8a\u66f4\u76e3\u807d\u5668, \u5206\u9001\u7248\u672c {2} \u6a94\u6848\u7248\u672c {3}." },
         { "OAMSSA-04053", "\u76e3\u807d\u5668 {1} \u7684\u901a\u77e5\u4e8b\u4ef6 {0} \u767c\u751f\u7570\u5e38\u72c0\u6cc1." },
         { "OAMSSA-04054",
           "\u7121\u6cd5\u9001\u51fa {0} \u7684\u901a\u77e5. \u76ee\u524d\u7684\u4f47\u5217\u5927\u5c0f\u70ba {1}." },
         { "OAMSSA-04055",
           "\u7121\u6cd5\u5efa\u7acb\u5c0d\u61c9\u5b58\u653e\u5340\u7d71\u8a08\u8cc7\u6599\u6a94\u6848." },
         { "OAMSSA-04501",
           "\u5b8c\u6210\u5143\u4ef6 {0} \u6642\u767c\u751f\u7570\u5e38\u72c0\u6cc1." },
         { "OAMSSA-04502",
           "\u555f\u52d5\u5b89\u88dd\u5143\u4ef6 {0} \u6642\u767c\u751f\u7570\u5e38\u72c0\u6cc1." },
         { "OAMSSA-04503",
           "\u6536\u5230 {1} \u7248\u672c\u7d44\u614b\u7684 {0} \u7248\u672c\u5206\u9001\u4e8b\u4ef6." },
         { "OAMSSA-04504", "\u6536\u5230\u7a7a\u503c\u7269\u4ef6\u4f5c\u70ba\u5206\u9001\u4e8b\u4ef6." },
         { "OAMSSA-04505", "\u7121\u6cd5\u8655\u7406\u5206\u9001\u901a\u77e5." },
         { "OAMSSA-04506", "\u7121\u6cd5\u53d6\u5f97\u7d44\u614b\u66f4\u65b0\u9396\u5b9a." },
         { "OAMSSA-04507", "\u7121\u6cd5\u5c07\u5be6\u9ad4\u6a94\u6848\u8b8a\u66f4\u4e0a\u50b3\u81f3\u7d44\u614b." },
         { "OAMSSA-04508", "Mxbean \u5c6c\u6027\u662f\u7a7a\u503c." },
         { "OAMSSA-04509", "\u7121\u6cd5\u8655\u7406\u7d44\u614b\u8b8a\u66f4\u901a\u77e5." },
         { "OAMSSA-04510",
           "\u6b63\u958b\u59cb\u5f9e {0} \u5347\u7d1a\u6210 {1} ..." },
         { "OAMSSA-04511", "\u6b63\u5728\u57f7\u884c {0}..." },
         { "OAMSSA-04512", "\u5df2\u5b8c\u6210\u5f9e {0} \u5347\u7d1a\u6210 {1}." },
         { "OAMSSA-04513",
           "\u672a\u6307\u5b9a\u4f86\u6e90\u7d44\u614b\u8def\u5f91 {0}, \u6216\u70ba\u7121\u6548\u7684\u503c." },
         { "OAMSSA-04514",
           "\u672a\u6307\u5b9a\u76ee\u7684\u5730\u7d44\u614b\u8def\u5f91 {0}, \u6216\u70ba\u7121\u6548\u7684\u503c." },
         { "OAMSSA-04515", "\u7d44\u614b\u8def\u5f91 {0} \u662f\u7121\u6548\u7684\u6a94\u6848." },
         { "OAMSSA-04516", "\u521d\u59cb\u5316\u7d44\u614b\u8907\u672c\u5931\u6557 {0}." },
         { "OAMSSA-04517", "\u5143\u4ef6 {0} \u7684\u7d44\u614b\u5347\u7d1a\u5931\u6557." },
         { "OAMSSA-04518", "\u7121\u6cd5\u5efa\u7acb\u7d44\u614b\u7248\u672c\u8a2d\u5b9a\u503c." },
         { "OAMSSA-04519", "\u5347\u7d1a\u52d5\u4f5c\u8981\u6c42 {0} \u7121\u6548." },
         { "OAMSSA-04520",
           "\u76ee\u7684\u5730\u7d44\u614b\u4e0d\u652f\u63f4\u8def\u5f91 {1} \u8981\u6c42\u7684\u8cc7\u6599\u985e\u578b {0}." },
         { "OAMSSA-04521",
           "\u76ee\u7684\u5730\u7d44\u614b\u8def\u5f91 {0} \u8986\u5beb\u5143\u7d20 {2} \u7684\u503c {1}." },
         { "OAMSSA-04522",
           "\u5c0d\u61c9\u76ee\u7684\u5730\u8def\u5f91 {0} \u5c07\u6703\u8986\u5beb\u4fdd\u7559\u7684\u8def\u5f91 {1}." },
         { "OAMSSA-04523",
           "\u5beb\u5165\u7d44\u614b\u4ee5\u9032\u884c\u6aa2\u67e5\u6642\u767c\u751f\u7570\u5e38\u72c0\u6cc1." },
         { "OAMSSA-04524", "\u7121\u6cd5\u5efa\u7acb\u8def\u5f91 {0}." },
         { "OAMSSA-05001",
           "\u521d\u59cb\u5316\u65e5\u8a8c\u6642, \u7121\u6cd5\u8b80\u53d6\u7d44\u614b\u8a2d\u5b9a {0}." },
         { "OAMSSA-05002",
           "\u57f7\u884c\u8655\u7406\u4e2d {3} \u50b3\u9001\u7d66\u65e5\u8a8c\u4f5c\u696d {2} \u4e4b\u53c3\u6578 {1} \u7684\u503c {0} \u7121\u6548." },
         { "OAMSSA-05003",
           "\u7121\u6cd5\u9396\u5b9a\u57f7\u884c\u8655\u7406 {1} \u4e2d\u4f5c\u696d {0} \u7684\u65e5\u8a8c\u8cc7\u6599." },
         { "OAMSSA-05004",
           "\u57f7\u884c\u8655\u7406 {1} \u4e2d\u5df2\u7d93\u6709\u7248\u672c\u70ba {0} \u7684\u65e5\u8a8c\u9805\u76ee\u5b58\u5728." },
         { "OAMSSA-05005",
           "\u57f7\u884c\u8655\u7406 {1} \u4e2d\u6c92\u6709\u7248\u672c\u70ba {0} \u7684\u65e5\u8a8c\u9805\u76ee\u5b58\u5728." },
         { "OAMSSA-05006",
           "\u7121\u6cd5\u8b80\u53d6\u57f7\u884c\u8655\u7406 {0} \u7684\u65e5\u8a8c\u5be6\u884c\u540d\u7a31, \u6539\u70ba\u4f7f\u7528\u9810\u8a2d\u540d\u7a31 {1}." },
         { "OAMSSA-05007",
           "\u57f7\u884c\u8655\u7406 {0} \u7684\u65e5\u8a8c\u7d44\u614b\u8a2d\u5b9a, \u6a5f\u78bc = {1}, \u503c = {2}." },
         { "OAMSSA-05008",
           "\u57f7\u884c\u8655\u7406 {0} \u4e2d\u7684\u65e5\u8a8c\u8cc7\u6599:  \u985e\u578b = {1}, \u503c = {2}." },
         { "OAMSSA-05009",
           "\u4f86\u6e90\u4e0d\u662f OAM11gR1 \u7d44\u614b\u6a94, \u7248\u672c\u61c9\u8a72\u662f: \"{0}\", \u627e\u5230\u7684\u662f: \"{1}\"." },
         { "OAMSSA-05501", "\u627e\u4e0d\u5230 REST \u670d\u52d9\u7d44\u614b." },
         { "OAMSSA-05502", "\u985e\u5225\u5ba3\u544a {0} \u7121\u6548." } };

}
