/*
 * Supplies Italian texts for the OAMSSA-080nn configuration messages, as a ListResourceBundle that
 * the standard lookup selects for Italian locales under the base name LoggingResourceBundle. The
 * bundle machinery reads its pairs through getContents. The static getBundle, get and res helpers
 * instead load and cache the base bundle for the JVM default locale, so their output language
 * follows that locale rather than this class. Values are MessageFormat-style patterns with indexed
 * placeholders.
 */
package oracle.security.am.admin.config.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

/**
 * The _it suffix is the locale part of the name that ResourceBundle searches for. The class must
 * stay public with the implicit no-argument constructor so that the lookup can instantiate it.
 */
public class LoggingResourceBundle_it extends ListResourceBundle implements MessageIdKeyResourceBundle
{
  /**
   * Holds the default-locale bundle used by the static methods. It is filled on the first
   * getBundle call and kept from then on.
   */
  private static ResourceBundle instance;

  /**
   * Uses Locale.getDefault() with the base name. For a default of it_IT, for example, it tries
   * LoggingResourceBundle_it_IT, then this _it class, then the base bundle, which also serves as
   * the fallback parent for keys this table lacks.
   */
  public static final ResourceBundle getBundle() {
    // Only the first call performs the lookup, so a change to the default locale afterwards does
    // not change the cached bundle.
    if (instance == null)
      instance = ResourceBundle.getBundle("oracle.security.am.admin.config.resource.LoggingResourceBundle");
    return instance;
  }

  /**
   * Returns the unformatted pattern. A key found in no bundle of the chain raises
   * MissingResourceException, and a null key raises NullPointerException.
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }

  /**
   * Same as get, with the same result and the same exceptions.
   */
  public static String res(String key)
  {
    return get(key);
  }

  /**
   * ListResourceBundle builds its lookup table from this on first use. The static array is
   * returned as is, so every instance shares it.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a message ID and its Italian pattern, with IDs 08001–08034 then 08051–08076,
   * matching the Spanish and French bundles. Apostrophes follow MessageFormat quoting: rows that
   * have placeholders double them, as in 08074 "L''utente {0} … un''operazione", which prints
   * single apostrophes. Rows without placeholders, such as 08002 "l'istanza", keep a single
   * apostrophe. In 08024 the arguments {0}{1}{2} are joined with no separator. In 08072 the order
   * is {0}, {2}, {1}, so the arguments ("/cfg", "true", "7") print the path, then version 7, then
   * the node flag true.
   */
  static final Object[][] contents = { { "OAMSSA-08001", "Impossibile ottenere il valore {0} dalla configurazione per la chiave {1}. Trovato l''oggetto {2}." }, 
                      { "OAMSSA-08002", "Impossibile ottenere l'istanza della classe wrapper." }, 
                      { "OAMSSA-08003", "Il tipo nella configurazione non è supportato dalla utility per gli aggiornamenti: {0}." }, 
                      { "OAMSSA-08004", "Tipo di implementazione {0} non presente nel percorso {1}." }, 
                      { "OAMSSA-08005", "Impossibile ottenere l''implementazione per il tipo {0}." }, 
                      { "OAMSSA-08006", "Metodi factory non dichiarati per il tipo: {0}." }, 
                      { "OAMSSA-08007", "Impossibile trovare il file {0} nel classpath o nel file system." }, 
                      { "OAMSSA-08008", "Nessun parametro definito per il metodo {0}." }, 
                      { "OAMSSA-08009", "Impossibile recuperare il metodo {0} dalla classe {1} per l''impostazione {2}. Verrà caricato MethodObject." }, 
                      { "OAMSSA-08010", "Impossibile notificare al listener del file {0}." }, 
                      { "OAMSSA-08011", "Errore di notifica di file sconosciuto." }, 
                      { "OAMSSA-08012", "Eccezione di dati non più validi per la versione di configurazione {0}." }, 
                      { "OAMSSA-08013", "Aggiornamento della configurazione non riuscita con errori." }, 
                      { "OAMSSA-08014", "Percorso di configurazione nullo." }, 
                      { "OAMSSA-08015", "Caricamento iniziale della configurazione per {0} non riuscito." }, 
                      { "OAMSSA-08016", "La configurazione non esiste per il percorso {0}." }, 
                      { "OAMSSA-08017", "L''elemento {0} non è una mappa." }, 
                      { "OAMSSA-08018", "Identificativo dell'istanza nullo." }, 
                      { "OAMSSA-08019", "Il componente nel percorso {0} deve includere le sezioni Globale, Profilo e Istanza. "}, 
                      { "OAMSSA-08020", "Il file è bloccato per gli aggiornamenti dal contesto {0}." }, 
                      { "OAMSSA-08021", "Impossibile acquisire il lock di notifica." }, 
                      { "OAMSSA-08022", "Impossibile applicare la transazione di compensazione alla versione {0}." }, 
                      { "OAMSSA-08023", "L''istanza in {0} non specifica un {1}." }, 
                      { "OAMSSA-08024", "Tipo di elemento di xsd:string richiesto nel percorso {0}{1}{2}." }, 
                      { "OAMSSA-08025", "Il profilo {0} specificato da {1} non esiste." }, 
                      { "OAMSSA-08026", "Il profilo {0} specificato da {1} deve essere di tipo htf:map." }, 
                      { "OAMSSA-08027", "La sezione Globale in {0} deve essere di tipo htf:map." }, 
                      { "OAMSSA-08028", "Errore durante l''analisi del file di configurazione {0}." }, 
                      { "OAMSSA-08029", "Errore di apertura {0} del file di configurazione." }, 
                      { "OAMSSA-08030", "Impossibile recuperare l'xml per la configurazione." }, 
                      { "OAMSSA-08031", "Impossibile caricare la configurazione da InputStream." }, 
                      { "OAMSSA-08032", "Consegna dell'evento di configurazione non riuscita." }, 
                      { "OAMSSA-08033", "Handler impostazioni non trovato per il tipo: {0}." }, 
                      { "OAMSSA-08034", "Riconciliazione dell''area di memorizzazione {0} su {1} a {2} non riuscita." }, 
                      { "OAMSSA-08051", "File di configurazione non caricato." }, 
                      { "OAMSSA-08052", "Modello di configurazione non trovato per il tipo di oggetto {0}." }, 
                      { "OAMSSA-08053", "Errore durante la costruzione della creazione dell'istanza del modello di configurazione." }, 
                      { "OAMSSA-08054", "File di configurazione non salvato." }, 
                      { "OAMSSA-08055", "Il file di configurazione non supporta il costrutto Lista di liste. L''elemento {0} verrà ignorato." }, 
                      { "OAMSSA-08056", "Il percorso {0} e la chiave impostati in CompositeData {1} non corrispondono." }, 
                      { "OAMSSA-08057", "Tipo di dati a valore singolo non trovato per la proprietà a più valori nella chiave {0}." }, 
                      { "OAMSSA-08058", "Tipo di dati a più valori non trovato per la proprietà a valore singolo nella chiave {0}." }, 
                      { "OAMSSA-08059", "L''operazione ha restituito il tipo {0}. Previsto il tipo {1}." }, 
                      { "OAMSSA-08060", "Impossibile applicare il documento alla configurazione non riuscita. Messaggio di eccezione: {0}." }, 
                      { "OAMSSA-08061", "Le definizioni Jar fornite per il percorso {0} non sono valide." }, 
                      { "OAMSSA-08062", "La definizione Jar {0} fornita non è valida." }, 
                      { "OAMSSA-08063", "Evento di distribuzione della versione {0} ricevuto per la configurazione della versione {1}." }, 
                      { "OAMSSA-08064", "Ricevuto un oggetto nullo come evento di distribuzione." }, 
                      { "OAMSSA-08065", "Impossibile gestire la notifica di distribuzione." }, 
                      { "OAMSSA-08066", "Impossibile trovare la mappa per la chiave {0}." }, 
                      { "OAMSSA-08067", "Forniti dati {0} non validi per l''intervallo di tempo" }, 
                      { "OAMSSA-08068", "Forniti dati {0} non validi per le dimensioni della memoria." }, 
                      { "OAMSSA-08069", "Configurazione MBean non inizializzata." }, 
                      { "OAMSSA-08070", "Impostazione delle proprietà nel percorso {0} non supportata" }, 
                      { "OAMSSA-08071", "Rilevata versione area di memorizzazione configurazione non supportata. Richiesta \"{0}\" ma trovata \"{1}\"." }, 
                      { "OAMSSA-08072", "Applicazione dell''aggiornamento della configurazione al percorso {0}. Versione corrente della configurazione {2}. Modifica avviata su questo nodo: {1}" },
                      { "OAMSSA-08073", "Errore durante l'accesso all'area di memorizzazione identità di sistema." }, 
                      { "OAMSSA-08074", "L''utente {0} non è autorizzato a richiamare un''operazione sugli MBean di Oracle Access Management." }, 
                      { "OAMSSA-08075", "L''handler di bootstrap {0} verrà saltato durante l''evento di bootstrap {1}." }, 
                      { "OAMSSA-08076", "La configurazione è protetta contro la scrittura." } };
}
