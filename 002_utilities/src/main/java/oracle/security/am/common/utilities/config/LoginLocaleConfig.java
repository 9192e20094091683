/*
 * Holds fixed locale lookup tables that resolve a language code into a territory or a
 * language-country code, or rank a language preference source. The static initializer copies each
 * two-column string array once into a ConcurrentHashMap. Every public method is a single
 * exact-match get or containsKey against one of those maps. Nothing puts into the maps after class
 * initialization, so the lookups have no ordering needs beyond that.
 */
package oracle.security.am.common.utilities.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is to support the mapping of the ISO Language code to the default
 * territory location.
 * 
 */
public abstract class LoginLocaleConfig {
   /**
    * Maps LocaleString to territory
    */
   private final static String[][] m_territoryMapping =
   { { "ar-dz", "DZ" }, { "ar-bh", "BH" }, { "ar-eg", "EG" },
         { "ar-iq", "IQ" }, { "ar-jo", "JO" }, { "ar-kw", "KW" },
         { "ar-lb", "LB" }, { "ar-ly", "LY" }, { "ar-ma", "MA" },
         { "ar-om", "OM" }, { "ar-qa", "QA" }, { "ar-sa", "SA" },
         { "ar-sy", "SY" }, { "ar-tn", "TN" }, { "ar-ae", "AE" },
         { "ar-ye", "YE" }, { "ar", "AE" }, { "bg", "BG" }, { "ca", "ES" },
         { "cs", "CZ" }, { "da", "DK" }, { "de-de", "DE" }, { "de-at", "AT" },
         { "de-ch", "CH" }, { "de-lu", "LU" }, { "de", "DE" }, { "el", "GR" },
         { "en-us", "US" }, { "en-au", "AU" }, { "en-ca", "CA" },
         { "en-ie", "IE" }, { "en-nz", "NZ" }, { "en-za", "ZA" },
         { "en-gb", "GB" }, { "en", "US" }, { "es-es", "ES" },
         { "es-ar", "MX" }, { "es-bo", "MX" }, { "es-cl", "MX" },
         { "es-co", "MX" }, { "es-cr", "MX" }, { "es-do", "MX" },
         { "es-ec", "MX" }, { "es-gt", "MX" }, { "es-hn", "MX" },
         { "es-mx", "MX" }, { "es-ni", "MX" }, { "es-pa", "MX" },
         { "es-pe", "MX" }, { "es-pr", "MX" }, { "es-py", "MX" },
         { "es-uy", "MX" }, { "es-ve", "MX" }, { "es", "ES" }, { "fi", "FI" },
         { "fr-fr", "FR" }, { "fr-be", "BE" }, { "fr-ca", "CA" },
         { "fr-ch", "CH" }, { "fr", "FR" }, { "he", "IL" }, { "hr", "HR" },
         { "hu", "HU" }, { "in", "ID" }, { "is", "IS" }, { "it-ch", "CH" },
         { "it", "IT" }, { "ja", "JP" }, { "ko", "KR" }, { "nl-be", "BE" },
         { "nl", "NL" }, { "no", "NO" }, { "pl", "PL" }, { "pt-br", "BR" },
         { "pt", "PT" }, { "ro", "RO" }, { "ru", "RU" }, { "sk", "SK" },
         { "sl", "SI" }, { "sv", "SE" }, { "th", "TH" }, { "tr", "TR" },
         { "uk", "UA" }, { "zh-cn", "CN" }, { "zh-hk", "HK" },
         { "zh-sg", "SG" }, { "zh-tw", "TW" }, { "zh", "CN" },
         { "tr-tr", "TR" }, { "th-th", "TH" }, { "sv-se", "SE" },
         { "sk-sk", "SK" }, { "ru-ru", "RU" }, { "ro-ro", "RO" },
         { "pt-pt", "PT" }, { "pl-pl", "PL" }, { "no-no", "NO" },
         { "nl-nl", "NL" }, { "ko-kr", "KR" }, { "ja-jp", "JP" },
         { "it-it", "IT" }, { "hu-hu", "HU" }, { "hr-hr", "HR" },
         { "he-il", "IL" }, { "fi-fi", "FI" }, { "en-en", "US" },
         { "el-gr", "GR" }, { "da-dk", "DK" }, { "cs-cz", "CZ" }, 
         { "nb-NO", "NO" },	{ "nn-NO", "NO" }, { "nn", "NO" }, { "nb", "NO" } };

   /**
    * Built from m_territoryMapping. Lookups are exact and case-sensitive, so the "nb-NO" and
    * "nn-NO" rows match only that casing, while "nb-no" gives null.
    */
   private final static Map<String, String> m_countryMap = new ConcurrentHashMap<String, String>();
   
   /**
    * Maps LocaleString to language-country code. Used for default Login Page.
    */
   private final static String[][] m_languageLangDashCountForDefaultLoginPage = 
   { { "ar", "ar-ae" }, { "cs", "cs-cz" }, { "da", "da-dk" }, { "de", "de-de" },
     { "el", "el-gr" }, { "en", "en-us" }, { "es", "es-es" }, { "fi", "fi-fi" },
     { "fr", "fr-fr" }, { "he", "he-il" }, { "hr", "hr-hr" }, { "hu", "hu-hu" },
     { "it", "it-it" }, { "ja", "ja-jp" }, { "ko", "ko-kr" }, { "nl", "nl-nl" },
     { "no", "no-no" }, { "pl", "pl-pl" }, { "pt", "pt-pt" }, { "ro", "ro-ro" },
     { "ru", "ru-ru" }, { "sk", "sk-sk" }, { "sv", "sv-se" }, { "th", "th-th" },
     { "tr", "tr-tr" }, { "zh", "zh-cn" } };		

	/**
	 * Filled from m_languageLangDashCountForDefaultLoginPage, whose keys are bare language codes
	 * only, so getLangDashCountForDefaultLoginPage("ja") gives "ja-jp" while "zh-tw" gives null.
	 */
	private final static Map<String, String> m_languageLangDashCountMapForDefaultLoginPage = new ConcurrentHashMap<String, String>();

	   /**
	    * Maps LocaleString to territory. Used for default Login Page.
	    */
	   private final static String[][] m_territoryMappingForDefaultLoginPage =
	   { 
		   { "ar-ae", "ae" }, { "cs-cz", "cz" }, { "da-dk", "dk" },
		   { "de-de", "de" }, { "el-gr", "gr" }, { "en-us", "us" },
		   { "es-es", "es" }, { "fi-fi", "fi" }, { "fr-ca", "ca" },
		   { "fr-fr", "fr" }, { "he-il", "il" }, { "hr-hr", "hr" },
		   { "hu-hu", "hu" }, { "it-it", "it" }, { "ja-jp", "jp" },
		   { "ko-kr", "kr" }, { "nl-nl", "nl" }, { "no-no", "no" },
		   { "pl-pl", "pl" }, { "pt-br", "br" }, { "pt-pt", "pt" },
		   { "ro-ro", "ro" }, { "ru-ru", "ru" }, { "sk-sk", "sk" },
		   { "sv-se", "se" }, { "th-th", "th" }, { "tr-tr", "tr" },
		   { "zh-cn", "cn" }, { "zh-tw", "tw" }	 
	   };
	
		/**
		 * Filled from m_territoryMappingForDefaultLoginPage. Its keys include "fr-ca", "pt-br" and
		 * "zh-tw", which getLangDashCountForDefaultLoginPage never returns but
		 * isValidParamForDefaultLoginPage still accepts.
		 */
		private final static Map<String, String> m_countryMapForDefaultLoginPage = new ConcurrentHashMap<String, String>();		

	
	/**
	 * Accepts underscore forms such as "fr_ca", "pt_br" and "zh_tw" beside hyphen ones, and folds
	 * aliases: "iw" maps to "he-il", and "nb" and "nn" both map to "no-no".
	 */
	private final static String[][] m_LocaleMapping = { 
		{ "ar", "ar-ae" }, { "cs", "cs-cz" }, { "da", "da-dk" }, { "de", "de-de" }, { "el", "el-gr" },
		{ "en", "en-us" }, { "es", "es-es" }, { "fi", "fi-fi" }, { "fr_ca", "fr-ca" }, { "fr", "fr-fr" },
		{ "he", "he-il" }, { "iw", "he-il" }, { "hr", "hr-hr" }, { "hu", "hu-hu" }, { "it", "it-it" }, { "ja", "ja-jp" },
		{ "ko", "ko-kr" }, { "nl", "nl-nl" }, { "no", "no-no" }, { "pl", "pl-pl" }, { "pt_br", "pt-br" },
		{ "pt", "pt-pt" }, { "ro", "ro-ro" }, { "ru", "ru-ru" }, { "sk", "sk-sk" }, { "sv", "sv-se" },
		{ "th", "th-th" }, { "tr", "tr-tr" }, { "zh-tw", "zh-tw" }, { "zh_tw", "zh-tw" }, { "zh", "zh-cn" },
		{ "nb", "no-no" }, { "nn", "no-no" } };
	
	private final static Map<String, String> m_localeMap = new ConcurrentHashMap<String, String>();

      
   /**
    * Maps a source name to its position, 1 through 6, and is filled in the static block;
    * isValidLangPerf and getLangPrefPriority read it.
    */
   private final static Map<String, Integer> m_langPrefOrderMap = new ConcurrentHashMap<String, Integer>();
   
   //----------------------- Static Content ---------------------------------//
      
   /**
    * Static Initialization
    */
   static {
      // Each row's first column becomes the key and its second the value; if a key repeated, the
      // later row would win, since put replaces the earlier value.
      for (int lcv = 0; lcv < m_territoryMapping.length; lcv++) {
         m_countryMap.put(m_territoryMapping[lcv][0],
               m_territoryMapping[lcv][1]);
      }
      
      for (int lcv = 0; lcv < m_languageLangDashCountForDefaultLoginPage.length; lcv++) {
          m_languageLangDashCountMapForDefaultLoginPage.put(m_languageLangDashCountForDefaultLoginPage[lcv][0],
                m_languageLangDashCountForDefaultLoginPage[lcv][1]);
       }
      
      for (int lcv = 0; lcv < m_territoryMappingForDefaultLoginPage.length; lcv++) {
          m_countryMapForDefaultLoginPage.put(m_territoryMappingForDefaultLoginPage[lcv][0],
                m_territoryMappingForDefaultLoginPage[lcv][1]);
       }
      
      for (int lcv = 0; lcv < m_LocaleMapping.length; lcv++) {
          m_localeMap.put(m_LocaleMapping[lcv][0],
                m_LocaleMapping[lcv][1]);
       }
      
      // Fixed ordering of language preference sources, from "oamAppCookie" at 1 to
      // "serverOverrideLangPref" at 6; any other name has no entry.
      m_langPrefOrderMap.put("oamAppCookie", new Integer(1));
      m_langPrefOrderMap.put("oamLocaleHeader", new Integer(2));
      m_langPrefOrderMap.put("userSelectLanguage", new Integer(3));
      m_langPrefOrderMap.put("oamPrefsCookie", new Integer(4));
      m_langPrefOrderMap.put("browserAcceptLanguage", new Integer(5));
      m_langPrefOrderMap.put("serverOverrideLangPref", new Integer(6));
   }
      
   
   
   public static boolean isValidLangPerf(String langPref){
          // True only for the six source names put in the static block. The match is
          // case-sensitive, and a null argument makes ConcurrentHashMap.containsKey throw
          // NullPointerException.
          if(m_langPrefOrderMap.containsKey(langPref))
              return true;
             else
              return false;
   }
   
   /**
    * Given a string language code, this method will attempt to look up
    * the best territory match.
    * @param language A String code of the locale
    * @return The associated territory
    */
   public static String getCountry(String language) {
      // The null check is needed because ConcurrentHashMap.get throws on a null key. Otherwise the
      // key must match exactly: "es-ar" gives "MX", "en" gives "US", and "EN" gives null.
      return (language == null) ? null : m_countryMap.get(language);
   }
   
   
   /**
    * Given a string language code, this method will attempt to look up
    * the best language-country match.
    * @param language A String code of the locale
    * @return The associated language-country code
    */
   public static String getLangDashCount(String language) {
      // Reads m_localeMap, not the default-login-page map: "pt_br" gives "pt-br", "iw" gives
      // "he-il", "fr" gives "fr-fr", and a code with no row gives null.
      return (language == null) ? null : m_localeMap.get(language);
   }
   
   
   public static Integer getLangPrefPriority(String langPref){
         
         // Returns the position from m_langPrefOrderMap, for example "oamPrefsCookie" gives 4;
         // null or an unknown name gives null.
         return (langPref == null) ? null : m_langPrefOrderMap.get(langPref);
   }

   public static boolean isValidParam(String lang){
	   // Checks against m_countryMap keys, so "de-at" and "en" pass while "de_AT" does not. There
	   // is no null guard, so a null argument throws NullPointerException.
	   if(m_countryMap.containsKey(lang))
	          return true;
	         else
	          return false;
   }
   
   /**
    * Given a string language code, this method will attempt to look up
    * the best language-country match. Used for default Login Page.
    * @param language A String code of the locale
    * @return The associated language-country code
    */
   public static String getLangDashCountForDefaultLoginPage(String language) {
      return (language == null) ? null : m_languageLangDashCountMapForDefaultLoginPage.get(language);
   }
   
   public static boolean isValidParamForDefaultLoginPage(String lang){
	   // Same case-sensitive key test against m_countryMapForDefaultLoginPage: "fr-ca" passes and
	   // "fr" fails, and null throws NullPointerException.
	   if(m_countryMapForDefaultLoginPage.containsKey(lang))
	          return true;
	         else
	          return false;
}
   
   /**
    * Test Driver
    * @param args no args
    */
   public static void main(String[] args) {
     // Evaluates to true, since "en-us" is a key of the default-login-page territory map; the
     // result is discarded and nothing is printed.
     isValidParamForDefaultLoginPage("en-us");


}

}
