package oracle.security.am.foundation.map.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

public class LoggingResourceBundle_fr extends ListResourceBundle implements
        MessageIdKeyResourceBundle
{
    /**
     * Holds the first bundle getBundle() resolves and is never reset. Nothing guards it with a
     * lock. Two threads making the first call together can each run ResourceBundle.getBundle, and
     * the field keeps whichever assignment lands last. Later changes to the default locale are not
     * seen once this is set.
     */
    private static ResourceBundle instance = null;
    
    /**
     * Singleton to retrieve the string bundle. Equivalent to PropertyResourceBundle.getBundle(), but uses the same class loader as
     * this class. 
     * @return ResourceBundle for this class.
     */
    public static final ResourceBundle getBundle()
    {
        // Resolves the bundle on the first call only. Every later call returns the cached object,
        // even if the default locale has changed since.
        if (instance == null)
        {
            // The name passed is the base family name, not this class's name.
            // ResourceBundle.getBundle(String) picks the variant for the JVM's default locale. As
            // a result, calling LoggingResourceBundle_fr.getBundle() returns the French bundle
            // only when the default locale resolves to French. On an Italian default it returns
            // the _it bundle, and on a locale with no variant it returns the base one. If no
            // bundle of that family can be found at all, getBundle throws MissingResourceException
            // and the field stays null, so the next call tries again.
            instance = ResourceBundle.getBundle("oracle.security.am.foundation.map.resource.LoggingResourceBundle");
        }
        
        // Returns the same object on every call after the first, whichever locale it was resolved
        // for.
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
        // Looks the key up in the default-locale bundle, not necessarily in this French table.
        // getString throws MissingResourceException when neither the bundle nor its parents hold
        // the key, and NullPointerException when the key is null. It returns the raw pattern:
        // placeholders such as {0} and doubled apostrophes are left for MessageFormat to handle.
        return getBundle().getString(key);
    }
        
    /**
     * Short alias for get(key) with the same lookup, the same result and the same exceptions.
     */
    public static String res( String key )  
    {
        return get(key);
    }

    /**
     * The superclass calls this to build its key lookup. A null key or null value in any pair
     * makes that build throw NullPointerException. If a key appears twice, the later pair replaces
     * the earlier one.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself. Changes a caller makes to it would show up in
        // any lookup built from it afterwards.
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
                "L''op\u00E9ration {0} n''est pas prise en charge."
        },
        // Name of var: OAMSSA-04002
        {
                "OAMSSA-04002",
                "Nombre incorrect de param\u00E8tres {0} transmis pour l''op\u00E9ration {1}"
        },
        // Name of var: OAMSSA-04003
        {
                "OAMSSA-04003",
                "Impossible d'obtenir l'instance de banque de donn\u00E9es."
        },
        // Name of var: OAMSSA-04004
        {
                "OAMSSA-04004",
                "Impossible d'obtenir la liste des extracteurs \u00E0 partir de la configuration transmise."
        },
        // Name of var: OAMSSA-04005
        {
                "OAMSSA-04005",
                "La banque de donn\u00E9es a \u00E9t\u00E9 cr\u00E9\u00E9e, mais il est impossible d'\u00E9tablir une connexion de donn\u00E9es."
        },
        // Name of var: OAMSSA-04006
        {
                "OAMSSA-04006",
                "Impossible d'obtenir la connexion aupr\u00E8s de la source de donn\u00E9es."
        },
        // Name of var: OAMSSA-04007
        {
                "OAMSSA-04007",
                "La cl\u00E9 n''est pas unique : {0}"
        },
        // Name of var: OAMSSA-04008
        {
                "OAMSSA-04008",
                "D\u00E9finition de source de donn\u00E9es introuvable. Le stockage sera en m\u00E9moire uniquement."
        },
        // Name of var: OAMSSA-04009
        {
                "OAMSSA-04009",
                "Type de param\u00E8tre non valide transmis pour construire {0}"
        },
        // Name of var: OAMSSA-04010
        {
                "OAMSSA-04010",
                "La configuration OAM pour la propri\u00E9t\u00E9 Coherence {0} est introuvable. La configuration par d\u00E9faut sera utilis\u00E9e."
        },
        // Name of var: OAMSSA-04011
        {
                "OAMSSA-04011",
                "Impossible de r\u00E9soudre l''adresse pour l''instance de serveur {0}."
        },
        // Name of var: OAMSSA-04012
        {
                "OAMSSA-04012",
                "Impossible de d\u00E9finir des valeurs d'h\u00F4te local pour cette instance de serveur."
        },
        // Name of var: OAMSSA-04013
        {
                "OAMSSA-04013",
                "La mise \u00E0 jour du type de propri\u00E9t\u00E9 Coherence n''est pas prise en charge pour la propri\u00E9t\u00E9 {0}. Les types pris en charge sont les suivants : String, Integer et Boolean."
        },
        // Name of var: OAMSSA-04014
        {
                "OAMSSA-04014",
                "Impossible de d\u00E9finir les propri\u00E9t\u00E9s de remplacement pour Coherence en raison d'une exception."
        },
        // Name of var: OAMSSA-04015
        {
                "OAMSSA-04015",
                "Source de donn\u00E9es introuvable pour le nom indiqu\u00E9 {0}."
        },

        // Name of var: OAMSSA-04016
        {
                "OAMSSA-04016",
                "Impossible de stocker la cl\u00E9 {0} dans la banque de donn\u00E9es."
        },
        // Name of var: OAMSSA-04017
        {
                "OAMSSA-04017",
                "Impossible d''effacer la cl\u00E9 {0} dans la banque de donn\u00E9es."
        },
        // Name of var: OAMSSA-04018
        {
                "OAMSSA-04018",
                "Impossible d'obtenir l'it\u00E9rateur de cl\u00E9s \u00E0 partir de la banque de donn\u00E9es."
        },
        // Name of var: OAMSSA-04019
        {
                "OAMSSA-04019",
                "Impossible d'acqu\u00E9rir le verrou de distribution."
        },
        // Name of var: OAMSSA-04020
        {
                "OAMSSA-04020",
                "La version de distribution est {0}. La version demand\u00E9e pour la distribution est {1}."
        },
        // Name of var: OAMSSA-04023
        {
                "OAMSSA-04023",
                "Impossible d'initialiser la configuration."
        },
        // Name of var: OAMSSA-04024
        {
                "OAMSSA-04024",
                "Exception de donn\u00E9es p\u00E9rim\u00E9es d\u00E9tect\u00E9e pour la version de configuration {0}."
        },
        // Name of var: OAMSSA-04032
        {
                "OAMSSA-04032",
                "Type de param\u00E8tre {0} incorrect transmis pour l''op\u00E9ration {1}."
        },
        // Name of var: OAMSSA-04033
        {
                "OAMSSA-04033",
                "Echec de l'obtention de la cl\u00E9 de cryptage."
        },
        // Name of var: OAMSSA-04034
        {
                "OAMSSA-04034",
                "Chemin de correspondance de configuration non valide : {0}"
        },
        // Name of var: OAMSSA-04035
        {
                "OAMSSA-04035",
                "L''op\u00E9ration {0} prend en charge {1} op\u00E9rande(s) uniquement."
        },
        // Name of var: OAMSSA-04036
        {
                "OAMSSA-04036",
                "Le type de crit\u00E8re {0} ne prend pas en charge l''op\u00E9ration {1}."
        },
        // Name of var: OAMSSA-04037
        {
                "OAMSSA-04037",
                "Echec de l''extraction de l''attribut {0}."
        },
        // Name of var: OAMSSA-04038
        {
                "OAMSSA-04038",
                "Le type d''objet de crit\u00E8re transmis, {0}, n''est pas pris en charge par le type de transformateur {1}."
        },
        // Name of var: OAMSSA-04039
        {
                "OAMSSA-04039",
                "Transformation de l''op\u00E9ration {0} introuvable."
        },
        // Name of var: OAMSSA-04040
        {
                "OAMSSA-04040",
                "Le crit\u00E8re {0} ne contient pas d''op\u00E9ration."
        },
        // Name of var: OAMSSA-04041
        {
                "OAMSSA-04041",
                "Echec de la lecture de l'op\u00E9ration dans la configuration de correspondance des transformations."
        },
        // Name of var: OAMSSA-04042
        {
                "OAMSSA-04042",
                "Correspondance {0} non valide trouv\u00E9e pour l''op\u00E9ration {1}."
        },
        // Name of var: OAMSSA-04043
        {
                "OAMSSA-04043",
                "Valeur de param\u00E8tre NULL non prise en charge."
        },
        // Name of var: OAMSSA-04044
        {
                "OAMSSA-04044",
                "Echec du tri sur le champ {0}."
        },
        // Name of var: OAMSSA-04045
        {
                "OAMSSA-04045",
                "Echec de la lecture de l'attribut dans la configuration de correspondance des op\u00E9rations. Utilisation des valeurs par d\u00E9faut."
        },
        // Name of var: OAMSSA-04046
        {
                "OAMSSA-04046",
                "Correspondance {0} non valide trouv\u00E9e pour le type d''attribut {1}."
        },
        // Name of var: OAMSSA-04047
        {
                "OAMSSA-04047",
                "Le service {0} n''est pas en cours d''ex\u00E9cution."
        },
        // Name of var: OAMSSA-04048
        {
                "OAMSSA-04048",
                "Membre de cache pr\u00E9sent : {0}, service : {1}."
        },
        // Name of var: OAMSSA-04049
        {
                "OAMSSA-04049",
                "D\u00E9part d''un membre de cache : {0}, service : {1}."
        },
        // Name of var: OAMSSA-04050
        {
                "OAMSSA-04050",
                "Membre de cache parti : {0}, service : {1}."
        },

        // Name of var: OAMSSA-04051
        {
                "OAMSSA-04051",
                "Processus d''\u00E9coute dans {0}, thread {1} avant le verrouillage, version distante {2}, version de configuration {3}."
        },
        // Name of var: OAMSSA-04052
        {
                "OAMSSA-04052",
                "Processus d''\u00E9coute de modification des fichiers dans {0}, thread {1} avant le verrouillage, version distante {2}, version de fichier {3}."
        },
        // Name of var: OAMSSA-04053
        {
                "OAMSSA-04053",
                "Exception lors de l''\u00E9v\u00E9nement de notification {0} pour le processus d''\u00E9coute {1}."
        },
        // Name of var: OAMSSA-04054
        {
                "OAMSSA-04054",
                "Echec de la soumission de la notification pour {0}. Taille de la file d''attente en cours : {1}."
        },
        // Name of var: OAMSSA-04055
        {
                "OAMSSA-04055",
                "Echec de la cr\u00E9ation d'un fichier de statistiques mapstore."
        },
        // Name of var: OAMSSA-04501
        {
                "OAMSSA-04501",
                "Exception lors de la finalisation du composant {0}."
        },
        // Name of var: OAMSSA-04502
        {
                "OAMSSA-04502",
                "Exception lors de l''op\u00E9ration Bootstrap du composant {0}."
        },
        // Name of var: OAMSSA-04503
        {
                "OAMSSA-04503",
                "L''\u00E9v\u00E9nement de distribution de la version {0} a \u00E9t\u00E9 re\u00E7u pour la configuration de la version {1}."
        },
        // Name of var: OAMSSA-04504
        {
                "OAMSSA-04504",
                "L'objet NULL a \u00E9t\u00E9 re\u00E7u comme \u00E9v\u00E9nement de distribution."
        },
        // Name of var: OAMSSA-04505
        {
                "OAMSSA-04505",
                "Impossible de g\u00E9rer la notification de distribution."
        },
        // Name of var: OAMSSA-04506
        {
                "OAMSSA-04506",
                "Impossible d'acqu\u00E9rir le verrou pour la mise \u00E0 jour de la configuration."
        },
        // Name of var: OAMSSA-04507
        {
                "OAMSSA-04507",
                "Impossible de t\u00E9l\u00E9charger la modification du fichier physique dans la configuration."
        },
        // Name of var: OAMSSA-04508
        {
                "OAMSSA-04508",
                "L'attribut de MXBean est NULL."
        },
        // Name of var: OAMSSA-04509
        {
                "OAMSSA-04509",
                "Impossible de g\u00E9rer la notification de modification de configuration."
        },
        // Name of var: OAMSSA-04510
        {
                "OAMSSA-04510",
                "D\u00E9marrage de la mise \u00E0 niveau de {0} vers {1}..."
        },
        // Name of var: OAMSSA-04511
        {
                "OAMSSA-04511",
                "Ex\u00E9cution de l''op\u00E9ration {0}..."
        },
        // Name of var: OAMSSA-04512
        {
                "OAMSSA-04512",
                "Mise \u00E0 niveau de {0} vers {1} termin\u00E9e."
        },
        // Name of var: OAMSSA-04513
        {
                "OAMSSA-04513",
                "Le chemin de configuration source {0} n''est pas indiqu\u00E9 ou n''est pas une valeur valide."
        },
        // Name of var: OAMSSA-04514
        {
                "OAMSSA-04514",
                "Le chemin de configuration de destination {0} n''est pas indiqu\u00E9 ou n''est pas une valeur valide."
        },
        // Name of var: OAMSSA-04515
        {
                "OAMSSA-04515",
                "Le chemin de configuration {0} n''est pas un fichier valide."
        },
        // Name of var: OAMSSA-04516
        {
                "OAMSSA-04516",
                "Echec de l''initialisation de la copie de configuration {0}."
        },
        // Name of var: OAMSSA-04517
        {
                "OAMSSA-04517",
                "Echec de la mise \u00E0 niveau de la configuration pour le composant {0}."
        },
        // Name of var: OAMSSA-04518
        {
                "OAMSSA-04518",
                "Echec de la cr\u00E9ation des param\u00E8tres de cr\u00E9ation de la configuration."
        },
        // Name of var: OAMSSA-04519
        {
                "OAMSSA-04519",
                "La demande d''action de mise \u00E0 niveau {0} n''est pas valide."
        },
        // Name of var: OAMSSA-04520
        {
                "OAMSSA-04520",
                "La configuration de destination ne prend pas en charge le type de donn\u00E9es {0} requis pour le chemin {1}."
        },
        // Name of var: OAMSSA-04521
        {
                "OAMSSA-04521",
                "Le chemin de la configuration de destination {0} \u00E9crase la valeur {1} pour l''\u00E9l\u00E9ment {2}."
        },
        // Name of var: OAMSSA-04522
        {
                "OAMSSA-04522",
                "Le chemin de destination de correspondance {0} \u00E9crasera le chemin conserv\u00E9 {1}."
        },
        // Name of var: OAMSSA-04523
        {
                "OAMSSA-04523",
                "Une exception est survenue lors de l'\u00E9criture de la configuration pour la v\u00E9rification."
        },
        // Name of var: OAMSSA-04524
        {
                "OAMSSA-04524",
                "Echec de la cr\u00E9ation du chemin {0}."
        },
        // Name of var: OAMSSA-05001
        {
                "OAMSSA-05001",
                "Impossible de lire le param\u00E8tre de configuration {0} lors de l''initialisation du journal."
        },
        // Name of var: OAMSSA-05002
        {
                "OAMSSA-05002",
                "Valeur non valide {0} du param\u00E8tre {1} transmise pour l''op\u00E9ration de journal {2}, dans l''instance {3}."
        },
        // Name of var: OAMSSA-05003
        {
                "OAMSSA-05003",
                "Impossible d''acqu\u00E9rir un verrou externe sur les donn\u00E9es du journal pour l''op\u00E9ration {0}, dans l''instance {1}."
        },
        // Name of var: OAMSSA-05004
        {
                "OAMSSA-05004",
                "L''entr\u00E9e de journal ayant la version {0} existe d\u00E9j\u00E0 dans l''instance {1}."
        },
        // Name of var: OAMSSA-05005
        {
                "OAMSSA-05005",
                "L''entr\u00E9e de journal pour la version {0} n''existe pas dans l''instance {1}."
        },
        // Name of var: OAMSSA-05006
        {
                "OAMSSA-05006",
                "Impossible de lire le nom d''impl\u00E9mentation du journal pour l''instance {0} ; utilisation du nom par d\u00E9faut {1}."
        },
        // Name of var: OAMSSA-05007
        {
                "OAMSSA-05007",
                "Param\u00E8tre de configuration du journal pour l''instance {0}, cl\u00E9 = {1}, valeur = {2}."
        },
        // Name of var: OAMSSA-05008
        {
                "OAMSSA-05008",
                "Donn\u00E9es de journal dans l''instance {0} : type = {1}, valeur = {2}."
        },
        // Name of var: OAMSSA-05009
        {
                "OAMSSA-05009",
                "La source n''est pas un fichier de configuration OAM11gR1 ; version attendue : \"{0}\", version trouv\u00E9e : \"{1}\"."
        },
        // Name of var: OAMSSA-05501
        {
                "OAMSSA-05501",
                "Configuration des services REST introuvable."
        },
        // Name of var: OAMSSA-05502
        {
                "OAMSSA-05502",
                "La d\u00E9claration de classe {0} n''est pas valide."
        } 

    // END_MSG_TEXT
    };

}
