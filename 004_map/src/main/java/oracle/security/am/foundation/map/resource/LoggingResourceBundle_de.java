/*
 * Supplies German text for the map module's log messages as a ListResourceBundle whose table is
 * the static contents array, keyed by message IDs of the form OAMSSA-nnnnn. The static helpers do
 * not read that table directly. getBundle loads the bundle family for the base name
 * LoggingResourceBundle through the standard ResourceBundle lookup and keeps it in a static field,
 * and get and res look keys up in that cached bundle. Which language those helpers return
 * therefore depends on the JVM default locale at the first call, not on this class being the
 * German one.
 */
package oracle.security.am.foundation.map.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

/**
 * The _de suffix makes ResourceBundle.getBundle pick this class for German locales. For example, a
 * request for de_DE tries LoggingResourceBundle_de_DE first and falls back to this class when that
 * one is absent.
 */
public class LoggingResourceBundle_de extends ListResourceBundle implements MessageIdKeyResourceBundle {

	/**
	 * Cache for the bundle that getBundle resolves. It stays null until the first successful call
	 * and is then kept, so a later change of the default locale does not change what get and res
	 * return.
	 */
	private static ResourceBundle instance = null;

	/**
	 * The lookup uses the default locale current at the first call. If no bundle can be found,
	 * ResourceBundle.getBundle throws MissingResourceException, instance stays null, and the next
	 * call tries again.
	 */
	public static final ResourceBundle getBundle() {
		// The null test limits the lookup to the first call; every later call reuses the cached
		// reference.
		if (instance == null)
			instance = ResourceBundle.getBundle("oracle.security.am.foundation.map.resource.LoggingResourceBundle");
		// Returns the cached bundle, which is not necessarily this German instance.
		return instance;
	}

	/**
	 * Returns the stored text for a message ID, with its placeholders left unfilled. An ID found
	 * neither in the resolved bundle nor in its parents makes getString throw
	 * MissingResourceException, and a null key throws NullPointerException. Example: under a
	 * German default locale, get("OAMSSA-04007") yields "Schlüssel ist nicht eindeutig: {0}".
	 */
	public static String get(String key) {
		return getBundle().getString(key);
	}

	/**
	 * Forwards to get and returns its result unchanged, so both names give the same text and throw
	 * the same exceptions.
	 */
	public static String res(String key) {
		return get(key);
	}

	/**
	 * ListResourceBundle calls this when building its key lookup. It receives the shared static
	 * array itself, so every instance of the class works from the same table.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = { { "OAMSSA-04001",
			"Vorgang {0} wird nicht unterst\u00fctzt." },
			{ "OAMSSA-04002",
					"Falsche Anzahl Parameter {0} f\u00fcr Vorgang {1} \u00fcbergeben" },
			{ "OAMSSA-04003",
					"Datenspeicherinstanz konnte nicht abgerufen werden." },
			{ "OAMSSA-04004",
					"Abruf von Extraktorliste aus \u00fcbergebener Konfiguration nicht erfolgreich." },
			{
					"OAMSSA-04005",
					"Datenspeicher eingerichtet. Datenverbindung kann jedoch nicht hergestellt werden." },
			{ "OAMSSA-04006",
					"Verbindung kann nicht aus der Datenquelle abgerufen werden." },
			{ "OAMSSA-04007", "Schl\u00fcssel ist nicht eindeutig: {0}" },
			{
					"OAMSSA-04008",
					"Datenquellendefinition nicht gefunden. Speicher wird nur speicherresident angelegt." },
			{ "OAMSSA-04009",
					"Ung\u00fcltiger Parametertyp an Konstrukt {0} \u00fcbergeben" },
			{ "OAMSSA-04010",
					"OAM-Konfiguration f\u00fcr Coherence-Eigenschaft {0} nicht gefunden. Es wird die Standardkonfiguration verwendet." },
			{ "OAMSSA-04011",
					"Adresse f\u00fcr Serverinstanz {0} kann nicht aufgel\u00f6st werden." },
			{
					"OAMSSA-04012",
					"Einrichten der lokalen Hostwerte f\u00fcr diese Serverinstanz nicht erfolgreich." },
			{
					"OAMSSA-04013",
					"Update des Coherence-Eigenschaftstyps wird f\u00fcr Eigenschaft {0} nicht unterst\u00fctzt. Zu den unterst\u00fctzten Typen geh\u00f6ren String, Integer, Boolean." },
			{ "OAMSSA-04014",
					"Override-Eigenschaften f\u00fcr Coherence kann wegen Exception nicht festgelegt werden." },
			{ "OAMSSA-04015",
					"Datenquelle nicht gefunden f\u00fcr den angegeben Namen {0}." },
			{ "OAMSSA-04016",
					"Speichern von Schl\u00fcssel {0} in Datenspeicher nicht erfolgreich." },
			{ "OAMSSA-04017",
					"L\u00f6schen von Schl\u00fcssel {0} aus Datenspeicher nicht erfolgreich." },
			{ "OAMSSA-04018",
					"Iterator der Schl\u00fcssel aus dem Datenspeicher kann nicht abgerufen werden." },
			{ "OAMSSA-04019",
					"Anfordern der Verteilersperre nicht erfolgreich." },
			{
					"OAMSSA-04020",
					"Die Verteilerversion ist {0}. Die f\u00fcr die Verteilung angeforderte Version ist {1}." },
			{ "OAMSSA-04023",
					"Konfiguration kann nicht initialisiert werden." },
			{
					"OAMSSA-04024",
					"Exception wegen veralteter Daten f\u00fcr Konfigurationsversion {0} aufgetreten." },
			{ "OAMSSA-04032",
					"Falscher Parametertyp {0} f\u00fcr Vorgang {1} \u00fcbergeben." },
			{ "OAMSSA-04033",
					"Verschl\u00fcsselungsschl\u00fcssel konnte nicht abgerufen werden." },
			{ "OAMSSA-04034",
					"Ung\u00fcltiger Konfigurations-Map-Pfad {0}" },
			{ "OAMSSA-04035",
					"Vorgang {0} unterst\u00fctzt nur {1} Operand(en)." },
			{ "OAMSSA-04036",
					"Kriterientyp {0} unterst\u00fctzt Vorgang {1} nicht." },
			{ "OAMSSA-04037",
					"Extrahierung von Attribut {0} nicht erfolgreich." },
			{
					"OAMSSA-04038",
					"Der \u00fcbergebene Kriterienobjekttyp {0} wird nicht von Transformer-Typ {1} unterst\u00fctzt." },
			{ "OAMSSA-04039",
					"Transformierung f\u00fcr Vorgang {0} nicht gefunden." },
			{ "OAMSSA-04040",
					"Kriterium {0} enth\u00e4lt keinen Vorgang" },
			{
					"OAMSSA-04041",
					"Vorgang konnte nicht in Transformationszuordnungskonfiguration eingelesen werden." },
			{ "OAMSSA-04042",
					"Ung\u00fcltige Zuordnung {0} f\u00fcr Vorgang {1} gefunden." },
			{ "OAMSSA-04043", "Parameternullwert wird nicht unterst\u00fctzt." },
			{ "OAMSSA-04044", "In Feld {0} konnte nicht sortiert werden." },
			{
					"OAMSSA-04045",
					"Attribut konnte nicht in Vorgangs-Mapping-Konfiguration eingelesen werden. Standardwerte werden verwendet." },
			{ "OAMSSA-04046",
					"Ung\u00fcltiges Mapping {0} f\u00fcr Attributtyp {1} gefunden." },
			{ "OAMSSA-04047", "Service {0} wird nicht ausgef\u00fchrt." },
			{ "OAMSSA-04048",
					"Cache-Member beigetreten: {0}, Service: {1}." },
			{ "OAMSSA-04049",
					"Cache-Member ausgetreten: {0}, Service: {1}." },
			{ "OAMSSA-04050",
					"Cache-Member ist ausgetreten: {0}, Service: {1}." },
			{
					"OAMSSA-04051",
					"Listener in {0}, Thread {1} vor Sperre, Dist.-Version {2}, Konfigurationsversion {3}." },
			{
					"OAMSSA-04052",
					"Datei\u00e4nderungs-Listener in {0}, Thread {1} vor Sperre, Dist.-Version, {2} Dateiversion {3}." },
			{ "OAMSSA-04053",
					"Exception beim Benachrichtigungsereignis {0} f\u00fcr Listener {1}." },
			{
					"OAMSSA-04054",
					"Die Benachrichtigung f\u00fcr {0} konnte nicht \u00fcbermittelt werden. Die aktuelle Queuegr\u00f6\u00dfe ist {1}." },
			{ "OAMSSA-04055",
					"Erstellen der Mapstore-Statistik nicht erfolgreich." },
			{ "OAMSSA-04501",
					"Exception beim Finalisieren der Komponente {0}." },
			{ "OAMSSA-04502",
					"Exception beim Bootstrap der Komponente {0}." },
			{
					"OAMSSA-04503",
					"Verteilereignis der Version {0} erhalten f\u00fcr Konfiguration der Version {1}." },
			{ "OAMSSA-04504", "Nullobjekt als Verteilereignis empfangen." },
			{ "OAMSSA-04505",
					"Verteilerbenachrichtigung kann nicht verarbeitet werden." },
			{ "OAMSSA-04506",
					"Sperre f\u00fcr Konfigurationsupdate kann nicht angefordert werden." },
			{
					"OAMSSA-04507",
					"Hochladen der physischen Datei\u00e4nderung an Konfiguration nicht erfolgreich." },
			{ "OAMSSA-04508", "Mxbean-Attribut ist null." },
			{
					"OAMSSA-04509",
					"Verarbeitung der Benachrichtigung zur Konfigurations\u00e4nderung nicht m\u00f6glich." },
			{ "OAMSSA-04510",
					"Upgrade von {0} auf {1} wird gestartet..." },
			{ "OAMSSA-04511", "{0} wird ausgef\u00fchrt ..." },
			{ "OAMSSA-04512", "Upgrade von {0} auf {1} ist beendet." },
			{
					"OAMSSA-04513",
					"Quellkonfigurationspfad {0} wurde nicht angegeben oder ist ein ung\u00fcltiger Wert." },
			{
					"OAMSSA-04514",
					"Zielkonfigurationspfad {0} wurde nicht angegeben oder ist ein ung\u00fcltiger Wert." },
			{ "OAMSSA-04515",
					"Konfigurationspfad {0} ist keine g\u00fcltige Datei." },
			{ "OAMSSA-04516",
					"Initialisierung der Konfigurationskopie nicht erfolgreich {0}." },
			{ "OAMSSA-04517",
					"Konfigurationsupgrade nicht erfolgreich f\u00fcr Komponente {0}." },
			{ "OAMSSA-04518",
					"Konfigurations-Build-Einstellungen konnten nicht erstellt werden." },
			{ "OAMSSA-04519",
					"Upgradeaktionsanforderung {0} ist nicht g\u00fcltig." },
			{
					"OAMSSA-04520",
					"Zielkonfiguration unterst\u00fctzt nicht den Datentyp {0}, der bei Pfad {1} angefordert wurde." },
			{
					"OAMSSA-04521",
					"Zielkonfigurationspfad {0} \u00fcberschreibt den Wert {1} bei Element {2}." },
			{
					"OAMSSA-04522",
					"Zuordnungszielpfad {0} \u00fcberschreibt den beibehaltenen Pfad {1}." },
			{ "OAMSSA-04523",
					"Exception beim Schreiben der Konfiguration f\u00fcr die Untersuchung." },
			{ "OAMSSA-04524", "Pfad {0} konnte nicht erstellt werden." },
			{
					"OAMSSA-05001",
					"Konfigurationseinstellung {0} kann w\u00e4hrend der Journalinitialisierung nicht gelesen werden." },
			{
					"OAMSSA-05002",
					"Ung\u00fcltiger Wert {0} f\u00fcr Parameter {1} an Journalvorgang {2} in Instanz {3} \u00fcbergeben." },
			{ "OAMSSA-05003",
					"Anfordern einer Sperre von Journaldaten f\u00fcr Vorgang {0} in Instanz {1} nicht m\u00f6glich." },
			{
					"OAMSSA-05004",
					"Journaleintrag mit Version {0} bereits in Instanz {1} vorhanden." },
			{ "OAMSSA-05005",
					"Journaleintrag f\u00fcr Version {0} in Instanz {1} nicht vorhanden." },
			{
					"OAMSSA-05006",
					"Journalimplementierungsname f\u00fcr Instanz {0} kann nicht gelesen werden; Standardname {1} wird stattdessen verwendet." },
			{ "OAMSSA-05007",
					"Journalkonfigurationseinstellung f\u00fcr Instanz {0}, Schl\u00fcssel = {1}, Wert = {2}." },
			{ "OAMSSA-05008",
					"Journaldaten in Instanz {0}: Typ = {1}, Wert = {2}." },
			{
					"OAMSSA-05009",
					"Quelle ist keine OAM11gR1-Konfigurationsdatei. Erwartete Version: \"{0}\". Gefunden: \"{1}\"." },
			{ "OAMSSA-05501",
					"Konfiguration f\u00fcr REST-Services nicht gefunden." },
			{ "OAMSSA-05502",
					"Klassendeklaration {0} ist ung\u00fcltig." } };
}
