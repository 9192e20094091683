/*
 * Supplies French texts for the same OAMSSA-080nn configuration messages, as a ListResourceBundle
 * that the standard lookup can pick for a French locale under the base name LoggingResourceBundle.
 * Lookups through the bundle machinery read the pairs returned by getContents. The static helpers
 * instead cache the base bundle resolved for the JVM default locale and read keys from it, so
 * calling them on this class does not force French text. Each value is a MessageFormat-style
 * pattern, and its apostrophes are written to suit that format, as the table comment shows.
 */
package oracle.security.am.admin.config.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

/**
 * The _fr suffix matches French locales during ResourceBundle lookup. The class needs public
 * access and the implicit no-argument constructor so that the lookup can create it reflectively.
 */
public class LoggingResourceBundle_fr extends ListResourceBundle implements MessageIdKeyResourceBundle
{
  /**
   * Holds the default-locale bundle for the static methods. It stays null until the first
   * getBundle call and is never reset afterwards.
   */
  private static ResourceBundle instance;

  /**
   * Resolves the base name against Locale.getDefault(), not against French. With a default of
   * fr_CA, for example, the candidates are LoggingResourceBundle_fr_CA, then this _fr class, then
   * the base bundle. With a default of en, the result is the base bundle or an English variant,
   * never this table.
   */
  public static final ResourceBundle getBundle() {
    // The first result is kept, so a default locale set after the first call has no effect on
    // later lookups.
    if (instance == null)
      instance = ResourceBundle.getBundle("oracle.security.am.admin.config.resource.LoggingResourceBundle");
    return instance;
  }

  /**
   * Returns the raw pattern text, leaving placeholders such as {0} unfilled. A key that is absent
   * from the bundle and all of its parents raises MissingResourceException, and a null key raises
   * NullPointerException.
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }

  /**
   * Thin alias for get, with identical results and failures.
   */
  public static String res(String key)
  {
    return get(key);
  }

  /**
   * Called by ListResourceBundle when it first needs a key. The static array is returned directly,
   * so all instances share one copy of the data.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a message ID and its French pattern, with IDs 08001–08034 then 08051–08076, the
   * same IDs as the Spanish and Italian bundles. Under MessageFormat, '' prints one apostrophe and
   * a lone ' opens a quoted span that would hide any later {n}. Rows that have placeholders
   * therefore double every apostrophe, as in 08001 "d''obtenir la valeur {0}", while rows without
   * them, such as 08002 "d'obtenir", keep single ones. Placeholders bind by index: 08072 shows {2}
   * before {1}, so its third argument is the version number and its second is the node flag.
   */
  static final Object[][] contents = { { "OAMSSA-08001", "Impossible d''obtenir la valeur {0} à partir de la configuration pour la clé {1}. Objet {2} trouvé." }, 
                      { "OAMSSA-08002", "Impossible d'obtenir l'instance de classe de wrapper." }, 
                      { "OAMSSA-08003", "Le type de la configuration n''est pas pris en charge par l''utilitaire pour les mises à jour : {0}." }, 
                      { "OAMSSA-08004", "Le type d''implémentation {0} est absent du chemin {1}." }, 
                      { "OAMSSA-08005", "Impossible d''obtenir l''implémentation pour le type {0}." }, 
                      { "OAMSSA-08006", "Les méthodes de fabrique ne sont pas déclarées pour le type {0}." }, 
                      { "OAMSSA-08007", "Le fichier {0} est introuvable dans la variable d''environnement CLASSPATH ou dans le système de fichiers." }, 
                      { "OAMSSA-08008", "Aucun paramètre n''est défini pour la méthode {0}." }, 
                      { "OAMSSA-08009", "Impossible d''extraire la méthode {0} de la classe {1} pour le paramètre {2}. Chargement de l''élément MethodObject à la place." }, 
                      { "OAMSSA-08010", "Impossible de notifier le processus d''écoute du fichier {0}." }, 
                      { "OAMSSA-08011", "Erreur de notification de fichier inconnue." }, 
                      { "OAMSSA-08012", "Exception de données périmées détectée pour la version de configuration {0}." }, 
                      { "OAMSSA-08013", "Echec de la mise à jour de la configuration avec des erreurs." }, 
                      { "OAMSSA-08014", "Le chemin de configuration est NULL." }, 
                      { "OAMSSA-08015", "Echec du chargement initial de la configuration pour {0}." }, 
                      { "OAMSSA-08016", "Aucune configuration n''existe pour le chemin {0}." }, 
                      { "OAMSSA-08017", "L''élément {0} n''est pas une correspondance." }, 
                      { "OAMSSA-08018", "L'identificateur d'instance est NULL." }, 
                      { "OAMSSA-08019", "Le composant dont le chemin est {0} doit contenir les sections Général, Profil et Instance. " }, 
                      { "OAMSSA-08020", "Le fichier est verrouillé pour les mises à jour par contexte {0}." }, 
                      { "OAMSSA-08021", "Impossible d'acquérir le verrou de notification." }, 
                      { "OAMSSA-08022", "Impossible d''appliquer la transaction de compensation sur la version : {0}." }, 
                      { "OAMSSA-08023", "L''instance sur {0} n''indique pas de {1}." }, 
                      { "OAMSSA-08024", "L''élément de type xsd:string est obligatoire dans le chemin {0}{1}{2}." }, 
                      { "OAMSSA-08025", "Le profil {0} indiqué par {1} n''existe pas." }, 
                      { "OAMSSA-08026", "Le profil {0} indiqué par {1} doit être de type htf:map." }, 
                      { "OAMSSA-08027", "La section Général sous {0} doit être de type htf:map." }, 
                      { "OAMSSA-08028", "Erreur lors de l''analyse du fichier de configuration {0}" }, 
                      { "OAMSSA-08029", "Erreur d''ouverture du fichier de configuration {0}." }, 
                      { "OAMSSA-08030", "Impossible d'obtenir le fichier XML pour la configuration." }, 
                      { "OAMSSA-08031", "Impossible de charger la configuration à partir de l'élément InputStream." }, 
                      { "OAMSSA-08032", "Echec de la répartition de l'événement de configuration." }, 
                      { "OAMSSA-08033", "Gestionnaire de paramètres introuvable pour le type : {0}." }, 
                      { "OAMSSA-08034", "Echec du rapprochement de l''emplacement de stockage {0} sur {1} vers {2}." }, 
                      { "OAMSSA-08051", "Le fichier de configuration n'a pas été chargé." }, 
                      { "OAMSSA-08052", "Modèle de configuration introuvable pour le type d''objet {0}." }, 
                      { "OAMSSA-08053", "Erreur lors de la construction de l'instanciation du modèle de configuration." }, 
                      { "OAMSSA-08054", "Le fichier de configuration n'a pas été enregistré." }, 
                      { "OAMSSA-08055", "Le fichier de configuration ne prend pas en charge la construction de la liste des listes. Non-prise en compte de l''élément {0}." }, 
                      { "OAMSSA-08056", "Le chemin {0} et la clé définis dans l''élément CompositeData {1} ne concordent pas." }, 
                      { "OAMSSA-08057", "Type de données à valeur unique trouvé pour la propriété à valeur multiple sur la clé {0}." }, 
                      { "OAMSSA-08058", "Type de données à valeur multiple trouvé pour la propriété à valeur unique sur la clé {0}." }, 
                      { "OAMSSA-08059", "L''opération a renvoyé le type {0}. Type attendu {1}." }, 
                      { "OAMSSA-08060", "Impossible d''appliquer le document à la configuration. Message d''exception : {0}." }, 
                      { "OAMSSA-08061", "Les définitions JAR fournies pour le chemin {0} ne sont pas valides." }, 
                      { "OAMSSA-08062", "La définition JAR fournie, {0}, n''est pas valide." }, 
                      { "OAMSSA-08063", "L''événement de distribution de la version {0} a été reçu pour la configuration de version {1}." }, 
                      { "OAMSSA-08064", "L'objet NULL a été reçu comme événement de distribution." }, 
                      { "OAMSSA-08065", "Impossible de gérer la notification de distribution." }, 
                      { "OAMSSA-08066", "Impossible de trouver la correspondance pour la clé {0}" }, 
                      { "OAMSSA-08067", "Données non valides, {0}, fournies pour l''intervalle de temps." }, 
                      { "OAMSSA-08068", "Données non valides, {0}, fournies pour la taille de mémoire." }, 
                      { "OAMSSA-08069", "MBean de configuration non initialisé." }, 
                      { "OAMSSA-08070", "Définition de propriétés sur le chemin {0} non prise en charge" }, 
                      { "OAMSSA-08071", "Une version non prise en charge de l''emplacement de stockage de la configuration a été détectée. Version requise : \"{0}\", version trouvée : \"{1}\"." }, 
                      { "OAMSSA-08072", "Application de la mise à jour de la configuration au chemin {0}. Version de configuration en cours {2}. Modification lancée sur ce noeud : {1}" },
                      { "OAMSSA-08073", "Une erreur s'est produite lors de l'accès à la banque d'identités système." },
                      { "OAMSSA-08074", "L''utilisateur {0} n''est pas autorisé à appeler l''opération sur les MBeans d''Oracle Access Management." },
                      { "OAMSSA-08075", "Non-prise en compte du gestionnaire d''opération Bootstrap {0} lors de l''événement Bootstrap {1}." },
                      { "OAMSSA-08076", "La configuration est protégée en écriture." } };
}
