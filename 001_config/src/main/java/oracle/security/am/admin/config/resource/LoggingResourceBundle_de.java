package oracle.security.am.admin.config.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

/**
 * The class name must stay the base name plus "_de" for the resource lookup to find it; a country
 * variant such as "_de_DE" would be searched first and would take this class as its parent.
 */
public class LoggingResourceBundle_de extends ListResourceBundle implements MessageIdKeyResourceBundle {

    /**
     * Cache separate from the base class's own, filled on the first getBundle call made through
     * this class.
     */
    static private ResourceBundle instance;
    
    /**
     * Resolves by the base class name with the default locale, so the result is this class's table
     * only when the default locale is German; under another default locale it returns that
     * locale's bundle or the English base.
     */
    static public final ResourceBundle getBundle() {
        if (instance == null) {
            // Only the first call looks the bundle up; a change to the default locale afterwards
            // is not seen by later calls.
            instance = ResourceBundle.getBundle(LoggingResourceBundle.class.getName());
        }
        
        return instance;
    }
    
    static public String get(final String key) {
        // Returns the pattern with placeholders unfilled and throws MissingResourceException if no
        // bundle in the chain has the id; for INVALID_TIME_INTERVAL under a German default locale,
        // MessageFormat.format with "abc" puts "abc" in place of {0} in the German text.
        return getBundle().getString(key);
    }

    static public String res(final String key) {
        // Delegates to get, so an unknown id throws the same MissingResourceException.
        return get(key);
    }
    
    /**
     * The messages in German.
     * Each entry is a message id/message text pair; the ids are defined
     * in LoggingMessageKeys.
     */
    static final Object[][] contents = {
            { LoggingMessageKeys.KEY_NOT_FOUND, 
                "{0}-Wert aus Konfiguration f\u00fcr Schl\u00fcssel {1} kann nicht abgerufen werden. Objekt {2} gefunden." },
            { LoggingMessageKeys.CLASS_WRAPPER_FAILURE, 
                "Wrapper-Klasseninstanz kann nicht abgerufen werden." },
            { LoggingMessageKeys.TYPE_UPDATE_NOT_SUPPORTED, 
                "Typ in Konfiguration wird nicht unterst\u00fctzt von Utility f\u00fcr Updates: {0}." },
            { LoggingMessageKeys.TYPE_NOT_FOUND, 
                "Implementierungstyp {0} in Pfad {1} nicht vorhanden." },
            { LoggingMessageKeys.TYPE_NOT_SUPPORTED,
                "Implementierung f\u00fcr Typ {0} kann nicht abgerufen werden." },
            { LoggingMessageKeys.FACTORY_NOT_FOUND, 
                "Factory-Methoden nicht deklariert f\u00fcr Typ: {0}." },
            { LoggingMessageKeys.FILE_NOT_FOUND, 
                "Datei {0} in Classpath oder im Dateisystem nicht gefunden." },
            { LoggingMessageKeys.NO_PARAM_DEF, 
                "F\u00fcr Methode {0} sind keine Parameter definiert." },
            { LoggingMessageKeys.METHOD_NOT_RETRIEVED, 
                "Methode {0} kann nicht aus Klasse {1} f\u00fcr Einstellung {2} abgerufen werden. MethodObject wird stattdessen geladen." },                
            { LoggingMessageKeys.FILE_NOTIFICATION_FAILED, 
                "Benachrichtigung von Listener der Datei {0} nicht erfolgreich." },            
            { LoggingMessageKeys.NOTIFICATION_FAILED, 
                    "Unbekannter Dateibenachrichtigungsfehler." },
            { LoggingMessageKeys.STALE_DATA, 
                "Exception wegen veralteter Daten f\u00fcr Konfigurationsversion {0} aufgetreten." },
            { LoggingMessageKeys.APPLY_UPDATE_ERROR, 
                    "Konfigurationsupdate nicht erfolgreich mit Fehlern." },
            { LoggingMessageKeys.NULL_PATH, 
                    "Konfigurationspfad ist null." },
            { LoggingMessageKeys.CONFIG_LOAD_FAIL, 
                    "Anf\u00e4ngliches Laden der Konfiguration nicht erfolgreich f\u00fcr {0}." },
            { LoggingMessageKeys.CONFIG_NOT_FOUND, 
                    "Konfiguration ist nicht vorhanden f\u00fcr Pfad {0}." },
            { LoggingMessageKeys.ELEMENT_NOT_MAP, 
                    "Element {0} ist keine Zuordnung." },      
            { LoggingMessageKeys.NO_INSTANCE_ID, 
                    "Instanz-Identifier ist null." },
            { LoggingMessageKeys.PATH_NOT_COMPONENT, 
                "Komponente in Pfad {0} muss Global-, Profil- und Instanzabschnitte enthalten." },
            { LoggingMessageKeys.FILE_LOCKED_IN_CONTEXT, 
                "Datei durch Kontext {0} f\u00fcr Updates gesperrt." },      
            { LoggingMessageKeys.NOTIFY_LOCK_FAILURE,
                "Benachrichtigungssperre kann nicht angefordert werden." },      
            { LoggingMessageKeys.COMPENSATION_FAILURE,
                    "Kompensierende Transaktion zu Version:{0} kann nicht erfolgreich angewendet werden." },
            { LoggingMessageKeys.INSTANCE_DEF_INCORRECT, 
                "Instanz bei {0} gibt keinen {1} an." },
            { LoggingMessageKeys.STRING_TYPE_REQUIRED, 
                "Elementtyp von xsd:string erforderlich in Pfad {0}{1}{2}." },
            { LoggingMessageKeys.MISSING_PROFILE, 
                "Profil {0}, angegeben von {1}, ist nicht vorhanden." },
            { LoggingMessageKeys.INVALID_PROFILE, 
                "Profil {0}, angegeben von {1}, muss folgenden Typs sein: htf:map." },
            { LoggingMessageKeys.INVALID_GLOBAL_TYPE, 
                "Globaler Abschnitt unter {0} muss folgenden Typs sein: htf:map." },
            { LoggingMessageKeys.PARSE_ERROR, 
                "Fehler beim Parsen der Konfigurationsdatei {0}." },            
            { LoggingMessageKeys.FILE_OPEN_ERROR, 
                "Fehler beim \u00d6ffnen der Konfigurationsdatei {0}." },            
            { LoggingMessageKeys.GET_XML_FAILED, 
                "XML f\u00fcr Konfiguration kann nicht abgerufen werden." },            
            { LoggingMessageKeys.INPUTSTREAM_LOAD_FAILED, 
                "Konfiguration kann nicht aus dem InputStream geladen werden." },            
            { LoggingMessageKeys.EVENT_DISPATCH_FAILED, 
                "Verteilen des Konfigurationsereignisses nicht erfolgreich." },            
            { LoggingMessageKeys.HANDLER_NOT_FOUND, 
                "Einstellungs-Handler f\u00fcr Typ {0} wurde nicht gefunden." },            
            { LoggingMessageKeys.RECONCILE_FAILED, 
                "Speicher {0} bei {1} konnte nicht mit {2} abgestimmt werden." },            
            { LoggingMessageKeys.CONFIG_LOAD_FAIL1, 
                "Konfigurationsdatei nicht geladen." },            
            { LoggingMessageKeys.NO_MODEL_FOR_TYPE, 
                "Konfigurationsmodell f\u00fcr Objekttyp {0} nicht gefunden." },            
            { LoggingMessageKeys.MODEL_INSTANTIATION_FAIL, 
                    "Fehler bei der Konstruktion von Instanziierung des Konfigurationsmodells." },        
            { LoggingMessageKeys.FILE_NOT_SAVED, 
                    "Konfigurationsdatei nicht gespeichert." },            
            { LoggingMessageKeys.LIST_OF_LISTS_NOT_SUPPORTED, 
                "Konfigurationsdatei unterst\u00fctzt das Liste-der-Listen-Konstrukt nicht. Element {0} wird ignoriert." },            
            { LoggingMessageKeys.INCONSISTENT_PATH_KEY, 
                "Pfad {0} und Schl\u00fcsselgruppe in CompositeData {1} stimmen nicht \u00fcberein." },            
            { LoggingMessageKeys.MULTI_VALUED_DATATYPE_EXPECTED, 
                "Einzelwertdatentyp f\u00fcr Eigenschaft mit mehreren Werten bei Schl\u00fcssel {0} gefunden." },            
            { LoggingMessageKeys.SINGLE_VALUE_DATATYPE_EXPECTED, 
                "Datentyp mit mehreren Werten f\u00fcr Einzelwerteigenschaft bei Schl\u00fcssel {0} gefunden." },            
            { LoggingMessageKeys.INCORRECT_DATA_TYPE_RETURNED, 
                "Vorgang hat Typ {0} zur\u00fcckgegeben. Erwartet wird Typ {1}." },            
            { LoggingMessageKeys.APPLY_FAILED, 
                "Dokument kann nicht auf Konfiguration angewendet werden. Exception-Meldung ist {0}." },      
            { LoggingMessageKeys.INVALID_JAR_DEF,
                "F\u00fcr Pfad {0} angegebene JAR-Definitionen sind ung\u00fcltig." },      
            { LoggingMessageKeys.JAR_NOT_FOUND,
                "Angegebene JAR-Definition {0} ist ung\u00fcltig." },      
            { LoggingMessageKeys.STALE_DIST_VALUE,
                "Verteilereignis der Version {0} erhalten f\u00fcr Konfiguration der Version {1}." }, 
            { LoggingMessageKeys.NULL_DISTRIBUTION,
                "Nullobjekt als Verteilereignis empfangen." },
            { LoggingMessageKeys.UNEXPECTED_FAIL,
                "Verteilerbenachrichtigung kann nicht verarbeitet werden." },    
            { LoggingMessageKeys.MAP_NOT_FOUND,
                "Zuordnung f\u00fcr Schl\u00fcssel {0} nicht gefunden" },   
            { LoggingMessageKeys.INVALID_TIME_INTERVAL,
                "Ung\u00fcltige Daten {0} f\u00fcr Zeitintervall angegeben" },
            { LoggingMessageKeys.INVALID_MEMORY_SIZE,
                "Ung\u00fcltige Daten {0} f\u00fcr Speichergr\u00f6\u00dfe angegeben." },
            { LoggingMessageKeys.MBEAN_NOT_INITIALIZED,
                "Konfigurations-MBean nicht initialisiert." },
            { LoggingMessageKeys.PATH_INVALID,
                "Festlegen von Eigenschaften wird unter Pfad {0} nicht unterst\u00fctzt" },
            { LoggingMessageKeys.CONFIG_STORE_VERSION_MISMATCH,
                "Nicht unterst\u00fctzte Konfigurationsspeicherversion ermittelt. " +
                "\"{0}\" ist erforderlich, aber \"{1}\" wurde gefunden." },
            { LoggingMessageKeys.CONFIG_UPDATE_REQUESTED,
                "Konfigurationsupdate wird auf Pfad {0} angewendet. Aktuelle " +
                "Konfigurationsversion {2}. \u00c4nderung initiiert auf diesem Knoten: {1}" },
            { LoggingMessageKeys.SYSTEM_IDENTITY_STORE_ERROR,
                "Fehler beim Zugriff auf den System Identity-Speicher." },
            { LoggingMessageKeys.MBEAN_INVOCATION_DENIED,
                "Benutzer {0} besitzt keine Berechtigung zum Aufruf von Vorg\u00e4ngen auf den Oracle Access Management MBeans." },
            { LoggingMessageKeys.SYSINIT_BOOTSTRAP_HANDLER_IGNORED,
                "Bootstrap Handler {0} wird w\u00e4hrend Bootstrap-Ereignis {1} \u00fcbersprungen." },
            { LoggingMessageKeys.SYSCONFIG_WRITE_PROTECTED,
                "Die Konfiguration ist schreibgesch\u00fctzt." }
    };

    /**
     * Ids 08035 to 08040 have no pair in this table, so under a German locale lookups of
     * CONFIG_MONITORING_FAIL, INCORRECT_CONFIG_TYPE, CONFIG_STORE_NOT_DEFINED,
     * UNABLE_TO_ACCQUIRE_LOCK, UNABLE_TO_RELEASE_LOCK and LOCK_PROVIDER_FAIL return the English
     * text from the parent.
     */
    @Override    
    public Object[][] getContents() {
        // Each pair must keep the same placeholder indexes as the English text for that id,
        // because callers pass one argument array whatever the locale; CONFIG_UPDATE_REQUESTED,
        // for example, keeps {0} for the path, {2} for the version and {1} for the node. Texts are
        // MessageFormat patterns, so a literal single quote must be doubled.
        return contents;
    }
}
