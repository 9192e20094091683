package oracle.security.am.foundation.map.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

public class LoggingResourceBundle_it extends ListResourceBundle implements
        MessageIdKeyResourceBundle
{
    /**
     * Cached result of the first getBundle() call. It is never cleared and is set without a lock,
     * so concurrent first callers may each resolve the bundle before one assignment wins.
     */
    private static ResourceBundle instance = null;
    
    /**
     * Singleton to retrieve the string bundle. Equivalent to PropertyResourceBundle.getBundle(), but uses the same class loader as
     * this class. 
     * @return ResourceBundle for this class.
     */
    public static final ResourceBundle getBundle()
    {
        // Only the first call resolves the bundle. Later calls reuse it regardless of any later
        // change to the default locale.
        if (instance == null)
        {
            // Uses the base family name, so the variant returned follows the JVM default locale,
            // not the Italian class that holds this method. On a French default,
            // LoggingResourceBundle_it.getBundle() yields the _fr bundle. If the family cannot be
            // found, MissingResourceException propagates, the field stays null, and the next call
            // retries.
            instance = ResourceBundle.getBundle("oracle.security.am.foundation.map.resource.LoggingResourceBundle");
        }
        
        // Every call after the first gets this same object.
        return instance;
    }
        
    /**
     * Gets a string from a resource bundle.
     * Equivalent to getBundle().getString(key), but uses the same class loader as this class. 
     * @param key Resource key to be retrieved.
     * @return corresponding resource string
     */
    public static String get(String key)
    {
        // Looks the key up in the default-locale bundle and its parents. A missing key throws
        // MissingResourceException and a null key throws NullPointerException. The pattern comes
        // back unformatted, with {n} and '' still in it.
        return getBundle().getString(key);
    }
        
    /**
     * Alias of get(key) with identical behaviour.
     */
    public static String res( String key )  
    {
        return get(key);
    }

    /**
     * Supplies the pairs from which the superclass builds its lookup. A null key or value throws
     * NullPointerException while that lookup is built, and a repeated key keeps the value of its
     * last pair.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands out the shared static array directly rather than a copy, so any caller writing
        // into it affects later lookups built from it.
        return contents;
    }
    
    /**
     * Bundle contents.
     */
    static final Object[][] contents =
    {
        // Message descriptions

        // Name of var: OAMSSA-04001
        {
                "OAMSSA-04001",
                "L''operazione {0} non \u00E8 supportata."
        },
        // Name of var: OAMSSA-04002
        {
                "OAMSSA-04002",
                "Passato numero di parametri {0} errato per l''operazione {1}"
        },
        // Name of var: OAMSSA-04003
        {
                "OAMSSA-04003",
                "Impossibile recuperare l'istanza del data store."
        },
        // Name of var: OAMSSA-04004
        {
                "OAMSSA-04004",
                "Impossibile ottenere la lista degli estrattori dalla configurazione passata."
        },
        // Name of var: OAMSSA-04005
        {
                "OAMSSA-04005",
                "Data store stabilito, ma risulta impossibile creare la connessione dati."
        },
        // Name of var: OAMSSA-04006
        {
                "OAMSSA-04006",
                "Impossibile recuperare la connessione dall'origine dati."
        },
        // Name of var: OAMSSA-04007
        {
                "OAMSSA-04007",
                "Chiave non univoca: {0}"
        },
        // Name of var: OAMSSA-04008
        {
                "OAMSSA-04008",
                "Definizione dell'origine dati non trovata. Area di memorizzazione presente solo nella memoria."
        },
        // Name of var: OAMSSA-04009
        {
                "OAMSSA-04009",
                "Tipo di parametro non valido passato al costrutto {0}"
        },
        // Name of var: OAMSSA-04010
        {
                "OAMSSA-04010",
                "Configurazione OAM per la propriet\u00E0 Coherence {0} non trovata. Verr\u00E0 usata la configurazione predefinita."
        },
        // Name of var: OAMSSA-04011
        {
                "OAMSSA-04011",
                "Impossibile risolvere l''indirizzo per l''istanza di server {0}."
        },
        // Name of var: OAMSSA-04012
        {
                "OAMSSA-04012",
                "Impossibile impostare i valori host locali per questa istanza del server."
        },
        // Name of var: OAMSSA-04013
        {
                "OAMSSA-04013",
                "Aggiornamento del tipo di propriet\u00E0 Coherence non supportato per la propriet\u00E0 {0}. I tipi supportati includono String, Integer e Boolean."
        },
        // Name of var: OAMSSA-04014
        {
                "OAMSSA-04014",
                "Impossibile impostare le propriet\u00E0 di sostituzione per Coherence a causa di un'eccezione."
        },
        // Name of var: OAMSSA-04015
        {
                "OAMSSA-04015",
                "Origine dati non trovata per il nome fornito {0}."
        },

        // Name of var: OAMSSA-04016
        {
                "OAMSSA-04016",
                "Impossibile memorizzare la chiave {0} nel data store."
        },
        // Name of var: OAMSSA-04017
        {
                "OAMSSA-04017",
                "Impossibile cancellare la chiave {0} nel data store."
        },
        // Name of var: OAMSSA-04018
        {
                "OAMSSA-04018",
                "Impossibile recuperare l'iteratore delle chiavi dal data store."
        },
        // Name of var: OAMSSA-04019
        {
                "OAMSSA-04019",
                "Impossibile acquisire il lock di distribuzione."
        },
        // Name of var: OAMSSA-04020
        {
                "OAMSSA-04020",
                "La versione della distribuzione \u00E8 {0}. La versione richiesta per la distribuzione \u00E8 {1}."
        },
        // Name of var: OAMSSA-04023
        {
                "OAMSSA-04023",
                "Impossibile inizializzare la configurazione."
        },
        // Name of var: OAMSSA-04024
        {
                "OAMSSA-04024",
                "Eccezione di dati non pi\u00F9 validi per la versione di configurazione {0}."
        },
        // Name of var: OAMSSA-04032
        {
                "OAMSSA-04032",
                "Passato tipo di parametri {0} errato per l''operazione {1}."
        },
        // Name of var: OAMSSA-04033
        {
                "OAMSSA-04033",
                "Recupero della chiave di cifratura non riuscito."
        },
        // Name of var: OAMSSA-04034
        {
                "OAMSSA-04034",
                "Percorso mappa di configurazione {0} non valido"
        },
        // Name of var: OAMSSA-04035
        {
                "OAMSSA-04035",
                "L''operazione {0} supporta solo {1} operando/i."
        },
        // Name of var: OAMSSA-04036
        {
                "OAMSSA-04036",
                "Il tipo di criterio {0} non supporta l''operazione {1}."
        },
        // Name of var: OAMSSA-04037
        {
                "OAMSSA-04037",
                "Estrazione dell''attributo {0} non riuscita."
        },
        // Name of var: OAMSSA-04038
        {
                "OAMSSA-04038",
                "Il tipo di oggetto criterio passato {0} non \u00E8 supportato dal tipo di trasformatore {1}."
        },
        // Name of var: OAMSSA-04039
        {
                "OAMSSA-04039",
                "Trasformazione per l''operazione {0} non trovata."
        },
        // Name of var: OAMSSA-04040
        {
                "OAMSSA-04040",
                "Il criterio {0} non contiene l''operazione."
        },
        // Name of var: OAMSSA-04041
        {
                "OAMSSA-04041",
                "Lettura dell'operazione nella configurazione del mapping trasformazioni non riuscita."
        },
        // Name of var: OAMSSA-04042
        {
                "OAMSSA-04042",
                "Mapping {0} non valido trovato per l''operazione {1}."
        },
        // Name of var: OAMSSA-04043
        {
                "OAMSSA-04043",
                "Valore parametro nullo non supportato."
        },
        // Name of var: OAMSSA-04044
        {
                "OAMSSA-04044",
                "Ordinamento nel campo {0} non riuscito."
        },
        // Name of var: OAMSSA-04045
        {
                "OAMSSA-04045",
                "Lettura dell'attributo nella configurazione del mapping operazioni non riuscita. Vengono usate le impostazioni predefinite."
        },
        // Name of var: OAMSSA-04046
        {
                "OAMSSA-04046",
                "Mapping {0} non valido trovato per il tipo di attributo {1}."
        },
        // Name of var: OAMSSA-04047
        {
                "OAMSSA-04047",
                "Il servizio {0} non \u00E8 in esecuzione."
        },
        // Name of var: OAMSSA-04048
        {
                "OAMSSA-04048",
                "Membro cache inserito: {0}, servizio: {1}"
        },
        // Name of var: OAMSSA-04049
        {
                "OAMSSA-04049",
                "Estrazione del membro dalla cache: {0}, servizio: {1}"
        },
        // Name of var: OAMSSA-04050
        {
                "OAMSSA-04050",
                "Membro cache estratto: {0}, servizio: {1}"
        },

        // Name of var: OAMSSA-04051
        {
                "OAMSSA-04051",
                "Listener in {0}, thread {1} prima del lock, versione dist. {2}, file configurazione {3}."
        },
        // Name of var: OAMSSA-04052
        {
                "OAMSSA-04052",
                "Listener modifiche file in {0}, thread {1} prima del lock, versione dist. {2}, versione file {3}."
        },
        // Name of var: OAMSSA-04053
        {
                "OAMSSA-04053",
                "Eccezione dell''evento di notifica {0} per il listener {1}."
        },
        // Name of var: OAMSSA-04054
        {
                "OAMSSA-04054",
                "Sottomissione della notifica per {0} non riuscita. La dimensione corrente della coda \u00E8 {1}."
        },
        // Name of var: OAMSSA-04055
        {
                "OAMSSA-04055",
                "Creazione del file delle statistiche dell'area di memorizzazione mappe non riuscita."
        },
        // Name of var: OAMSSA-04501
        {
                "OAMSSA-04501",
                "Eccezione durante la finalizzazione del componente {0}."
        },
        // Name of var: OAMSSA-04502
        {
                "OAMSSA-04502",
                "Eccezione durante il bootstrap del componente {0}."
        },
        // Name of var: OAMSSA-04503
        {
                "OAMSSA-04503",
                "Evento di distribuzione della versione {0} ricevuto per la configurazione della versione {1}."
        },
        // Name of var: OAMSSA-04504
        {
                "OAMSSA-04504",
                "Ricevuto un oggetto nullo come evento di distribuzione."
        },
        // Name of var: OAMSSA-04505
        {
                "OAMSSA-04505",
                "Impossibile gestire la notifica di distribuzione."
        },
        // Name of var: OAMSSA-04506
        {
                "OAMSSA-04506",
                "Impossibile acquisire il lock per l'aggiornamento della configurazione."
        },
        // Name of var: OAMSSA-04507
        {
                "OAMSSA-04507",
                "Impossibile caricare la modifica al file fisico nella configurazione."
        },
        // Name of var: OAMSSA-04508
        {
                "OAMSSA-04508",
                "Attributo Mxbean nullo."
        },
        // Name of var: OAMSSA-04509
        {
                "OAMSSA-04509",
                "Impossibile gestire la notifica della modifica della configurazione."
        },
        // Name of var: OAMSSA-04510
        {
                "OAMSSA-04510",
                "Avvio dell''aggiornamento da {0} a {1} in corso..."
        },
        // Name of var: OAMSSA-04511
        {
                "OAMSSA-04511",
                "Esecuzione di {0} in corso..."
        },
        // Name of var: OAMSSA-04512
        {
                "OAMSSA-04512",
                "Aggiornamento da {0} a {1} terminato."
        },
        // Name of var: OAMSSA-04513
        {
                "OAMSSA-04513",
                "Il percorso di configurazione di origine {0} non \u00E8 specificato o non \u00E8 un valore non valido."
        },
        // Name of var: OAMSSA-04514
        {
                "OAMSSA-04514",
                "Il percorso di configurazione di destinazione {0} non \u00E8 specificato o non \u00E8 un valore non valido."
        },
        // Name of var: OAMSSA-04515
        {
                "OAMSSA-04515",
                "Il percorso di configurazione {0} non \u00E8 un file valido."
        },
        // Name of var: OAMSSA-04516
        {
                "OAMSSA-04516",
                "Inizializzazione della copia di configurazione non riuscita {0}."
        },
        // Name of var: OAMSSA-04517
        {
                "OAMSSA-04517",
                "aggiornamento della configurazione non riuscito per il componente {0}."
        },
        // Name of var: OAMSSA-04518
        {
                "OAMSSA-04518",
                "Creazione delle impostazioni di creazione configurazione non riuscita."
        },
        // Name of var: OAMSSA-04519
        {
                "OAMSSA-04519",
                "Richiesta di azione di aggiornamento {0} non valida."
        },
        // Name of var: OAMSSA-04520
        {
                "OAMSSA-04520",
                "La configurazione di destinazione non supporta il tipo di dati {0} richiesto nel percorso {1}."
        },
        // Name of var: OAMSSA-04521
        {
                "OAMSSA-04521",
                "Il percorso di configurazione di destinazione {0} sovrascrive il valore {1} nell''elemento {2}."
        },
        // Name of var: OAMSSA-04522
        {
                "OAMSSA-04522",
                "Il percorso di destinazione mappa {0} sovrascriver\u00E0 il percorso conservato {1}."
        },
        // Name of var: OAMSSA-04523
        {
                "OAMSSA-04523",
                "Si \u00E8 verificata un'eccezione durante la scrittura della configurazione per l'esame."
        },
        // Name of var: OAMSSA-04524
        {
                "OAMSSA-04524",
                "Creazione percorso {0} non riuscita."
        },
        // Name of var: OAMSSA-05001
        {
                "OAMSSA-05001",
                "Impossibile leggere l''impostazione di configurazione {0} durante l''inizializzazione del giornale."
        },
        // Name of var: OAMSSA-05002
        {
                "OAMSSA-05002",
                "Valore {0} non valido per il parametro {1} passato per l''operazione di giornale {2} nell''istanza {3}."
        },
        // Name of var: OAMSSA-05003
        {
                "OAMSSA-05003",
                "Impossibile acquisire il lock sui dati di giornale per l''operazione {0} nell''istanza {1}."
        },
        // Name of var: OAMSSA-05004
        {
                "OAMSSA-05004",
                "La voce di giornale con versione {0} esiste gi\u00E0 nell''istanza {1}."
        },
        // Name of var: OAMSSA-05005
        {
                "OAMSSA-05005",
                "La voce di giornale per la versione {0} non esiste nell''istanza {1}."
        },
        // Name of var: OAMSSA-05006
        {
                "OAMSSA-05006",
                "Impossibile leggere il nome di implementazione del giornale per l''istanza {0}, verr\u00E0 utilizzato il nome predefinito {1}."
        },
        // Name of var: OAMSSA-05007
        {
                "OAMSSA-05007",
                "Impostazione di configurazione del giornale per l''istanza {0} , chiave = {1}, valore = {2}."
        },
        // Name of var: OAMSSA-05008
        {
                "OAMSSA-05008",
                "Dati di giornale nell''istanza {0}: tipo = {1}, valore = {2}."
        },
        // Name of var: OAMSSA-05009
        {
                "OAMSSA-05009",
                "L''origine non \u00E8 un file di configurazione OAM11gR1, versione prevista: \"{0}\", trovata: \"{1}\"."
        },
        // Name of var: OAMSSA-05501
        {
                "OAMSSA-05501",
                "Configurazione per i servizi REST non trovata."
        },
        // Name of var: OAMSSA-05502
        {
                "OAMSSA-05502",
                "La dichiarazione di classe {0} non \u00E8 valida."
        } 

    // END_MSG_TEXT
    };

}
