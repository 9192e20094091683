/*
 * Declares a fixed registry of server components, each carrying a display name, a short id, a
 * metrics path, a logger name, a message prefix, an inclusive block of reserved message ids and a
 * logging resource bundle name. Every constant passes these eight values, in that order, to the
 * one private constructor, which copies them into public final fields. No methods exist, so
 * callers read the fields directly. Declaration order follows neither id ranges nor prefixes, so
 * ordinal() carries no meaning for message ids.
 */
package oracle.security.am.common.utilities.constant;

/*
    This enum contains list of all the OAM components with following
    details.

    Component Name, Component ID, MetricsPath, Logger Name, Message Prefix (eg. OAM, OAMSSA),
    message id range and logging resource bundle.
    First 2 column represents componenetIDs inside oam code (eg. PBL, OAMC..)
 */

public enum Component {
    /**
     * PBL holds message ids 0 through 2999 under prefix OAM; both bounds are reserved, giving 3000
     * ids.
     */
    PBL("Protocol Binding", "PBL",  "/OAMS/OAM/ProtocolBinding", 
        "oracle.oam.binding", "OAM", 0,2999, 
        "oracle.security.am.pbl.resource.LoggingResourceBundle"),
    
    /**
     * OAMC starts at 3000, right after PBL's end of 2999, so the two blocks meet without a gap.
     */
    OAMC("SSO Controller", "OAMC", "/OAMS/OAM/OAMController", 
         "oracle.oam.controller", "OAM", 3000,5999, 
         "oracle.security.am.controller.resource.LoggingResourceBundle"),
         
    OAMPXY("OAM Proxy", "OAMPXY", "/OAMS/OAM/Proxy/OAMProxy", 
           "oracle.oam.proxy.oam", "OAM", 6000,8999, 
           "oracle.security.am.proxy.oam.resource.LoggingResourceBundle"),
           
    OSSOPXY("OSSO Proxy","OSSOPXY", "/OAMS/OAM/Proxy/OSSO", 
            "oracle.oam.proxy.osso", "OAM", 9000,11999, 
            "oracle.security.am.proxy.osso.resource.LoggingResourceBundle"),
            
    /**
     * This block (15000 to 17999) sits numerically after CREDC's 12000 to 14999, though CREDC is
     * declared later, which shows the list is not sorted by range.
     */
    OPENSSOPXY("OPENSSO Proxy","OPENSSOPXY", "/OAMS/OAM/Proxy/OpenSSOProxy", 
               "oracle.oam.proxy.opensso", "OAM", 15000,17999, 
               "oracle.security.am.proxy.opensso.resource.LoggingResourceBundle"),
               
    /**
     * AGENTSME takes 89000 to 91999, the highest numbers in the OAM group.
     */
    AGENTSME("Agent Session Management Engine","AGENTSME","/OAMS/OAM/agent", 
             "oracle.oam.agent", "OAM", 89000, 91999, 
             "oracle.security.am.agent.resource.LoggingResourceBundle"),

    /**
     * CREDC names the same resource bundle as OAMC, so a bundle name does not identify a single
     * component.
     */
    CREDC("Credential Collector", "CREDC", "/OAMS/OAM/CredCollector", 
          "oracle.oam.credcollector", "OAM", 12000,14999, 
          "oracle.security.am.controller.resource.LoggingResourceBundle"),
          
    REMREG("Remote Registration", "REMREG", "/OAMS/OAM/RemoteReg", 
           "oracle.oam.engine.remotereg", "OAM", 30000,34999, 
           "oracle.security.am.engines.rreg.resource.LoggingResourceBundle"), 
           
    /**
     * ADMN, ADMNSTS and ADMNPOLICY all use the metrics path "/OAMS/OAM/Admin/Console", so that
     * path is not unique per component either.
     */
    ADMN("Admin-Console", "ADMN", "/OAMS/OAM/Admin/Console", 
         "oracle.oam.admin.console.generic", "OAM", 20000,21999, 
         "view.resource.LoggingResourceBundle"),
         
    CFGS("Admin-Service Config","CFGS", "/OAMS/OAM/Admin/Config", 
         "oracle.oam.admin.service.config", "OAM", 50000,52999, 
         "oracle.security.am.admin.config.resource.LoggingResourceBundle"), 

    /**
     * The id here is "COMU", not the constant name COMUTIL, so m_id and name() can differ; UPGRADE
     * ("UPG"), UPGRADEMBEANS ("UPGMBEANS") and WLST ("OAMWLST") differ too.
     */
    COMUTIL(
        "Common Utilities", "COMU", "/OAMS/OAM/CommonUtilities",
        "oracle.oam.commonutil", "OAM", 63000, 65999,
        "oracle.security.am.common.utilities.resource.LoggingResourceBundle"),
    
    AUDIT("Audit service", "AUDIT", "/OAMS/OAM/Audit",
        "oracle.oam.audit", "OAM", 66000, 68999,
        "oracle.security.am.common.audit.resource.LoggingResourceBundle"),
        
    INSTALL(
    "OAM Install", "INSTALL", "/OAMS/OAM/Install",
        "oracle.oam.install", "OAM", 69000, 70999,
        "oracle.security.am.install.resource.LoggingResourceBundle"),        
        
    /**
     * The two bundle literals are joined at compile time into one constant string, so the split
     * has no effect at run time.
     */
    INSTALLMBEANS(
    "OAM Install MBeans", "INSTALLMBEANS", "/OAMS/OAM/InstallMBeans",
        "oracle.oam.install.mbeans", "OAM", 71000, 71999,
        "oracle.security.am.install.management.emintg." + "OamMBeanResources"),
        
    UPGRADE(
    "OAM Upgrade", "UPG", "/OAMS/OAM/Upgrade",
        "oracle.oam.upgrade", "OAM", 72000, 73999,
        "oracle.security.am.upgrade.resource.LoggingResourceBundle"), 

    UPGRADEMBEANS(
    "OAM Upgrade MBeans", "UPGMBEANS", "/OAMS/OAM/UpgradeMBeans",
        "oracle.oam.upgrade.mbeans", "OAM", 74000, 74999,
        "oracle.security.am.upgrade.mbeans." + "OamUpgradeMBeanResources"),                        

     MGMT(
     "OAM Management", "MGMT", "/OAMS/OAM/Management",
        "oracle.oam.management", "OAM", 75000, 76999,
        "oracle.security.am.management.resource.LoggingResourceBundle"),         
    
    IDME(
    "Identity Management Engine", "IDME", "/OAMS/OAM/IdentityManagement",
        "oracle.oam.idm", "OAM", 77000, 78999,
        "oracle.security.am.engines.idm.resource.LoggingResourceBundle"),         
        
    FCFG(
    "Foundation Configuration", "FCFG", "/OAMS/OAM/Foundation/Config",
        "oracle.oam.admin.foundation.configuration", "OAM", 18000, 19999,
        "oracle.oam.foundation.configuration.resource.LoggingResourceBundle"),
        
    /**
     * T2P reserves 22001 to 23999, starting one past a round thousand rather than at 22000.
     */
    T2P(
    "OAM T2P", "T2P", "/OAMS/OAM/T2P",
        "oracle.oam.t2p", "OAM", 22001, 23999,
        "oracle.security.am.t2p.resource.LoggingResourceBundle"), 
    
    WLST(
    "OAM WLST commands","OAMWLST", "/OAMS/OAM/OAMWLST/",
        "oracle.oam.oamwlst", "OAM", 24001, 26000,
        "oracle.security.am.wlst.resource.LoggingResourceBundle"),
    
    /*
    Module : Admin Console STS UI
    ranges : 36001 to 38000
    */
    ADMNSTS(
    "OSTS Admin UI", "ADMNSTS", "/OAMS/OAM/Admin/Console", 
        "oracle.oam.admin.console.sts", "OAM", 36001,38000, 
        "oracle.security.fed.admin.sts.ui.common.resource.LoggingResourceBundle"),   

    /**
     * ADMNPOLICY reserves 40000 to 49999, a block of 10000 ids.
     */
    ADMNPOLICY(
    "OAM Admin Policy UI","ADMNPOLICY", "/OAMS/OAM/Admin/Console", 
        "oracle.oam.admin.console.policy", "OAM", 40000,49999, 
        "model.resource.LoggingResourceBundle"),
     
   // ================== Base Platform components ==========================

    JNDI
            ("UCP LDAP Connection Pool", "JNDI", "/OAMS/OAM/JndiLdap",
             "oracle.oam.jndi.ldap", "OAMSSA", 1, 2000,
             "oracle.security.am.common.jndi.ldap" + "." + "JndiLdapMessageBundle"),

    /**
     * AUTHNE opens the OAMSSA group with 0 to 1999, numbers PBL also reserves under OAM, so an id
     * number alone does not pick out one component.
     */
    AUTHNE
            ("Authentication Engine", "AUTHNE",  "/OAMS/OAM/Engine/Authn",
             "oracle.oam.engine.authn", "OAMSSA", 0,1999, 
             "oracle.security.am.engine.authn.resource.LoggingResourceBundle"),

    AUTHZE
            ("Authorization Engine", "AUTHZE",  "/OAMS/OAM/Engine/Authz", 
             "oracle.oam.engine.authz", "OAMSSA",24000,27999,
             "oracle.security.am.engines.authz.resource.LoggingResourceBundle"),    


    /**
     * POLE's 2000 to 3999 begins at 2000, the value where JNDI's block ends.
     */
    POLE
            ("Policy Service Engine", "POLE",  "/OAMS/OAM/Engine/Policy",
             "oracle.oam.engine.policy", "OAMSSA",2000,3999,
             "oracle.security.am.common.policy.resource.LoggingResourceBundle"),

    DIAG
            ("Diagnostics and Monitoring","DIAG","/OAMS/OAM/Diagnostic",
             "oracle.oam.diagnostic","OAMSSA",22001,23999,
             "oracle.security.am.common.diagnostic.resource.LoggingResourceBundle"),


    SME 
            ("Session Management Engine","SME",  "/OAMS/OAM/Engine/SME",
             "oracle.oam.engine.session", "OAMSSA", 4000,5999,
             "oracle.security.am.engines.sme.resource.LoggingResourceBundle"),
             

    /**
     * TPE reserves 12000 to 15999, 4000 ids, under prefix OAMSSA.
     */
    TPE 
             ("Token Engine","TPE",  "/OAMS/OAM/Engine/Token",
              "oracle.oam.engine.token", "OAMSSA",12000,15999,
              "oracle.security.am.engines.tpe.resource.LoggingResourceBundle"),

    SSOE
             ("SSO Engine","SSOE",  "/OAMS/OAM/Engine/SSO",
              "oracle.oam.engine.sso", "OAMSSA", 8000,9999,
              "oracle.security.am.engines.sso.resource.LoggingResourceBundle"),

    PTM
             ("PartnerTrustMetadata Engine","PTM",  "/OAMS/OAM/Engine/PTM",
              "oracle.oam.engine.ptmetadata", "OAMSSA", 10000,11999,
              "oracle.security.am.engines.pat.resource.LoggingResourceBundle"),

    FNDA("Foundation-Access", "FNDA", "/OAMS/OAM/Foundation/Access",
         "oracle.oam.foundation.access", "OAMSSA", 12000,13999,
         "oracle.security.am.foundation.map.resource.LoggingResourceBundle"),         

    // ================== FEDERATION components ==========================
    
     CERT 
            ("Cert Path Validation", "CERT", "/OAMS/OAM/CertValidation",
             "oracle.oam.certvalidation", "OAMSSA", 18001, 18999,
             "oracle.security.fed.certvalidation.resource.LoggingResourceBundle"),

     CERTMBEAN
            ("Cert Path Validation MBean", "CERTMBEAN", "/OAMS/OAM/CertValidationMBean",
             "oracle.oam.certvalidation.mbeans", "OAMSSA", 19001, 19999,
             "oracle.security.fed.certvalidation.jmx.resource.LoggingResourceBundle"),             
            
     UIDP
            ("User Identity Provider", "UIDP", "/OAMS/OAM/UserIdentityProvider",
             "oracle.oam.user.identity.provider", "OAMSSA", 20000, 22000,
             "oracle.security.am.engines.common.identity.resource.LoggingResourceBundle"),
        
      EPL("Extensibility Plugin LifeCycle", "EPL", "/OAMS/OAM/Extensibility/LifeCycle",
         "oracle.oam.extensibility.lifecycle", "OAMSSA", 84000,88000,
         "oracle.security.am.extensibility.lifecycle.resource.LoggingResourceBundle"),     
         
        PLGN("Custom Plugins","PLGN", "/OAMS/OAM/Plugin",
             "oracle.oam.plugin","OAMSSA",80000,83999,
             "oracle.security.am.plugin.resource.LoggingResourceBundle"),
             
      /**
       * The semicolon after PSWD closes the constant list; a new component goes before it, with a
       * comma after the previous entry.
       */
      PSWD("Password service Provider", "PSWD", "/OAMS/OAM/PasswordServiceProvider",
         "oracle.oam.pswd.service.provider", "OAMSSA", 26001, 27000,
         "oracle.security.am.pswdmgmt.resource.LoggingResourceBundle"); 
                       
     
    /**
     * Human-readable component name, first constructor argument.
     */
    public final String m_name;
    /**
     * Short component id, which may differ from the enum constant's own name.
     */
    public final String m_id; // PBL, OAMC..using this name one can determine the ranges of messages 
    /**
     * Path under which the component's metrics are published.
     */
    public final String m_metricsPath;
    public final String m_loggerName; // name of the logger used by the component
    /**
     * Message prefix; each constant here uses either "OAM" or "OAMSSA".
     */
    public final String m_msgPreFix; // Can use this to categorize messages
    /**
     * First reserved message id, inclusive.
     */
    public final int m_begin;  // from which message id is reserved for the component
    /**
     * Last reserved message id, inclusive; for PBL, 2999 - 0 + 1 = 3000 ids.
     */
    public final int m_end; // till which message id is reserved for the component
    /**
     * Fully qualified name of the logging resource bundle, as a string, not a loaded bundle.
     */
    public final String m_resBundle; // Name of the resource bundle where all the messages 
    // related to this component are kept

    private Component(String name, String id,String metricsPath,
                      String loggerName,String msgPreFix,int begin,int end,String loggingResBundle)
    {
        // Arguments are positional and begin and end are both int, so swapping them in a constant
        // still compiles; each constant must list begin before end.
        m_name = name;
        m_id = id;
        m_metricsPath=metricsPath;
        m_loggerName=loggerName;
        m_msgPreFix=msgPreFix;
        m_begin=begin;
        m_end=end;
        m_resBundle=loggingResBundle;
        
    }
}
