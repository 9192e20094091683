/*
 * Checks the static locale tables of LoginLocaleConfig: country by language key, language-country
 * forms, the smaller set for the default login page, the priority of a language preference source,
 * and which parameter values are valid. Keys match case-sensitively, so EN and nb-no miss, and a
 * null key gives null.
 */
package oracle.security.am.common.utilities.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoginLocaleConfigTest {

    @Test
    public void lookups() {
        assertEquals("US", LoginLocaleConfig.getCountry("en"));
        assertEquals("MX", LoginLocaleConfig.getCountry("es-ar"));
        assertNull(LoginLocaleConfig.getCountry("EN"));
        assertEquals("fr-ca", LoginLocaleConfig.getLangDashCount("fr_ca"));
        // iw maps to he-il, and fr_ca with an underscore maps to the dashed fr-ca.
        assertEquals("he-il", LoginLocaleConfig.getLangDashCount("iw"));
        assertEquals("zh-cn", LoginLocaleConfig.getLangDashCountForDefaultLoginPage("zh"));
        assertNull(LoginLocaleConfig.getLangDashCountForDefaultLoginPage("fr_ca"));
        assertEquals(Integer.valueOf(5), LoginLocaleConfig.getLangPrefPriority("browserAcceptLanguage"));
        assertNull(LoginLocaleConfig.getLangPrefPriority(null));
        assertTrue(LoginLocaleConfig.isValidLangPerf("oamAppCookie"));
        assertTrue(LoginLocaleConfig.isValidParam("nb-NO"));
        assertFalse(LoginLocaleConfig.isValidParam("nb-no"));
        assertTrue(LoginLocaleConfig.isValidParamForDefaultLoginPage("pt-br"));
        assertFalse(LoginLocaleConfig.isValidParamForDefaultLoginPage("pt"));
    }
}
